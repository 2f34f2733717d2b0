/*
 * Adapts a Java Sound Receiver to SendEventProvider: each incoming message is passed on without
 * its timestamp, and close has nothing to release.
 */
package com.obbelix.midi;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;

public class MidiInputReceiver implements Receiver
{
    public String name;
    private SendEventProvider ep;

    public MidiInputReceiver(SendEventProvider ep, String name) {
        this.ep = ep;
        this.name = name;
    }

    @Override
    public void send(MidiMessage msg, long timeStamp) 
    {    
    	ep.execute(msg);
    }

	@Override
	public void close() 
	{
		
	}
}

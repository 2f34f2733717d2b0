/*
 * Finds the Launchpad MK2 among the system's MIDI devices and routes every message it sends to a
 * ButtonPushCallback. The constructor picks the two devices, wires a MidiInputReceiver to the
 * transmitting device and opens both; getMidiIn and getMidiOut then hand the devices to callers.
 * Any MidiUnavailableException is logged and rethrown as an unchecked IllegalStateException, so
 * construction either fully succeeds or fails.
 */
package com.obbelix.midi;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Transmitter;

/**
 * A class that handles MIDI communication.
 */
public class MidiProvider
{
	//MIDI input & output.
	private MidiDevice MIDIIN;
        private MidiDevice MIDIOUT;
        
        private ButtonPushCallback bc;
	
	public MidiProvider(ButtonPushCallback bc)
	{
            this.bc = bc;
            
            Transmitter trans = null;
            try
            {
                MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();

                for(MidiDevice.Info i : infos)
                {
                    if(i.getName().equals("Launchpad MK2"))
                    {
                        MidiDevice d = MidiSystem.getMidiDevice(i);

                        // A max count of -1 means unlimited: a device with unlimited transmitters
                        // is taken as MIDIOUT, one with unlimited receivers as MIDIIN; a device
                        // with both goes to MIDIOUT, and a later match replaces an earlier one.
                        if(d.getMaxTransmitters() == -1)
                            MIDIOUT = d;
                        else if(d.getMaxReceivers() == -1)
                            MIDIIN = d;
                    }
                }
                
                // Needs both devices from the loop; a missing one goes to the handler below.
                if(MIDIIN == null || MIDIOUT == null)
                    throw new MidiUnavailableException("Launchpad MK2 input or output not found");
                
                trans = MIDIOUT.getTransmitter();
                
                // Messages from MIDIOUT flow through this receiver into bc.onPush; the receiver's
                // name is the device info text.
                trans.setReceiver(new MidiInputReceiver(new SendEventProvider()
                {
                    @Override
                    public void execute(MidiMessage m) 
                    {
                        bc.onPush(m);
                    }
                }, MIDIOUT.getDeviceInfo().toString()));
                
                // Both devices are opened only after wiring, so any failure before this point
                // leaves them closed.
                MIDIIN.open();
                MIDIOUT.open();
            } 
            catch (MidiUnavailableException ex)
            {
                Logger.getLogger(MidiProvider.class.getName()).log(Level.SEVERE, null, ex);
                // Releases what was fetched or opened, and tells the caller that the device can't
                // be used.
                if(trans != null)
                    trans.close();
                if(MIDIIN != null)
                    MIDIIN.close();
                throw new IllegalStateException(ex);
            }
	}
	
	public MidiDevice getMidiIn()
	{
            return MIDIIN;
	}
	
	public MidiDevice getMidiOut()
	{
            return MIDIOUT;
	}
        
        public interface ButtonPushCallback
        {
            public void onPush(MidiMessage msg);
        }
}

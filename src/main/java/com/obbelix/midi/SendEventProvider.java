/*
 * Callback that receives each MIDI message forwarded by a MidiInputReceiver.
 */
package com.obbelix.midi;

import javax.sound.midi.MidiMessage;

public interface SendEventProvider
{ 
    void execute(MidiMessage msg);
}

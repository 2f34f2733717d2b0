/*
 * Holds a Java Sound Synthesizer reference behind a no-argument constructor.
 */
package com.obbelix.launchpad;

import javax.sound.midi.Synthesizer;

public class LpSynth {

    private Synthesizer synth;

    public LpSynth() {

    }

}

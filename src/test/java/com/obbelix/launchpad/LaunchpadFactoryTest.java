package com.obbelix.launchpad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.sound.midi.ShortMessage;

import org.junit.jupiter.api.Test;

class LaunchpadFactoryTest {

    @Test
    void displayMidiMessagePrintsStatusLengthAndSignedBytes() throws Exception {
        ShortMessage press = new ShortMessage(ShortMessage.NOTE_ON, 0, 81, 127);

        String printed = StandardOutput.of(() -> LaunchpadFactory.displayMidiMessage(press));

        assertEquals("Status: 144\nLength: 3\n-112  81  127  \n", printed);
    }
}

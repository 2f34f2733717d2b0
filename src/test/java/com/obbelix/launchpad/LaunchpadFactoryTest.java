/*
 * Checks that LaunchpadFactory picks the physical launchpad when LaunchpadMk2Provider lists both
 * device halves and the virtual one when only one is listed, and how the factory prints a MIDI
 * message.
 */
package com.obbelix.launchpad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obbelix.launchpad.physical.LaunchpadImpl;
import com.obbelix.launchpad.virtual.VirtualLaunchPadImpl;

import javax.sound.midi.ShortMessage;

import launchpadmk2.LaunchpadMk2Provider;
import org.junit.jupiter.api.Test;

class LaunchpadFactoryTest {

    @Test
    void getLaunchPadGivesThePhysicalLaunchpadWhenALaunchpadMk2IsListed() {
        // Disposed at once, so the window never outlives the test even if the check below fails.
        Launchpad launchpad = LaunchpadFactory.getLaunchPad();
        ((AbstractLaunchpad) launchpad).dispose();

        assertTrue(launchpad instanceof LaunchpadImpl);
        ((LaunchpadImpl) launchpad).close();
    }

    @Test
    void getLaunchPadGivesTheVirtualLaunchpadWhenOnlyOneHalfOfTheLaunchpadMk2IsListed() {
        // Only the lights half is listed now; the flag is static, so finally sets it back for
        // later tests.
        LaunchpadMk2Provider.pressesListed = false;
        try {
            Launchpad launchpad = LaunchpadFactory.getLaunchPad();
            ((AbstractLaunchpad) launchpad).dispose();

            assertTrue(launchpad instanceof VirtualLaunchPadImpl);
        } finally {
            LaunchpadMk2Provider.pressesListed = true;
        }
    }

    @Test
    void displayMidiMessagePrintsStatusLengthAndSignedBytes() throws Exception {
        ShortMessage press = new ShortMessage(ShortMessage.NOTE_ON, 0, 81, 127);

        String printed = StandardOutput.of(() -> LaunchpadFactory.displayMidiMessage(press));

        // 0x90 reads as status 144 unsigned, but each byte prints as a signed Java byte, 144 - 256
        // = -112, followed by two spaces.
        assertEquals("Status: 144\nLength: 3\n-112  81  127  \n", printed);
    }
}

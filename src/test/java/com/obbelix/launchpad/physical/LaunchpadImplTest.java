/*
 * Drives the physical launchpad against the LaunchpadMk2Device halves the factory finds, and reads
 * back what the lights half received as "status note velocity" strings. open() builds the
 * launchpad and drains its startup messages, so each test's sent() sees only its own messages.
 * After each test, close() releases the devices and the window. Pads are expected on note 10 * (8
 * - row) + col + 1, and top buttons on 104 to 111 as Control Change. The status is 144 or 176 plus
 * the style's channel.
 */
package com.obbelix.launchpad.physical;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obbelix.launchpad.LaunchpadFactory;
import com.obbelix.launchpad.LpBrightness;
import com.obbelix.launchpad.LpButton;
import com.obbelix.launchpad.LpButtonGroup;
import com.obbelix.launchpad.LpButtonTypes;
import com.obbelix.launchpad.LpColor;
import com.obbelix.launchpad.LpLineType;
import com.obbelix.launchpad.LpStyle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;
import javax.swing.JButton;

import launchpadmk2.LaunchpadMk2Device;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LaunchpadImplTest {

    private LaunchpadImpl launchpad;
    private LaunchpadMk2Device lights;
    private LaunchpadMk2Device pads;
    private List<String> startup;

    @BeforeEach
    void open() {
        // The factory picks the physical launchpad: the stand-in is listed as "Launchpad MK2".
        launchpad = (LaunchpadImpl) LaunchpadFactory.getLaunchPad();
        // getMidiIn is the half that records what the library sends; getMidiOut is the half whose
        // press calls reach the library.
        lights = (LaunchpadMk2Device) launchpad.getMidiProvider().getMidiIn();
        pads = (LaunchpadMk2Device) launchpad.getMidiProvider().getMidiOut();
        // Taking the startup messages here also empties the list, so each test starts from
        // nothing.
        startup = sent();
    }

    @AfterEach
    void close() {
        launchpad.close();
        launchpad.dispose();
    }

    /**
     * The short messages the device got since the last call, each as "status note velocity".
     */
    private List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (MidiMessage m : lights.received()) {
            ShortMessage s = (ShortMessage) m;
            sent.add(s.getStatus() + " " + s.getData1() + " " + s.getData2());
        }
        // Clearing makes each call return only what arrived since the previous call.
        lights.received().clear();
        return sent;
    }

    @Test
    void opensBothDevicesShowsTheQuitWindowTurnsEveryLightOffAndClosesBoth() {
        assertTrue(lights.isOpen());
        assertTrue(pads.isOpen());
        assertEquals("Launchpad", launchpad.getTitle());
        assertTrue(launchpad.isShowing());
        assertEquals("QUIT", ((JButton) launchpad.getContentPane().getComponent(0)).getText());

        // 64 pads and 17 control buttons, GRIDPAD's note 0 among them.
        assertEquals(81, startup.size());
        // Velocity 0 turns a light off: 81 is pad (0,0), 89 is the first side button, and 176 111
        // is the last top button, sent as Control Change.
        assertTrue(startup.contains("144 81 0"));
        assertTrue(startup.contains("144 89 0"));
        assertTrue(startup.contains("176 111 0"));
        for (String message : startup) {
            assertTrue(message.endsWith(" 0"), message);
        }

        launchpad.close();
        assertFalse(lights.isOpen());
        assertFalse(pads.isOpen());
    }

    @Test
    void lightOnSendsTheStyleAsChannelAndColourPlusBrightnessAsVelocity() {
        LpButton pad = launchpad.getButton(0, 0);

        pad.lightOn(LpColor.RED, LpBrightness.LOW, LpStyle.FLASHING);
        pad.lightOn(LpColor.BLUE, LpBrightness.MEDIUM);
        pad.lightOn(LpColor.GREEN);
        pad.lightOn();
        pad.lightOn(100);
        launchpad.getButton(LpButtonTypes.UP).lightOn(LpColor.RED);
        launchpad.getButton(LpButtonTypes.VOLUME).lightOff();

        // RED is 5. LOW raises it to 7, and FLASHING moves the status to 147, channel 3 of Note
        // On. lightOn(100) sends 100 unchanged, and lightOff on VOLUME sends 0 on note 89.
        assertEquals(asList("147 81 7", "144 81 46", "144 81 21", "144 81 3", "144 81 100", "176 104 5", "144 89 0"),
                sent());
        // After the raw lightOn(100), the pad is still expected to report WHITE.
        assertEquals(LpColor.WHITE, pad.getColor());
    }

    @Test
    void drawingSendsThePadNotesWithRowZeroAtTheTop() {
        launchpad.drawRectangle(0, 0, 1, 1, LpColor.RED);
        launchpad.drawLine(LpLineType.HORIZONTAL, 7, 6, 7, LpColor.RED);
        launchpad.drawLine(LpLineType.VERTICAL, 7, 2, 3, LpColor.RED);

        // Rectangle (0,0) to (1,1) gives 81, 82, 71, 72. The row-7 line from column 6 to 7 gives
        // 17, 18, and the column-7 line from row 2 to 3 gives 68, 58.
        assertEquals(asList("144 81 5", "144 82 5", "144 71 5", "144 72 5", "144 17 5", "144 18 5", "144 68 5",
                "144 58 5"), sent());
    }

    @Test
    void clearGridTurnsOffThePadsOnlyAndClearAllEveryButton() {
        launchpad.clearGrid();
        List<String> grid = sent();
        // There must be 64 distinct off messages, each with both digits from 1 to 8, so no control
        // button is among them.
        assertEquals(64, new HashSet<>(grid).size());
        for (String message : grid) {
            assertTrue(message.matches("144 [1-8][1-8] 0"), message);
        }

        launchpad.clearAll();
        // clearAll repeats the startup messages exactly, in the same order.
        assertEquals(startup, sent());
    }

    @Test
    void aPressRunsTheListenerOfItsButtonOnceAndAReleaseNothing() throws Exception {
        AtomicInteger padRuns = new AtomicInteger();
        AtomicInteger topRuns = new AtomicInteger();
        // A second listener replaces the first, and the button stays registered once.
        launchpad.getButton(0, 0).addButtonListener(padRuns::incrementAndGet);
        launchpad.getButton(0, 0).addButtonListener(padRuns::incrementAndGet);
        launchpad.getButton(LpButtonTypes.MIXER).addButtonListener(topRuns::incrementAndGet);

        // press sends velocity 127 then 0, and only the first runs the listener. Note 82 has no
        // listener.
        pads.press(81);
        pads.press(82);
        assertEquals(1, padRuns.get());
        // Note 111 arrives as Control Change, the top-row path.
        pads.press(111);
        assertEquals(1, topRuns.get());
    }

    @Test
    void aRemovedOrClearedListenerNoLongerRuns() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        LpButton pad = launchpad.getButton(0, 0);

        pad.addButtonListener(runs::incrementAndGet);
        pad.removeButtonListener();
        pads.press(81);
        pad.addButtonListener(runs::incrementAndGet);
        launchpad.clearButtonListeners();
        // removeButtonListener and clearButtonListeners each stop the run, so the count stays 0.
        pads.press(81);

        assertEquals(0, runs.get());
    }

    @Test
    void groupSendsToEachMemberAndItsListenerRunsOnTheirPresses() throws Exception {
        LpButtonGroup group = new LpButtonGroup();
        group.addButton(launchpad.getButton(0, 0));
        group.addButton(launchpad.getButton(LpButtonTypes.UP));

        group.lightOn(LpColor.RED, LpBrightness.HIGH, LpStyle.PULSING);
        group.lightOff();
        // Members get the messages in the order they were added. PULSING is channel 2, giving 146
        // and 178, and HIGH leaves RED at 5. lightOff sends 0 on channel 0.
        assertEquals(asList("146 81 5", "178 104 5", "144 81 0", "176 104 0"), sent());

        AtomicInteger runs = new AtomicInteger();
        group.addButtonListener(runs::incrementAndGet);
        pads.press(81);
        pads.press(104);
        // The group listener runs once for each member's press.
        assertEquals(2, runs.get());
        group.removeButtonListener();
        pads.press(81);
        assertEquals(2, runs.get());
    }

    @Test
    void writeTextSendsTheScrollingTextSysEx() {
        launchpad.writeText("HI");

        byte[] expected = {(byte) 0xF0, 0x00, 0x20, 0x29, 0x02, 0x04, 0x14, 0x28, 0x01, 'H', 'I', (byte) 0xF7};
        // Exactly one message is sent: F0 opens the SysEx, eight header bytes follow, then the
        // characters, and F7 closes it, 12 bytes for HI.
        assertEquals(1, lights.received().size());
        assertArrayEquals(expected, lights.received().get(0).getMessage());
    }

    @Test
    void buttonsAreFoundWithTheirNotes() {
        List<LpButton> gridPads = launchpad.getAllGridPads();
        // Both lists are the same, row 0 first: index 0 is note 81, and (7,0) is 11.
        assertEquals(launchpad.getGridButtons(), gridPads);
        assertEquals(64, gridPads.size());
        assertEquals(81, gridPads.get(0).getMidiNote());
        assertEquals(11, launchpad.getButton(7, 0).getMidiNote());

        List<Integer> topNotes = new ArrayList<>();
        for (LpButton button : launchpad.getTopButtons()) {
            topNotes.add(button.getMidiNote());
        }
        assertEquals(asList(104, 105, 106, 107, 108, 109, 110, 111), topNotes);
        assertEquals(89, launchpad.getButton(LpButtonTypes.VOLUME).getMidiNote());
        // There are 81 buttons in all: 64 pads and 17 others.
        assertEquals(81, launchpad.getAllButtons().size());
    }
}

/*
 * Drives VirtualLaunchPadImpl directly, built anew before each test and disposed after it, and
 * reads what a button shows from its background colour. Buttons are Swing components, so presses
 * are made by dispatching mouse events to them, and printed text is caught through StandardOutput.
 * The tests cover the 9-by-9 layout, each lightOn form, drawing, clearing, listeners, groups,
 * button lookup and pause.
 */
package com.obbelix.launchpad.virtual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obbelix.launchpad.LpBrightness;
import com.obbelix.launchpad.LpButton;
import com.obbelix.launchpad.LpButtonGroup;
import com.obbelix.launchpad.LpButtonTypes;
import com.obbelix.launchpad.LpColor;
import com.obbelix.launchpad.LpLineType;
import com.obbelix.launchpad.LpStyle;
import com.obbelix.launchpad.StandardOutput;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VirtualLaunchPadImplTest {

    private VirtualLaunchPadImpl launchpad;

    @BeforeEach
    void open() {
        // As LaunchpadFactory constructs it when no device is listed.
        launchpad = new VirtualLaunchPadImpl();
    }

    @AfterEach
    void close() {
        launchpad.dispose();
    }

    /**
     * Each button is a Component whose background is the colour it displays; GRAY means off.
     */
    private static Color shown(LpButton button) {
        return ((Component) button).getBackground();
    }

    private static void mouse(LpButton button, int id) {
        Component c = (Component) button;
        // dispatchEvent delivers the event to the button's listeners on the calling thread, so the
        // effect is visible on return. The event uses no modifiers, point (5,5), one click and
        // button 1.
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    private static void click(LpButton button) {
        mouse(button, MouseEvent.MOUSE_PRESSED);
        mouse(button, MouseEvent.MOUSE_RELEASED);
    }

    @Test
    void windowHoldsTheLabelAndTheNineByNineLayoutAllCleared() {
        assertEquals("Virtual Launchpad MK2", launchpad.getTitle());
        assertEquals(new Dimension(720, 720), launchpad.getSize());
        assertTrue(launchpad.isShowing());

        BorderLayout layout = (BorderLayout) launchpad.getContentPane().getLayout();
        assertEquals("FA Virtual Launchpad v.0", ((JLabel) layout.getLayoutComponent(BorderLayout.NORTH)).getText());
        // The centre panel holds 81 cells, row by row: the eight top buttons, one non-button
        // corner cell, then for each grid row eight pads and its side button.
        Component[] cells = ((Container) layout.getLayoutComponent(BorderLayout.CENTER)).getComponents();
        assertEquals(81, cells.length);
        assertEquals(launchpad.getTopButtons(), Arrays.asList(cells).subList(0, 8));
        assertFalse(cells[8] instanceof LpButton);
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                // Pad (row, col) sits at cell 9 * (row + 1) + col, so (1,2) is at 20, and the side
                // button ends the row at 9 * (row + 1) + 8.
                assertTrue(cells[9 * (row + 1) + col] instanceof LpPad);
                assertSame(launchpad.getButton(row, col), cells[9 * (row + 1) + col]);
            }
            // The side types follow the top ones in the enum, VOLUME first.
            assertSame(launchpad.getButton(LpButtonTypes.values()[9 + row]), cells[9 * (row + 1) + 8]);
        }

        for (LpButton button : launchpad.getAllButtons()) {
            assertEquals(Color.GRAY, shown(button));
        }
    }

    @Test
    void eachLightOnShowsItsColourAndLightOffGreys() {
        LpButton pad = launchpad.getButton(2, 3);

        pad.lightOn();
        // With no arguments, the pad shows GREEN.
        assertEquals(Color.GREEN, shown(pad));
        pad.lightOn(LpColor.RED);
        assertEquals(Color.RED, shown(pad));
        pad.lightOn(LpColor.BLUE, LpBrightness.LOW);
        assertEquals(Color.BLUE, shown(pad));
        pad.lightOn(LpColor.PINK, LpBrightness.MEDIUM, LpStyle.FLASHING);
        // Brightness and style leave the shown colour plain PINK, and getColor records it.
        assertEquals(Color.PINK, shown(pad));
        assertEquals(LpColor.PINK, pad.getColor());
        pad.lightOn(5);
        // A raw number shows the colour with that number: 5 is RED.
        assertEquals(Color.RED, shown(pad));
        // GREY and WHITE share number 3; WHITE is declared later.
        pad.lightOn(3);
        assertEquals(Color.WHITE, shown(pad));

        pad.lightOff();
        assertEquals(Color.GRAY, shown(pad));
    }

    @Test
    void drawingLightsExactlyItsPadsWithRowZeroAtTheTop() {
        // The rectangle takes corner row, column, row, column, both ends included: rows 1 to 2,
        // columns 2 to 4.
        launchpad.drawRectangle(1, 2, 2, 4, LpColor.BLUE);
        // A horizontal line is row, first column, last column: row 0 from 5 to 7. A vertical one
        // is column, first row, last row: column 0 from 3 to 7.
        launchpad.drawLine(LpLineType.HORIZONTAL, 0, 5, 7, LpColor.RED);
        launchpad.drawLine(LpLineType.VERTICAL, 0, 3, 7, LpColor.GREEN);

        String[] expected = {
            ".....RRR",
            "..BBB...",
            "..BBB...",
            "G.......",
            "G.......",
            "G.......",
            "G.......",
            "G......."};
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                Color colour = Color.GRAY;
                // Any other character, such as '.', leaves the expected colour grey, so every
                // undrawn pad is checked too.
                switch (expected[row].charAt(col)) {
                    case 'B': colour = Color.BLUE; break;
                    case 'R': colour = Color.RED; break;
                    case 'G': colour = Color.GREEN; break;
                    default: break;
                }
                assertEquals(colour, shown(launchpad.getButton(row, col)), "pad " + row + "," + col);
            }
        }
    }

    @Test
    void clearGridKeepsTheControlButtonsAndClearAllTurnsThemOff() {
        // The corners (0,0) and (7,7) cover every pad.
        launchpad.drawRectangle(0, 0, 7, 7, LpColor.RED);
        LpButton up = launchpad.getButton(LpButtonTypes.UP);
        up.lightOn(LpColor.RED);

        launchpad.clearGrid();
        for (LpButton pad : launchpad.getGridButtons()) {
            assertEquals(Color.GRAY, shown(pad));
        }
        assertEquals(Color.RED, shown(up));

        launchpad.clearAll();
        assertEquals(Color.GRAY, shown(up));
    }

    @Test
    void pressRunsTheListenerOnceAndDarkensTheButtonWhileHeld() {
        LpButton pad = launchpad.getButton(3, 3);
        AtomicInteger runs = new AtomicInteger();
        pad.addButtonListener(runs::incrementAndGet);
        pad.lightOn(LpColor.RED);

        mouse(pad, MouseEvent.MOUSE_PRESSED);
        assertEquals(1, runs.get());
        // While held, the colour is darkened twice; the release puts it back.
        assertEquals(Color.RED.darker().darker(), shown(pad));
        mouse(pad, MouseEvent.MOUSE_RELEASED);
        assertEquals(Color.RED, shown(pad));
        assertEquals(1, runs.get());

        pad.removeButtonListener();
        click(pad);
        pad.addButtonListener(runs::incrementAndGet);
        launchpad.clearButtonListeners();
        click(pad);
        // Only the first press counted: removeButtonListener and clearButtonListeners each stop
        // later runs.
        assertEquals(1, runs.get());
    }

    @Test
    void groupLightsAndListensThroughItsMembersOnly() {
        LpButton first = launchpad.getButton(0, 0);
        LpButton second = launchpad.getButton(LpButtonTypes.VOLUME);
        LpButton removed = launchpad.getButton(0, 1);
        LpButtonGroup group = new LpButtonGroup();
        group.addButton(first);
        group.addButton(second);
        group.addButton(removed);
        // removed is added and taken out again, so it must act as a non-member.
        group.removeButton(removed);

        group.lightOn(LpColor.RED);
        assertEquals(Color.RED, shown(first));
        assertEquals(Color.RED, shown(second));
        assertEquals(Color.GRAY, shown(removed));
        group.lightOn(LpColor.BLUE, LpBrightness.LOW, LpStyle.PULSING);
        assertEquals(Color.BLUE, shown(second));
        group.lightOff();
        assertEquals(Color.GRAY, shown(first));
        assertEquals(Color.GRAY, shown(second));

        AtomicInteger runs = new AtomicInteger();
        group.addButtonListener(runs::incrementAndGet);
        click(first);
        click(second);
        click(removed);
        // The click on removed adds nothing: two runs, one per member.
        assertEquals(2, runs.get());
        group.removeButtonListener();
        click(first);
        assertEquals(2, runs.get());
    }

    @Test
    void writeTextPrintsTheText() {
        // writeText prints the text followed by a newline.
        assertEquals("HI\n", StandardOutput.of(() -> launchpad.writeText("HI")));
    }

    @Test
    void buttonsAreFoundByPositionTypeAndKind() {
        List<LpButtonTypes> top = new ArrayList<>();
        for (LpButton button : launchpad.getTopButtons()) {
            top.add(button.getButtonType());
        }
        // The top buttons' types are the enum constants at positions 1 to 8, in declaration order.
        assertEquals(Arrays.asList(LpButtonTypes.values()).subList(1, 9), top);

        List<LpButton> grid = launchpad.getGridButtons();
        assertEquals(64, grid.size());
        // Grid buttons run row by row, so index 10 is row 1, column 2 (1 * 8 + 2).
        assertSame(launchpad.getButton(1, 2), grid.get(10));

        assertEquals(LpButtonTypes.STOP, launchpad.getButton(LpButtonTypes.STOP).getButtonType());

        List<LpButton> all = launchpad.getAllButtons();
        assertEquals(80, all.size());
        // The 16 control buttons come first, and the 64 pads fill indexes 16 to 79.
        assertEquals(grid, all.subList(16, 80));
    }

    @Test
    void pauseWaitsTheGivenTimeAndFiftyMillisecondsByDefault() {
        long start = System.nanoTime();
        launchpad.pause(100);
        launchpad.pause();
        // pause(100) plus the default pause take at least 150 ms, so the default waits at least 50
        // ms. nanoTime measures elapsed time without clock jumps.
        assertTrue(System.nanoTime() - start >= 150_000_000L);
    }
}

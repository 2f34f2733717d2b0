/*
 * Base Swing window for a Launchpad that holds an 8 by 8 grid of pads and a map of control buttons
 * keyed by type, and implements lookup, listing, drawing and pausing over them. The constructor
 * runs the subclass hooks init, setUpButtons and setUpPads, then clears every light, so a subclass
 * must fill the grid and the map from those hooks. Drawing goes through getButton and each
 * button's lightOn.
 */
package com.obbelix.launchpad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

public abstract class AbstractLaunchpad extends JFrame implements Launchpad {

    /**
     * Indexed [row][col], both 0..7; every slot stays null until a subclass's setUpButtons fills
     * it.
     */
    private final LpButton[][] GRID = new LpButton[8][8];
    private final Map<LpButtonTypes, LpButton> controlButtons = new LinkedHashMap<>();

    public AbstractLaunchpad() {
        launcher();
    }

    /**
     * clearAll must come last, because it walks getAllButtons and lights off each one, which needs
     * the grid and control buttons already created.
     */
    private void launcher() {
        // Set up the application
        init();
        // Set up the grid pads
        setUpButtons();
        // Set up the control buttons
        setUpPads();
        // Clear everything off the Launchpad
        clearAll();
    }

    public LpButton[][] getGrid() {
        return GRID;
    }

    @Override
    public List<LpButton> getGridButtons() {
        List<LpButton> allGridButtons = new ArrayList<>();
        for (LpButton[] row : GRID) {
            allGridButtons.addAll(Arrays.asList(row));
        }
        return allGridButtons;
    }

    // Halts the program for .05 sec 
    @Override
    public void pause() {
        this.pause(50);
    }

    // Halts the program for x mili secs 
    @Override
    public void pause(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException ex) {
            // An interruption ends the sleep early and is only logged, not rethrown.
            Logger.getLogger(AbstractLaunchpad.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public void addControlButton(LpButtonTypes buttonType, LpButton button) {
        controlButtons.put(buttonType, button);
    }

    @Override
    public List<LpButton> getAllButtons() {
        List<LpButton> l = new ArrayList<>();
        // Control buttons come first, then the grid rows in order.
        l.addAll(getControlButtons().values());
        l.addAll(getGridButtons());
        return l;
    }

    @Override
    public LpButton getButton(int row, int col) {
        return GRID[row][col];
    }

    @Override
    public LpButton getButton(LpButtonTypes buttonType) {
        return controlButtons.get(buttonType);
    }

    @Override
    public void drawRectangle(int startRow, int startCol, int endRow, int endCol, LpColor color) {

        // Both ends are inclusive, so rows 1..2 and columns 3..5 light 6 pads; a start past its
        // end lights none, and an index outside 0..7 throws.
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startCol; j <= endCol; j++) {
                getButton(i, j).lightOn(color);
            }
        }
    }

    @Override
    public void drawLine(LpLineType direction, int rowCol, int start, int end, LpColor color) {

        if (direction.equals(LpLineType.HORIZONTAL)) {
            drawHorizontalLine(rowCol, start, end, color);
        } else {
            drawVerticalLine(rowCol, start, end, color);
        }

    }

    @Override
    public void drawHorizontalLine(int row, int startCol, int endCol, LpColor color) {
        for (int i = startCol; i <= endCol; i++) {
            getButton(row, i).lightOn(color);
        }
    }

    @Override
    public void drawVerticalLine(int col, int startRow, int endRow, LpColor color) {

        for (int i = startRow; i <= endRow; i++) {
            getButton(i, col).lightOn(color);
        }

    }

    public Map<LpButtonTypes, LpButton> getControlButtons() {
        return controlButtons;
    }

    @Override
    public List<LpButton> getTopButtons() {
        List<LpButton> top = new ArrayList<>();
        for (LpButton b : controlButtons.values()) {

            // Keeps notes 104..111 (UP through MIXER); side buttons at 19..89 and a note-0 entry
            // fall outside this range.
            if (b.getMidiNote() >= LpButtonTypes.UP.midiNote() && b.getMidiNote() <= LpButtonTypes.MIXER.midiNote()) {
                top.add(b);
            }
        }
        return top;
    }

}

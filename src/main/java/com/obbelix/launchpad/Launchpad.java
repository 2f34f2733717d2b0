/*
 * Contract a Launchpad front end implements: setup hooks, button lookup, lighting and text, and
 * listener clearing. The two default clear methods light off each button from getGridButtons or
 * getAllButtons, so they work only once those lists are populated.
 */
package com.obbelix.launchpad;

import java.util.List;

/**
 * Common interface for a Launchpad.
 */
public interface Launchpad {

    void init();

    void setUpPads();

    void setUpButtons();

    void pause();

    void pause(long milliseconds);

    List<LpButton> getTopButtons();

    List<LpButton> getGridButtons();

    List<LpButton> getAllButtons();

    LpButton getButton(int row, int col);

    LpButton getButton(LpButtonTypes buttonType);

    void writeText(String text);

    void drawRectangle(int startRow, int startCol, int endRow, int endCol, LpColor color);

    void drawLine(LpLineType direction, int rowCol, int start, int end, LpColor color);

    void drawHorizontalLine(int row, int startCol, int endCol, LpColor color);

    void drawVerticalLine(int col, int startRow, int endRow, LpColor color);

    /**
     * Grid only; control buttons keep their lights.
     */
    default void clearGrid() {
        for (LpButton b : getGridButtons()) {
            b.lightOff();
        }
    }

    default void clearAll() {
        for (LpButton b : getAllButtons()) {
            b.lightOff();
        }
    }

    void clearButtonListeners();
}

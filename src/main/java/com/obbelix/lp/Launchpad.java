package com.obbelix.lp;

import java.util.List;

public interface Launchpad {

  /**
   * Initialises whatever needs to be initialised (MIDI bus, graphical output for a mock Launchpad
   * etc.)
   */
  public void init();

  /**
   * Set up which button is linked to which midi note
   */
  public void setUpButtons();

  /**
   * Set up the control buttons
   */
  public void setUpPads();

  /**
   *
   * @return the list of top row buttons.
   */
  public List<LpButton> getTopButtons();

  /**
   *
   * @return a list of buttons from the 8x8 grid
   */
  public List<LpButton> getGridButtons();

  /**
   *
   * @return control buttons and grid buttons.
   */
  public List<LpButton> getAllButtons();

  /**
   *
   * @param row row number, 0 at the top
   * @param col column number
   * @return button at position given
   */
  public LpButton getButton(int row, int col);

  /**
   * get a button that is not part of the 8x8 grid.
   *
   * @param b The enum
   * @return The button object associated with it
   */
  public LpButton getButton(LpButtonTypes b);

  /**
   * Write text on the Launchpad
   *
   * @param text the message to display
   */
  public void writeText(String text);

  /**
   * Draw a rectangle on the Launchpad.
   *
   * @param startRow first row
   * @param startCol first column
   * @param endRow last row
   * @param endCol last column
   * @param c color of rectangle
   */
  public void drawRectangle(int startRow, int startCol, int endRow, int endCol, LpColor c);

  /**
   * Draw a line on the Launchpad
   *
   * @param lt LINETYPE - horizontal or vertical
   * @param r the starting row/column of the line, depending on whether the LINETYPE is horizontal
   * or vertical
   * @param s the starting X/Y coordinate
   * @param e the ending coordinate
   * @param c the colour of the line
   */
  public void drawLine(LpLineType lt, int r, int s, int e, LpColor c);

  /**
   * Draw horizontal line.
   *
   * @param row row to draw on
   * @param startCol first column
   * @param endCol last column
   * @param c color
   */
  public void drawHorizontalLine(int row, int startCol, int endCol, LpColor c);

  /**
   * Draw vertical line.
   *
   * @param col column to draw on
   * @param startRow row to start from
   * @param endRow row to end
   * @param c color to draw
   */
  public void drawVerticalLine(int col, int startRow, int endRow, LpColor c);

  /**
   * Turn all lights off on the main pad grid.
   */
  public default void clearGrid() {
    // Each pad is set to OFF individually, so this sends one message per grid pad.
    for (LpButton b : getGridButtons()) {
      b.lightOff();
    }
  }

  /**
   * Turn all lights off on the entire Launchpad.
   */
  public default void clearAll() {
    // Covers the control buttons as well, including any stored under GRIDPAD.
    for (LpButton b : getAllButtons()) {
      b.lightOff();
    }
  }

  /**
   * Remove button listeners from all buttons.
   */
  public void clearButtonListeners();
}

/*
 * Base Swing window that keeps the 8x8 pad grid as a row-major array and the control buttons in a
 * map keyed by button type. The constructor runs init, setUpButtons and setUpPads in that order,
 * and subclasses fill the grid and the map in those hooks. Every drawing method loops over
 * inclusive bounds and lights each cell through getButton(row, col).lightOn.
 */
package com.obbelix.lp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

public abstract class AbstractLaunchpad extends JFrame implements Launchpad {

  /**
   * Holds the 8x8 pads as [row][column], row 0 at the top; entries stay null until setUpButtons
   * fills them.
   */
  private final LpButton[][] GRID = new LpButton[8][8];
  /**
   * LinkedHashMap keeps insertion order, so getAllButtons and getTopButtons return control buttons
   * in the order they were put.
   */
  private final Map<LpButtonTypes, LpButton> controlButtons = new LinkedHashMap<>();

  /**
   * The hooks run inside this super constructor, before any subclass field initialisers have run.
   */
  public AbstractLaunchpad() {
    launcher();
  }

  private void launcher() {
    init();
    setUpButtons();
    setUpPads();
  }
  

  public LpButton[][] getGrid() {
    return GRID;
  }

  /**
   *
   * @return a list of buttons from the 8x8 grid
   */
  @Override
  public List<LpButton> getGridButtons() {
    List<LpButton> allGridButtons = new ArrayList<>();
    for (LpButton[] row : getGrid()) {
      // If setUpButtons has not filled a row, its null entries are copied into the list too.
      allGridButtons.addAll(Arrays.asList(row));
    }
    return allGridButtons;
  }

  public void addControlButton(LpButtonTypes bt, LpButton b){
    controlButtons.put(bt, b);
  }
  
  /**
   *
   * @return control buttons and grid buttons.
   */
  @Override
  public List<LpButton> getAllButtons() {
    List<LpButton> l = new ArrayList<>();
    // Control buttons come first, followed by the 64 grid pads in row order.
    l.addAll(getControlButtons().values());
    l.addAll(getGridButtons());
    return l;
  }

  @Override
  public LpButton getButton(int row, int col) {
    // An index outside 0..7 throws ArrayIndexOutOfBoundsException.
    return GRID[row][col];
  }

  @Override
  public LpButton getButton(LpButtonTypes b) {
    // Returns null when no button was put for that type.
    return controlButtons.get(b);
  }

  @Override
  public void drawRectangle(int startRow, int startCol, int endRow, int endCol, LpColor c) {
    // Both bounds are inclusive, so (1, 2, 3, 4) lights 3 rows by 3 columns, 9 pads in all; a
    // start greater than its end lights nothing.
    for (int i = startRow; i <= endRow; i++) {
      for (int j = startCol; j <= endCol; j++) {
        getButton(i, j).lightOn(c);
      }
    }
  }

  @Override
  public void drawLine(LpLineType lt, int r, int s, int e, LpColor c) {
    // Any type other than HORIZONTAL is drawn vertically, and r is then the column; a null type
    // throws NullPointerException here.
    if (lt.equals(LpLineType.HORIZONTAL)) {
      drawHorizontalLine(r, s, e, c);
    } else {
      drawVerticalLine(r, s, e, c);
    }
  }

  @Override
  public void drawHorizontalLine(int row, int startCol, int endCol, LpColor c) {
    for (int i = startCol; i <= endCol; i++) {
      getButton(row, i).lightOn(c);
    }
  }

  @Override
  public void drawVerticalLine(int col, int startRow, int endRow, LpColor c) {
    for (int i = startRow; i <= endRow; i++) {
      getButton(i, col).lightOn(c);
    }

  }

  public Map<LpButtonTypes, LpButton> getControlButtons() {
    return controlButtons;
  }

  /**
   *
   * @return top buttons (not scene launch)
   *
   */
  @Override
  public List<LpButton> getTopButtons() {
    List<LpButton> top = new ArrayList<>();
    for (LpButton b : controlButtons.values()) {
      // Selects by note range UP (104) to MIXER (111) inclusive, so VOLUME at 89 and a grid-type
      // button at 0 are left out.
      if (b.getMidiNote() >= LpButtonTypes.UP.midiNote() && b.getMidiNote() <= LpButtonTypes.MIXER.midiNote()) {
        top.add(b);
      }
    }
    return top;
  }

}

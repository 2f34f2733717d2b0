/*
 * Colours that pair a Launchpad colour code with an AWT colour for on-screen display. The code is
 * what lighting sends to the device, with the brightness offset added to it.
 */
package com.obbelix.lp;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public enum LpColor {
  OFF(0, Color.GRAY),
  GREY(3, Color.GRAY),
  BLACK(0, Color.BLACK),
  RED(5, Color.RED),
  ORANGE(9, Color.ORANGE),
  YELLOW(13, Color.YELLOW),
  GREEN(21, Color.GREEN),
  AQUAMARINE(29, Color.CYAN),
  LIGHTBLUE(37, new Color(135, 206, 250)),
  BLUE(45, Color.BLUE),
  MAGENTA(53, Color.MAGENTA),
  WHITE(3, Color.WHITE),
  PINK(52, Color.PINK),
  PURPLE(48, new Color(220, 124, 255));

  private int lpColor;
  private Color screenColor;
  /**
   * Keyed by Launchpad code; OFF and BLACK share 0 and GREY and WHITE share 3, so the later
   * constant wins: 0 maps to BLACK's colour and 3 to WHITE's.
   */
  private static Map<Integer, Color> map = new HashMap<>();
  
  static{
    for(LpColor c : LpColor.values()){
      map.put(c.lpColor, c.screenColor);
    }
  }
  
  private LpColor(int lpColor, Color screenColor) {
    this.lpColor = lpColor;
    this.screenColor = screenColor;
  }

  public int launchpadColor() {
    return lpColor;
  }

  public Color screenColor() {
    return screenColor;
  }
  
  
}

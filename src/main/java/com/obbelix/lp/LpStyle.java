/*
 * Lighting styles whose value() becomes the channel of the MIDI message.
 */
package com.obbelix.lp;

public enum LpStyle {

  SOLID(0),
  PULSING(2),
  FLASHING(3);

  private final int intValue;

  private LpStyle(int iv) {
    intValue = iv;
  }

  public int value() {
    return intValue;
  }
}

/*
 * Three brightness levels, each with an integer offset from value().
 */
package com.obbelix.lp;

public enum LpBrightness {
  HIGH(0),
  MEDIUM(1),
  LOW(2);

  private final int intValue;

  private LpBrightness(int iv) {
    intValue = iv;
  }

  public int value() {
    return intValue;
  }
}

/*
 * Offset added to a colour number when lighting: RED(5) at LOW gives 7.
 */
package com.obbelix.launchpad;

public enum LpBrightness {

    LOW(2), MEDIUM(1), HIGH(0);

    private final int intValue;

    private LpBrightness(int iv) {
        intValue = iv;
    }

    public int value() {
        return intValue;
    }

}

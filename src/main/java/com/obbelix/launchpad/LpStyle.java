/*
 * Lighting style whose value ButtonImpl places in the MIDI channel of each lighting message.
 */
package com.obbelix.launchpad;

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

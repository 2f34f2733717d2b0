/*
 * Pairs each Launchpad colour number with the AWT colour used to draw it on screen, and adds a
 * reverse lookup from number to screen colour.
 */
package com.obbelix.launchpad;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public enum LpColor {
    OFF(0, Color.GRAY),
    GREY(3, Color.GRAY),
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

    /**
     * Filled in declaration order; GREY and WHITE share 3, so WHITE, put later, wins and
     * screenColorOf(3) gives Color.WHITE.
     */
    private static final Map<Integer, Color> map = new HashMap<>();

    static {
        for (LpColor c : LpColor.values()) {
            map.put(c.lpColor, c.screenColor);
        }
    }

    private int lpColor;
    private Color screenColor;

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

    /**
     * The screen colour of a Launchpad colour number, as the map holds it.
     */
    public static Color screenColorOf(int lpColor) {
        // A number with no constant, such as 7 from a brightness offset, returns null.
        return map.get(lpColor);
    }

}

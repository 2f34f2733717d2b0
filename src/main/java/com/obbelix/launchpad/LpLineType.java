/*
 * Direction for drawLine; any value but HORIZONTAL draws a vertical line.
 */
package com.obbelix.launchpad;

public enum LpLineType {

    HORIZONTAL, VERTICAL;
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.obbelix.lp;

public class LpSynth {
}

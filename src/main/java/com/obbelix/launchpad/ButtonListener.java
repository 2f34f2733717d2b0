package com.obbelix.launchpad;

/**
 * Generic interface for a button listener
 */
public interface ButtonListener {
    /**
     * Run on every incoming press (velocity 127) of the button it is attached to.
     */
    void onPush();
}

/*
 * One pad or control button: its name, type and MIDI note, its lighting in a colour with optional
 * brightness and style, and its push listener.
 */
package com.obbelix.launchpad;

public interface LpButton {
    String getName();

    void lightOn();

    void lightOn(int colorMidiValue);

    void lightOn(LpColor color);

    void lightOn(LpColor color, LpBrightness brightness);

    void lightOn(LpColor color, LpBrightness brightness, LpStyle style);

    void lightOff();

    void addButtonListener(ButtonListener bl);

    LpButtonTypes getButtonType();

    int getMidiNote();

    void setColor(LpColor color);

    LpColor getColor();

    void removeButtonListener();
}

/*
 * Applies listener and light calls to each member button in the order added; an empty group does
 * nothing.
 */
package com.obbelix.launchpad;

import java.util.ArrayList;
import java.util.List;

public class LpButtonGroup {

    /**
     * An ArrayList allows duplicates, so a button added twice receives each call twice, and
     * removeButton takes out only the first copy.
     */
    private final List<LpButton> buttons = new ArrayList<>();

    public LpButtonGroup() {
    }

    /**
     * Every member gets the same listener object.
     */
    public void addButtonListener(ButtonListener bl) {
        for (LpButton b : buttons) {
            b.addButtonListener(bl);
        }
    }

    public void removeButtonListener() {
        for (LpButton b : buttons) {
            b.removeButtonListener();
        }
    }

    public void addButton(LpButton button) {
        buttons.add(button);
    }

    public void removeButton(LpButton button) {
        buttons.remove(button);
    }

    public void lightOn(LpColor color) {
        for (LpButton b : buttons) {
            b.lightOn(color);
        }
    }

    public void lightOn(LpColor color, LpBrightness brightness, LpStyle style) {
        for (LpButton button : buttons) {
            button.lightOn(color, brightness, style);
        }
    }

    public void lightOff() {
        for (LpButton b : buttons) {
            b.lightOff();
        }
    }
}

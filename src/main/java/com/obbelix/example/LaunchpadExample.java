package com.obbelix.example;

import com.obbelix.launchpad.ButtonListener;
import com.obbelix.launchpad.Launchpad;
import com.obbelix.launchpad.LaunchpadFactory;
import com.obbelix.launchpad.LpBrightness;
import com.obbelix.launchpad.LpButton;
import com.obbelix.launchpad.LpButtonGroup;
import com.obbelix.launchpad.LpButtonTypes;
import com.obbelix.launchpad.LpColor;
import com.obbelix.launchpad.LpLineType;
import com.obbelix.launchpad.LpStyle;

/**
 * Uses the library as a caller does: the launchpad from the factory, a text, a small drawing, a
 * lit top button, pads that light when pressed and side buttons that clear the grid.
 */
public class LaunchpadExample {

    public static void main(String[] args) {
        final Launchpad launchpad = LaunchpadFactory.getLaunchPad();

        launchpad.writeText("Hello");

        launchpad.drawRectangle(0, 0, 2, 2, LpColor.BLUE);
        launchpad.pause(500);
        launchpad.drawLine(LpLineType.HORIZONTAL, 4, 0, 7, LpColor.RED);
        launchpad.pause(500);
        launchpad.drawVerticalLine(6, 0, 7, LpColor.GREEN);
        launchpad.pause();

        launchpad.getButton(LpButtonTypes.SESSION).lightOn(LpColor.YELLOW, LpBrightness.MEDIUM, LpStyle.PULSING);

        // Each pad lights when it is pressed.
        for (final LpButton pad : launchpad.getGridButtons()) {
            pad.addButtonListener(new ButtonListener() {
                @Override
                public void onPush() {
                    pad.lightOn(LpColor.ORANGE);
                }
            });
        }

        // Any side button clears the grid.
        LpButtonGroup side = new LpButtonGroup();
        for (LpButtonTypes type : LpButtonTypes.values()) {
            if (type.isSide()) {
                side.addButton(launchpad.getButton(type));
            }
        }
        side.addButtonListener(new ButtonListener() {
            @Override
            public void onPush() {
                launchpad.clearGrid();
            }
        });
    }
}

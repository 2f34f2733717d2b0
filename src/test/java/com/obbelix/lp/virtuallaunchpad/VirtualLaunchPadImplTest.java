/*
 * Checks the com.obbelix.lp VirtualLaunchPadImpl window: its 9-by-9 grid of cells, and the colour
 * a pad records and shows after a styled lightOn.
 */
package com.obbelix.lp.virtuallaunchpad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obbelix.lp.LpBrightness;
import com.obbelix.lp.LpButton;
import com.obbelix.lp.LpColor;
import com.obbelix.lp.LpStyle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import org.junit.jupiter.api.Test;

class VirtualLaunchPadImplTest {

  @Test
  void windowOpensWithItsPadsAfterTheTopRow() {
    VirtualLaunchPadImpl launchpad = new VirtualLaunchPadImpl();
    try {
      assertEquals("Virtual Launchpad MK2", launchpad.getTitle());
      assertTrue(launchpad.isShowing());
      BorderLayout layout = (BorderLayout) launchpad.getContentPane().getLayout();
      Component[] cells = ((Container) layout.getLayoutComponent(BorderLayout.CENTER)).getComponents();
      assertEquals(81, cells.length);
      // Cell 9 opens the second row, after the eight top buttons and the corner cell, so it is pad
      // (0,0), an LPPad. Pad (7,7) sits at 9 * 8 + 7 = 79.
      assertTrue(cells[9] instanceof LPPad);
      assertSame(launchpad.getButton(0, 0), cells[9]);
      assertSame(launchpad.getButton(7, 7), cells[79]);
      assertEquals(64, launchpad.getGridButtons().size());
    } finally {
      // dispose in finally frees the window even when an assertion fails.
      launchpad.dispose();
    }
  }

  @Test
  void lightOnWithStyleRecordsTheColour() {
    VirtualLaunchPadImpl launchpad = new VirtualLaunchPadImpl();
    try {
      LpButton pad = launchpad.getButton(1, 1);
      pad.lightOn(LpColor.RED, LpBrightness.LOW, LpStyle.FLASHING);
      assertEquals(LpColor.RED, pad.getColor());
      // The style leaves the shown colour as plain Color.RED.
      assertEquals(Color.RED, ((Component) pad).getBackground());
    } finally {
      launchpad.dispose();
    }
  }
}

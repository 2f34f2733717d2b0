package com.obbelix.lp.virtuallaunchpad;

import com.obbelix.lp.LpButtonTypes;

import javax.swing.ImageIcon;

/**
 * A single pad of the 8x8 grid: a grid pad button showing the pad shape.
 */
public class LPPad extends LPVirtualButton {

  public LPPad() {
    super(LpButtonTypes.GRIDPAD);
    // Replaces the button shape set by LPVirtualButton's init.
    setIcon(new ImageIcon(getClass().getResource("padShape.png")));
  }
}

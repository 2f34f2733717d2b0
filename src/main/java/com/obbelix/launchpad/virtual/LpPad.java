package com.obbelix.launchpad.virtual;

import com.obbelix.launchpad.LpButtonTypes;

import javax.swing.ImageIcon;

/**
 * Class that represents a single pad on the grid.
 */
public class LpPad extends LpVirtualButton
{
	
	public LpPad()
	{
		super(LpButtonTypes.GRIDPAD);
        // Replaces the button icon set by the superclass init with the pad shape.
        ImageIcon img = new ImageIcon(getClass().getResource("padShape.png"));
        this.setIcon(img);
	}
}

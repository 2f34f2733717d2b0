/*
 * Simulates a Launchpad button as a Swing label whose background color stands for the light. The
 * constructor stores the type and its MIDI note, then init styles the label and attaches a mouse
 * handler that notifies the single registered listener and darkens the label while pressed. Most
 * lightOn variants both repaint the background and record the chosen color for getColor.
 */
package com.obbelix.launchpad.virtual;

import com.obbelix.launchpad.ButtonListener;
import com.obbelix.launchpad.LpBrightness;
import com.obbelix.launchpad.LpButton;
import com.obbelix.launchpad.LpButtonTypes;
import com.obbelix.launchpad.LpColor;
import com.obbelix.launchpad.LpStyle;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A software simulation of the Launchpad buttons using JLabels.
 * NOTE: This is just a simulation so it does not use MIDI colors or velocities.
 */
public class LpVirtualButton extends JLabel implements LpButton
{
	/**
	 * Only one listener is kept: addButtonListener replaces any earlier one, and
	 * removeButtonListener sets it back to null, meaning none.
	 */
	private ButtonListener buttonListen;
	private final LpButtonTypes buttonType;
	private final int midiNote;
	
	/**
	 * Starts as GREY and changes only through setColor, which the color-taking lightOn methods
	 * call, so it can differ from the shown background after lightOn(int) or lightOff.
	 */
	private LpColor color;
	
	public LpVirtualButton(LpButtonTypes bt)
	{
		buttonType = bt;
		midiNote = bt.midiNote();
		
		color = LpColor.GREY;
		
		// Grid pads get no text or component name, so they show only their icon; every other type
		// is labelled with its button name.
		if(bt != LpButtonTypes.GRIDPAD)
		{
			this.setText(bt.buttonName());
			this.setName(bt.buttonName());
		}
		
		init();
	}

	/**
	 * Initialization method.
	 */
	private void init() 
	{
		this.setBackground(color.screenColor());
        this.setHorizontalTextPosition(JLabel.CENTER);
        this.setVerticalTextPosition(JLabel.CENTER);
        this.setForeground(Color.WHITE);

		this.addMouseListener(new MouseAdapter() 
		{
            // Holds the background captured at press so that release can restore it; each label
            // gets its own adapter, so this is per button.
            private Color background;

            @Override
            public void mousePressed(MouseEvent e) {
                // The listener is optional; without one, a press still darkens the label.
                if(buttonListen != null)
                    buttonListen.onPush();
                
                background = getBackground();
                
                // Each darker() call scales the RGB values by 0.7, so two calls leave about 49% of
                // the original brightness.
                setBackground(background.darker().darker());

                repaint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                setBackground(background);
            }
        });
        
        ImageIcon img = new ImageIcon(getClass().getResource("buttonShape.png"));
        this.setIcon(img);
        // A JLabel paints its background only when opaque, so without this the color changes would
        // not show.
        this.setOpaque(true);
    }
	
	@Override
	public void lightOn()
	{
		this.setBackground(LpColor.GREEN.screenColor());
		this.setColor(LpColor.GREEN);
		this.repaint();
	}
	
	@Override
	public void lightOn(LpColor c)
	{
		this.setBackground(c.screenColor());
		this.setColor(c);
		this.repaint();
	}

	@Override
	public void lightOn(LpColor c, LpBrightness b) 
	{
		this.setBackground(c.screenColor());
		this.setColor(c);
		this.repaint();
	}

	@Override
	public void lightOn(LpColor c, LpBrightness b, LpStyle s) 
	{
		this.setBackground(c.screenColor());
		this.setColor(c);
		this.repaint();
	}

	@Override
	public void lightOn(int colorMidiValue) 
	{
		// Maps a raw MIDI color value straight to a screen color; the stored LpColor is left as it
		// was.
		this.setBackground(LpColor.screenColorOf(colorMidiValue));
		this.repaint();
	}

	@Override
	public void lightOff()
	{
		this.setBackground(LpColor.GREY.screenColor());
		this.repaint();
	}

	@Override
	public LpButtonTypes getButtonType() 
	{
		return buttonType;
	}

	@Override
	public int getMidiNote() 
	{
		return midiNote;
	}

	@Override
	public void setColor(LpColor c)
	{
		color = c;
	}
	
	@Override
	public LpColor getColor()
	{
		return color;
	}

	@Override
	public void addButtonListener(ButtonListener b)
	{
		buttonListen = b;
	}

	@Override
	public void removeButtonListener() 
	{
		buttonListen = null;
	}
}

/*
 * Builds the on-screen Launchpad as a fixed-size window holding a 9x9 grid panel. init creates the
 * panel and sets up the window, setUpButtons fills the top row with control buttons, setUpPads
 * adds each grid row followed by one side button, and finish adds a title label and shows the
 * window. GridLayout places cells in add order, so the top row must be added before the pads.
 */
package com.obbelix.launchpad.virtual;

import com.obbelix.launchpad.AbstractLaunchpad;
import com.obbelix.launchpad.LpButton;
import com.obbelix.launchpad.LpButtonTypes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The Virtual Launchpad implementation.
 */
public class VirtualLaunchPadImpl extends AbstractLaunchpad
{
	private JPanel mainPanel;
	
	public VirtualLaunchPadImpl()
	{
		super();
		
		// finish adds mainPanel, which only init creates, so init must have run before this call.
		this.finish();
	}

	@Override
	public void init() 
	{
		mainPanel = new JPanel(new GridLayout(9, 9, 10, 10));
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));		
		mainPanel.setBackground(Color.BLACK);
		
		this.setLayout(new BorderLayout());
                this.setBackground(Color.BLACK);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(720, 720);
		this.setLocationRelativeTo(null);
                this.setTitle("Virtual Launchpad MK2");
                this.setResizable(false);
	}

	public void finish() 
	{
		JLabel launchLabel = new JLabel("FA Virtual Launchpad v.0");
                launchLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
                launchLabel.setForeground(Color.WHITE);
                launchLabel.setBackground(Color.BLACK);
                launchLabel.setOpaque(true);
		this.add(launchLabel, BorderLayout.NORTH);
		this.add(mainPanel, BorderLayout.CENTER);
		this.setVisible(true);
	}

	@Override
	public void setUpButtons() 
	{
		int count = 0;
		for(LpButtonTypes bt : LpButtonTypes.values())
		{
			if(bt != LpButtonTypes.GRIDPAD)
			{
				LpVirtualButton b = new LpVirtualButton(bt);
				this.addControlButton(bt, b);
				
				// Only the first eight non-pad types in enum order take the top row; the rest are
				// still registered as control buttons.
				if(count < 8)
				{
					mainPanel.add(b);
					count++;
				}
			}
		}
		
		// Empty ninth cell for the top-right corner, above the side-button column.
		mainPanel.add(new JLabel());
	}

	@Override
	public void setUpPads() 
	{
		//These are the side buttons.
		List<LpButton> side = new ArrayList<>();
		
		//First separate the side buttons on a list.
		for(Map.Entry<LpButtonTypes, LpButton> entry : this.getControlButtons().entrySet())
		{
			if(entry.getKey().isSide())
			{
				side.add(entry.getValue());
			}
		}
		
		// Each row adds its pads plus one side button, so side needs at least one entry per grid
		// row or side.get throws IndexOutOfBoundsException; with an 8x8 grid, 8 rows of 9 cells
		// plus the 9 top-row cells fill all 81 cells.
		for(int i = 0; i < this.getGrid().length; i++)
		{
			for(int j = 0; j < this.getGrid()[i].length; j++)
			{
				//Create the pad and add it to the grid array.
				this.getGrid()[i][j] = new LpPad();
				// The cast holds because LpPad extends LpVirtualButton.
				mainPanel.add((LpVirtualButton) this.getGrid()[i][j]);
			}
			
			//After each row, add a side button.
			mainPanel.add((LpVirtualButton)side.get(i));
		}
	}

	@Override
	public void writeText(String t) 
	{
		// Prints to standard output instead of drawing the text on the pads.
		System.out.println(t);
	}

	@Override
	public void clearButtonListeners() 
	{
		for(LpButton b : this.getAllButtons())
		{
			b.removeButtonListener();
		}
	}
}

/*
 * Lays out a virtual launchpad as a 9x9 Swing grid in a fixed 720x720 window. init creates the
 * panel and window settings, and finish adds a title label and that panel to the frame, so finish
 * relies on mainPanel already existing. GridLayout fills cells left to right and top to bottom, so
 * the order of add calls decides placement. setUpButtons fills the top row, then setUpPads adds
 * each pad row followed by one side button.
 */
package com.obbelix.lp.virtuallaunchpad;

import com.obbelix.lp.AbstractLaunchpad;
import com.obbelix.lp.LpButton;
import com.obbelix.lp.LpButtonTypes;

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

public class VirtualLaunchPadImpl extends AbstractLaunchpad {
  
  private JPanel mainPanel;

  public VirtualLaunchPadImpl() {
    finish();
  }
  
  @Override
  public void init() {
    mainPanel = new JPanel(new GridLayout(9, 9, 10, 10));
    this.setLayout(new BorderLayout());
    this.setBackground(Color.BLACK);
    mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    mainPanel.setBackground(Color.BLACK);
    this.setSize(720, 720);
    this.setLocationRelativeTo(null);
    this.setTitle("Virtual Launchpad MK2");
    this.setResizable(false);
  }
  
  public void finish() {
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
  public void setUpButtons() {
    int count = 0;
    for (LpButtonTypes bt : LpButtonTypes.values()) {
      if (bt == LpButtonTypes.GRIDPAD) continue;
      LPVirtualButton b = new LPVirtualButton(bt);
      addControlButton(bt, b);
      // Only the first eight non-grid types in enum order go into the top row; the rest are
      // registered but placed later, for example as side buttons.
      if (count < 8) {
        mainPanel.add(b);
        count++;
      }
    }
    // An empty label fills the ninth top cell so that pad rows start at the left column.
    mainPanel.add(new JLabel()); 
  }

  @Override
  public void setUpPads() {
    List<LpButton> side = new ArrayList<>(); 
    // Side buttons keep the map's iteration order, and side.get(i) needs at least as many side
    // buttons as grid rows.
    for (Map.Entry<LpButtonTypes, LpButton> entry : getControlButtons().entrySet()) {
      if (entry.getKey().isSide()) side.add(entry.getValue());
    }
    // Each grid row is followed by one side button in the last column.
    for (int i = 0; i < getGrid().length; i++) {
      for (int j = 0; j < getGrid()[i].length; j++) {
        getGrid()[i][j] = new LPPad();
        mainPanel.add((LPVirtualButton)getGrid()[i][j]);
      }
      mainPanel.add((LPVirtualButton)side.get(i));
    }
  }

  @Override
  public void writeText(String t) {
    // Text is printed to standard output rather than shown in the window.
    System.out.println(t);
  }

  @Override
  public void clearButtonListeners() {
    for (LpButton b : getAllButtons()) {
      b.removeButtonListener();
    }
  }
}

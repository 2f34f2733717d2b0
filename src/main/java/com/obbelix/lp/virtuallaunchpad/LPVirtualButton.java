/*
 * Shows one launchpad button on screen as a coloured Swing label. The lightOn variants set both
 * the shown background and the stored color field, while lightOff only greys the background. A
 * mouse press notifies the single registered listener and darkens the label until release. The
 * GRIDPAD type is left without text.
 */
package com.obbelix.lp.virtuallaunchpad;

import com.obbelix.lp.ButtonListener;
import com.obbelix.lp.LpBrightness;
import com.obbelix.lp.LpButton;
import com.obbelix.lp.LpButtonTypes;
import com.obbelix.lp.LpColor;
import com.obbelix.lp.LpStyle;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class LPVirtualButton extends JLabel implements LpButton {
  
  private final LpButtonTypes buttonType;
  private final int midiNote;
  private LpColor color;
  private ButtonListener buttonListen;
  
  public LPVirtualButton(LpButtonTypes bt) {
    buttonType = bt;
    midiNote = bt.midiNote();
    color = LpColor.GREY;
    // GRIDPAD buttons stay unlabelled; every other type shows and is named by its buttonName.
    if (bt != LpButtonTypes.GRIDPAD) {
      setText(bt.buttonName());
      setName(bt.buttonName());
    }
    init();
  }
  
  private void init() {
    setBackground(color.screenColor());
    setHorizontalTextPosition(JLabel.CENTER);
    setVerticalTextPosition(JLabel.CENTER);
    setForeground(Color.WHITE);
    this.addMouseListener(new MouseAdapter() {
      private Color background;
      @Override
      public void mousePressed(MouseEvent e) {
        // The listener is notified before the visual change, and only on press; release sends
        // nothing.
        if (buttonListen != null) {
          buttonListen.onPush();
        }
        // The pre-press background is saved here so mouseReleased can restore it exactly, even if
        // it was a lit colour rather than grey.
        background = getBackground();
        setBackground(background.darker().darker());
        repaint();
      }
      @Override
      public void mouseReleased(MouseEvent e) {
        setBackground(background);
      }
    });
    // The image is looked up relative to this class's package, so buttonShape.png must sit beside
    // this class on the classpath.
    ImageIcon img = new ImageIcon(getClass().getResource("buttonShape.png"));
    this.setIcon(img);
    // A JLabel paints its background only when opaque, so without this no colour would appear.
    this.setOpaque(true);
  }

  @Override
  public void lightOn() {
    setBackground(LpColor.GREEN.screenColor());
    setColor(LpColor.GREEN);
  }
  
  @Override
  public void lightOn(LpColor c) {
    setBackground(c.screenColor());
    setColor(c);
    repaint();
  }
  
  @Override
  public void lightOn(LpColor c, LpBrightness b) {
    setBackground(c.screenColor());
    setColor(c);
    repaint();
  }

  @Override
  public void lightOn(LpColor c, LpBrightness b, LpStyle s) {
    setBackground(c.screenColor());
    setColor(c);
    repaint();
  }

  @Override
  public void lightOff() {
    // The color field is left untouched, so getColor still returns the last lit colour after the
    // light is off.
    setBackground(LpColor.GREY.screenColor());
    repaint();
  }

  @Override
  public LpButtonTypes getButtonType() {
    return buttonType;
  }

  @Override
  public int getMidiNote() {
    return midiNote;
  }

  @Override
  public void setColor(LpColor c) {
    color = c;
  }

  @Override
  public LpColor getColor() {
    return color;
  }

  @Override
  public void addButtonListener(ButtonListener b) {
    // Only one listener is held at a time; adding another replaces the previous one.
    buttonListen = b;
  }

  @Override
  public void removeButtonListener() {
    buttonListen = null;
  } 
}

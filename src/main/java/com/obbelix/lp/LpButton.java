/*
 * A single Launchpad button: its name, type and MIDI note, a stored colour, lighting with an
 * optional colour, brightness and style, and a push listener that can be added or removed.
 */
package com.obbelix.lp;

public interface LpButton {
  public String getName();
  
  public void lightOn();
  
  public void lightOn(LpColor c);
  
  public void lightOn(LpColor c, LpBrightness brightness);
  
  public void lightOn(LpColor c, LpBrightness brightness, LpStyle mode);
  
  public void lightOff();
  
  public void addButtonListener(ButtonListener b);
  
  public LpButtonTypes getButtonType();
                
  public int getMidiNote();
  
  public void setColor(LpColor color);
  
  public LpColor getColor();

  public void removeButtonListener();
}

/*
 * Button on a physical Launchpad that holds its type, MIDI note, last colour and one push
 * listener. Every lightOn overload falls through to the four-argument form, which builds a
 * ShortMessage and sends it to the owning launchpad's MIDI input receiver. Both the send and
 * listener registration cast the owner to LaunchpadImpl, so any other AbstractLaunchpad throws
 * ClassCastException.
 */
package com.obbelix.lp.physicallaunchpad;

import com.obbelix.lp.AbstractLaunchpad;
import com.obbelix.lp.ButtonListener;
import com.obbelix.lp.LpBrightness;
import com.obbelix.lp.LpButton;
import com.obbelix.lp.LpButtonTypes;
import com.obbelix.lp.LpColor;
import com.obbelix.lp.LpStyle;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.ShortMessage;

public class ButtonImpl implements LpButton {

  private final LpButtonTypes buttonType;
  private LpColor color;
  private LpBrightness brightness;

  private final int midiNote;

  private AbstractLaunchpad lp;

  private ButtonListener bl;

  public ButtonImpl(AbstractLaunchpad lp, LpButtonTypes buttonType) {
    this(lp, buttonType, buttonType.midiNote());
  }

  /**
   * The note may differ from the type's own note; all grid pads share GRIDPAD but each gets its
   * own note.
   */
  public ButtonImpl(AbstractLaunchpad lp, LpButtonTypes buttonType, int midiNote) {
    this.lp = lp;
    this.buttonType = buttonType;
    this.midiNote = midiNote;
  }

  public ButtonListener getButtonListener() {
    return bl;
  }

  @Override
  public LpButtonTypes getButtonType() {
    return buttonType;
  }

  public LpBrightness getBrightness() {
    return brightness;
  }

  public void setBrightness(LpBrightness brightness) {
    this.brightness = brightness;
  }

  @Override
  public LpColor getColor() {
    return color;
  }

  @Override
  public void setColor(LpColor color) {
    this.color = color;
  }

  @Override
  public int getMidiNote() {
    return midiNote;
  }

  public byte[] getMidiMessageBytes() {
    // Status byte from the type, then the note, then velocity 0x7F (127).
    return new byte[]{buttonType.signal(), (byte) midiNote, (byte) 0x7F};
  }

  @Override
  public String getName() {
    return buttonType.buttonName();
  }

  public byte getSignal() {
    return buttonType.signal();
  }

  /**
   * Add a button listener to this button.
   *
   * @param b The button listener you want to add to this button {@link ButtonListener}
   */
  @Override
  public void addButtonListener(ButtonListener b) {
    // Replaces any earlier listener, so a button holds at most one.
    bl = b;
    ((LaunchpadImpl) lp).registerButtonListener(this);
  }

  @Override
  public void lightOn() {
    lightOn(LpColor.WHITE);
  }

  @Override
  public void lightOn(LpColor color) {
    lightOn(color, LpBrightness.HIGH);
  }

  @Override
  public void lightOn(LpColor color, LpBrightness brightness) {
    lightOn(color, brightness, LpStyle.SOLID);
  }

  @Override
  public void lightOn(LpColor color, LpBrightness brightness, LpStyle mode) {
    this.color = color;
    int control = ShortMessage.CONTROL_CHANGE;
    // For example, RED (5) at MEDIUM (1) gives 6.
    int colorValue = color.launchpadColor() + brightness.value();
    
    // Side pads and grid pads use note on; top buttons keep control change.
    if (getSignal() == (byte) ShortMessage.NOTE_ON) {
      control = ShortMessage.NOTE_ON;
    }

    try {
      // The style value goes in the channel slot, so PULSING sends on channel 2; a colour value
      // above 127 raises InvalidMidiDataException.
      MidiMessage m = new ShortMessage(control, mode.value(), getMidiNote(), colorValue);
      ((LaunchpadImpl) lp).getMidiProvider().getMidiIn().getReceiver().send(m, -1);
    } catch (InvalidMidiDataException | MidiUnavailableException ex) {
      // The error is only printed, and the colour set above stays changed even though nothing was
      // sent.
      System.err.println(ex);
    }
  }

  @Override
  public void lightOff() {
    // OFF (0) at HIGH brightness (0) sends colour value 0.
    lightOn(LpColor.OFF);

  }

  @Override
  public void removeButtonListener() {
    // Only the listener is cleared; the button stays in the launchpad's registered list.
    bl = null;
  }

}

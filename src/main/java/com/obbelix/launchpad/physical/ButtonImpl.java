package com.obbelix.launchpad.physical;

import com.obbelix.launchpad.AbstractLaunchpad;
import com.obbelix.launchpad.ButtonListener;
import com.obbelix.launchpad.LpBrightness;
import com.obbelix.launchpad.LpButton;
import com.obbelix.launchpad.LpButtonTypes;
import com.obbelix.launchpad.LpColor;
import com.obbelix.launchpad.LpStyle;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.ShortMessage;

/**
 * Sends every light change through the owning LaunchpadImpl; lp must be a LaunchpadImpl, or the
 * casts throw ClassCastException.
 */
public class ButtonImpl implements LpButton {

    private final LpButtonTypes buttonType;
    private LpColor color;
    private LpBrightness brightness;
    private final int midiNote;
    // The Abstract Launchpad for this button 
    private AbstractLaunchpad lp;

    private ButtonListener bl; // The buttonlistener associated with this button

    public ButtonImpl(AbstractLaunchpad lp, LpButtonTypes buttonType) {
        this(lp, buttonType, buttonType.midiNote());
    }

    /**
     * midiNote can differ from the type's note: all grid pads share GRIDPAD but each gets its own
     * note, e.g. 81.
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
        // Status, note and velocity 127: the same three-byte shape runListeners treats as a press.
        return new byte[]{buttonType.signal(), (byte) midiNote, 127};
    }

    @Override
    public String getName() {
        return buttonType.buttonName();
    }

    // Return the signal associated with the Midi 128 code sent to the listener when button is pressed
    // 1001nnnn Nibble 1001 indicates a Note On message. Where nnnn is the MIDI Channel (0..15).
    public byte getSignal() {
        return buttonType.signal();
    }

    @Override
    // Add a listener to this button
    public void addButtonListener(ButtonListener b) {
        // One listener per button; a new one replaces the old.
        this.bl = b;
        ((LaunchpadImpl) lp).registerButtonListener(this);
    }

    @Override
    public void lightOn() {
        lightOn(LpColor.WHITE);
    }

    // Used to turn a LED on with the specified color specified as an int to set a color outside of the pallete
    @Override
    public void lightOn(int colorMidiValue) {

        // Set defaults
        int control = ShortMessage.CONTROL_CHANGE;
        LpStyle mode = LpStyle.SOLID;

        // Send MIDI to light the pad in correct location and color....
        if (this.getSignal() == (byte) ShortMessage.NOTE_ON) {
            // Grid and side buttons use Note On, top buttons Control Change.
            control = ShortMessage.NOTE_ON;
        }
        try {
            // The style goes in the channel slot; -1 as timestamp asks for immediate delivery.
            // colorMidiValue must be 0..127, or ShortMessage throws, the error is only printed and
            // nothing is sent.
            MidiMessage m = new ShortMessage(control, mode.value(), this.getMidiNote(), colorMidiValue);
            ((LaunchpadImpl) lp).getMidiProvider().getMidiIn().getReceiver().send(m, -1);
        } catch (InvalidMidiDataException | MidiUnavailableException ex) {
            System.err.println(ex);
        }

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
        // Stored before sending, so it stays set even if the send fails.
        this.color = color;

        // Set defaults
        int control = ShortMessage.CONTROL_CHANGE;
        // E.g. RED at MEDIUM gives 5 + 1 = 6.
        int colorValue = color.launchpadColor() + brightness.value();

        // Send MIDI to light the pad in correct location and color....
        if (this.getSignal() == (byte) ShortMessage.NOTE_ON) {
            control = ShortMessage.NOTE_ON;
        }
        try {
            MidiMessage m = new ShortMessage(control, mode.value(), this.getMidiNote(), colorValue);
            ((LaunchpadImpl) lp).getMidiProvider().getMidiIn().getReceiver().send(m, -1);
        } catch (InvalidMidiDataException | MidiUnavailableException ex) {
            System.err.println(ex);
        }

    }

    @Override
    public void lightOff() {
        lightOn(LpColor.OFF);
    }

    @Override
    public void removeButtonListener() {
        // The button stays registered in LaunchpadImpl; runListeners skips it while the listener
        // is null.
        this.bl = null;
    }

}

package com.obbelix.lp.physicallaunchpad;

import com.obbelix.lp.AbstractLaunchpad;
import com.obbelix.lp.LpButton;
import com.obbelix.lp.LpButtonTypes;
import com.obbelix.midi.MidiProvider;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.SysexMessage;
import javax.swing.JButton;

public class LaunchpadImpl extends AbstractLaunchpad {

  private MidiProvider midi;
  private final List<ButtonImpl> buttonsWithListeners = new ArrayList<>();

  @Override
  public void init() {

    // Every incoming message goes to runListeners.
    midi = new MidiProvider(new MidiProvider.ButtonPushCallback() {
      @Override
      public void onPush(MidiMessage m) {
        runListeners(m);
      }
    });

    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setBackground(Color.white);
    setSize(300, 300);
    setLocationRelativeTo(null);
    setTitle("Launchpad");

    JButton quit = new JButton("QUIT");
    quit.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Turns the grid lights off before the JVM exits, so the pads are left dark.
        clearGrid();
        System.exit(0);
      }
    });
    add(quit);
    setVisible(true);

  }

  /**
   * Run button listeners for Launchpad button(s) pushed.
   *
   *
   * @param m the midi message containing button info
   */
  private void runListeners(MidiMessage m) {
    // Assumes a three-byte message, with the note at index 1 and the velocity at index 2.
    int note = m.getMessage()[1];
    int velocity = m.getMessage()[2];

    // Only velocity 127 counts as a push; any other value, such as 0, is ignored.
    if (velocity == 127) {
      for (ButtonImpl b : buttonsWithListeners) {
        if (b.getMidiNote() == note && b.getButtonListener() != null) {
          b.getButtonListener().onPush();
        }
      }
    }
  }

  /**
   * Register buttons with a listener to a list that's checked whenever the Launchpad receives a
   * MidiMessage; if the velocity is 127, whichever LpButton matches the note of that midi message
   * gets its listener executed.
   *
   * @param b the Launchpad button to add to the list of buttons with listeners.
   */
  public void registerButtonListener(ButtonImpl b) {
    // A button is registered once, however often it is given a listener.
    if (!buttonsWithListeners.contains(b)) {
      buttonsWithListeners.add(b);
    }

  }

  @Override
  public void writeText(String text) {
    byte loop = 1;
    byte color = 40;

    // 0xF0 opens the SysEx message; colour and loop fill the last two header bytes.
    byte[] header = {(byte) 0xF0, 0x00, 0x20, 0x29, 0x02, 0x04, 0x14, color, loop};
    // Characters that cannot be encoded as ASCII become the charset's replacement byte; empty text
    // sends only the header and the terminator.
    byte[] chars = text.getBytes(Charset.forName("ASCII"));
    // Length is the text plus 9 header bytes plus 1, e.g. "Hi" gives 12.
    byte[] message = new byte[chars.length + header.length + 1];

    System.arraycopy(header, 0, message, 0, header.length);
    System.arraycopy(chars, 0, message, header.length, chars.length);
    // 0xF7 ends the SysEx message.
    message[message.length - 1] = (byte) 0xF7;
    SysexMessage smessage = new SysexMessage();

    try {
      smessage.setMessage(message, message.length);
      getMidiProvider().getMidiIn().getReceiver().send(smessage, -1);
    } catch (InvalidMidiDataException | MidiUnavailableException ex) {
      // Failures are logged, not rethrown.
      Logger.getLogger(LaunchpadImpl.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Return a list of the 8x8 pad grid buttons
   *
   * @return a list of midi buttons/pads that are part of the main 8x8 grid
   */
  public List<LpButton> getAllGridPads() {
    // Gives the same order as getGridButtons: row 0 first.
    List<LpButton> l = new ArrayList<>();
    for (LpButton[] row : getGrid()) {
      for (LpButton b : row) {
        l.add(b);
      }
    }

    return l;
  }

  public void close() {
    midi.getMidiIn().close();
    midi.getMidiOut().close();
  }

  public MidiProvider getMidiProvider() {
    return midi;
  }

  @Override
  public void setUpButtons() {
    int rowStart = 8;

    for (int i = 0; i < 8; i++) {
      for (int j = 0; j < 8; j++) {
        // The note joins rowStart and column, e.g. i=0 gives 81 to 88 and i=7 gives 11 to 18.
        getGrid()[i][j] = new ButtonImpl(this, LpButtonTypes.GRIDPAD, Integer.parseInt(rowStart + "" + (j + 1)));
      }
      rowStart--;
    }
  }

  @Override
  public void setUpPads() {
    for (LpButtonTypes b : LpButtonTypes.values()) {
      // Adds every type, including GRIDPAD with note 0.
      getControlButtons().put(b, new ButtonImpl(this, b, b.midiNote()));
    }
  }

  @Override
  public void clearButtonListeners() {

    for (LpButton b : getAllButtons()) {
      b.removeButtonListener();
    }
    // The buttons' listeners are removed first, then the registration list is emptied.
    buttonsWithListeners.clear();

  }

}

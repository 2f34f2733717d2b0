package com.obbelix.launchpad.physical;

import com.obbelix.launchpad.AbstractLaunchpad;
import com.obbelix.launchpad.LpButton;
import com.obbelix.launchpad.LpButtonTypes;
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
import javax.swing.JFrame;

// This is the class used for the physical Launchpad device. The User will be acquiring MIDI input 
// and MIDI output. 
public class LaunchpadImpl extends AbstractLaunchpad {

    /**
     * Assigned by init from the superclass constructor; an initializer here would reset it to null
     * afterwards.
     */
    private MidiProvider midi;
    /**
     * Initialized only after the superclass constructor's hooks and clearAll have run, so none of
     * them may use it.
     */
    private final List<ButtonImpl> buttonsWithListeners = new ArrayList<>();

    @Override
    public void init() {

        // Create an instance to the MIDI provider 
        midi = new MidiProvider(new MidiProvider.ButtonPushCallback() {
            // Handle each time a button is pushed.
            @Override
            public void onPush(MidiMessage m) {
                runListeners(m);
            }

        });

        // Setup the displayed GUI Window.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBackground(Color.white);
        setSize(300, 300);
        setLocationRelativeTo(null);
        setTitle("Launchpad");

        // Add a quit button.
        JButton quit = new JButton("QUIT");
        quit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Turn all buttons off before the JVM exits.
                clearAll();
                System.exit(0);
            }
        });
        add(quit);

        // show the swing paint result
        setVisible(true);

    }

    private void runListeners(MidiMessage m) {
        // Assumes at least three bytes: status, note, velocity.
        int note = m.getMessage()[1];
        int velocity = m.getMessage()[2];

        // Only velocity 127 counts as a press; releases and other velocities are ignored.
        if (velocity == 127) {
            // Run the listener associated with the button
            for (ButtonImpl b : buttonsWithListeners) {
                // Matched by note alone, which works because grid, side and top notes never
                // overlap.
                if (b.getMidiNote() == note && b.getButtonListener() != null) {
                    b.getButtonListener().onPush();
                }
            }
        }
    }

    // Register the fact that ths button requires a listener 
    public void registerButtonListener(ButtonImpl b) {
        // Once per button, so that a press runs its listener once.
        if (!buttonsWithListeners.contains(b)) {
            buttonsWithListeners.add(b);
        }
    }

    @Override
    public void writeText(String text) {

        byte loop = 0x1;
        byte color = 0x28;

        // start of message, header
        byte[] header = new byte[]{(byte) 0xF0, (byte) 0x00, 0x20, 0x29,
            0x02, 0x04, 0x14,
            color, loop,};
        byte[] chars;

        // Unmappable characters become '?'. Length is 9 header bytes + text + 1, so "HI" gives 12
        // bytes and empty text gives 10.
        chars = text.getBytes(Charset.forName("ASCII"));
        // header + text + end of message
        byte[] message = new byte[header.length + chars.length + 1];
        // append all the data
        System.arraycopy(header, 0, message, 0, header.length);
        System.arraycopy(chars, 0, message, header.length, chars.length);
        // append the end of message code
        message[message.length - 1] = (byte) 0xF7;
        SysexMessage smessage = new SysexMessage();
        try {
            smessage.setMessage(message, message.length);
            // -1 means now
            this.getMidiProvider().getMidiIn().getReceiver().send(smessage, -1);
        } catch (InvalidMidiDataException | MidiUnavailableException ex) {
            System.out.println(ex);
            Logger.getLogger(LaunchpadImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public List<LpButton> getAllGridPads() {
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

        // Row 0 is the top row: note = rowStart * 10 + column + 1, so [0][0] is 81 and [7][7] is
        // 18.
        int rowStart = 8;

        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                getGrid()[i][j] = new ButtonImpl(this, LpButtonTypes.GRIDPAD, Integer.parseInt(rowStart + "" + (j + 1)));
            }

            rowStart--;
        }
    }

    // Set up the top row and side control buttons 
    @Override
    public void setUpPads() {

        // Includes GRIDPAD with note 0, so getAllButtons holds 17 control buttons and clearAll
        // also sends to note 0.
        for (LpButtonTypes b : LpButtonTypes.values()) {
            getControlButtons().put(b, new ButtonImpl(this, b, b.midiNote()));
        }
    }

    @Override
    public void clearButtonListeners() {

        // Clears each button's listener and empties the registry, so later additions start from
        // none.
        for (LpButton b : getAllButtons()) {
            b.removeButtonListener();
        }
        buttonsWithListeners.clear();

    }

}

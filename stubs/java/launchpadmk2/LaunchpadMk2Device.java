// Stand-in for the Launchpad MK2 device: one of its two halves, the one the library sends lights
// and text to, or the one the presses come from.
package launchpadmk2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;

public class LaunchpadMk2Device implements MidiDevice {

    private final Info info;
    /**
     * True for the half that takes lights and text, false for the half that sends presses.
     */
    private final boolean lights;
    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();
    private final List<Transmitter> transmitters = new CopyOnWriteArrayList<>();
    private final List<MidiMessage> received = Collections.synchronizedList(new ArrayList<MidiMessage>());
    private boolean open;

    LaunchpadMk2Device(boolean lights) {
        this.lights = lights;
        info = new Info("Launchpad MK2", "Stand-in", lights ? "Lights and text in" : "Presses out", "1.0") {
        };
    }

    @Override
    public Info getDeviceInfo() {
        return info;
    }

    @Override
    public void open() {
        // Opening a closed device starts a new session: what the last one got is dropped.
        if (!open) {
            received.clear();
        }
        open = true;
    }

    @Override
    public void close() {
        open = false;
        for (Receiver r : receivers) {
            r.close();
        }
        for (Transmitter t : transmitters) {
            t.close();
        }
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public long getMicrosecondPosition() {
        return -1;
    }

    @Override
    public int getMaxReceivers() {
        return lights ? -1 : 0;
    }

    @Override
    public int getMaxTransmitters() {
        return lights ? 0 : -1;
    }

    @Override
    public Receiver getReceiver() throws MidiUnavailableException {
        if (!lights) {
            throw new MidiUnavailableException("This half only sends presses");
        }
        Receiver r = new Receiver() {
            @Override
            public void send(MidiMessage message, long timeStamp) {
                if (!receivers.contains(this)) {
                    throw new IllegalStateException("Receiver is closed");
                }
                System.out.println("Launchpad MK2 got " + describe(message));
                received.add(message);
            }

            @Override
            public void close() {
                receivers.remove(this);
            }
        };
        receivers.add(r);
        return r;
    }

    @Override
    public List<Receiver> getReceivers() {
        return new ArrayList<>(receivers);
    }

    @Override
    public Transmitter getTransmitter() throws MidiUnavailableException {
        if (lights) {
            throw new MidiUnavailableException("This half only takes lights and text");
        }
        Transmitter t = new Transmitter() {
            private Receiver receiver;

            @Override
            public void setReceiver(Receiver receiver) {
                this.receiver = receiver;
            }

            @Override
            public Receiver getReceiver() {
                return receiver;
            }

            @Override
            public void close() {
                transmitters.remove(this);
            }
        };
        transmitters.add(t);
        return t;
    }

    @Override
    public List<Transmitter> getTransmitters() {
        return new ArrayList<>(transmitters);
    }

    /**
     * The messages this half got, oldest first; a caller may clear it.
     */
    public List<MidiMessage> received() {
        return received;
    }

    /**
     * Presses and releases the button with this note: velocity 127, then 0, as a Note On, or as a
     * Control Change for the top row (notes 104 to 111).
     */
    public void press(int note) throws InvalidMidiDataException {
        int command = note >= 104 && note <= 111 ? ShortMessage.CONTROL_CHANGE : ShortMessage.NOTE_ON;
        for (int velocity : new int[]{127, 0}) {
            ShortMessage m = new ShortMessage(command, note, velocity);
            for (Transmitter t : transmitters) {
                if (t.getReceiver() != null) {
                    t.getReceiver().send(m, -1);
                }
            }
        }
    }

    private static String describe(MidiMessage message) {
        if (message instanceof ShortMessage) {
            ShortMessage s = (ShortMessage) message;
            return "status " + s.getStatus() + " note " + s.getData1() + " velocity " + s.getData2();
        }
        StringBuilder bytes = new StringBuilder("SysEx");
        for (byte b : message.getMessage()) {
            bytes.append(String.format(" %02X", b & 0xFF));
        }
        return bytes.toString();
    }
}

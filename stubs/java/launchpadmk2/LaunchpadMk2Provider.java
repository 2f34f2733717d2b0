// Stand-in for the Launchpad MK2 device: lists its two halves to Java Sound, as the plugged-in
// USB device is listed, so that the library's physical path runs without the device.
package launchpadmk2;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public class LaunchpadMk2Provider extends MidiDeviceProvider {

    // The same devices, and so the same Info objects, for every provider and every call.
    private static final LaunchpadMk2Device LIGHTS = new LaunchpadMk2Device(true);
    private static final LaunchpadMk2Device PADS = new LaunchpadMk2Device(false);

    /**
     * Whether the half that sends presses is listed; a test may set it false to leave only the other.
     */
    public static volatile boolean pressesListed = true;

    @Override
    public MidiDevice.Info[] getDeviceInfo() {
        if (!pressesListed) {
            return new MidiDevice.Info[]{LIGHTS.getDeviceInfo()};
        }
        return new MidiDevice.Info[]{LIGHTS.getDeviceInfo(), PADS.getDeviceInfo()};
    }

    @Override
    public MidiDevice getDevice(MidiDevice.Info info) {
        if (info == LIGHTS.getDeviceInfo()) {
            return LIGHTS;
        }
        if (info == PADS.getDeviceInfo()) {
            return PADS;
        }
        throw new IllegalArgumentException("Not a Launchpad MK2 stand-in device: " + info);
    }
}

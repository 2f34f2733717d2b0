/*
 * Runs the LaunchpadImpl of the com.obbelix.lp package against the LaunchpadMk2Device halves. Two
 * lights and a text must reach the lights half in order, and a press must reach a pad's listener.
 */
package com.obbelix.lp.physicallaunchpad;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obbelix.lp.LpBrightness;
import com.obbelix.lp.LpButtonTypes;
import com.obbelix.lp.LpColor;
import com.obbelix.lp.LpStyle;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.midi.MidiMessage;

import launchpadmk2.LaunchpadMk2Device;
import org.junit.jupiter.api.Test;

class LaunchpadImplTest {

  @Test
  void lightsTextAndPressesGoThroughTheDevice() throws Exception {
    LaunchpadImpl launchpad = new LaunchpadImpl();
    try {
      List<MidiMessage> got = ((LaunchpadMk2Device) launchpad.getMidiProvider().getMidiIn()).received();
      launchpad.getButton(0, 0).lightOn(LpColor.ORANGE, LpBrightness.MEDIUM, LpStyle.PULSING);
      launchpad.getButton(LpButtonTypes.UP).lightOn(LpColor.RED);
      launchpad.writeText("HI");
      // PULSING gives Note On on channel 2 (0x92), and ORANGE with MEDIUM gives velocity 10 on pad
      // note 81. UP goes out as Control Change 0xB0 on note 104 with RED's 5.
      assertArrayEquals(new byte[]{(byte) 0x92, 81, 10}, got.get(0).getMessage());
      assertArrayEquals(new byte[]{(byte) 0xB0, 104, 5}, got.get(1).getMessage());
      assertEquals(12, got.get(2).getLength());

      AtomicInteger runs = new AtomicInteger();
      launchpad.getButton(0, 0).addButtonListener(runs::incrementAndGet);
      // The second listener replaces the first, so one press counts once.
      launchpad.getButton(0, 0).addButtonListener(runs::incrementAndGet);
      ((LaunchpadMk2Device) launchpad.getMidiProvider().getMidiOut()).press(81);
      assertEquals(1, runs.get());
    } finally {
      launchpad.close();
      launchpad.dispose();
    }
  }
}

package com.obbelix.launchpad;

import com.obbelix.launchpad.physical.LaunchpadImpl;
import com.obbelix.launchpad.virtual.VirtualLaunchPadImpl;

import java.util.Arrays;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;

public class LaunchpadFactory
{
	private static final List<String> VALID_DEVICES = Arrays.asList(
		"Launchpad MK2"
	);

	private LaunchpadFactory()
	{
		// do not allow construction
	}


	public static Launchpad getLaunchPad()
	{
		final MidiDevice.Info[] deviceInfo = MidiSystem.getMidiDeviceInfo();

		if (deviceInfo != null)
		{
			for (final MidiDevice.Info device : deviceInfo)
			{
				// Exact, case-sensitive name match; the loop stops at the first hit.
				if (device != null && VALID_DEVICES.contains(device.getName()))
				{
					try
					{
						return new LaunchpadImpl();
					}
					catch (IllegalStateException ex)
					{
						// Listed but not usable, as with only one of its halves: the virtual pad
						// below takes its place.
						break;
					}
				}
			}
		}

		// With no matching, usable device the caller gets the virtual pad, never null.
		return new VirtualLaunchPadImpl();
	}


	public static void displayMidiMessage(final MidiMessage message)
	{
		if (message != null)
		{
			System.out.println("Status: " + message.getStatus());
			System.out.println("Length: " + message.getLength());
			for (byte b : message.getMessage())
			{
				// Java bytes are signed, so a status byte of 0x90 prints as -112.
				System.out.print(b + "  ");
			}
			System.out.println();
		}
	}
}

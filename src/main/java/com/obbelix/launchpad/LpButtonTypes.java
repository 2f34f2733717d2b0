/*
 * Fixed MIDI identity of each Launchpad button type: display name, note number, status byte, and
 * whether it sits on the top row or the side.
 */
package com.obbelix.launchpad;

public enum LpButtonTypes {
    /**
     * Signals 0x90 (note on) and 0xB0 (control change); location 0 is grid, 1 top, 2 side.
     */
    GRIDPAD("GridPad", 0, 0x90, 0),
    /**
     * Top notes run contiguously from 104 to 111, which getTopButtons relies on when it tests the
     * UP..MIXER range.
     */
    UP("Up", 104, 0xB0, 1),
    DOWN("Down", 105, 0xB0, 1),
    LEFT("Left", 106, 0xB0, 1),
    RIGHT("Right", 107, 0xB0, 1),
    SESSION("Session", 108, 0xB0, 1),
    USER_1("User 1", 109, 0xB0, 1),
    USER_2("User 2", 110, 0xB0, 1),
    MIXER("Mixer", 111, 0xB0, 1),

    /**
     * Side notes step down by ten, from 89 to 19.
     */
    VOLUME("Volume", 89, 0x90, 2),
    PAN("Pan", 79, 0x90, 2),
    SEND_A("Send A", 69, 0x90, 2),
    SEND_B("Send B", 59, 0x90, 2),
    STOP("Stop", 49, 0x90, 2),
    MUTE("Mute", 39, 0x90, 2),
    SOLO("Solo", 29, 0x90, 2),
    RECORD_ARM("Record Arm", 19, 0x90, 2);

    private final byte signal;
    private final int midiNote;
    private final String buttonName;
    private final int location;

    private LpButtonTypes(String buttonName, int midiNote, int midiSignal, int loc) {
        this.buttonName = buttonName;
        this.midiNote = midiNote;
        // 0x90 stored as a byte is negative (-112), so any comparison must cast the other side to
        // byte too.
        this.signal = (byte) midiSignal;
        this.location = loc;

    }

    public byte signal() {
        return signal;
    }

    public int midiNote() {
        return midiNote;
    }

    public String buttonName() {
        return buttonName;
    }

    public boolean isTop() {
        return location == 1;
    }

    public boolean isSide() {
        return location == 2;

    }
}

package com.obbelix.launchpad;

public enum LpButtonTypes {
    /**
     * Signals -112 and -80 are the bytes 0x90 and 0xB0 (144 and 176 unsigned); location 0 is grid,
     * 1 top, 2 side.
     */
    GRIDPAD("GridPad", 0, -112, 0),
    /**
     * Top notes must stay contiguous, 104..111: getTopButtons selects by the UP..MIXER range.
     */
    UP("Up", 104, -80, 1),
    DOWN("Down", 105, -80, 1),
    LEFT("Left", 106, -80, 1),
    RIGHT("Right", 107, -80, 1),
    SESSION("Session", 108, -80, 1),
    USER_1("User 1", 109, -80, 1),
    USER_2("User 2", 110, -80, 1),
    MIXER("Mixer", 111, -80, 1),

    /**
     * Side notes run from 89 down to 19 in steps of 10, outside the grid's x1..x8 notes, so a note
     * alone identifies a button.
     */
    VOLUME("Volume", 89, -112, 2),
    PAN("Pan", 79, -112, 2),
    SEND_A("Send A", 69, -112, 2),
    SEND_B("Send B", 59, -112, 2),
    STOP("Stop", 49, -112, 2),
    MUTE("Mute", 39, -112, 2),
    SOLO("Solo", 29, -112, 2),
    RECORD_ARM("Record Arm", 19, -112, 2);

    private final byte signal;
    private final int midiNote;
    private final String buttonName;
    private final int location;

    private LpButtonTypes(String buttonName, int midiNote, int midiSignal, int loc) {
        this.buttonName = buttonName;
        this.midiNote = midiNote;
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

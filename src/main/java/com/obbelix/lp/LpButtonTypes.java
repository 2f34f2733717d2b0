package com.obbelix.lp;

/**
 * Contains information about each kind of button on the Launchpad (grid pads, top and side
 * control buttons)
 */
public enum LpButtonTypes {
  // 0x90 (note on) for grid pads and side buttons, 0xB0 (control change) for top buttons
  GRIDPAD("GridPad", 0, 0x90, 0),
  
  /**
   * Location 1 marks the top row; notes 104 to 111 match getTopButtons.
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
   * The side notes 89 down to 19 come after the eighth pad of each grid row, e.g. 81 to 88, then
   * 89.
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
    // 0x90 becomes a negative byte, so comparisons must also cast, as ButtonImpl does.
    signal = (byte) midiSignal;
    location = loc;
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

  /**
   *
   * @return true if the top control buttons are being referred to.
   */
  public boolean isTop() {
    return location == 1;
  }
  
    /**
   *
   * @return true if the side control buttons (scene launch buttons) are being referred to.
   */
  public boolean isSide(){
    return location == 2;
  }
}

package com.obbelix.lp;

/**
 * LaunchpadImpl calls this only for incoming messages with velocity 127.
 */
public interface ButtonListener {
  /**
   * The expected behaviour for the Launchpad when a button is pushed.
   */
  public void onPush();
}

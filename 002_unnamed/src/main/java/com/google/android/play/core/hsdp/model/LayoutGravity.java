package com.google.android.play.core.hsdp.model;

/**
 * Mode of anchoring for the rendered UI window.
 */
public enum LayoutGravity {
  /**
   * Panel content will be at the bottom of the screen.
   */
  BOTTOM,
  /**
   * Panel content will be at the start of the screen.
   */
  START,
  /**
   * Panel content will be at the end of the screen.
   */
  END
}

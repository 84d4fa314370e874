/*
 * Gathers the five properties of an EngagementPanelDisplayConfig and constructs an
 * EngagementPanelDisplayConfigValue only once all of them are present. The float setters record
 * that they were called in initBits, and the two enum setters reject null up front, so autoBuild
 * can check completeness with one comparison plus two null checks. A value's toBuilder fills this
 * builder's fields directly and sets initBits to 7.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.CoroutineErrors;
import unnamed.Assertions;

/**
 * Builder implementation for {@link EngagementPanelDisplayConfig}.
 */
public final class EngagementPanelDisplayConfigBuilderImpl extends EngagementPanelDisplayConfig.Builder {
  // Bits 1, 2 and 4 mark callerHeightRatio, callerWidthRatio and dismissThreshold as set.
  public byte initBits;
  /**
   * Floats default to 0f, so the initBits flags, not the values, tell whether a ratio was set; an
   * explicit 0f still counts as set.
   */
  public float callerHeightRatio;
  public float callerWidthRatio;
  public float dismissThreshold;
  public LayoutGravity landscapeAnchoring;
  public CornerStyle cornerStyle;

  @Override
  public final EngagementPanelDisplayConfig autoBuild() {
    // 7 is 1|2|4, meaning all three floats were set. Otherwise the message lists each missing name
    // in field order; for example, initBits 5 with cornerStyle null gives "Missing required
    // properties: callerWidthRatio cornerStyle".
    if (initBits == 7 && landscapeAnchoring != null && cornerStyle != null) {
      return new EngagementPanelDisplayConfigValue(callerHeightRatio, callerWidthRatio, dismissThreshold, landscapeAnchoring, cornerStyle);
    } else {
      String str = "";
      if ((initBits & 1) == 0) {
        str += " callerHeightRatio";
      }
      if ((initBits & 2) == 0) {
        str += " callerWidthRatio";
      }
      if ((initBits & 4) == 0) {
        str += " dismissThreshold";
      }
      if (landscapeAnchoring == null) {
        str += " landscapeAnchoring";
      }
      if (cornerStyle == null) {
        str += " cornerStyle";
      }
      CoroutineErrors.fail("Missing required properties:" + str);
      return null;
    }
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCallerHeightRatio(float callerHeightRatio) {
    this.callerHeightRatio = callerHeightRatio;
    // Calling a setter again ORs in the same bit, so it keeps the latest value and leaves the
    // other flags unchanged.
    this.initBits |= 1;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCallerWidthRatio(float callerWidthRatio) {
    this.callerWidthRatio = callerWidthRatio;
    this.initBits |= 2;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCornerStyle(CornerStyle cornerStyle) {
    if (cornerStyle != null) {
      this.cornerStyle = cornerStyle;
      return this;
    } else {
      Assertions.fail("Null cornerStyle");
      return null;
    }
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setDismissThreshold(float dismissThreshold) {
    this.dismissThreshold = dismissThreshold;
    this.initBits |= 4;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setLandscapeAnchoring(LayoutGravity landscapeAnchoring) {
    if (landscapeAnchoring != null) {
      this.landscapeAnchoring = landscapeAnchoring;
      return this;
    } else {
      Assertions.fail("Null landscapeAnchoring");
      return null;
    }
  }
}

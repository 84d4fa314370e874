/*
 * Holds an immutable set of panel display settings and compares, hashes and prints them by their
 * five properties. equals accepts any EngagementPanelDisplayConfig by reading its accessors, and
 * toBuilder copies the fields into a fresh builder so modified copies can be made. Both object
 * fields must be non-null, since equals, hashCode and toString dereference them; the builder's
 * setters and autoBuild refuse null for them.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.Lookup;

/**
 * Value implementation of {@link EngagementPanelDisplayConfig}.
 */
public final class EngagementPanelDisplayConfigValue extends EngagementPanelDisplayConfig {
  public final float callerHeightRatio;
  public final float callerWidthRatio;
  public final float dismissThreshold;
  public final LayoutGravity landscapeAnchoring;
  public final CornerStyle cornerStyle;

  public EngagementPanelDisplayConfigValue(
      float callerHeightRatio,
      float callerWidthRatio,
      float dismissThreshold,
      LayoutGravity landscapeAnchoring,
      CornerStyle cornerStyle) {
    this.callerHeightRatio = callerHeightRatio;
    this.callerWidthRatio = callerWidthRatio;
    this.dismissThreshold = dismissThreshold;
    this.landscapeAnchoring = landscapeAnchoring;
    this.cornerStyle = cornerStyle;
  }

  @Override
  public float callerHeightRatio() {
    return this.callerHeightRatio;
  }

  @Override
  public float callerWidthRatio() {
    return this.callerWidthRatio;
  }

  @Override
  public CornerStyle cornerStyle() {
    return this.cornerStyle;
  }

  @Override
  public float dismissThreshold() {
    return this.dismissThreshold;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof EngagementPanelDisplayConfig) {
      EngagementPanelDisplayConfig other = (EngagementPanelDisplayConfig) obj;
      // Floats compare by their int bit patterns, so NaN equals NaN and 0.0f differs from -0.0f,
      // unlike ==; this keeps equals consistent with hashCode.
      return (Float.floatToIntBits(this.callerHeightRatio) == Float.floatToIntBits(other.callerHeightRatio()))
          && (Float.floatToIntBits(this.callerWidthRatio) == Float.floatToIntBits(other.callerWidthRatio()))
          && (Float.floatToIntBits(this.dismissThreshold) == Float.floatToIntBits(other.dismissThreshold()))
          && this.landscapeAnchoring.equals(other.landscapeAnchoring())
          && this.cornerStyle.equals(other.cornerStyle());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Starting from the first float's bits XOR 1000003, each step multiplies by 1000003 and XORs
    // in the next property's hash; int overflow simply wraps. Equal objects hash alike because the
    // same bit patterns and enum hashes feed in.
    return (((((((Float.floatToIntBits(this.callerHeightRatio) ^ 1000003) * 1000003)
        ^ Float.floatToIntBits(this.callerWidthRatio)) * 1000003)
        ^ Float.floatToIntBits(this.dismissThreshold)) * 1000003)
        ^ this.landscapeAnchoring.hashCode()) * 1000003
        ^ this.cornerStyle.hashCode();
  }

  @Override
  public LayoutGravity landscapeAnchoring() {
    return this.landscapeAnchoring;
  }

  @Override
  public EngagementPanelDisplayConfig.Builder toBuilder() {
    // Fields are written directly instead of through the setters, so initBits has to be set by
    // hand below or autoBuild would report the floats as missing.
    EngagementPanelDisplayConfigBuilderImpl builder = new EngagementPanelDisplayConfigBuilderImpl();
    builder.callerHeightRatio = callerHeightRatio();
    builder.callerWidthRatio = callerWidthRatio();
    builder.dismissThreshold = dismissThreshold();
    builder.landscapeAnchoring = landscapeAnchoring();
    builder.cornerStyle = cornerStyle();
    // All three float properties are set.
    builder.initBits = 7;
    return builder;
  }

  @Override
  public String toString() {
    String landscapeAnchoringText = this.landscapeAnchoring.toString();
    String cornerStyleText = this.cornerStyle.toString();
    return Lookup.appendAndBuild(new StringBuilder("EngagementPanelDisplayConfig{callerHeightRatio=").append(this.callerHeightRatio)
        .append(", callerWidthRatio=").append(this.callerWidthRatio)
        .append(", dismissThreshold=").append(this.dismissThreshold)
        .append(", landscapeAnchoring=").append(landscapeAnchoringText)
        .append(", cornerStyle="), cornerStyleText, '}');
  }
}

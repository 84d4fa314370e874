/*
 * Builds a BottomSheetDisplayConfig by returning a new BottomSheetDisplayConfigValue; the builder
 * keeps no state to configure.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.BottomSheetDisplayConfigValue;

/**
 * Builder implementation for {@link BottomSheetDisplayConfig}.
 */
public final class BottomSheetDisplayConfigBuilderImpl extends BottomSheetDisplayConfig.Builder {
  @Override
  public final BottomSheetDisplayConfig build() {
    return new BottomSheetDisplayConfigValue();
  }
}

/*
 * Holds an optional bottom sheet configuration and an optional engagement panel configuration and
 * passes both, possibly null, to a new InlineInstallsDisplayConfigValue in autoBuild. Neither
 * setter nor autoBuild checks for null or requires either value, and a later setter call replaces
 * the earlier one.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.InlineInstallsDisplayConfigValue;

/**
 * Builder implementation for {@link InlineInstallsDisplayConfig}.
 */
public final class InlineInstallsDisplayConfigBuilderImpl extends InlineInstallsDisplayConfig.Builder {
  public BottomSheetDisplayConfig bottomSheet;
  public EngagementPanelDisplayConfig engagementPanel;

  @Override
  public final InlineInstallsDisplayConfig autoBuild() {
    return new InlineInstallsDisplayConfigValue(this.bottomSheet, this.engagementPanel);
  }

  @Override
  public final InlineInstallsDisplayConfig.Builder setBottomSheet(BottomSheetDisplayConfig bottomSheet) {
    this.bottomSheet = bottomSheet;
    return this;
  }

  @Override
  public final InlineInstallsDisplayConfig.Builder setEngagementPanel(EngagementPanelDisplayConfig engagementPanel) {
    this.engagementPanel = engagementPanel;
    return this;
  }
}

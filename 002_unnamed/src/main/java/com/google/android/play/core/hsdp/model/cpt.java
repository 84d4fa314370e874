/*
 * Builder for InlineInstallsDisplayConfig that stores the bottom sheet and engagement panel as
 * given, including null.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.InlineInstallsDisplayConfigImpl;

public final class cpt extends InlineInstallsDisplayConfig.Builder {
    public BottomSheetDisplayConfig グ;
    public EngagementPanelDisplayConfig 闥;

    @Override
    public final InlineInstallsDisplayConfig.Builder setBottomSheet(BottomSheetDisplayConfig x) {
        this.グ = x;
        return this;
    }

    @Override
    public final InlineInstallsDisplayConfig.Builder setEngagementPanel(EngagementPanelDisplayConfig x) {
        this.闥 = x;
        return this;
    }

    @Override
    public final InlineInstallsDisplayConfig autoBuild() {
        // No checks here; the both-set rule lives in the inherited build(), which calls this.
        return new InlineInstallsDisplayConfigImpl(グ, 闥);
    }
}

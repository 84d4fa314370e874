/*
 * Holds at most one display choice, a bottom sheet or an engagement panel, for an inline install.
 * The cpt builder stores both fields without checks and build then refuses a config where both are
 * non-null; a config with neither passes.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.SwitchDispatcher;

/**
 * Employs builder pattern with validation in build().
 *  The validation prevents incompatible configuration from being built (e.g., trying to set both a bottom sheet and engagement panel).
 */
public abstract class InlineInstallsDisplayConfig {
    public static Builder builder() {
        return new cpt();
    }

    /**
     * Leaves the engagement panel null, so the both-set check never triggers.
     */
    public static InlineInstallsDisplayConfig forBottomSheet(BottomSheetDisplayConfig bottomSheetDisplayConfig) {
        return builder().setBottomSheet(bottomSheetDisplayConfig).build();
    }

    /**
     * Mirror of forBottomSheet; the bottom sheet stays null.
     */
    public static InlineInstallsDisplayConfig forEngagementPanel(EngagementPanelDisplayConfig engagementPanel) {
        return builder().setEngagementPanel(engagementPanel).build();
    }

    public abstract BottomSheetDisplayConfig bottomSheet();

    public abstract EngagementPanelDisplayConfig engagementPanel();

    public static abstract class Builder {

        public abstract InlineInstallsDisplayConfig.Builder setBottomSheet(BottomSheetDisplayConfig bottomSheetDisplayConfig);

        public abstract InlineInstallsDisplayConfig.Builder setEngagementPanel(EngagementPanelDisplayConfig engagementPanelDisplayConfig);

        public abstract InlineInstallsDisplayConfig autoBuild();

        public InlineInstallsDisplayConfig build() {
            InlineInstallsDisplayConfig config = autoBuild();
            // Only the both-set case is refused; when reject returns normally the method hands
            // back null rather than the built config.
            if (config.bottomSheet() != null && config.engagementPanel() != null) {
                SwitchDispatcher.reject("InlineInstallsDisplayConfig cannot configure both bottomSheet and engagementPanel.");
                config = null;
            }
            return config;
        }
    }
}

/*
 * An immutable value holder that implements InlineInstallsDisplayConfig with a bottom-sheet
 * configuration and an engagement-panel configuration, either of which may be null. The accessors
 * return the stored references. equals, hashCode and toString follow the usual value-class
 * pattern, so an instance can be compared with any other implementation of the abstract type.
 */
package unnamed;

import com.google.android.play.core.hsdp.model.BottomSheetDisplayConfig;
import com.google.android.play.core.hsdp.model.EngagementPanelDisplayConfig;
import com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig;

public final class InlineInstallsDisplayConfigImpl extends InlineInstallsDisplayConfig {
    public final BottomSheetDisplayConfig bottomSheetDisplay;
    public final EngagementPanelDisplayConfig engagementPanelDisplay;

    public InlineInstallsDisplayConfigImpl(BottomSheetDisplayConfig bottomSheetDisplayConfig, EngagementPanelDisplayConfig engagementPanelDisplayConfig) {
        this.bottomSheetDisplay = bottomSheetDisplayConfig;
        this.engagementPanelDisplay = engagementPanelDisplayConfig;
    }

    @Override // com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig
    public final BottomSheetDisplayConfig bottomSheet() {
        return this.bottomSheetDisplay;
    }

    @Override // com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig
    public final EngagementPanelDisplayConfig engagementPanel() {
        return this.engagementPanelDisplay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the other object's accessors, so it works against any
        // InlineInstallsDisplayConfig, not only this class.
        if (obj instanceof InlineInstallsDisplayConfig) {
            InlineInstallsDisplayConfig inlineInstallsDisplayConfig = (InlineInstallsDisplayConfig) obj;
            BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheetDisplay;
            // A null part matches only a null part on the other side.
            if (bottomSheetDisplayConfig != null ? bottomSheetDisplayConfig.equals(inlineInstallsDisplayConfig.bottomSheet()) : inlineInstallsDisplayConfig.bottomSheet() == null) {
                EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanelDisplay;
                if (engagementPanelDisplayConfig != null ? engagementPanelDisplayConfig.equals(inlineInstallsDisplayConfig.engagementPanel()) : inlineInstallsDisplayConfig.engagementPanel() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheetDisplay;
        // Null parts hash as 0. With both parts null, the result is (0 ^ 1000003) * 1000003 with
        // int overflow, which is -721379959.
        int hashCode = bottomSheetDisplayConfig == null ? 0 : bottomSheetDisplayConfig.hashCode();
        EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanelDisplay;
        return ((hashCode ^ 1000003) * 1000003) ^ (engagementPanelDisplayConfig != null ? engagementPanelDisplayConfig.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null part as null instead of throwing.
        return "InlineInstallsDisplayConfig{bottomSheet=" + String.valueOf(this.bottomSheetDisplay) + ", engagementPanel=" + String.valueOf(this.engagementPanelDisplay) + "}";
    }
}

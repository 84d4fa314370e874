/*
 * Mutable builder behind EngagementPanelDisplayConfig. Setters store values, the bitmask records
 * which floats were given, and autoBuild turns a complete set into an immutable bru.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.KeyDispatcher;
import unnamed.Errors;

public final class bbc extends EngagementPanelDisplayConfig.Builder {
    // Bit 1: caller height ratio set, bit 2: caller width ratio set, bit 4: dismiss threshold set.
    public byte 瓘;
    /**
     * Values for callerHeightRatio, callerWidthRatio and dismissThreshold in that order;
     * primitives cannot be null, so the bitmask tracks whether each was set.
     */
    public float グ;
    public float 闥;
    public float 驂;
    public LayoutGravity 顴;
    public CornerStyle ص;

    @Override
    public final EngagementPanelDisplayConfig.Builder setCallerHeightRatio(float x) {
        this.グ = x;
        this.瓘 |= 1;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setCallerWidthRatio(float x) {
        this.闥 = x;
        this.瓘 |= 2;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setDismissThreshold(float x) {
        this.驂 = x;
        this.瓘 |= 4;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setLandscapeAnchoring(LayoutGravity x) {
        // Null is refused through failNull and nothing is stored, so the field stays null and
        // autoBuild reports it as missing.
        if (x == null) {
            Errors.failNull("Null landscapeAnchoring");
            return null;
        }
        this.顴 = x;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setCornerStyle(CornerStyle x) {
        if (x == null) {
            Errors.failNull("Null cornerStyle");
            return null;
        }
        this.ص = x;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig autoBuild() {
        // 7 means bits 1, 2 and 4 are all set.
        if (this.瓘 == 7
                && this.顴 != null
                && this.ص != null) {
            return new bru(グ, 闥, 驂, 顴, ص);
        }
        // Lists each missing property in the message; for example a mask of 5 with both enums set
        // yields "Missing required properties: callerWidthRatio".
        StringBuilder stringBuilder = new StringBuilder();
        if ((this.瓘 & 1) == 0) {
            stringBuilder.append(" callerHeightRatio");
        }
        if ((this.瓘 & 2) == 0) {
            stringBuilder.append(" callerWidthRatio");
        }
        if ((this.瓘 & 4) == 0) {
            stringBuilder.append(" dismissThreshold");
        }
        if (this.顴 == null) {
            stringBuilder.append(" landscapeAnchoring");
        }
        if (this.ص == null) {
            stringBuilder.append(" cornerStyle");
        }
        // The null return is reached only if fail returns normally.
        KeyDispatcher.fail("Missing required properties:".concat(stringBuilder.toString()));
        return null;
    }
}

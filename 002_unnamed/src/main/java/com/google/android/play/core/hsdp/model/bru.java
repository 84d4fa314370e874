/*
 * Immutable EngagementPanelDisplayConfig holding the three float settings and two enums produced
 * by bbc.autoBuild. equals and hashCode both work on the raw float bits, so the two agree, and
 * toBuilder copies the values back into a bbc marked complete.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.AnchorTypeUtil;

public final class bru extends EngagementPanelDisplayConfig {
    public final float グ;
    public final float 闥;
    public final float 驂;
    public final LayoutGravity 顴;
    public final CornerStyle ص;

    public bru(float callerHeightRatio, float callerWidthRatio, float dismissThreshold, LayoutGravity landscapeAnchoring, CornerStyle cornerStyle) {
        this.グ = callerHeightRatio;
        this.闥 = callerWidthRatio;
        this.驂 = dismissThreshold;
        this.顴 = landscapeAnchoring;
        this.ص = cornerStyle;
    }

    @Override
    public final float callerHeightRatio() {
        return this.グ;
    }

    @Override
    public final float callerWidthRatio() {
        return this.闥;
    }

    @Override
    public final float dismissThreshold() {
        return this.驂;
    }

    @Override
    public final LayoutGravity landscapeAnchoring() {
        return this.顴;
    }

    @Override
    public final CornerStyle cornerStyle() {
        return this.ص;
    }

    @Override
    public final String toString() {
        // Calls toString on both enums directly, relying on bbc.autoBuild never building with
        // either null.
        return AnchorTypeUtil.appendAndBuild(new StringBuilder("EngagementPanelDisplayConfig{callerHeightRatio=").append(this.グ).append(", callerWidthRatio=").append(this.闥).append(", dismissThreshold=").append(this.驂).append(", landscapeAnchoring=").append(this.顴.toString()).append(", cornerStyle="), this.ص.toString(), '}');
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EngagementPanelDisplayConfig) {
            EngagementPanelDisplayConfig that = (EngagementPanelDisplayConfig) obj;
            // Comparing bit patterns makes NaN equal to itself and 0.0f unequal to -0.0f, unlike
            // ==, which keeps equals consistent with hashCode.
            return Float.floatToIntBits(this.グ) == Float.floatToIntBits(that.callerHeightRatio())
                    && Float.floatToIntBits(this.闥) == Float.floatToIntBits(that.callerWidthRatio())
                    && Float.floatToIntBits(this.驂) == Float.floatToIntBits(that.dismissThreshold())
                    && this.顴.equals(that.landscapeAnchoring())
                    && this.ص.equals(that.cornerStyle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same XOR-and-multiply fold by 1000003 as the other value classes, seeded with 1000003
        // and fed the float bit patterns, so configs equal under equals get equal hashes.
        return (((((((1000003 ^ Float.floatToIntBits(this.グ)) * 1000003) ^ Float.floatToIntBits(this.闥)) * 1000003) ^ Float.floatToIntBits(this.驂)) * 1000003) ^ this.顴.hashCode()) * 1000003 ^ this.ص.hashCode();
    }

    @Override
    public final Builder toBuilder() {
        bbc builder = new bbc();
        builder.グ = callerHeightRatio();
        builder.闥 = callerWidthRatio();
        builder.驂 = dismissThreshold();
        builder.顴 = landscapeAnchoring();
        builder.ص = cornerStyle();
        // Writes the fields directly rather than through setters, so the mask is set to 7 by hand
        // to mark all three floats as given; without it autoBuild would report them missing.
        builder.瓘 = 7;
        return builder;
    }
}

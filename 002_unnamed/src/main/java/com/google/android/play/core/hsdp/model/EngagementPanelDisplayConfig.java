/*
 * Describes the size, dismissal point, landscape anchoring and corner style of an engagement
 * panel. builder() returns a bbc already seeded with every default, so build() succeeds even when
 * the caller sets nothing. build() first calls autoBuild, which rejects unset properties, then
 * range-checks the three floats and throws IllegalArgumentException on a bad one. toBuilder copies
 * an existing config back into a builder, so a caller can change one property and rebuild through
 * the same checks.
 */
package com.google.android.play.core.hsdp.model;

/**
 * Display settings for an engagement panel.
 */
public abstract class EngagementPanelDisplayConfig {
    /**
     * The three defaults together pass build(): 0.6 lies in (0.0, 1.0] and 0.2 lies in [0.0, 0.6).
     */
    public static final float DEFAULT_CALLER_HEIGHT_RATIO = 0.6f;
    public static final float DEFAULT_DISMISS_THRESHOLD = 0.2f;
    public static final float DEFAULT_CALLER_WIDTH_RATIO = 0.6f;
    public static final int MIN_WIDTH_DP = 380;

    /**
     * Each setter marks its property as set, so the returned builder reaches autoBuild with
     * nothing missing; lowering callerHeightRatio later, say to 0.15, without also lowering the
     * 0.2 dismiss threshold makes build() throw.
     */
    public static Builder builder() {
        return new bbc()
            .setCallerHeightRatio(DEFAULT_CALLER_HEIGHT_RATIO)
            .setCallerWidthRatio(DEFAULT_CALLER_WIDTH_RATIO)
            .setDismissThreshold(DEFAULT_DISMISS_THRESHOLD)
            .setLandscapeAnchoring(LayoutGravity.START)
            .setCornerStyle(CornerStyle.DEFAULT);
    }

    public abstract Builder toBuilder();

    /**
     * The caller height ratio, within (0.0, 1.0].
     * Defaults to {@link #DEFAULT_CALLER_HEIGHT_RATIO} (0.6f) if not explicitly set via
     * {@link Builder#setCallerHeightRatio(float)}.
     */
    public abstract float callerHeightRatio();

    /**
     * The caller width ratio, within (0.0, 1.0].
     * Defaults to {@link #DEFAULT_CALLER_WIDTH_RATIO} (0.6f) if not explicitly set via
     * {@link Builder#setCallerWidthRatio(float)}.
     */
    public abstract float callerWidthRatio();

    /**
     * The dismiss threshold, within [0.0, {@code callerHeightRatio}).
     * Defaults to {@link #DEFAULT_DISMISS_THRESHOLD} (0.2f) if not explicitly
     * set via {@link Builder#setDismissThreshold(float)}.
     */
    public abstract float dismissThreshold();

    /**
     * The anchoring used in landscape.
     * Defaults to {@link LayoutGravity#START} if not explicitly set via
     * {@link Builder#setLandscapeAnchoring(LayoutGravity)}.
     */
    public abstract LayoutGravity landscapeAnchoring();

    /**
     * The corner style to use.
     * Defaults to {@link CornerStyle#DEFAULT} if not explicitly set via
     * {@link Builder#setCornerStyle(CornerStyle)}.
     */
    public abstract CornerStyle cornerStyle();

    /**
     * Builder for {@link EngagementPanelDisplayConfig}.
     */
    public static abstract class Builder {

        /**
         * @see {@link EngagementPanelDisplayConfig#callerHeightRatio()}
         */
        public abstract Builder setCallerHeightRatio(float value);

        /**
         * @see {@link EngagementPanelDisplayConfig#callerWidthRatio()}
         */
        public abstract Builder setCallerWidthRatio(float value);

        /**
         * @see {@link EngagementPanelDisplayConfig#dismissThreshold()}
         */
        public abstract Builder setDismissThreshold(float value);

        /**
         * @see {@link EngagementPanelDisplayConfig#landscapeAnchoring()}
         */
        public abstract Builder setLandscapeAnchoring(LayoutGravity value);

        /**
         * @see {@link EngagementPanelDisplayConfig#cornerStyle()}
         */
        public abstract Builder setCornerStyle(CornerStyle value);

        /**
         * Builds without any range checks; call build() instead so the rules below hold.
         */
        public abstract EngagementPanelDisplayConfig autoBuild();

        /**
         * Creates a new {@link EngagementPanelDisplayConfig} object from this {@link Builder}.
         *
         * @throws IllegalArgumentException if {@code callerHeightRatio} is not within (0.0, 1.0],
         *     or if {@code callerWidthRatio} is not within (0.0, 1.0],
         *     or if {@code dismissThreshold} is not within [0.0, {@code callerHeightRatio})
         */
        public EngagementPanelDisplayConfig build() {
            // autoBuild runs first so a missing property is reported before any range check.
            EngagementPanelDisplayConfig config = autoBuild();

            // NaN is tested explicitly because every comparison with NaN is false, so a NaN ratio
            // would otherwise slip past both bounds.
            if (Float.isNaN(config.callerHeightRatio())
                    || config.callerHeightRatio() <= 0.0f
                    || config.callerHeightRatio() > 1.0f) {
                throw new IllegalArgumentException(
                    "callerHeightRatio must be in (0.0, 1.0], got " + config.callerHeightRatio());
            }
            if (Float.isNaN(config.callerWidthRatio())
                    || config.callerWidthRatio() <= 0.0f
                    || config.callerWidthRatio() > 1.0f) {
                throw new IllegalArgumentException(
                    "callerWidthRatio must be in (0.0, 1.0], got " + config.callerWidthRatio());
            }
            // Runs after the height check, so the upper bound it compares against is already known
            // to be valid; for example height 0.6 with threshold 0.6 fails because the bound is
            // exclusive.
            if (Float.isNaN(config.dismissThreshold())
                    || config.dismissThreshold() < 0.0f
                    || config.dismissThreshold() >= config.callerHeightRatio()) {
                throw new IllegalArgumentException(
                    "dismissThreshold must be in [0.0, callerHeightRatio),"
                        + " got dismissThreshold=" + config.dismissThreshold()
                        + " and callerHeightRatio=" + config.callerHeightRatio());
            }
            // The same config returned by autoBuild; nothing is copied or adjusted.
            return config;
        }
    }
}

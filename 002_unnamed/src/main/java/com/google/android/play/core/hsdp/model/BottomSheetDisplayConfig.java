/*
 * Abstract value type for bottom sheet settings with no properties of its own; instances are made
 * only through its Builder.
 */
package com.google.android.play.core.hsdp.model;

/**
 * Defines the behavior and appearance of a bottom sheet dialog.
 */
public abstract class BottomSheetDisplayConfig {
    /**
     * Returns a dqu builder, whose build needs no setters.
     */
    public static Builder builder() {
        return new dqu();
    }

    /**
     * Builder for {@link BottomSheetDisplayConfig}.
     */
    public static abstract class Builder {

        /**
         * Creates a new {@link BottomSheetDisplayConfig} object from this {@link Builder}.
         */
        public abstract BottomSheetDisplayConfig build();
    }
}

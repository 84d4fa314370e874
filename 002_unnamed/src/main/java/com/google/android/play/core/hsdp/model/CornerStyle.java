package com.google.android.play.core.hsdp.model;

/**
 * Defines the available corner styles for the display.
 */
public enum CornerStyle {
    /**
     * Default corner style.
     */
    DEFAULT,

    /**
     * Rounded corners.
     */
    ROUNDED,

    /**
     * Flat corners.
     */
    FLAT };

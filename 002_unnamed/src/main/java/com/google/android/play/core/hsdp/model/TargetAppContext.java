/*
 * Abstract target-side context carried inside a DeepLinkContext, built by an iy builder that takes
 * no properties.
 */
package com.google.android.play.core.hsdp.model;

import java.util.Collections;
import java.util.Map;

/**
 * Target app context.
 */
public abstract class TargetAppContext {
    public static Builder builder() {
        return new iy();
    }

    /**
     * Supplies no query parameters; the empty map returned is immutable.
     */
    public Map<String, String> toQueryParams() {
        return Collections.emptyMap();
    }

    /**
     * Builder for {@link TargetAppContext}.
     */
    public static abstract class Builder {

        /**
         * Creates a new {@link TargetAppContext} object from this {@link Builder}.
         */
        public abstract TargetAppContext build();
    }
}

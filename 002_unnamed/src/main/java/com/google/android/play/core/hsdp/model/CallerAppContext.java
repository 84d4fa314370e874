/*
 * Abstract caller-side context carried inside a DeepLinkContext, created through a builder that
 * takes no properties.
 */
package com.google.android.play.core.hsdp.model;

import java.util.Collections;
import java.util.Map;

/**
 * Caller app context.
 */
public abstract class CallerAppContext {
    public static Builder builder() {
        return new hxk();
    }

    /**
     * Base behaviour contributes no query parameters; the returned empty map is immutable, so
     * callers must not add to it.
     */
    public Map<String, String> toQueryParams() {
        return Collections.emptyMap();
    }

    /**
     * Builder for {@link CallerAppContext}.
     */
    public static abstract class Builder {

        /**
         * Creates a new {@link CallerAppContext} object from this {@link Builder}.
         */
        public abstract CallerAppContext build();
    }
}

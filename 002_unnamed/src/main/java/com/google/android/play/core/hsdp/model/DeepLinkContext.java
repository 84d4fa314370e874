/*
 * Pairs a caller context with a target context for a deep link; the exu builder stores whatever
 * two values it is given and build wraps them without checks, so either may be null.
 */
package com.google.android.play.core.hsdp.model;

/**
 * Deep link context.
 */
public abstract class DeepLinkContext {
    /**
     * Returns a fresh exu with both contexts unset; calling build right away yields a
     * DeepLinkContext holding two nulls.
     */
    public static Builder builder() {
        return new exu();
    }

    /**
     * @see com.google.android.play.core.hsdp.model.CallerAppContext
     */
    public abstract CallerAppContext callerAppContext();

    /**
     * @see com.google.android.play.core.hsdp.model.TargetAppContext
     */
    public abstract TargetAppContext targetAppContext();

    /**
     * Builder for {@link DeepLinkContext}.
     */
    public static abstract class Builder {

        /**
         * @see com.google.android.play.core.hsdp.model.DeepLinkContext#callerAppContext()
         */
        public abstract Builder setCallerAppContext(CallerAppContext value);

        /**
         * @see com.google.android.play.core.hsdp.model.DeepLinkContext#targetAppContext()
         */
        public abstract Builder setTargetAppContext(TargetAppContext value);

        /**
         * Creates a new {@link DeepLinkContext} object from this {@link Builder}.
         */
        public abstract DeepLinkContext build();
    }
}

/*
 * Request describing an inline install: the target package, an optional referrer, whether to
 * auto-trigger, and optional display and deep link settings. blg holds the values and elc builds
 * them, requiring targetPackage and autoTrigger.
 */
package com.google.android.play.core.hsdp.model;

/**
 * A request for an inline install.
 */
public abstract class InlineInstallRequest {
    /**
     * Presetting autoTrigger to false marks it as set in elc, so only targetPackage must still be
     * given before build.
     */
    public static Builder builder() {
        return new elc().setAutoTrigger(false);
    }

    public abstract String targetPackage();

    public abstract String referrer();

    public abstract boolean autoTrigger();

    public abstract InlineInstallsDisplayConfig displayConfig();

    public abstract DeepLinkContext deepLinkContext();

    /**
     * Returns an elc preloaded with this request's values, with autoTrigger counted as set.
     */
    public abstract Builder toBuilder();

    /**
     * Builder for {@link InlineInstallRequest}.
     */
    public static abstract class Builder {

        /**
         * @see {@link InlineInstallRequest#targetPackage()}
         */
        public abstract Builder setTargetPackage(String value);

        /**
         * @see {@link InlineInstallRequest#referrer()}
         */
        public abstract Builder setReferrer(String value);

        /**
         * @see {@link InlineInstallRequest#autoTrigger()}
         */
        public abstract Builder setAutoTrigger(boolean value);

        /**
         * @see {@link InlineInstallRequest#deepLinkContext()}
         */
        public abstract Builder setDeepLinkContext(DeepLinkContext value);

        /**
         * @see {@link InlineInstallRequest#displayConfig()}
         */
        public abstract Builder setDisplayConfig(InlineInstallsDisplayConfig value);

        /**
         * Creates a new {@link InlineInstallRequest} object from this {@link Builder}.
         */
        public abstract InlineInstallRequest build();
    }
}

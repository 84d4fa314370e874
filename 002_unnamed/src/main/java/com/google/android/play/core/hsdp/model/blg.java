/*
 * Immutable InlineInstallRequest holding the five values handed over by elc. equals and hashCode
 * compare all five, treating the nullable fields as equal when both are null, and toBuilder
 * returns an elc with the same values so a copy can be edited and rebuilt.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.AnchorTypeUtil;

public final class blg extends InlineInstallRequest {
    public final String グ;
    public final String 闥;
    public final boolean 驂;
    public final InlineInstallsDisplayConfig 顴;
    public final DeepLinkContext ص;

    /**
     * Stores the arguments as given; the required-value checks happen in elc before this runs.
     */
    public blg(String targetPackage, String referrer, boolean autoTrigger, InlineInstallsDisplayConfig displayConfig, DeepLinkContext deepLinkContext) {
        this.グ = targetPackage;
        this.闥 = referrer;
        this.驂 = autoTrigger;
        this.顴 = displayConfig;
        this.ص = deepLinkContext;
    }

    @Override
    public final String targetPackage() {
        return this.グ;
    }

    @Override
    public final String referrer() {
        return this.闥;
    }

    @Override
    public final boolean autoTrigger() {
        return this.驂;
    }

    @Override
    public final InlineInstallsDisplayConfig displayConfig() {
        return this.顴;
    }

    @Override
    public final DeepLinkContext deepLinkContext() {
        return this.ص;
    }

    @Override
    public final String toString() {
        // Null display or deep link values print as "null" through String.valueOf.
        return AnchorTypeUtil.appendAndBuild(new StringBuilder("InlineInstallRequest{targetPackage=").append(this.グ).append(", referrer=").append(this.闥).append(", autoTrigger=").append(this.驂).append(", displayConfig=").append(String.valueOf(this.顴)).append(", deepLinkContext="), String.valueOf(this.ص), '}');
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InlineInstallRequest) {
            InlineInstallRequest that = (InlineInstallRequest) obj;
            // targetPackage is compared without a null guard because elc never builds with it
            // null; the other three references may be null.
            return this.グ.equals(that.targetPackage())
                    && (this.闥 == null ? that.referrer() == null : this.闥.equals(that.referrer()))
                    && this.驂 == that.autoTrigger()
                    && (this.顴 == null ? that.displayConfig() == null : this.顴.equals(that.displayConfig()))
                    && (this.ص == null ? that.deepLinkContext() == null : this.ص.equals(that.deepLinkContext()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the hash by XOR and multiplication with 1000003; true maps to 1231
        // and false to 1237, the same values Boolean.hashCode uses, and null fields add 0.
        int hashCode = ((((this.グ.hashCode() ^ 1000003) * 1000003) ^ (this.闥 == null ? 0 : this.闥.hashCode())) * 1000003) ^ (true != this.驂 ? 1237 : 1231);
        int hashCode2 = (this.顴 == null ? 0 : this.顴.hashCode()) ^ (hashCode * 1000003);
        return (hashCode2 * 1000003) ^ (this.ص == null ? 0 : this.ص.hashCode());
    }

    @Override
    public final Builder toBuilder() {
        elc builder = new elc();
        builder.グ = グ;
        builder.闥 = 闥;
        builder.驂 = 驂;
        builder.顴 = 顴;
        builder.ص = ص;
        // Marks autoTrigger as set so the returned builder can build straight away.
        builder.瓘 = true;
        return builder;
    }
}

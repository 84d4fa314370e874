/*
 * Mutable builder behind InlineInstallRequest. targetPackage and autoTrigger are required, the
 * other three may stay null, and build hands all five to a new blg.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.KeyDispatcher;
import unnamed.Errors;

public final class elc extends InlineInstallRequest.Builder {
    public String グ;
    public String 闥;
    public boolean 驂;
    public InlineInstallsDisplayConfig 顴;
    public DeepLinkContext ص;
    // Whether autoTrigger has been set.
    public boolean 瓘;

    @Override
    public final InlineInstallRequest.Builder setTargetPackage(String targetPackage) {
        // A null package is not stored, so build still reports targetPackage as missing.
        if (targetPackage == null) {
            Errors.failNull("Null targetPackage");
            return null;
        }
        this.グ = targetPackage;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setReferrer(String referrer) {
        this.闥 = referrer;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setAutoTrigger(boolean autoTrigger) {
        this.驂 = autoTrigger;
        this.瓘 = true;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setDisplayConfig(InlineInstallsDisplayConfig displayConfig) {
        this.顴 = displayConfig;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setDeepLinkContext(DeepLinkContext deepLinkContext) {
        this.ص = deepLinkContext;
        return this;
    }

    @Override
    public final InlineInstallRequest build() {
        // Both required values must be present; referrer, display config and deep link context are
        // passed through even when null.
        if (this.瓘 && this.グ != null) {
            return new blg(グ, 闥, 驂, 顴, ص);
        }
        // Names each missing requirement; a fresh elc with nothing set yields "Missing required
        // properties: targetPackage autoTrigger".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.グ == null) {
            stringBuilder.append(" targetPackage");
        }
        if (!this.瓘) {
            stringBuilder.append(" autoTrigger");
        }
        // The null return is reached only if fail returns normally.
        KeyDispatcher.fail("Missing required properties:".concat(stringBuilder.toString()));
        return null;
    }
}

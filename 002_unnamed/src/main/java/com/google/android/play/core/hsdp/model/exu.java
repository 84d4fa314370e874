/*
 * Builder for DeepLinkContext that keeps the caller and target contexts as given and wraps them on
 * build with no checks.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.DeepLinkContextImpl;

public final class exu extends DeepLinkContext.Builder {
    public CallerAppContext グ;
    public TargetAppContext 闥;

    @Override
    public final DeepLinkContext.Builder setCallerAppContext(CallerAppContext x) {
        this.グ = x;
        return this;
    }

    @Override
    public final DeepLinkContext.Builder setTargetAppContext(TargetAppContext x) {
        this.闥 = x;
        return this;
    }

    @Override
    public final DeepLinkContext build() {
        // Either context may be null here.
        return new DeepLinkContextImpl(グ, 闥);
    }
}

/*
 * Builder for TargetAppContext with no settings; each build makes a new instance.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.TargetAppContextImpl;

public final class iy extends TargetAppContext.Builder {
    @Override
    public final TargetAppContext build() {
        return new TargetAppContextImpl();
    }
}

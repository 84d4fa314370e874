/*
 * Builder for CallerAppContext with no settings; each build returns a new instance.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.CallerAppContextImpl;

public final class hxk extends CallerAppContext.Builder {
    @Override
    public final CallerAppContext build() {
        return new CallerAppContextImpl();
    }
}

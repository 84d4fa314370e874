/*
 * Builder for BottomSheetDisplayConfig with no settings; each build call returns a new instance.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.BottomSheetDisplayConfigImpl;

public final class dqu extends BottomSheetDisplayConfig.Builder {
    @Override
    public final BottomSheetDisplayConfig build() {
        return new BottomSheetDisplayConfigImpl();
    }
}

package com.lorsaza.gphone.acc.main;

import unnamed.ProviderBase;

public final class MultiProcessPreferencesManager extends ProviderBase {
    @Override
    public final boolean onCreate() {
        return true;
    }
}

/*
 * Pairs a host window and a parent window reference for `IgnoredDirAdapter`, which reads its view
 * model and passes the parent to imports.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

public final class WndRefs {
    public final ClearCacheIgnoredImportWnd hostWnd;
    public final ClearCacheIgnoredImportWnd parentWnd;

    public WndRefs(ClearCacheIgnoredImportWnd hostWnd, ClearCacheIgnoredImportWnd parentWnd) {
        super();
        this.hostWnd = hostWnd;
        this.parentWnd = parentWnd;
    }
}

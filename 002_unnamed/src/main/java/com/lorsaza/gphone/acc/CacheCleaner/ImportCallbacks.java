/*
 * Holds two ClearCacheIgnoredImportWnd references for ImportAdapter; the window passes itself for
 * both.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

public final class ImportCallbacks {
    public final ClearCacheIgnoredImportWnd window;
    public final ClearCacheIgnoredImportWnd secondWindow;

    public ImportCallbacks(ClearCacheIgnoredImportWnd wnd, ClearCacheIgnoredImportWnd secondWnd) {
        this.window = wnd;
        this.secondWindow = secondWnd;
    }
}

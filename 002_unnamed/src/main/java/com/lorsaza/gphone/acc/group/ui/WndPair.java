/*
 * Immutable holder of two import windows, exposed as first and second.
 */
package com.lorsaza.gphone.acc.group.ui;

public final class WndPair {
    public final AppGroupsImportWnd first;
    public final AppGroupsImportWnd second;

    public WndPair(AppGroupsImportWnd firstWnd, AppGroupsImportWnd secondWnd) {
        this.first = firstWnd;
        this.second = secondWnd;
    }
}

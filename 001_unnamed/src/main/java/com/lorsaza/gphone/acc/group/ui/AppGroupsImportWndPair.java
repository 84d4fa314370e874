/*
 * Immutable holder that carries two AppGroupsImportWnd references together as the public final
 * fields first and second.
 */
package com.lorsaza.gphone.acc.group.ui;

public final class AppGroupsImportWndPair {
    public final AppGroupsImportWnd first;
    public final AppGroupsImportWnd second;

    public AppGroupsImportWndPair(AppGroupsImportWnd first, AppGroupsImportWnd second) {
        this.first = first;
        this.second = second;
    }
}

/*
 * Holds one ManageAppGroupsWnd reference, fixed at construction.
 */
package com.lorsaza.gphone.acc.group.ui;

public final class WndHolder {
    public final ManageAppGroupsWnd wnd;

    public WndHolder(ManageAppGroupsWnd wnd) {
        this.wnd = wnd;
    }
}

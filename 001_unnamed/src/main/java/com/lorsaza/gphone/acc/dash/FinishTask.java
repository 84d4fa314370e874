/*
 * A runnable task that closes the given DashboardWnd when run; DashboardWnd posts it after its
 * signature check fails.
 */
package com.lorsaza.gphone.acc.dash;

import unnamed.RunnableTask2;

public final class FinishTask extends RunnableTask2 {
    public final DashboardWnd wnd;

    public FinishTask(DashboardWnd wnd) {
        super();

        this.wnd = wnd;
    }

    @Override
    public final void execute() {
        wnd.finish();
    }
}

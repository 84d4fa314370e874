package com.jakewharton.processphoenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * Ends a process on request: the command broadcast (action
 * "com.lorsaza.gphone.base.processphoenix.ActionCmd") with command extra "c" = 1 kills the process
 * whose id is in the "pid" extra. Other commands and a missing pid are ignored.
 */
public final class blProcessPhoenixReceiver extends BroadcastReceiver {
    public static final String ACTION_CMD = "com.lorsaza.gphone.base.processphoenix.ActionCmd";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_CMD.equals(intent.getAction()) || intent.getIntExtra("c", 0) != 1) {
            return;
        }
        int pid = intent.getIntExtra("pid", 0);
        if (pid > 0) {
            Process.killProcess(pid);
        }
    }
}

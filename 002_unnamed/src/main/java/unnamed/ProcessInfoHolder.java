/*
 * Resolves the process-wide ProcessInfo once and keeps a reference to it. The unlocked initialized
 * check skips the lock once the instance exists. The recheck under processHost.lock lets only the
 * first thread that gets through create it; others reuse ProcessHost.instance. The process name
 * comes from Application.getProcessName on API 28 and later; on older versions it is formatted
 * from the pid.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

public final class ProcessInfoHolder extends ProcessInfoBase {
    public final ProcessInfo processInfo;

    public ProcessInfoHolder(final ProcessHost processHost, ContextHolder contextHolder) {
        ProcessInfo instance;

        if (processHost.initialized) {
            instance = ProcessHost.instance;
        } else {
            int pid = android.os.Process.myPid();
            String processName;
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                processName = StringFormatter.format("Process pid(", pid, ")");
            }
            Object lock = processHost.lock;
            synchronized (lock) {
                if (!processHost.initialized) {
                    ProcessInfo info = new ProcessInfo(processHost, pid, processName);
                    ProcessHost.instance = info;
                    processHost.initialized = true;
                }
            }
            instance = ProcessHost.instance;
        }

        this.processInfo = instance;
    }
}

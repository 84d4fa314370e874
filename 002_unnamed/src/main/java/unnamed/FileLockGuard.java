/*
 * Serializes work under a name in two layers. A ReentrantLock shared by every guard built with
 * that name covers threads in this process, and an optional exclusive OS lock on a file covers
 * other processes. Callers must pair acquire with release on the same thread: acquire takes the
 * thread lock and, when asked, the file lock. release closes the channel, which drops the file
 * lock, then unlocks.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockGuard {
    /**
     * Entries are added per name and never removed, so all guards for a name share one lock for
     * the life of the process.
     */
    public static final HashMap<String, Lock> locksByName = new HashMap<>();
    public FileChannel channel;
    public final boolean createLockFile;
    public final File lockFile;
    public final Lock lock;

    public FileLockGuard(String lockName, File outPath, boolean createFlag) {
        this.createLockFile = createFlag;
        if (outPath != null) {
            // For the name "cache" the lock file is cache.lck inside outPath.
            this.lockFile = new File(outPath, lockName.concat(".lck"));
        } else {
            this.lockFile = null;
        }
        Lock lock2;
        // One in-process lock is shared by every guard with the same name
        synchronized (locksByName) {
            lock2 = locksByName.get(lockName);
            if (lock2 == null) {
                lock2 = new ReentrantLock();
                locksByName.put(lockName, lock2);
            }
        }
        this.lock = lock2;
    }

    public final void acquire(boolean blocking) {
        this.lock.lock();
        // With blocking false only the in-process lock is held, and channel stays as it was.
        if (blocking) {
            try {
                if (this.lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File file3 = this.lockFile.getParentFile();
                if (file3 != null) {
                    file3.mkdirs();
                }
                FileChannel channel2 = new FileOutputStream(this.lockFile).getChannel();
                // Blocks until no other process holds the file lock.
                try {
                    channel2.lock();
                } catch (IOException e) {
                    channel2.close();
                    throw e;
                }
                this.channel = channel2;
            } catch (IOException e) {
                // Any I/O failure is swallowed: the thread lock stays held and release only
                // unlocks it.
                this.channel = null;
            }
        }
    }

    public final void release() {
        try {
            AbstractInterruptibleChannel fileChannel = this.channel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException e) {
        }
        // ReentrantLock throws IllegalMonitorStateException if this thread does not hold it, so
        // release must follow acquire.
        this.lock.unlock();
    }
}

/*
 * A frame callback that, when its frame arrives, posts a BackgroundRunner for the stored context
 * to the main looper. It is posted after a random delay: nextInt(1000) yields 0 to 999, so a draw
 * of 250 gives 5250 ms.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

import unnamed.BackgroundRunner;

public final class btu implements Choreographer.FrameCallback {
    public final Context 巘;

    public btu(ProfileInstallerInitializer initializer, Context context) {
        super();
        this.巘 = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Handler handler;
        // From API 28 an asynchronous handler is used, so its messages aren't held behind sync
        // barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        int bound = 1000;
        // Post the work 5 to 6 seconds after the frame
        int jitter = new Random().nextInt(Math.max(bound, 1));
        handler.postDelayed(new BackgroundRunner(this.巘), jitter + 5000);
    }
}

/*
 * Records the view's on-screen bounds into the ViewTarget, makes a bitmap snapshot of the view at
 * most once, then runs the callback.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public final class ViewSnapshotTask implements Runnable {
    public final ViewTarget owner;
    public final RunnableAction callback;

    public ViewSnapshotTask(ViewTarget owner, RunnableAction callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final int[] xy = new int[2];
        owner.view.getLocationOnScreen(xy);
        // Bounds are recomputed on every run; a view at (10, 40) sized 100x50 gives Rect(10, 40,
        // 110, 90).
        owner.bounds = new Rect(xy[0], xy[1], xy[0] + owner.view.getWidth(),
            xy[1] + owner.view.getHeight());
        // A snapshot is made only when none exists and the view has non-zero width and height,
        // since createBitmap rejects zero sizes; later runs reuse it.
        if (owner.snapshot == null && owner.view.getWidth() > 0 && owner.view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(
                owner.view.getWidth(), owner.view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            owner.view.draw(canvas);
            Resources res = owner.view.getContext().getResources();
            owner.snapshot = new BitmapDrawable(res, bitmap);
            // The drawable's bounds start at the origin with its intrinsic size.
            owner.snapshot.setBounds(0, 0, owner.snapshot.getIntrinsicWidth(), owner.snapshot.getIntrinsicHeight());
        }
        // The callback runs whether or not a snapshot was made on this run.
        callback.run();
    }
}

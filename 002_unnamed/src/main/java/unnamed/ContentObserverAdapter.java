/*
 * One ContentObserver with two roles, picked by kind, which the constructor used sets. Kind 0
 * wraps a CursorBinder, accepts self-notifications and requeries the binder's cursor on change
 * when configChanges is set. Kind 1 wraps a Holder and sends Unit into it from the Uri-aware
 * onChange. Every other callback falls through to the ContentObserver defaults.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import kotlin.Unit;

public final class ContentObserverAdapter extends ContentObserver {
    public final byte kind;
    public final Object target;
    
    @Override
    public final boolean deliverSelfNotifications() {
        switch (kind) {
            case 0: {
                return true;
            }
            default: {
                return super.deliverSelfNotifications();
            }  
        }
    }
    
    @Override
    public final void onChange(final boolean selfNotifications) {
        switch (kind) {
            default: {
                super.onChange(selfNotifications);
                break;
            }
            // The requery result replaces currentCursor while cursor keeps its old reference. A
            // null or closed cursor is skipped, so requery is never called on it.
            case 0: {
                final CursorBinder loader = (CursorBinder) this.target;
                if (loader.configChanges) {
                    final Cursor cursor = loader.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        loader.currentCursor = loader.cursor.requery();
                    }
                }
                break;
            }
        }
    }
    
    @Override
    public final void onChange(final boolean selfNotifications, final Uri uri) {
        switch (kind) {
            default: {
                super.onChange(selfNotifications, uri);
                break;
            }
            case 1: {
                final Holder holder = (Holder) this.target;
                holder.trySend_JP2dKIU(Unit.INSTANCE);
                break;
            }
        }
    }
    
    /**
     * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one.
     */
    public ContentObserverAdapter(final CursorBinder target) {
        super(new Handler());
        this.kind = 0;
        this.target = target;
    }
    
    public ContentObserverAdapter(final Holder target, final Handler handler) {
        super(handler);
        this.kind = 1;
        this.target = target;
    }
}

/*
 * Suspend lambda that runs one of two jobs chosen by mode. Mode 0 turns a sound URI string into a
 * display label. Mode 1 loads the application icon for a package name and caches it in the shared
 * Dispatchers.icons cache. create clones the lambda with the same source, context and mode for a
 * new continuation, and invoke creates that clone and runs invokeSuspend on it with Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;

public final class SoundOrAppLabelLoader extends SuspendLambda2 implements SuspendFunction {
    /**
     * 0 selects the sound-label job; any other value selects the icon job.
     */
    public final byte mode;
    public final Context context;
    public final String source;

    public SoundOrAppLabelLoader(String source, Context context, SuspendCallback continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.source = source;
        this.context = context;
    }

    @Override
    public final SuspendCallback create(SuspendCallback continuation_, Object value) {
        switch (this.mode) {
            case 0: {
                SoundOrAppLabelLoader loader = new SoundOrAppLabelLoader(this.source, this.context, continuation_, (byte) 0);
                return loader;
            }
            default: {
                SoundOrAppLabelLoader loader2 = new SoundOrAppLabelLoader(this.source, this.context, continuation_, (byte) 1);
                return loader2;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                return ((SoundOrAppLabelLoader) create((SuspendCallback) p2, (CoroutineScope4) p1)).invokeSuspend(Unit.INSTANCE);
            }
            default:
                return ((SoundOrAppLabelLoader) create((SuspendCallback) p2, (CoroutineScope4) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (this.mode) {
            case 0: {
                Object obj = "";
                Context context = this.context;
                ResultUtils.throwOnFailure(p1);
                String str = this.source;
                // A null or empty source gets a fixed string resource instead of a lookup.
                if (str != null && str.length() != 0) {
                    Uri parse = Uri.parse(str);
                    // getDefaultType returns -1 for URIs that are not one of RingtoneManager's
                    // default-sound URIs. Here 2 and 4 match TYPE_NOTIFICATION and TYPE_ALARM, and
                    // any other default type, such as ringtone, falls to the third label.
                    int i = RingtoneManager.getDefaultType(parse);
                    if (i != -1) {
                        switch (i) {
                            case 2:
                                obj = context.getString(2131886178);
                                break;
                            case 4:
                                obj = context.getString(2131886177);
                                break;
                            default:
                                obj = context.getString(2131886179);
                                break;
                        }
                    } else {
                        String title = null;
                        try {
                            // Any exception from the query, including a missing provider or
                            // permission failure, is swallowed, and the fallbacks below are used.
                            Cursor cursor = context.getContentResolver().query(parse, new String[]{"title"}, null, null, null);
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        title = cursor.getString(0);
                                    }
                                } catch (Throwable t) {
                                    // If reading the row fails, the cursor is closed with the
                                    // failure attached as suppressed and then rethrown, which the
                                    // outer catch absorbs.
                                    ViewCompatUtils.closeSuppressed(cursor, t);
                                    throw t;
                                }
                                cursor.close();
                            }
                        } catch (Exception e) {
                        }
                        if (title != null) {
                            obj = title;
                        } else {
                            // Without a title the last path segment is used, for example
                            // "bell.ogg" for a URI ending in /sounds/bell.ogg; if even that is
                            // null the result stays "".
                            String str2 = parse.getLastPathSegment();
                            if (str2 != null) {
                                obj = str2;
                            }
                        }
                    }
                } else {
                    obj = context.getString(2131886180);
                }
                return obj;
            }
            default:
                Drawable applicationIcon;
                ResultUtils.throwOnFailure(p1);
                IconCache iconCache = Dispatchers.icons;
                String str3 = this.source;
                Context context2 = this.context;
                // The lookup, the PackageManager load and the insert all run under the cache's
                // monitor, so concurrent loaders are serialized and one package's icon is loaded
                // at most once while cached.
                synchronized (iconCache) {
                    Drawable drawable = (Drawable) iconCache.get(str3);
                    if (drawable == null) {
                        Dispatcher3 cacheRef = Dispatchers.icons;
                        PackageManager packageManager = context2.getApplicationContext().getPackageManager();
                        try {
                            // getApplicationIcon throws for an unknown package; any throwable is
                            // turned into a null result.
                            applicationIcon = packageManager.getApplicationIcon(str3);
                        } catch (Throwable th) {
                            applicationIcon = null;
                        }
                        // A failed load is not cached, so a later call for the same package tries
                        // PackageManager again.
                        if (applicationIcon != null) {
                            Drawable previous = (Drawable) Dispatchers.icons.put(str3, applicationIcon);
                        }
                        return applicationIcon;
                    }
                    return drawable;
                }
        }
    }
}

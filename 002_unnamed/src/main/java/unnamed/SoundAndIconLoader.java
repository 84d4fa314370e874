/*
 * Implements a suspendable two-argument function with two behaviours chosen by $id$. Id 0 turns a
 * sound URI string into a display title; id 1 loads an installed package's icon through the shared
 * AppIcons cache. create builds a fresh instance with the same source and context and the given
 * continuation. invoke calls create and then runs invokeSuspend on the new instance, returning
 * whatever invokeSuspend produces.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;

public final class SoundAndIconLoader extends LambdaBase implements BinaryFunction {
    /**
     * 0 selects the sound-title branch; every other value selects the icon branch, and create
     * passes 0 on as 0 and anything else as 1.
     */
    public final byte $id$;
    /**
     * Holds the sound URI string for id 0 and the package name for id 1; it may be null or empty
     * for id 0.
     */
    public final String source;
    public final Context context;

    public SoundAndIconLoader(String str, Context context, Continuation3 continuation, byte b) {
        super(2, continuation);
        this.$id$ = b;
        this.source = str;
        this.context = context;
    }

    /**
     * The obj argument is ignored, so only the continuation differs between this instance and the
     * copy.
     */
    @Override
    public final Continuation3 create(Continuation3 continuation, Object obj) {
        switch (this.$id$) {
            case 0:
                return new SoundAndIconLoader(this.source, this.context, continuation, (byte) 0);
            default:
                return new SoundAndIconLoader(this.source, this.context, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$id$;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        ResultProvider resultProvider = (ResultProvider) obj;
        Continuation3 continuation = (Continuation3) obj2;
        // Both ids take the same path, and the ResultProvider only reaches create, which does not
        // use it.
        switch (b) {
            case 0:
                return ((SoundAndIconLoader) create(continuation, resultProvider)).invokeSuspend(kotlinUnit);
            default:
                return ((SoundAndIconLoader) create(continuation, resultProvider)).invokeSuspend(kotlinUnit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.$id$;
        switch (b) {
            case 0: {
                // Resolves a display title for the sound URI
                Object title = "";
                Context context = this.context;
                y6.讎(obj);
                String source = this.source;
                // A null or empty source skips URI handling and yields the string resource read at
                // the else branch below.
                if (source != null && source.length() != 0) {
                    Uri uri = Uri.parse(source);
                    // getDefaultType returns -1 for any URI that is not one of the platform's
                    // default-sound URIs, and the code then queries the URI itself.
                    int defaultType = RingtoneManager.getDefaultType(uri);
                    if (defaultType != -1) {
                        // TYPE_NOTIFICATION (2) and TYPE_ALARM (4) each select their own string
                        // resource, and any other default type, such as TYPE_RINGTONE (1), selects
                        // a third one.
                        title = defaultType != 2
                                ? defaultType != 4 ? context.getString(2131886179) : context.getString(2131886177)
                                : context.getString(2131886178);
                    } else {
                        String queried = null;
                        // Exceptions from the query or from reading the cursor are swallowed,
                        // leaving queried null so the path-segment fallback applies; a thrown
                        // Error is not caught and propagates.
                        try {
                            Cursor cursor = context.getContentResolver().query(uri, new String[]{"title"}, null, null, null);
                            if (cursor != null) {
                                try {
                                    // Only the first row's first column, the requested title, is
                                    // used.
                                    if (cursor.moveToFirst()) {
                                        queried = cursor.getString(0);
                                    }
                                } catch (Throwable th) {
                                    // A failure while reading hands the cursor and the error to
                                    // dfv.鱕 before rethrowing, and the outer catch then discards
                                    // an Exception.
                                    dfv.鱕(cursor, th);
                                    throw th;
                                }
                                cursor.close();
                            }
                        } catch (Exception e) {
                        }
                        if (queried == null) {
                            String lastPathSegment = uri.getLastPathSegment();
                            if (lastPathSegment != null) {
                                title = lastPathSegment;
                            }
                        } else {
                            title = queried;
                        }
                    }
                } else {
                    title = context.getString(2131886180);
                }
                return title;
            }
            default: {
                // Loads the application icon of the package, using the shared cache
                y6.讎(obj);
                // The icon cache is shared by all instances, and every read and write here happens
                // under its monitor.
                DrawableCache cache = AppIcons.cache;
                String packageName = this.source;
                Context context = this.context;
                Drawable icon;
                // Holding the lock across lookup, load and put means two calls from this method
                // for the same package cannot both load the icon.
                synchronized (cache) {
                    icon = (Drawable) cache.get(packageName);
                    if (icon == null) {
                        // The application context's PackageManager is used, so the caller's own
                        // context is not kept alive through it.
                        PackageManager packageManager = context.getApplicationContext().getPackageManager();
                        Drawable loaded = null;
                        try {
                            // getApplicationIcon throws NameNotFoundException for an unknown
                            // package; any throwable yields null, nothing is cached, and a later
                            // call tries again.
                            loaded = packageManager.getApplicationIcon(packageName);
                        } catch (Throwable e) {
                        }
                        if (loaded != null) {
                            AppIcons.cache.put(packageName, loaded);
                        }
                        icon = loaded;
                    }
                    if (icon != null) {
                        // A separate Drawable is made from the constant state, so bounds or
                        // callbacks a caller sets do not land on the cached instance; with no
                        // constant state the cached object itself is returned.
                        Drawable.ConstantState constantState = icon.getConstantState();
                        if (constantState != null) {
                            Drawable copy = constantState.newDrawable();
                            if (copy != null) {
                                icon = copy;
                            }
                        }
                    }
                }
                // Null when the package's icon could not be loaded.
                return icon;
            }
        }
    }
}

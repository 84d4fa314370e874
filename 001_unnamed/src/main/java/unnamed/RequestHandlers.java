/*
 * Image-loading pieces for Picasso. RequestHandlers passes its owner and handler array to
 * ImageLoaderHolder and keeps a volatile static instance slot. Two nested handlers render local
 * files. ApkRequestHandler takes requests whose MIME type is the Android package-archive type and
 * returns the archive's application icon. VideoRequestHandler takes video MIME types and returns a
 * thumbnail. Both turn the request URI into a File and return null when the file cannot be
 * resolved or nothing can be produced.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.net.URI;

import kotlin.jvm.internal.Intrinsics;

public final class RequestHandlers extends ImageLoaderHolder {
    /**
     * Being volatile, a write from one thread is visible to reads on other threads.
     */
    public static volatile RequestHandlers instance;

    public RequestHandlers(CoreApp owner, RequestHandler[] requestHandlers) {
        super(owner, requestHandlers);
    }

    public static final class ApkRequestHandler extends RequestHandler {
        public ApkRequestHandler() {
        }

        @Override
        public final boolean canHandleRequest(Request request) {
            // Matches only the exact package-archive MIME type; calling equals on the constant
            // means a null MIME type yields false instead of throwing.
            return "application/vnd.android.package-archive".equals(MimeFileInfo.getMimeType(request.uri.toString()));
        }

        @Override
        public final RequestHandler.Result load(Request request, int networkPolicy) {
            File file;
            try {
                // File(URI) accepts only absolute file-scheme URIs; any parse or conversion
                // failure leaves file null, and the method then returns null.
                file = new File(new URI(request.uri.toString()));
            } catch(Throwable ignored) {
                file = null;
            }

            if(file != null) {
                Intrinsics.checkNotNull(file);

                String path = file.getAbsolutePath();

                PackageManager pm = CoreApp.Companion.getInstance().getPackageManager();
                AppInfo appInfo;
                PackageInfo packInfo;
                try {
                    // Flag 0 asks for basic package info read from the archive file itself.
                    packInfo = pm.getPackageArchiveInfo(path, 0);
                    if(packInfo != null) {
                        ApplicationInfo applicationInfo = packInfo.applicationInfo;
                        if(applicationInfo != null) {
                            // Point the archive's info at the file so its resources can be loaded
                            applicationInfo.sourceDir = path;
                            applicationInfo.publicSourceDir = path;
                            appInfo = new AppInfo(pm, applicationInfo);
                        } else {
                            appInfo = null;
                        }
                    } else {
                        appInfo = null;
                    }
                } catch(Throwable ignored) {
                    // Any failure while reading the archive clears both results, so no icon load
                    // is tried.
                    appInfo = null;
                    packInfo = null;
                }

                Drawable icon = null;
                if(packInfo != null) {
                    PackageItemInfo itemInfo = packInfo.applicationInfo;
                    if(itemInfo != null) {
                        try {
                            // An exception while loading the icon is swallowed and leaves icon
                            // null.
                            icon = itemInfo.loadIcon(CoreApp.Companion.getInstance().getPackageManager());
                        } catch(Exception ignored) {
                        }
                    }
                }

                // Only bitmap-backed icons can become a Picasso result; any other Drawable type
                // falls through to null.
                if(icon != null && icon instanceof BitmapDrawable) {
                    // Reported as loaded from disk, since the source is a local file.
                    return new RequestHandler.Result(((BitmapDrawable)icon).getBitmap(), Picasso.LoadedFrom.DISK);
                }
            }

            return null;
        }
    }

    public static final class VideoRequestHandler extends RequestHandler {
        public VideoRequestHandler() {
        }

        @Override
        public final boolean canHandleRequest(Request request) {
            String s = MimeFileInfo.getMimeType(request.uri.toString());
            // Any MIME type under the video/ prefix matches, such as video/mp4.
            return s.startsWith("video/");
        }

        @Override
        public final RequestHandler.Result load(Request request, int networkPolicy) {
            File file;
            try {
                file = new File(new URI(request.uri.toString()));
            } catch(Throwable ignored) {
                file = null;
            }

            if(file != null) {
                Bitmap bitmap;
                try {
                    // Kind 1 is MINI_KIND, the smaller thumbnail size.
                    bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 1);
                    return new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
                } catch (Throwable ignored) {
                }
            }

            // Reached when the URI cannot become a File or thumbnail creation throws.
            return null;
        }
    }
}

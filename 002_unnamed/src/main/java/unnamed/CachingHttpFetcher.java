/*
 * Loads a URI with an OkHttp client configured with fixed timeouts and, when possible, a disk
 * cache. flags select the caching behaviour of each request. A status of 300 or above closes the
 * body and raises HttpException. A success returns the body stream, whether a cached response was
 * used, and the content length. Every failure, checked or not, leaves load unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CachingHttpFetcher implements UriLoader {
    public final OkHttpClient client;

    /**
     * When cache creation throws IOException, the client is kept without a cache.
     */
    public CachingHttpFetcher(File cacheDir, long maxSize) {
        client = createClient();
        try {
            client.setCache(new Cache(cacheDir, maxSize));
        } catch (IOException ignored) {
            // 缓存创建失败不影响功能
        }
    }

    public static OkHttpClient createClient() {
        OkHttpClient client = new OkHttpClient();
        // Connect timeout 15 s; read and write timeouts 20 s each.
        client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(20000, TimeUnit.MILLISECONDS);
        return client;
    }

    @Override
    public final StreamSource load(Uri uri, int flags) {
        try {
            CacheControl cacheControl = null;
            // flags 0 keeps the default caching. Bit 4 forces cache-only and overrides bits 1 and
            // 2. Otherwise bit 1 adds no-cache and bit 2 no-store. For example, 6 gives
            // FORCE_CACHE, 3 gives both directives, and 8 gives an empty CacheControl.
            if (flags != 0) {
                if ((flags & 4) != 0) {
                    cacheControl = CacheControl.FORCE_CACHE;
                } else {
                    CacheControl.Builder builder = new CacheControl.Builder();
                    if ((flags & 1) != 0) {
                        builder.noCache();
                    }
                    if ((flags & 2) != 0) {
                        builder.noStore();
                    }
                    cacheControl = builder.build();
                }
            }

            Request.Builder reqBuilder = new Request.Builder()
                    .url(uri.toString());

            if (cacheControl != null) {
                reqBuilder.cacheControl(cacheControl);
            }

            Request request = reqBuilder.build();
            Response response = client.newCall(request).execute();

            int code = response.code();
            // Closing the body before throwing releases the connection. The exception carries the
            // status line, flags and code.
            if (code >= 300) {
                response.body().close();
                throw new HttpException(code + " " + response.message(), flags,
                        code);
            }

            ResponseBody body = response.body();
            // True whenever a cached response took part, which includes a conditionally
            // revalidated one.
            boolean fromCache = (response.cacheResponse() != null);

            // contentLength is -1 when unknown. The caller owns the stream and must close it.
            return new StreamSource(body.byteStream(), fromCache, body.contentLength());
        } catch (Throwable t) {
            // Also catches the HttpException thrown above and rethrows it as is.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

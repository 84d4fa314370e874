/*
 * Declares asynchronous ad-loading and HTTP operations whose results return through continuation
 * or callback objects. It also has two static helpers that fill defaulted arguments from a bit
 * mask and then forward to the matching method on the given service.
 */
package unnamed;

import dramerex.bi1;
import dramerex.od4;
import dramerex.sd2;
import dramerex.so1;
import dramerex.ua1;
import dramerex.uu0;
import dramerex.z8;
import dramerex.zw;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface AdRequestService {
    // Applies default arguments selected by the bit mask.
    static Object fetchUrlWithHeaders$default(AdRequestService service, URL url, Map headers, ContinuationBase completion, int mask) throws MalformedURLException {
        // Bit 4 replaces headers with null and bit 0x10 turns followRedirects on, so mask 0x14
        // becomes fetchUrlWithHeaders(url, null, true, completion).
        return service.fetchUrlWithHeaders(url, (mask & 4) != 0 ? null : headers, (mask & 0x10) != 0, completion);
    }

    // Applies default arguments selected by the bit mask.
    static Object fetchAdWithParams$default(AdRequestService service, ua1 config, AdParams params, Continuation3 completion, int mask) {
        // extraParams is always null; bit 2 nulls params, bit 8 turns shouldRetry off, and bit
        // 0x10 turns isRefresh on. Mask 0x0A gives null params, no retry and no refresh.
        return service.fetchAdWithParams(config, (mask & 2) != 0 ? null : params, null, (mask & 8) == 0, (mask & 0x10) != 0, completion);
    }

    void handleEvent(bi1 event);
    void handleResult(zw result);
    KotlinUnit loadAdRequest(so1 params);
    KotlinUnit loadAdAfterDelay(long delayMs, z8 backoff);
    Object postRequest(String url, Map headers, Continuation3 completion);
    Object fetchAdWithParams(ua1 config, AdParams params, Map extraParams, boolean shouldRetry, boolean isRefresh, Continuation3 completion);
    Object downloadUrl(URL url, uu0 options, od4 callback) throws MalformedURLException;
    Object fetchConfig(ua1 config, AdParams params, sd2 callback);
    Object fetchUrl(URL url, Continuation3 completion);
    Object fetchUrlWithHeaders(URL url, Map headers, boolean followRedirects, ContinuationBase completion) throws MalformedURLException;
}

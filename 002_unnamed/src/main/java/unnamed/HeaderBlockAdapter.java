/*
 * Adapts an android.net.http HeaderBlock to Cronet's UrlResponseInfo.HeaderBlock type, forwarding
 * both getAsMap and getAsList straight to the wrapped platform block without converting the
 * results.
 */
package unnamed;

import android.net.http.HeaderBlock;

import java.util.List;
import java.util.Map;

import org.chromium.net.UrlResponseInfo;

public final class HeaderBlockAdapter extends UrlResponseInfo.HeaderBlock {
    public final HeaderBlock headerBlock;

    public HeaderBlockAdapter(HeaderBlock headerBlock) {
        this.headerBlock = headerBlock;
    }

    @Override // org.chromium.net.UrlResponseInfo.HeaderBlock
    public final Map getAsMap() {
        return this.headerBlock.getAsMap();
    }

    @Override // org.chromium.net.UrlResponseInfo.HeaderBlock
    public final List getAsList() {
        return this.headerBlock.getAsList();
    }
}

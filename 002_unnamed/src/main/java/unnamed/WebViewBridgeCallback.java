package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder and only passes the request to its constructor.
 */
public final class WebViewBridgeCallback extends GeneratedMessageLite.Builder {
    public WebViewBridgeCallback(GeneratedMessageLite adRequest) {
        super(adRequest);
    }
}

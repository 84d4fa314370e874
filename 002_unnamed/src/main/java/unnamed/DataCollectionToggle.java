/*
 * Registration step that, when registerDataCollection runs, sets the holder's web view data
 * collection to the flag fixed at construction. The superclass receives the same holder and true.
 */
package unnamed;

public final class DataCollectionToggle extends RegistrationBase {
    public final boolean enabled;
    public final WebViewHolder collector;

    public DataCollectionToggle(WebViewHolder webViewHolder, boolean enabled) {
        super(webViewHolder, true);
        this.enabled = enabled;
        this.collector = webViewHolder;
    }

    @Override
    public final void registerDataCollection() {
        MeasurementWebView webView = this.collector.webView;
        BaseJsCallback.checkNotNull(webView);
        webView.setDataCollectionEnabled(this.enabled);
    }
}

/*
 * Task that, when run, forwards one activity lifecycle event for a zzdd activity description, with
 * extras, to the MeasurementWebView held by the scion's WebViewHolder. The type byte stored at
 * construction chooses which event is sent, so one class serves every lifecycle callback.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdd;

public final class ScionActivityRegistration extends RegistrationBase {

    public final ScionHolder scion;
    public final zzdd activityInfo;
    public final byte type;

    public ScionActivityRegistration(ScionHolder scion, zzdd activityInfo, byte type) {
        // The superclass receives the same WebViewHolder that run later reads the web view from.
        super((WebViewHolder) scion.webViewHolder, true);
        this.type = type;
        // Every branch stores the same two fields, so the type value changes nothing at
        // construction and matters only in run.
        switch (type) {
            case 1:
                this.activityInfo = activityInfo;
                this.scion = scion;
                break;
            case 2:
                this.activityInfo = activityInfo;
                this.scion = scion;
                break;
            case 3:
                this.activityInfo = activityInfo;
                this.scion = scion;
                break;
            case 4:
                this.activityInfo = activityInfo;
                this.scion = scion;
                break;
            default:
                this.activityInfo = activityInfo;
                this.scion = scion;
                break;
        }
    }

    @Override
    public final void run() {
        // Mapping: type 0 sends started, 1 resumed, 2 paused, 3 stopped, and any other value,
        // including 4, sends destroyed.
        switch (type) {
            case 0: {
                // Each branch reads the web view at run time rather than at construction, so the
                // holder's current web view is used, and it passes that web view to
                // BaseJsCallback.checkNotNull before calling it.
                MeasurementWebView webView = ((WebViewHolder) scion.webViewHolder).measurementWebView;
                BaseJsCallback.checkNotNull(webView);
                webView.onActivityStartedByScionActivityInfo(activityInfo, extras);
                break;
            }
            case 1: {
                MeasurementWebView webView = ((WebViewHolder) scion.webViewHolder).measurementWebView;
                BaseJsCallback.checkNotNull(webView);
                webView.onActivityResumedByScionActivityInfo(activityInfo, extras);
                break;
            }
            case 2: {
                MeasurementWebView webView = ((WebViewHolder) scion.webViewHolder).measurementWebView;
                BaseJsCallback.checkNotNull(webView);
                webView.onActivityPausedByScionActivityInfo(activityInfo, extras);
                break;
            }
            case 3: {
                MeasurementWebView webView = ((WebViewHolder) scion.webViewHolder).measurementWebView;
                BaseJsCallback.checkNotNull(webView);
                webView.onActivityStoppedByScionActivityInfo(activityInfo, extras);
                break;
            }
            default: {
                MeasurementWebView webView = ((WebViewHolder) scion.webViewHolder).measurementWebView;
                BaseJsCallback.checkNotNull(webView);
                webView.onActivityDestroyedByScionActivityInfo(activityInfo, extras);
                break;
            }
        }
    }
}

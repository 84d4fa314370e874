/*
 * Binder interface whose descriptor is built by turning every '$' into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface JsSandboxIsolateCallback extends IInterface {
    public static final String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateCallback".replace('$', '.');
}

/*
 * Binder interface whose DESCRIPTOR is formed by turning every '$' in the literal into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface JsSandboxIsolateClient extends IInterface {

    final static String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateClient".replace('$', '.');
}

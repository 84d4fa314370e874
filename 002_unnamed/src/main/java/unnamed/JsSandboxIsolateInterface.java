/*
 * Binder interface whose descriptor is built by replacing each '$' in the string with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface JsSandboxIsolateInterface extends IInterface {
    String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolate".replace('$', '.');
}

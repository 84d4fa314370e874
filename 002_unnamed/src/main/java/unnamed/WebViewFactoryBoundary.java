/*
 * Declares the factory surface a WebView support library calls: creating a provider for a given
 * WebView, listing supported feature names, and handing out profile store, statics and converter
 * objects. initialize takes an init configuration together with an observer.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewFactoryBoundary {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getFeatureNames();

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    void initialize(InitConfig initConfig, ObserverLambda observerLambda);
}

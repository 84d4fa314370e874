/*
 * Finds the package info of the active WebView implementation, and wraps WebView instances in
 * WrappedWebView objects built from WebViewProviderHolder.provider. When FeatureFlags.webViewCache
 * is enabled, wrappers are stored in a WeakHashMap keyed weakly by the WebView, so repeated calls
 * return the stored wrapper for the same WebView. When the flag is off, every call builds a new
 * wrapper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

public abstract class WebViewUtils {
	public static final WeakHashMap<WebView, WrappedWebView> wrapperCache;

	static {
		Uri.parse("*");
		Uri.parse("");
		wrapperCache = new WeakHashMap<>();
	}

	/**
	 * Calls the hidden WebViewFactory.getLoadedPackageInfo by reflection as a static method, so a
	 * failed lookup or call surfaces as one of the checked exceptions it declares.
	 */
	public static PackageInfo loadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		@SuppressLint("PrivateApi") Class<?> webViewFactory = Class.forName("android.webkit.WebViewFactory");
		Method getLoadedPackageInfo = webViewFactory.getMethod("getLoadedPackageInfo");
		return (PackageInfo) getLoadedPackageInfo.invoke(null);
	}

	public static PackageInfo getWebViewPackageInfo() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// API 26 and higher can ask for it directly
			return ActivityLauncher2.getCurrentWebViewPackage();
		} else {
			// Below API 26 the reflective lookup is used instead, and any of its four declared
			// exceptions becomes a null result that callers must handle.
			try {
				return loadedPackageInfo();
			} catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
				return null;
			}
		}
	}

	// Wrappers

	public static WrappedWebView wrapWebView(WebView webView) {
		// Only save the wrapper if the cache is on
		if (FeatureFlags.webViewCache.isEnabled()) {
			WrappedWebView wrappedWebView = wrapperCache.get(webView);

			if (wrappedWebView == null) {
				wrappedWebView = new WrappedWebView(WebViewProviderHolder.provider.createWebView(webView));
				wrapperCache.put(webView, wrappedWebView);
			}
			return wrappedWebView;
		} else {
			return new WrappedWebView(WebViewProviderHolder.provider.createWebView(webView));
		}
	}

}

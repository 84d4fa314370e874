package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import unnamed.AboutWebListener;

/**
 * Web view of the about window. It tells its listeners when a page starts (clearContent), when
 * one has finished (fetchContent) and when the history changes (updateBackButton); a window that
 * is a PageListener also hears of finished pages.
 */
public class blNoLeakWebView extends WebView {

    /** A window told when a page of its web view has finished loading. */
    public interface PageListener {
        void onPageFinished(WebView view);
    }

    public final ArrayList<AboutWebListener> aboutListeners = new ArrayList<>();

    public blNoLeakWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                for (int i = 0; i < aboutListeners.size(); i++) {
                    aboutListeners.get(i).clearContent();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getContext() instanceof PageListener) {
                    ((PageListener) getContext()).onPageFinished(view);
                }
                for (int i = 0; i < aboutListeners.size(); i++) {
                    aboutListeners.get(i).fetchContent(view);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                for (int i = 0; i < aboutListeners.size(); i++) {
                    aboutListeners.get(i).updateBackButton(view);
                }
            }
        });
    }
}

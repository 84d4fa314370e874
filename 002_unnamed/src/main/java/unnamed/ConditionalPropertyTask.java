/*
 * Runs one call on the service's MeasurementWebView, chosen by which constructor built the task:
 * clearing a conditional user property with a Bundle, reading conditional user properties into a
 * BlockingResult, or setting the current screen from a zzdd. Each constructor fixes opCode and the
 * payload type together. Both run and cancel cast payload according to opCode, so the two must
 * stay in step.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdd;

import java.util.Objects;

public final class ConditionalPropertyTask extends RegistrationBase {
    /**
     * 0 means payload is a Bundle, 1 a BlockingResult, and 2 (the default branch of run) a zzdd.
     */
    public final byte opCode;
    public final Object payload;
    public final String origin;
    public final String name;
    public final WebViewHolder service;

    public ConditionalPropertyTask(WebViewHolder service, zzdd action,
                                   String origin, String name) {
        super(service, true);
        this.opCode = 2;
        this.payload = action;
        this.origin = origin;
        this.name = name;
        // A null service throws NullPointerException here, after super has already been given it.
        Objects.requireNonNull(service);
        this.service = service;
    }

    public ConditionalPropertyTask(WebViewHolder service, String origin, String name,
                                   Bundle param) {
        super(service, true);
        this.opCode = (byte) 0x0;
        this.origin = origin;
        this.name = name;
        this.payload = param;
        Objects.requireNonNull(service);
        this.service = service;
    }

    public ConditionalPropertyTask(WebViewHolder runner, String origin, String name,
                                   BlockingResult result) {
        super(runner, true);
        this.opCode = 1;
        this.origin = origin;
        this.name = name;
        this.payload = result;
        Objects.requireNonNull(runner);
        this.service = runner;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0x0: {
                MeasurementWebView webView = this.service.measurementView;
                // Each branch checks the view with requireReady before calling it.
                BaseJsCallback.requireReady(webView);
                webView.clearConditionalUserProperty(this.origin, this.name,
                        (Bundle) this.payload);
                return;
            }
            case 0x1: {
                MeasurementWebView webView = this.service.measurementView;
                BaseJsCallback.requireReady(webView);
                webView.getConditionalUserProperties(this.origin, this.name,
                        (BlockingResult) this.payload);
                return;
            }
            default: {
                MeasurementWebView webView = this.service.measurementView;
                BaseJsCallback.requireReady(webView);
                // extra is inherited from RegistrationBase and passed through as it stands.
                webView.setCurrentScreenByScionActivityInfo((zzdd) this.payload,
                        this.origin, this.name, this.extra);
            }
        }
    }

    @Override
    public final void cancel() {
        switch (this.opCode) {
            // Only opCode 1 has a result object to settle, so cancel completes it with null; the
            // other kinds do nothing on cancel.
            case 1: {
                ((BlockingResult) this.payload).complete(null);
                return;
            }
            default: {
                return;
            }
        }
    }
}

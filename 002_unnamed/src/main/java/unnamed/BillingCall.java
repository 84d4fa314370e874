/*
 * Runs one store-service request and returns either the proxy's response or a response bundle
 * built from the failure. call() reads the service reference from the client under the client's
 * lock. If none is set, it returns a disconnected response with code 107. Otherwise it forwards
 * the version, the package name, the product id, the type and the extras to the proxy. A dead
 * remote object maps to a disconnected result and any other exception to a service error, both
 * with code 5 and, when available, an ADDITIONAL_LOG_DETAILS string.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class BillingCall implements Callable {
    public final crd client;
    public final byte apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extras;

    public BillingCall(crd client, int apiVersion, String productId, String productType, RequestContext context, Bundle extras) {
        this.client = client;
        // The version is narrowed to a byte, so values above 127 wrap before being passed on; for
        // example 128 becomes -128.
        this.apiVersion = (byte) apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        crd client = this.client;
        byte apiVersion = this.apiVersion;
        String productId = this.productId;
        String productType = this.productType;
        Bundle extras = this.extras;
        BaseBundle bundle;
        try {
            StoreService service;
            // Reading under the client's lock makes this thread see the latest reference written
            // by code that sets or clears it under the same lock.
            synchronized (client.攮) {
                service = client.糷;
            }
            if (service == null) {
                return ResponseBundles.create(DefaultSettings.SERVICE_DISCONNECTED, 107);
            }
            String packageName = client.蘩.getPackageName();
            return ((StoreServiceProxy) service).callService(apiVersion, packageName, productId, productType, extras);
        } catch (DeadObjectException e) {
            Result result = DefaultSettings.SERVICE_DISCONNECTED;
            String details = ErrorDetails.describe(e);
            bundle = ResponseBundles.create(result, 5);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        } catch (Exception e2) {
            Result result = DefaultSettings.SERVICE_ERROR;
            String details = ErrorDetails.describe(e2);
            bundle = ResponseBundles.create(result, 5);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        return bundle;
    }
}

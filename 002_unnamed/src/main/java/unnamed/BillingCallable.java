/*
 * Wraps one of several background jobs as a Callable, with kind choosing how payload is used:
 * reading from a stream, wrapping a composition, computing app cache sizes, setting up a billing
 * connection, subscribing to stored events, or starting an upload. The billing job checks the
 * client's state, queries which in-app and subscription API levels the service supports, and
 * reports the outcome through the request's callbacks. Every branch returns except the default
 * one, which falls through to the exception after the switch.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzba;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {

    public final byte kind;
    public final Object payload;

    public BillingCallable(Object input1, byte type) {
        this.kind = type;
        this.payload = input1;
    }

    /**
     * The measurement and info arguments are not stored; kind 5 sends call() to the default
     * branch, which reads the ServiceContext payload.
     */
    public BillingCallable(ServiceContext context, zzba measurement, String info) {
        this.kind = 5;
        this.payload = context;
    }

    @Override
    public final Object call() throws Exception {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                return Registry.read((ByteArrayInputStream) this.payload, null);
            case 1:
                // Kinds 1 and 4 only wrap the payload in a new result object.
                return new Result((Composition) this.payload);
            case 2: {
                AppCacheSizeLoader loader;
                CacheTask task = (CacheTask) this.payload;
                // running is set before work starts; cancelled is set only when the work throws.
                task.running.set(true);
                Boolean result = null;
                try {
                    // background thread priority
                    android.os.Process.setThreadPriority(10);
                    loader = task.loader;
                    synchronized (loader) {
                        // pending is set around calculateAllSizes under the loader's monitor; if
                        // that call throws, it is left true.
                        loader.pending = true;
                    }
                    result = loader.calculateAllSizes();
                    synchronized (loader) {
                        loader.pending = false;
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable t) {
                    task.cancelled.set(true);
                    throw t;
                } finally {
                    // finish always runs, receiving null when the work threw before a result was
                    // set.
                    task.finish(result);
                }
                return result;
            }
            case 3: {
                boolean isConnecting = true;
                BillingRequest request = (BillingRequest) this.payload;
                BillingClient client = request.client;
                synchronized (client.lock) {
                    // State 3 ends the job without any callback; isConnecting stays true only when
                    // the state is 1.
                    if (client.state == 3) {
                        return null;
                    }
                    if (client.state != 1) {
                        isConnecting = false;
                    }
                }
                Object service = null;
                // The service reference is read under the lock, then used outside it.
                synchronized (request.client.lock) {
                    service = request.client.service;
                }
                if (service == null) {
                    BillingClient client2 = request.client;
                    // With no service, the client state goes to 0 and code 107 is reported
                    // together with the request id.
                    client2.setState(0);
                    int responseCode = request.requestId;
                    BillingResult result = DefaultSettings.DEFAULT_RESULT;
                    request.client.notifyResponse(107, responseCode, result);
                    request.finish(result);
                } else {
                    String packageName = request.client.context.getPackageName();
                    BillingServiceStub stub;
                    int supportStatus;
                    try {
                        stub = (BillingServiceStub) service;
                        supportStatus = stub.isBillingSupported(packageName, 25, "inapp");
                    } catch (Exception e) {
                        // A failure of the first support check is passed on with the connecting
                        // flag and stops the job.
                        request.handleException(e, isConnecting);
                        return null;
                    }
                    // A zero status from the level-25 in-app check takes the purchase query path;
                    // any other status leads to probing levels below.
                    if (supportStatus == 0) {
                        BillingClient client2 = request.client;
                        int maxRetries = 3;
                        long waitTime = 100L;
                        // Up to four attempts, numbered 0 to 3; a successful queryPurchases call
                        // hands further reporting to PurchaseCallback and returns at once.
                        for (int attempt = 0; attempt <= maxRetries; attempt++) {
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("callingPackage", client2.context.getPackageName());
                                BillingUtils.addExtras(bundle, client2.userId, client2.profileId);
                                if (client2.pendingPurchases != null) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                BillingServiceStub stub2 = (BillingServiceStub) service;
                                PurchaseCallback callback = new PurchaseCallback(client2, request, isConnecting, attempt);
                                stub2.queryPurchases(client2.context.getPackageName(), bundle, callback);
                                return null;
                            } catch (SecurityException e) {
                                // A SecurityException is reported at once and not retried.
                                request.handleRetryException(e, isConnecting, attempt);
                                return null;
                            } catch (Exception e) {
                                if (attempt != maxRetries) {
                                    BillingUtils.logWarning("BillingClient");
                                    try {
                                        Thread.sleep(waitTime);
                                    } catch (InterruptedException e2) {
                                        // Restores the interrupt flag before reporting, so callers
                                        // up the stack still see the interrupt.
                                        Thread.currentThread().interrupt();
                                        request.handleRetryException(e2, isConnecting, attempt);
                                        return null;
                                    }
                                    // Doubles the wait, capped at 60000 ms: sleeps are 100, 200
                                    // and 400 ms before attempts 1, 2 and 3.
                                    waitTime = (long) Math.min((double) waitTime * 2.0, 60000.0);
                                    continue;
                                } else {
                                    // The last attempt's failure is reported with attempt 3.
                                    request.handleRetryException(e, isConnecting, attempt);
                                    return null;
                                }
                            }
                        }
                    } else {
                        int subsLevel = 0;
                        int inappResponse = 3;
                        int errorCode = 1;
                        int apiVersion = 29;
                        try {
                            // Tries subscription levels from 29 down to 3 and keeps the first
                            // answering 0; if 17 is the highest, subsLevel becomes 17 and
                            // supportsSubs is true.
                            while (apiVersion >= 3) {
                                BillingUtils.logDebug("BillingClient", Preconditions5.format(apiVersion, "trying subs apiVersion: "));
                                int subsStatus = stub.isBillingSupported(packageName, apiVersion, "subs");
                                if (subsStatus == 0) {
                                    subsLevel = apiVersion;
                                    BillingUtils.logDebug("BillingClient", Preconditions5.format(subsLevel, "highestLevelSupportedForSubs: "));
                                    break;
                                }
                                apiVersion--;
                            }
                            BillingClient client2 = request.client;
                            client2.supportsSubs = subsLevel >= 3;
                            if (subsLevel < 3) {
                                BillingUtils.logDebug("BillingClient", "In-app billing API does not support subscription on this device.");
                                // 9 marks missing subscription support; it may be replaced by 36
                                // below.
                                errorCode = 9;
                            }
                            // Same downward probe for in-app; when none answers 0, inappResponse
                            // holds the reply for level 3 and inappLevel keeps its earlier value.
                            for (int version = 29; version >= 3; version--) {
                                BillingUtils.logDebug("BillingClient", Preconditions5.format(version, "trying inapp apiVersion: "));
                                inappResponse = stub.isBillingSupported(packageName, version, "inapp");
                                if (inappResponse == 0) {
                                    client2.inappLevel = version;
                                    BillingUtils.logDebug("BillingClient", "mHighestLevelSupportedForInApp: " + version);
                                    break;
                                }
                            }
                            BillingClient.setInAppLevel(client2, client2.inappLevel);
                            int inappLevelAfter = client2.inappLevel;
                            if (inappLevelAfter < 3) {
                                // 5 is the warning log level
                                Log.isLoggable("BillingClient", 5);
                                // 36 takes priority over 9 when the in-app level stays below 3.
                                errorCode = 36;
                            }
                            BillingClient.setSubsResponse(client2, inappResponse);
                        } catch (Exception e) {
                            request.handleException(e, isConnecting);
                            return null;
                        }
                        // Only the final in-app reply decides success; errorCode is used just on
                        // failure.
                        if (inappResponse == 0) {
                            request.reportStatus(0, isConnecting);
                            request.finish(DefaultSettings.DEFAULT_RESULT_2);
                        } else {
                            BillingResult result = DefaultSettings.DEFAULT_RESULT_3;
                            request.fail(result, errorCode, null, isConnecting, 0);
                            request.finish(result);
                        }
                    }
                }
                return (Object) null;
            }
            case 4:
                return new EventSubscription(((EventStore) this.payload).events);
            default: {
                // Starts the measurement service and runs its uploader synchronously, then reaches
                // the exception after the switch.
                AppMeasurementService service = ((ServiceContext) this.payload).currentConfig;
                service.ensureStarted();
                BatchUploader uploader = service.uploader;
                AppMeasurementService.attachUploader(uploader);
                uploader.upload();
            }
        }
        throw new IllegalStateException("Unexpected call on client side");
    }
}

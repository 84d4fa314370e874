/*
 * Wraps a billing client, built in the constructor with this manager as its purchases listener.
 * Setup is posted as a task, and onSetupFinished records readiness and then drains the queued
 * callbacks with the same result. Purchase updates flow from handlePurchaseResult into
 * processPurchases. That method keeps only entries whose RSA signature verifies against publicKey,
 * whose key maps to a product id in purchaseCache and whose state is 1; it schedules one
 * acknowledgement per unacknowledged token and finally filters by isPurchaseValid. Each billing
 * result passes through logBillingResult, which remembers the last one and routes a report by
 * response code, but only while a network is connected.
 */
package com.lorsaza.gphone.playbilling;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

import unnamed.AcknowledgeTask;
import unnamed.AppUtils;
import unnamed.AppUtils3;
import unnamed.ArgumentChecks;
import unnamed.BaseApplication;
import unnamed.BillingClientBuilder;
import unnamed.BillingClientV2;
import unnamed.BillingClientWrapper;
import unnamed.BillingTask;
import unnamed.CacheBuilder;
import unnamed.ClearCacheWidgetUpdater;
import unnamed.DebugLog;
import unnamed.Delays;
import unnamed.ErrorCodes;
import unnamed.ErrorInfo;
import unnamed.EventFilter;
import unnamed.FloatMath;
import unnamed.HashUtils;
import unnamed.Holder2;
import unnamed.IconResource;
import unnamed.Item;
import unnamed.MultiTypeHolder;
import unnamed.MultiTypeHolder3;
import unnamed.PackageNameSet;
import unnamed.ProductQueryListener;
import unnamed.PurchaseCallback;
import unnamed.PurchaseData;
import unnamed.PurchaseLists;
import unnamed.PurchasesResponseListener;
import unnamed.QueryPurchasesTask;
import unnamed.ResponseDetails;
import unnamed.SetupFinishedListener;
import unnamed.TextJoin;
import unnamed.TimeoutFallback;

public final class BillingManager {
    /**
     * Cutoff time in milliseconds, built once on first use by isPurchaseValid; purchases older
     * than it skip the token format checks.
     */
    public static Long minPurchaseTime;
    /**
     * Base64 X.509-encoded RSA public key that processPurchases uses to verify each purchase
     * signature; when it is empty, every purchase is skipped.
     */
    public final String publicKey;
    /**
     * Tokens already scheduled for acknowledgement, created lazily in processPurchases; it keeps a
     * token from being acknowledged twice across calls.
     */
    public PackageNameSet pendingAcknowledgements;
    public final MultiTypeHolder3 listener;
    /**
     * Maps the key from EventFilter.getPurchaseKey to a product id; processPurchases drops
     * purchases that have no entry here.
     */
    public final CacheBuilder purchaseCache;
    public final Context appContext;
    /**
     * Callbacks waiting for setup to finish; onSetupFinished hands each one the setup result and
     * empties the queue.
     */
    public final ConcurrentLinkedQueue pendingCallbacks;
    public final BillingClientWrapper billingClient;
    public final CacheBuilder requestCache;
    public short retryCount;
    /**
     * Request type code of the last result passed to logBillingResult; codes 0 to 12 are named in
     * that method's switch.
     */
    public byte lastRequestType;
    public boolean connecting;
    /**
     * Set by onSetupFinished to whether setup returned code 0; unlike the isReady() method, it
     * does not query the client.
     */
    public boolean isReady;
    public boolean purchaseInProgress;
    /**
     * Last non-empty result seen by logBillingResult, or null after an empty one.
     */
    public ResponseDetails lastBillingResult;

    public BillingManager(Context context, String str, MultiTypeHolder3 purchasesListener) {
        this.purchaseCache = new CacheBuilder(null);
        this.requestCache = new CacheBuilder(null);
        this.retryCount = 0;
        this.lastRequestType = 0;

        // An Application is kept as is; any other context is replaced by its application context,
        // so the manager does not hold a shorter-lived context.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        this.appContext = context;
        this.pendingCallbacks = new ConcurrentLinkedQueue<>();
        this.publicKey = str;
        this.listener = purchasesListener;
        // Passed to the client as its pending-purchases parameters; the third check below requires
        // it to be set.
        ClearCacheWidgetUpdater pendingParams = new ClearCacheWidgetUpdater((byte) 11);
        BillingClientBuilder builder = new BillingClientBuilder(context);
        builder.listener = this;
        builder.enablePendingPurchases = true;
        builder.pendingParams = pendingParams;
        if (context == null) {
            ArgumentChecks.fail("Please provide a valid Context.");
            throw null;
        }
        if (builder.listener == null) {
            ArgumentChecks.fail("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if (builder.pendingParams == null) {
            ArgumentChecks.fail("Pending purchases for one-time products must be supported.");
            throw null;
        }
        BillingManager manager = builder.listener;
        ClearCacheWidgetUpdater params = builder.pendingParams;
        BillingClientWrapper client;
        if (manager != null) {
            BillingManager updatesListener = builder.listener;
            // useV2Client picks which client class is built; both variants receive the same
            // parameters, context, listener and builder.
            client = builder.useV2Client()
                    ? new BillingClientV2(params, context, updatesListener, builder)
                    : new BillingClientWrapper(params, context, updatesListener, builder);
        } else {
            client = builder.useV2Client()
                    ? new BillingClientV2(params, context, builder)
                    : new BillingClientWrapper(params, context, builder);
        }
        this.billingClient = client;

        BaseApplication application = BaseApplication.INSTANCE;
        if (AppUtils.isAppContextSet()) {
            DebugLog.log("IAB: start setup");
        }
        SetupFinishedListener setupFinishedCallback = new SetupFinishedListener(this);
        // Setup runs as a BillingTask posted with zero delay rather than inside the constructor;
        // SetupFinishedListener holds this manager so the completion can reach it.
        FloatMath.postDelayed(new BillingTask(this, setupFinishedCallback, (byte) 0), 0L);
    }

    /**
     * The four _SendExceptionLogToServer_ helpers do the same thing: wrap the first string in an
     * IllegalStateException and log it with the second string as the message; logBillingResult
     * picks one per response code.
     */
    private static void _SendExceptionLogToServer_ERROR(String str, String str2) {
        IllegalStateException exception = new IllegalStateException(str);
        BaseApplication application = BaseApplication.INSTANCE;
        AppUtils.logError2(str2, exception);
    }

    private static void _SendExceptionLogToServer_NETWORK_ERROR(Context context, String str, String str2) {
        IllegalStateException exception = new IllegalStateException(str);
        BaseApplication application = BaseApplication.INSTANCE;
        AppUtils.logError2(str2, exception);
    }

    private static void _SendExceptionLogToServer_OTHERS(String str, String str2) {
        IllegalStateException exception = new IllegalStateException(str);
        BaseApplication application = BaseApplication.INSTANCE;
        AppUtils.logError2(str2, exception);
    }

    private static void _SendExceptionLogToServer_SERVICE_UNAVAILABLE(String str, String str2) {
        IllegalStateException exception = new IllegalStateException(str);
        BaseApplication application = BaseApplication.INSTANCE;
        AppUtils.logError2(str2, exception);
    }

    /**
     * Logs a billing exception, but only when isNetworkAvailable reports a connection.
     */
    public static void logException(Throwable th) {
        BaseApplication application = BaseApplication.INSTANCE;
        if (!isNetworkAvailable(AppUtils.getInstance())) {
            return;
        }
        AppUtils.logError2("IAB: err, " + th, th);
    }

    /**
     * Returns true at once when the client's connected flag is set, otherwise asks checkConnected;
     * a null client gives false, and any Throwable is logged and gives false.
     */
    public final boolean isReady() {
        try {
            BillingClientWrapper client = this.billingClient;
            if (client != null) {
                if (client.connected) {
                    return true;
                }
                return client.checkConnected();
            }
            return false;
        } catch (Throwable th) {
            logException(th);
            return false;
        }
    }

    /**
     * Returns false only when the active network info is missing or not connected; if the
     * ConnectivityManager is missing or any step throws, the exception is swallowed and true is
     * returned.
     */
    public static boolean isNetworkAvailable(BaseApplication baseApplication) {
        try {
            ConnectivityManager manager = (ConnectivityManager) baseApplication.getSystemService("connectivity");
            if (manager == null) {
                throw new Exception("ConnectivityManager is null");
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return false;
            }
        } catch (Throwable th) {
            try {
                throw new Exception(th);
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Checks the format of a purchase's token. Empty tokens fail, purchases older than
     * minPurchaseTime pass, and the rest are split into two length rules by a hash of their first
     * four characters. Any Throwable is logged and gives false.
     */
    public static boolean isPurchaseValid(Item item) {
        try {
            synchronized (BillingManager.class) {
            }
            String purchase = item.getPurchaseToken();
            if (TextUtils.isEmpty(purchase)) {
                return false;
            }
            long purchaseTime = item.purchaseRecord.getPurchaseTime();
            Long l = minPurchaseTime;
            if (l == null) {
                // Built once under the class lock; GregorianCalendar uses the default time zone,
                // so the cutoff instant depends on the device's zone.
                synchronized (BillingManager.class) {
                    l = new GregorianCalendar(2013, 0, 1, 0, 0).getTimeInMillis();
                    BillingManager.minPurchaseTime = l;
                }
            }
            // purchases made before the cutoff are accepted without checking the order id
            if (purchaseTime < l) {
                return true;
            }
            // Computed on the whole token before any ".." suffix is cut, so a dash that appears
            // only in the suffix still selects the longer length.
            boolean containsDash = purchase.indexOf('-') >= 0;
            int length = purchase.length();
            boolean prefixMatches;
            if (length <= 4) {
                prefixMatches = false;
            } else {
                // The first four characters are lowercased with Locale.US, so this prefix test
                // ignores case and does not depend on the device locale.
                String obj = "Context" + purchase.substring(0, 4).toLowerCase(Locale.US);
                String hexDigest = obj.length() > 0 ? Delays.hexDigest(obj.getBytes()) : null;
                prefixMatches = "9FF349F5EFE6F719C1F143B0CAA9C082".equals(hexDigest);
            }
            if (prefixMatches) {
                // Everything from the last ".." on is dropped before measuring; e.g. a
                // 20-character token without a dash followed by "..0" still passes.
                int indexNegUU = purchase.lastIndexOf("..");
                if (indexNegUU >= 0) {
                    purchase = purchase.substring(0, indexNegUU);
                }
                int length2 = purchase.length();
                if (containsDash) {
                    if (length2 != 24) {
                        return false;
                    }
                } else {
                    if (length2 != 20) {
                        return false;
                    }
                }
                return true;
            }
            // Second rule: after the same trimming, the token must be 41 characters with a dash or
            // 37 without, and the part before its first '.' must hash to the second constant.
            int indexNegUU2 = purchase.lastIndexOf("..");
            if (indexNegUU2 >= 0) {
                purchase = purchase.substring(0, indexNegUU2);
            }
            int length3 = purchase.length();
            if (containsDash) {
                if (length3 != 41) {
                    return false;
                }
            } else {
                if (length3 != 37) {
                    return false;
                }
            }
            // A token with no '.' fails here; only the part before the first '.' feeds the hash
            // check.
            int indexNegLoc = purchase.indexOf('.');
            if (indexNegLoc < 0) {
                return false;
            }
            String obj2 = purchase.substring(0, indexNegLoc).concat("Context");
            String hexDigest2 = obj2.length() > 0 ? Delays.hexDigest(obj2.getBytes()) : null;
            return "3AE9ACE749584999358B856904F8996E".equals(hexDigest2);
        } catch (Throwable th) {
            BaseApplication application = BaseApplication.INSTANCE;
            AppUtils.logError2("", th);
            return false;
        }
    }

    /**
     * Handles purchase updates: clears purchaseInProgress, logs the result as request type 8, and
     * gives the listener the checked purchases on code 0, or null on any other code.
     */
    public final void handlePurchaseResult(ResponseDetails response, List purchases) {
        this.purchaseInProgress = false;
        logBillingResult(response, 8);
        if (response.responseCode == 0) {
            ArrayList processedPurchases = processPurchases(purchases);
            this.listener.onPurchasesResult(response, processedPurchases);
        } else {
            this.listener.onPurchasesResult(response, null);
        }
    }

    /**
     * Records the request type and result, then reports the result as an IllegalStateException
     * whose message reads e.g. "billing result is NAME(debug message), from START_CONNECTION".
     * Reporting happens only when a network is connected; an empty response just clears
     * lastBillingResult.
     */
    public final void logBillingResult(ResponseDetails details, int requestType) {
        this.lastRequestType = (byte) requestType;
        if (EventFilter.isEmptyResponse(details)) {
            this.lastBillingResult = null;
            return;
        }
        this.lastBillingResult = details;
        String message = details.debugMessage;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("billing result is ");
        stringBuilder.append(EventFilter.responseCodeName(details.responseCode));
        stringBuilder.append("(");
        stringBuilder.append(message);
        stringBuilder.append("), from ");
        String reqName;
        switch (this.lastRequestType) {
            case (byte) 0: {
                reqName = "NOT_SET";
                break;
            }
            case (byte) 1: {
                reqName = "START_CONNECTION";
                break;
            }
            case (byte) 2: {
                reqName = "QUERY_PROD_DETAILS_FINISHED";
                break;
            }
            case (byte) 3: {
                reqName = "QUERY_PURCHASE_HISTORY_OF_PROD_TYPE";
                break;
            }
            case (byte) 4: {
                reqName = "CONSUME_ORDER";
                break;
            }
            case (byte) 5: {
                reqName = "QUERY_PROD_DETAILS";
                break;
            }
            case (byte) 6: {
                reqName = "QUERY_ORDERS";
                break;
            }
            case (byte) 7: {
                reqName = "ACKNOWLEDGE_ORDER";
                break;
            }
            case (byte) 8: {
                reqName = "PURCHASES_UPDATED";
                break;
            }
            case (byte) 9: {
                reqName = "LAUNCH_BILLING_FLOW";
                break;
            }
            case (byte) 10: {
                reqName = "QUERY_ALL_PROD_DETAILS";
                break;
            }
            case (byte) 11: {
                reqName = "QUERY_PURCHASE_HISTORY";
                break;
            }
            case (byte) 12: {
                reqName = "EXECUTE_SERVICE_REQUEST";
                break;
            }
            default: {
                StringBuilder builder13 = new StringBuilder();
                builder13.append("UNKNOWN(");
                // Any type outside 0 to 12 is labelled UNKNOWN( with its number appended by
                // HashUtils.appendNumberSuffix.
                reqName = HashUtils.appendNumberSuffix(lastRequestType, ")", builder13);
                break;
            }
        }
        String resultText = stringBuilder.append(reqName).toString();
        IllegalStateException exception = new IllegalStateException(resultText);
        BaseApplication application = BaseApplication.INSTANCE;
        BaseApplication app = AppUtils.getInstance();
        if (!isNetworkAvailable(app)) {
            return;
        }
        String errorText = "IAB: err, " + exception;
        // Routing by code: 12 goes to reportError for a connection request (type 1) and otherwise
        // to its helper. 2 does the same, but also goes to reportError when the message mentions
        // Timeout. 3 is dispatched, and 6 and unlisted codes go to their helpers. -1, 1 and 7 fall
        // through to the final dispatch. E.g. code 12 from type 5 goes to the NETWORK_ERROR
        // helper.
        int code = details.responseCode;
        if (code != -1) {
            if (code == 12) {
                if (lastRequestType == 1) {
                    AppUtils3.reportError(app, errorText, exception, true);
                    return;
                }
                _SendExceptionLogToServer_NETWORK_ERROR(app, resultText, errorText);
                return;
            }
            if (code != 1) {
                if (code == 2) {
                    if (lastRequestType != 1 && !message.contains("Timeout")) {
                        _SendExceptionLogToServer_SERVICE_UNAVAILABLE(resultText, errorText);
                        return;
                    }
                    AppUtils3.reportError(app, errorText, exception, true);
                    return;
                }
                if (code == 3) {
                    AppUtils3.dispatchZeroDelay(app, errorText);
                    return;
                }
                if (code == 6) {
                    _SendExceptionLogToServer_ERROR(resultText, errorText);
                    return;
                }
                if (code != 7) {
                    _SendExceptionLogToServer_OTHERS(resultText, errorText);
                    return;
                }
            }
        }
        // Reached for codes -1, 1 and 7; these dispatch the plain result text rather than the
        // "IAB: err" text.
        AppUtils3.dispatchZeroDelay(app, resultText);
    }

    /**
     * Runs the query with a 30000 ms timeout and a TimeoutFallback. When runWithTimeout returns
     * null, the listener gets the client's timeout result and an empty list at once. Any Throwable
     * becomes a code-6 result carrying the exception text; it is logged as request type 6 and
     * passed on with an empty list.
     */
    public final void queryPurchasesAsync(BillingClientWrapper wrapper, PurchasesResponseListener listener, String productType) {
        try {
            if (BillingClientWrapper.runWithTimeout(new QueryPurchasesTask(wrapper, listener, productType), 30000L,
                    new TimeoutFallback(wrapper, listener, (byte) 15), wrapper.getTimeoutHandler(), wrapper.getExecutor()) == null) {
                ResponseDetails response = wrapper.createTimeoutResult();
                wrapper.logEvent(25, 9, response);
                ErrorInfo queryPurchases = ErrorCodes.errorDefault;
                listener.onResponse(response, PurchaseLists.EMPTY);
            }
            return;
        } catch (Throwable th) {
            String str3 = th.toString();
            ResponseDetails response2 = EventFilter.buildResponse(6, this.appContext, str3);
            logBillingResult(response2, 6);
            listener.onResponse(response2, new ArrayList());
            return;
        }
    }

    /**
     * The flags are updated and the result logged before the queued callbacks run, so the
     * callbacks see the final isReady value; wasInitial only chooses which debug line is written.
     */
    public final void onSetupFinished(ResponseDetails result, boolean wasInitial) {
        this.connecting = false;
        logBillingResult(result, 1);
        this.isReady = result.responseCode == 0;
        int pendingCount = this.pendingCallbacks.size();
        if (wasInitial) {
            BaseApplication application = BaseApplication.INSTANCE;
            if (AppUtils.isAppContextSet()) {
                String msg = "IAB: start connection finished, response code: " + EventFilter.responseCodeName(result.responseCode)
                        + ", ready=" + isReady() + ", pending tasks=" + pendingCount;
                DebugLog.log(msg);
            }
        } else {
            BaseApplication application = BaseApplication.INSTANCE;
            if (AppUtils.isAppContextSet()) {
                String msg = TextJoin.join(pendingCount, "IAB: pending tasks=");
                DebugLog.log(msg);
            }
        }
        notifyPendingCallbacks(result);
    }

    /**
     * Returns an empty list for null input. For each purchase, the public key is decoded and
     * rebuilt on every iteration. A failed decode, key build or SHA1withRSA verification is logged
     * and skips only that purchase. The signed text is turned into bytes with the platform default
     * charset.
     */
    public final ArrayList processPurchases(List list) {
        ArrayList purchases = new ArrayList();
        if (list == null)
            return purchases;
        for (PurchaseData purchaseData : (List<PurchaseData>) list) {
            if (purchaseData == null) continue;
            JSONObject purchase = purchaseData.json;
            String signedData = purchaseData.purchaseJson;
            String signature = purchaseData.signature;
            String publicKey = this.publicKey;
            if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signature)) {
                continue;
            }
            PublicKey key;
            try {
                byte[] bdata = IconResource.decodeBase64(publicKey);
                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bdata));
            } catch (Throwable th) {
                BaseApplication application = BaseApplication.INSTANCE;
                AppUtils.logError2("", th);
                key = null;
            }
            if (key == null) continue;
            byte[] sigBytes;
            try {
                sigBytes = IconResource.decodeBase64(signature);
            } catch (Throwable th) {
                BaseApplication application = BaseApplication.INSTANCE;
                AppUtils.logError2("", th);
                continue;
            }
            try {
                Signature sig = Signature.getInstance("SHA1withRSA");
                sig.initVerify(key);
                sig.update(signedData.getBytes());
                if (!sig.verify(sigBytes))
                    continue;
            } catch (Throwable th) {
                BaseApplication application = BaseApplication.INSTANCE;
                AppUtils.logError2("Base64 decoding failed", th);
                continue;
            }
            String purchaseToken = EventFilter.getPurchaseKey(purchaseData);
            String productId = (String) purchaseCache.get(purchaseToken);
            // Only purchases in state 1 with a cached product id go on; the others are skipped
            // without logging.
            if (productId == null || purchaseData.getPurchaseState() != 1)
                continue;
            Item purchaseData2 = new Item(productId, purchaseData);
            // A missing acknowledged field counts as true, so only an explicit false schedules an
            // acknowledgement.
            if (!purchase.optBoolean("acknowledged", true)) {
                String token = purchase.optString("token", purchase.optString("purchaseToken"));
                if (token == null)
                    token = "nil";
                PackageNameSet acknowledgements = pendingAcknowledgements;
                // acknowledgements keeps the value read before the lazy creation, so on the first
                // call it is null and the token is added without a lookup.
                if (acknowledgements == null)
                    pendingAcknowledgements = new PackageNameSet(null);
                // each unacknowledged token is acknowledged only once
                if (acknowledgements == null || !acknowledgements.contains(token)) {
                    pendingAcknowledgements.add(token);
                    AcknowledgeTask ack = new AcknowledgeTask(this, token, purchaseData2, (byte) 1);
                    FloatMath.postDelayed(new BillingTask(this, ack, (byte) 0), 0L);
                }
            }
            // The acknowledgement is scheduled before this check, so a purchase that fails
            // isPurchaseValid is still acknowledged but left out of the result.
            if (isPurchaseValid(purchaseData2))
                purchases.add(purchaseData2);
        }
        return purchases;
    }

    /**
     * Expects list to start with a String followed by a List; both are removed, and the rest of
     * list goes into the Holder2 along with tasks and holder. With fewer than two elements, remove
     * throws.
     */
    public final void chainPurchaseTasks(LinkedList list, ArrayList tasks, MultiTypeHolder holder) {
        String str = (String) list.remove(0);
        List list2 = (List) list.remove(0);
        Holder2 holder2 = new Holder2(this, tasks, list, holder, (byte) 5, false);
        ProductQueryListener productQueryListener = new ProductQueryListener(this, list2, str, holder2);
        FloatMath.postDelayed(new BillingTask(this, productQueryListener, (byte) 0), 0L);
    }

    /**
     * Polls until the queue is empty and gives each callback the same response; callbacks added
     * during draining also run if they arrive before poll returns null.
     */
    public final void notifyPendingCallbacks(ResponseDetails response) {
        while (true) {
            PurchaseCallback callback = (PurchaseCallback) this.pendingCallbacks.poll();
            if (callback == null) {
                return;
            }
            callback.onResult(response);
        }
    }

}

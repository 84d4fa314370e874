/*
 * Wraps a Play Billing client. It connects on creation, keeps a queue of PendingTask objects that
 * runPendingTasks drains with one connection result, and turns purchase updates into
 * StoredPurchase lists after checking each signature against the RSA public key and each order id.
 * The constructor posts a StartConnectionTask carrying a SetupFinishedTask. The other tasks in
 * this package, such as LaunchFlowTask and QueryDetailsTask, read billingClient, context, listener
 * and purchaseFlowRunning from this object and report failures through logBillingResult. That
 * method records the last non-OK result and the request kind, then routes a report by response
 * code.
 */
package com.lorsaza.gphone.playbilling;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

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

import unnamed.BaseApplication;
import unnamed.BillingUtils;
import unnamed.CommonUtil;
import unnamed.HashUtils;
import unnamed.MainThreadDispatcher;
import unnamed.PurchaseCallback;
import unnamed.RunLogHelper;
import unnamed.StoredPurchase;

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Cached epoch milliseconds of a fixed local-time calendar instant, filled on first use by
     * getCutoffMillis and shared by all instances.
     */
    public static Long cutoffMillis;
    /**
     * Last non-OK result passed to logBillingResult; an OK result resets it to null.
     */
    public BillingResult lastResult;
    /**
     * Set by LaunchFlowTask just before it launches the purchase screen, and cleared by
     * onPurchasesUpdated or by a failed launch. While it is true, a second launch is refused with
     * response code 6.
     */
    public boolean purchaseFlowRunning;
    public boolean ready;
    public boolean setupOk;
    public final BillingClient billingClient;
    public final Context context;
    public long lastCheckMillis = 0;
    /**
     * Tasks waiting for a connection result. runPendingTasks polls them in insertion order, and
     * the concurrent queue lets other threads add to it while it is being drained.
     */
    public final ConcurrentLinkedQueue<PendingTask> pendingTasks;
    /**
     * Purchase tokens for which verifyPurchases has already posted a PurchaseConsumer. The set is
     * created lazily on the first unacknowledged purchase, so a token is not posted twice.
     */
    public MutableScatterSet<String> pendingAckTokens;
    public final String publicKey;
    /**
     * Maps a product id to the string stored in each StoredPurchase for it. A verified purchase
     * whose first product id has no entry here is dropped by verifyPurchases.
     */
    public final MutableScatterMap<String, String> orderTokenMap = new MutableScatterMap<>();
    public final MutableScatterMap<String, ProductDetails> productDetailsMap = new MutableScatterMap<>();
    public final PurchaseFlowHelper listener;
    public int requestType = 0;

    public BillingManager(Context context, String publicKey, PurchaseFlowHelper listener) {
        // Only an Application context is kept, so the long-lived manager and its billing client do
        // not hold on to an activity or another shorter-lived context.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        this.context = context;
        pendingTasks = new ConcurrentLinkedQueue<>();
        this.publicKey = publicKey;
        this.listener = listener;

        // Pending purchases for one-time products must be supported.
        PendingPurchasesParams pendingOptions = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(pendingOptions).build();

        if (BaseApplication.Companion.isInitialized()) {
            BaseApplication.AppHolder.getInstance().logMessage("IAB: start setup");
        }
        // The connection starts asynchronously on the main thread with no delay, and the
        // SetupFinishedTask handed to StartConnectionTask receives the setup result. Nothing may
        // assume the client is ready when the constructor returns.
        SetupFinishedTask onSetupFinished = new SetupFinishedTask(this);
        StartConnectionTask startConnectionTask = new StartConnectionTask(this, onSetupFinished);
        MainThreadDispatcher.dispatchDelayed(startConnectionTask, 0L);
    }

    /**
     * Each of the four report helpers below wraps the message in an IllegalStateException and
     * reports it with the prefixed text. Their bodies match, but each exception's stack trace
     * carries its own helper's name, which separates the response-code categories.
     */
    private static void _SendExceptionLogToServer_ERROR(String str, String str2) {
        IllegalStateException illegalStateException = new IllegalStateException(str);
        BaseApplication newInstance = BaseApplication.instance;
        BaseApplication.AppHolder.reportError(str2, illegalStateException);
    }

    private static void _SendExceptionLogToServer_NETWORK_ERROR(Context context, String str, String str2) {
        IllegalStateException illegalStateException = new IllegalStateException(str);
        BaseApplication newInstance = BaseApplication.instance;
        BaseApplication.AppHolder.reportError(str2, illegalStateException);
    }

    private static void _SendExceptionLogToServer_OTHERS(String str, String str2) {
        IllegalStateException illegalStateException = new IllegalStateException(str);
        BaseApplication newInstance = BaseApplication.instance;
        BaseApplication.AppHolder.reportError(str2, illegalStateException);
    }

    private static void _SendExceptionLogToServer_SERVICE_UNAVAILABLE(String str, String str2) {
        IllegalStateException illegalStateException = new IllegalStateException(str);
        BaseApplication newInstance = BaseApplication.instance;
        BaseApplication.AppHolder.reportError(str2, illegalStateException);
    }

    /**
     * Builds the cutoff instant on the first call and caches it. The lock only guards the
     * assignment, so concurrent first calls may each compute the same value.
     */
    public static long getCutoffMillis() {
        if (cutoffMillis == null) {
            synchronized (BillingManager.class) {
                cutoffMillis = new GregorianCalendar(2013, 0, 1, 0, 0).getTimeInMillis();
            }
        }
        return cutoffMillis.longValue();
    }

    /**
     * Reports the throwable with an "IAB: err" prefix only when isNetworkAvailable returns true;
     * otherwise the throwable is dropped.
     */
    public static void logError(Throwable th) {
        BaseApplication newInstance = BaseApplication.instance;
        if (!isNetworkAvailable(BaseApplication.AppHolder.getInstance())) {
            return;
        }
        BaseApplication.AppHolder.reportError("IAB: err, " + th, th);
    }

    /**
     * Returns false when there is no active network or the active network is not connected.
     */
    public static boolean isNetworkAvailable(BaseApplication context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                throw new Exception("ConnectivityManager is null");
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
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

    // Checks the order id's length and the hashes of its prefix
    public static boolean isValidPurchase(StoredPurchase storedPurchase) {
        try {
            synchronized (BillingManager.class) {
            }
            // An empty or null order id fails the check at once.
            String orderId = storedPurchase.getOrderId();
            if (!TextUtils.isEmpty(orderId)) {
                // Purchases made before the cutoff instant skip the format check and are accepted.
                if (storedPurchase.purchase.getPurchaseTime() < getCutoffMillis()) {
                    return true;
                }
                // indexOf(45) looks for the '-' character. When it is present, every expected
                // length below grows by four: 24 instead of 20, and 41 instead of 37.
                boolean indexOf = orderId.indexOf(45) >= 0;
                boolean matchesPrefix;
                // The first four characters, lower-cased with Locale.US and prefixed with
                // "Context", go through HashUtils.md5Hex and are compared to a fixed hex digest.
                // Ids of four characters or fewer go straight to the second branch.
                if (orderId.length() <= 4) {
                    matchesPrefix = false;
                } else {
                    String prefix = "Context" + orderId.substring(0, 4).toLowerCase(Locale.US);
                    matchesPrefix = "9FF349F5EFE6F719C1F143B0CAA9C082"
                            .equals(prefix != null && prefix.length() > 0 ? HashUtils.md5Hex(prefix.getBytes()) : null);
                }
                if (matchesPrefix) {
                    // Everything from the last ".." onward is cut off before the length test. For
                    // example, a 28-character id whose last ".." starts at index 24 keeps its
                    // first 24 characters and passes if it contains a '-'.
                    int lastIndexOf = orderId.lastIndexOf("..");
                    if (lastIndexOf >= 0) {
                        orderId = orderId.substring(0, lastIndexOf);
                    }
                    if (orderId.length() == (indexOf ? 24 : 20)) {
                        return true;
                    }
                } else {
                    int lastIndexOf2 = orderId.lastIndexOf("..");
                    if (lastIndexOf2 >= 0) {
                        orderId = orderId.substring(0, lastIndexOf2);
                    }
                    // In this branch the trimmed id must be 37 or 41 characters long and contain a
                    // '.'. The text before the first '.', followed by "Context", must then hash to
                    // a second fixed digest.
                    if (orderId.length() == (indexOf ? 41 : 37)) {
                        int indexOf2 = orderId.indexOf(46);
                        if (indexOf2 >= 0) {
                            String str = orderId.substring(0, indexOf2) + "Context";
                            return "3AE9ACE749584999358B856904F8996E"
                                    .equals(str != null && str.length() > 0 ? HashUtils.md5Hex(str.getBytes()) : null);
                        }
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            BaseApplication newInstance = BaseApplication.instance;
            BaseApplication.AppHolder.reportError("", th);
            return false;
        }
    }

    /**
     * Purchase update callback from the billing client. It ends the running purchase flow and logs
     * the result as request type 8 (PURCHASES_UPDATED). It then passes the verified purchases on
     * OK and null otherwise, so a failure (null) can be told apart from an OK update with no valid
     * purchases (empty list).
     */
    public final void onPurchasesUpdated(BillingResult btuVar, List<Purchase> list) {
        purchaseFlowRunning = false;
        logBillingResult(btuVar, 8);
        int i = btuVar.getResponseCode();
        PurchaseFlowHelper purchaseFlowHelper = listener;
        if (i == 0) {
            purchaseFlowHelper.onPurchasesUpdated(btuVar, verifyPurchases(list));
        } else {
            purchaseFlowHelper.onPurchasesUpdated(btuVar, null);
        }
    }

    /**
     * Queries owned purchases of one product type. If the call itself throws, the callback still
     * runs, with a response code 6 result holding the exception text and an empty list, logged as
     * request type 6 (QUERY_ORDERS).
     */
    public final void queryPurchasesAsync(BillingClient billingClientWrapper, PurchaseCallback purchaseCallback, String str) {
        try {
            billingClientWrapper.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(str).build(), purchaseCallback::onPurchases);
        } catch (Throwable e2) {
            BillingResult result = BillingUtils.buildResult(6, this.context, e2.toString());
            logBillingResult(result, 6);
            purchaseCallback.onPurchases(result, new ArrayList<>());
        }
    }

    /**
     * Drains the queue until it is empty and gives every task the same result. Tasks added during
     * the drain run in the same loop.
     */
    public final void runPendingTasks(BillingResult btuVar) {
        while (true) {
            PendingTask pendingTask = (PendingTask) pendingTasks.poll();
            if (pendingTask == null) {
                return;
            }
            pendingTask.execute(btuVar);
        }
    }

    /**
     * pendingParams holds a product type followed by its list of product ids. Both are removed
     * from the front, and the remaining list plus the results list go to the
     * AccumulatingQueryListener. InappQueryCallback, for example, passes ["inapp", ids], which
     * leaves the list empty. The query runs as a QueryDetailsTask behind a StartConnectionTask on
     * the main thread. A list with fewer than two entries makes remove(0) throw.
     */
    public final void queryProductDetails(LinkedList<Object> pendingParams, ArrayList<ProductDetails> results, ProductDetailsCallback callback) {
        String str = (String) pendingParams.remove(0);
        List<String> productIds = (List) pendingParams.remove(0);
        AccumulatingQueryListener accumulatingQueryListener = new AccumulatingQueryListener(this, results, pendingParams, callback);
        QueryDetailsTask queryDetailsTask = new QueryDetailsTask(this, productIds, str, accumulatingQueryListener);
        StartConnectionTask startConnectionTask = new StartConnectionTask(this, queryDetailsTask);
        MainThreadDispatcher.dispatchDelayed(startConnectionTask, 0L);
    }

    /**
     * Reports the client's own ready state, and returns false instead of throwing if that check
     * fails.
     */
    public final boolean isReady() {
        try {
            boolean z;
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                z = billingClient.isReady();
            } else {
                z = false;
            }
            return z;
        } catch (Throwable e2) {
            BillingManager.logError(e2);
            return false;
        }
    }

    /**
     * Receives the connection result. setupOk records whether the result was OK, z only selects
     * the more detailed log line, and all queued tasks then run with this result.
     */
    public final void onSetupFinished(BillingResult btuVar, boolean z) {
        ready = false;
        logBillingResult(btuVar, 1);
        setupOk = btuVar.getResponseCode() == 0;
        int size = pendingTasks.size();
        if (z) {
            if (BaseApplication.Companion.isInitialized()) {
                BaseApplication.AppHolder.getInstance().logMessage("IAB: start connection finished, response code: " + BillingUtils.responseCodeName(btuVar.getResponseCode()) + ", ready=" + isReady() + ", pending tasks=" + size);
            }
        } else if (BaseApplication.Companion.isInitialized()) {
            BaseApplication.AppHolder.getInstance().logMessage("IAB: pending tasks=" + size);
        }
        runPendingTasks(btuVar);
    }

    public final BillingResult createOkResult() {
        return BillingUtils.buildResult(0, context, "okay");
    }

    /**
     * Stores i as the current request type and clears lastResult on OK. For any other result it
     * builds a message such as "billing result is <code name>(<debug message>), from QUERY_ORDERS"
     * for type 6. The response code then picks the reporting channel, as traced below.
     */
    public final void logBillingResult(BillingResult btuVar, int i) {
        String sb;
        this.requestType = i;
        if (BillingUtils.isOk(btuVar)) {
            lastResult = null;
            return;
        }
        lastResult = btuVar;
        String str = btuVar.getDebugMessage();
        StringBuilder sb2 = new StringBuilder("billing result is ");
        sb2.append(BillingUtils.responseCodeName(btuVar.getResponseCode()));
        sb2.append("(");
        sb2.append(str);
        sb2.append("), from ");
        // Codes 0 to 12 have names; any other value becomes UNKNOWN(n) through CommonUtil.
        switch (this.requestType) {
            case 0:
                sb = "NOT_SET";
                break;
            case 1:
                sb = "START_CONNECTION";
                break;
            case 2:
                sb = "QUERY_PROD_DETAILS_FINISHED";
                break;
            case 3:
                sb = "QUERY_PURCHASE_HISTORY_OF_PROD_TYPE";
                break;
            case 4:
                sb = "CONSUME_ORDER";
                break;
            case 5:
                sb = "QUERY_PROD_DETAILS";
                break;
            case 6:
                sb = "QUERY_ORDERS";
                break;
            case 7:
                sb = "ACKNOWLEDGE_ORDER";
                break;
            case 8:
                sb = "PURCHASES_UPDATED";
                break;
            case 9:
                sb = "LAUNCH_BILLING_FLOW";
                break;
            case 10:
                sb = "QUERY_ALL_PROD_DETAILS";
                break;
            case 11:
                sb = "QUERY_PURCHASE_HISTORY";
                break;
            case 12:
                sb = "EXECUTE_SERVICE_REQUEST";
                break;
            default: {
                StringBuilder sb3 = new StringBuilder("UNKNOWN(");
                sb = CommonUtil.appendIntAndString(this.requestType, ")", sb3);
                break;
            }
        }
        String message = sb2.append(sb).toString();
        IllegalStateException illegalStateException = new IllegalStateException(message);
        BaseApplication newInstance = BaseApplication.instance;
        BaseApplication newInstance2 = BaseApplication.AppHolder.getInstance();
        // With no network seen, nothing is reported, but lastResult and requestType have already
        // been updated.
        if (!isNetworkAvailable(newInstance2)) {
            return;
        }
        String str2 = "IAB: err, " + illegalStateException;
        int responseCode = btuVar.getResponseCode();
        // In the library's codes, SERVICE_DISCONNECTED (-1), USER_CANCELED (1) and
        // ITEM_ALREADY_OWNED (7) fall through to a debug log of the message. NETWORK_ERROR (12) or
        // SERVICE_UNAVAILABLE (2) during START_CONNECTION goes to RunLogHelper.logError, as does 2
        // when the debug message contains "Timeout". BILLING_UNAVAILABLE (3) is logged at debug
        // level. ERROR (6) and all other codes go to the matching report helper.
        if (responseCode != -1) {
            if (responseCode == 12) {
                if (this.requestType == 1) {
                    RunLogHelper.logError(newInstance2, str2, illegalStateException, true);
                    return;
                }
                _SendExceptionLogToServer_NETWORK_ERROR(newInstance2, message, str2);
                return;
            }
            if (responseCode != 1) {
                if (responseCode == 2) {
                    if (this.requestType != 1 && !str.contains("Timeout")) {
                        _SendExceptionLogToServer_SERVICE_UNAVAILABLE(message, str2);
                        return;
                    }
                    RunLogHelper.logError(newInstance2, str2, illegalStateException, true);
                    return;
                }
                if (responseCode == 3) {
                    RunLogHelper.logDebug(newInstance2, str2);
                    return;
                }
                if (responseCode == 6) {
                    _SendExceptionLogToServer_ERROR(message, str2);
                    return;
                }
                if (responseCode != 7) {
                    _SendExceptionLogToServer_OTHERS(message, str2);
                    return;
                }
            }
        }
        RunLogHelper.logDebug(newInstance2, message);
    }

    // Keeps only purchases whose signature matches the public key and which pass the order id check
    public final ArrayList<StoredPurchase> verifyPurchases(List<Purchase> list) {
        ArrayList<StoredPurchase> arrayList = new ArrayList<>();
        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase != null) {
                    String str = purchase.getOriginalJson();
                    String str2 = purchase.getSignature();
                    String str3 = this.publicKey;
                    StoredPurchase storedPurchase = null;
                    verify: {
                        // A purchase is considered only when its JSON, its signature and the
                        // configured key are all non-empty; otherwise it is skipped without a
                        // report.
                        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str2)) {
                            PublicKey generatePublic;
                            try {
                                // The key is Base64 decoded and parsed as an X.509 RSA public key
                                // again for every purchase. A parse failure is reported and the
                                // purchase is skipped.
                                byte[] decode = android.util.Base64.decode(str3, 0);
                                KeyFactory instance = KeyFactory.getInstance("RSA");
                                generatePublic = instance.generatePublic(new X509EncodedKeySpec(decode));
                            } catch (Throwable th) {
                                BaseApplication newInstance2 = BaseApplication.instance;
                                BaseApplication.AppHolder.reportError("", th);
                                generatePublic = null;
                            }
                            if (generatePublic != null) {
                                byte[] bArr;
                                try {
                                    bArr = android.util.Base64.decode(str2, 0);
                                } catch (Throwable th2) {
                                    BaseApplication newInstance3 = BaseApplication.instance;
                                    BaseApplication.AppHolder.reportError("", th2);
                                    break verify;
                                }
                                try {
                                    // The signature must verify with SHA1withRSA over the original
                                    // JSON bytes. A mismatch skips the purchase silently, while an
                                    // exception is reported.
                                    Signature signature = Signature.getInstance("SHA1withRSA");
                                    signature.initVerify(generatePublic);
                                    signature.update(str.getBytes());
                                    if (!signature.verify(bArr)) {
                                        break verify;
                                    }
                                } catch (Throwable th3) {
                                    BaseApplication newInstance4 = BaseApplication.instance;
                                    BaseApplication.AppHolder.reportError("Base64 decoding failed", th3);
                                    break verify;
                                }
                                String firstProductId = BillingUtils.firstProductId(purchase);
                                // Only purchases in the PURCHASED state (1) whose first product id
                                // has an entry in orderTokenMap go on, so pending purchases are
                                // left out of the result.
                                String str4 = this.orderTokenMap.get(firstProductId);
                                if (str4 != null && purchase.getPurchaseState() == 1) {
                                    StoredPurchase storedPurchase2 = new StoredPurchase(str4, purchase);
                                    acknowledge: {
                                        // For an unacknowledged purchase, a PurchaseConsumer is
                                        // posted behind a StartConnectionTask for its token, or
                                        // for "nil" when the token is null. A token already in
                                        // pendingAckTokens is not posted again.
                                        if (!purchase.isAcknowledged()) {
                                            String optString = purchase.getPurchaseToken();
                                            if (optString == null) {
                                                optString = "nil";
                                            }
                                            ScatterSet<String> scatterSet = this.pendingAckTokens;
                                            if (scatterSet == null) {
                                                this.pendingAckTokens = new MutableScatterSet<>();
                                            } else if (scatterSet.contains(optString)) {
                                                break acknowledge;
                                            }
                                            this.pendingAckTokens.add(optString);
                                            PurchaseConsumer purchaseConsumer = new PurchaseConsumer(this, optString, storedPurchase2);
                                            StartConnectionTask startConnectionTask = new StartConnectionTask(this, purchaseConsumer);
                                            MainThreadDispatcher.dispatchDelayed(startConnectionTask, 0L);
                                        }
                                    }
                                    // The PurchaseConsumer is posted before this check, so it also
                                    // runs for purchases that then fail isValidPurchase and are
                                    // left out of the list.
                                    if (isValidPurchase(storedPurchase2)) {
                                        storedPurchase = storedPurchase2;
                                    }
                                }
                            }
                        }
                    }
                    if (storedPurchase != null) {
                        arrayList.add(storedPurchase);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Work that needs a connection result; execute receives that result, which may be non-OK.
     */
    public interface PendingTask {
        void execute(BillingResult btuVar);
    }

    /**
     * Receives a product details answer. QueryDetailsTask passes null details when the connection
     * failed or the query threw.
     */
    public interface ProductDetailsCallback {
        void onProductDetails(BillingResult btuVar, List<ProductDetails> list);
    }

    public interface PurchasesCallback {
        void onPurchases(BillingResult btuVar, List<StoredPurchase> list);
    }
}

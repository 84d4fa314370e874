/*
 * Holds process-wide billing state: the BillingManager built around a PurchaseFlowHelper, plus two
 * maps caching purchases and product details by product id. Each map is guarded by synchronizing
 * on the map itself, together with its loaded flag. runWhenConnected posts a StartConnectionTask
 * that runs a QueryPurchasesTask once connected. Its answer passes through
 * ProductDetailsCacheListener, so the purchases map is refilled before the caller's callback runs.
 * Until the matching loaded flag is set, reads fall back to PurchaseCache or to null.
 */
package com.lorsaza.gphone.playbilling;

import android.content.Context;
import android.os.SystemClock;

import androidx.collection.MutableScatterMap;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import com.lorsaza.gphone.acc.wnd.BillingUpdateListener;

import unnamed.BaseApplication;
import kotlin.jvm.functions.Function0;

import unnamed.FactoryFunction;
import unnamed.MainThreadDispatcher;
import unnamed.PurchaseCache;
import unnamed.SetupCallback;
import unnamed.StoredPurchase;
import unnamed.Supplier;

public final class BillingGateway {

	/**
	 * Volatile, so the polling loop in getInstance sees a write made on another thread.
	 */
	public static volatile BillingGateway instance;

	public static com.android.billingclient.api.BillingResult lastResult;

	/**
	 * Guarded by the productDetails map lock; while it is false, getProductDetails returns null
	 * for every id.
	 */
	public boolean detailsLoaded;

	/**
	 * PurchaseFlowHelper calls this listener once per purchase update and then sets it to null, so
	 * each one fires at most once.
	 */
	public BillingUpdateListener updateListener;

	/**
	 * Guarded by the purchases map lock; ProductDetailsCacheListener sets it on the first ok query
	 * that comes with a list.
	 */
	public boolean purchasesLoaded;

	public final MutableScatterMap<String, StoredPurchase> purchases = new MutableScatterMap<>();

	public final MutableScatterMap<String, ProductDetails> productDetails = new MutableScatterMap<>();

	public final BillingManager billingManager;

	public BillingGateway(Context context, SetupCallback callback) {
		PurchaseFlowHelper helper = new PurchaseFlowHelper(this, callback);
		// The manager receives a key combined from this literal and a string resource, plus the
		// flow helper. The key is hidden by the code's own string decoder, which is left out of the
		// build (README), so the manager has no key and verifies no purchase:
		//		HashUtils.xorDecode("JAIeBGh1CAVxckkRN3IHWg8IJ2d1aRdzYAwRKnohKgkwM252XxNxZEE1AX1QDjw0JQ5uTy8FVEw-KV0xPDpvTQpBbBt9cV45Lw9RKh4xNG9tEwN0ZlUuMA8kIXMaBWcDASMHGVc4IAkXBAV2WmBAbRZlQFtuDldTPAApKl1RYBpxRUEzAFgRMzsOCWJdSDsGERcsCxAdLQMqMn9ZCG1mE30RVkwwBH0RM2hRUDdrRxMlCAxRPgBpNRx-S3B9W0liXV0SPQNgUX1OWnBcU1NhD3c0IA8YM2R2",
		//						context.getString(2131886452)), helper);
		this.billingManager = new BillingManager(context, null, helper);
		BaseApplication app = BaseApplication.instance;
		// Each resumed activity then triggers a license refresh through this gateway.
		BaseApplication.AppHolder.getInstance().registerActivityLifecycleCallbacks(new ActivityRestoreCallbacks(this, callback));
	}

	/**
	 * While instance is null, polls every 50 ms for up to 2000 ms of elapsedRealtime and calls
	 * FactoryFunction(1) on timeout. If instance is still null after that, it throws
	 * IllegalArgumentException. An interrupt ends the wait early, skips the timeout call and goes
	 * straight to the null check.
	 */
	public static BillingGateway getInstance() {
		if (instance == null) {
			Supplier<Boolean> isCreated = new Supplier() {
				@Override
				public final Object invoke() {
					return BillingGateway.instance != null;
				}
			};
			Function0 onTimeout = new FactoryFunction(1);
			// wait up to 2s for the instance to be created
			waitLoop: {
				if (!isCreated.invoke().booleanValue()) {
					// 2000L < 0L is false, so the deadline is now plus 2000; for example, at
					// 10,000 ms the deadline is 12,000 ms, which allows about 40 sleeps.
					long deadline = 2000L < 0L ? Long.MAX_VALUE : 2000L + SystemClock.elapsedRealtime();
					do {
						if (isCreated.invoke().booleanValue()) {
							break waitLoop;
						}
						try {
							Thread.sleep(50L);
						} catch (InterruptedException e) {
							break waitLoop;
						}
					} while (2000L < 0L || SystemClock.elapsedRealtime() < deadline);
					onTimeout.invoke();
				}
			}
			if (instance == null) {
				throw new IllegalArgumentException("m_inst is still null after 2s, check if InitWhenAppCreated() is called!");
			}
		}
		return instance;
	}

	/**
	 * Once purchases are loaded, this returns the map's values in a new list; before that, it
	 * returns PurchaseCache's list.
	 */
	public final ArrayList<StoredPurchase> getCachedPurchases() {
		synchronized (this.purchases) {
			if (this.purchasesLoaded) {
				return new ArrayList<>(this.purchases.asMap().values());
			}
		}
		return PurchaseCache.Holder.INSTANCE.getPurchases();
	}

	/**
	 * With no manager this does nothing; otherwise the connection task is posted with zero delay
	 * rather than run inline.
	 */
	public final void runWhenConnected(BillingManager.PurchasesCallback purchasesCallback) {
		BillingManager manager = this.billingManager;
		if (manager == null) {
			return;
		}
		ProductDetailsCacheListener listener = new ProductDetailsCacheListener(this, purchasesCallback);
		QueryPurchasesTask task = new QueryPurchasesTask(manager, listener);
		MainThreadDispatcher.dispatchDelayed(new StartConnectionTask(manager, task), 0L);
	}

	/**
	 * Returns null both before details are loaded and for an id that isn't in the map.
	 */
	public final ProductDetails getProductDetails(String id) {
		ProductDetails details;
		synchronized (this.productDetails) {
			if (!this.detailsLoaded) {
				return null;
			}
			details = this.productDetails.get(id);
		}
		return details;
	}

	public final boolean isBillingReady() {
		BillingManager manager = this.billingManager;
		// A null manager counts as not ready.
		return manager != null && manager.isReady();
	}

	public final boolean isDetailsLoaded() {
		synchronized (this.productDetails) {
			return this.detailsLoaded;
		}
	}
}

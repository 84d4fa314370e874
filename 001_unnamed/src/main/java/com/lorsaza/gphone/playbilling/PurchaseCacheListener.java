/*
 * Turns a raw purchases query result into the cached, persisted purchase list. Verified purchases
 * from the manager are merged with older cached ones, sorted, and compared against stored
 * per-entry hashes. Only when something differs are the in-memory cache and the "_gpb" shared
 * preferences rewritten. The task's listener then gets the cache's purchases on an ok result, or
 * null on failure.
 */
package com.lorsaza.gphone.playbilling;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseApplication;
import unnamed.BillingUtils;
import unnamed.PurchaseExpiryComparator;
import unnamed.PrefsCommit;
import unnamed.PurchaseCache;
import unnamed.PurchaseCallback;
import unnamed.StoredPurchase;

public final class PurchaseCacheListener implements PurchaseCallback {

	public final QueryPurchasesTask task;

	public PurchaseCacheListener(QueryPurchasesTask task) { this.task = task; }

	@Override
	public final void onPurchases(com.android.billingclient.api.BillingResult result, List<Purchase> list) {
		if (BillingUtils.isOk(result)) {
			// The merge, sort and hash steps below all work on this list in place.
			ArrayList valid = this.task.manager.verifyPurchases(list);
			PurchaseCache cache = PurchaseCache.Holder.INSTANCE;
			BaseApplication app = BaseApplication.instance;
			BaseApplication.AppHolder.getInstance();
			Object lock = cache.lock;
			saveCache: {
				// n counts the entries written to preferences and ends up stored under "n".
				int n;
				synchronized (lock) {
					ArrayList<StoredPurchase> cachedList = cache.cachedList;
					n = 0;
					if (cachedList != null && !cachedList.isEmpty()) {
						// keep cached valid purchases older than 180 days that the query did not return
						long cutoff = System.currentTimeMillis() - 15552000000L;
						int size = cachedList.size();
						int i = 0;
						while (i < size) {
							Object item = cachedList.get(i);
							i++;
							StoredPurchase purchase = (StoredPurchase) item;
							// Whether the purchase is already present depends on StoredPurchase
							// equality.
							if (purchase.isValid() && purchase.purchase.getPurchaseTime() <= cutoff && !valid.contains(purchase)) {
								valid.add(purchase);
							}
						}
					}

					// Sorting first gives the same set the same order, so the positional hash
					// comparison below holds.
					Collections.sort(valid, new PurchaseExpiryComparator());
					int size = valid.size();
					ArrayList<Integer> hashes = cache.hashes;
					// nothing is saved when the stored hashes still match
					if (hashes != null && hashes.size() == size) {
						int i = 0;
						while (true) {
							if (i >= size) {
								break saveCache;
							}
							StoredPurchase purchase = (StoredPurchase) valid.get(i);
							String json = purchase.purchase.getOriginalJson();
							// A null JSON is hashed as "{}" here and below, so both sides of the
							// comparison agree.
							if (json == null) {
								json = "{}";
							}
							int hashCode = json.hashCode();
							if (purchase.getIdentity().hashCode() + hashCode != cache.hashes.get(i).intValue()) {
								break;
							}
							i++;
						}
					}

					ArrayList<Integer> oldHashes = cache.hashes;
					// When they exist, the hash list and cached list are cleared and refilled
					// rather than replaced.
					if (oldHashes == null) {
						cache.hashes = new ArrayList<>();
					} else {
						oldHashes.clear();
					}

					int count = valid.size();
					int i = 0;
					while (i < count) {
						Object item = valid.get(i);
						i++;
						StoredPurchase purchase = (StoredPurchase) item;
						// Invalid purchases get no hash, yet they still go into the cached list
						// below.
						if (purchase.isValid()) {
							ArrayList<Integer> newHashes = cache.hashes;
							String json = purchase.purchase.getOriginalJson();
							if (json == null) {
								json = "{}";
							}
							int hashCode = json.hashCode();
							newHashes.add(Integer.valueOf(purchase.getIdentity().hashCode() + hashCode));
						}
					}

					ArrayList<StoredPurchase> cachedList2 = cache.cachedList;
					if (cachedList2 == null) {
						cache.cachedList = new ArrayList<>(valid);
					} else {
						cachedList2.clear();
						cache.cachedList.addAll(valid);
					}
				}

				BaseApplication minst = BaseApplication.instance;
				Context context = BaseApplication.AppHolder.getInstance();
				try {
					// The editor is cleared first, so the preferences hold only this write. For
					// each valid purchase i it stores the item type at "k"+i, the signature or
					// "nil" at "s"+i and the JSON or "{}" at "j"+i. For example, two valid
					// purchases give k0, s0, j0, k1, s1, j1 and n = 2.
					SharedPreferences.Editor editor = context.getSharedPreferences("_gpb", 0).edit();
					editor.clear();

					int size = valid.size();
					int i = 0;
					while (i < size) {
						Object item = valid.get(i);
						i++;
						StoredPurchase purchase = (StoredPurchase) item;
						if (purchase.isValid()) {
							editor.putString("k" + n, purchase.itemType);
							String signatureKey = "s" + n;
							String signature = purchase.purchase.getSignature();
							if (signature == null) {
								signature = "nil";
							}
							editor.putString(signatureKey, signature);
							String jsonKey = "j" + n;
							String json = purchase.purchase.getOriginalJson();
							if (json == null) {
								json = "{}";
							}
							editor.putString(jsonKey, json);
							n++;
						}
					}
					editor.putInt("n", n);
					PrefsCommit.commit(editor);
				} catch (Throwable e) {
					BaseApplication.AppHolder.reportError("IAB: update all orders", e);
				}
			}

			this.task.listener.onPurchases(result, cache.getPurchases());
			return;
		}
		this.task.listener.onPurchases(result, null);
	}
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * The verified purchases of the last successful query, kept in memory and in the "_gpb"
 * preferences (n entries of "k"i type, "s"i signature, "j"i JSON) so that they are known before
 * billing answers. The query side rewrites cachedList and hashes under lock.
 */
public final class PurchaseCache {
    public final Object lock = new Object();
    public ArrayList<StoredPurchase> cachedList;
    public ArrayList<Integer> hashes;

    public PurchaseCache() {
        synchronized (lock) {
            load();
        }
    }

    /**
     * Reads the stored purchases once the application exists; an entry that cannot be parsed or
     * is not valid is skipped.
     */
    private void load() {
        Context context = BaseApplication.AppHolder.getInstance();
        if (context == null) {
            return;
        }
        cachedList = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("_gpb", 0);
        int n = prefs.getInt("n", 0);
        for (int i = 0; i < n; i++) {
            try {
                StoredPurchase purchase = new StoredPurchase(prefs.getString("k" + i, null),
                        new Purchase(prefs.getString("j" + i, "{}"), prefs.getString("s" + i, "nil")));
                if (purchase.isValid()) {
                    cachedList.add(purchase);
                }
            } catch (Throwable e) {
                BaseApplication.AppHolder.reportError("IAB: read order " + i, e);
            }
        }
    }

    /**
     * A copy of the cached purchases.
     */
    public final ArrayList<StoredPurchase> getPurchases() {
        synchronized (lock) {
            if (cachedList == null) {
                load();
            }
            return cachedList == null ? new ArrayList<>() : new ArrayList<>(cachedList);
        }
    }

    public static final class Holder {
        public static final PurchaseCache INSTANCE = new PurchaseCache();
    }
}

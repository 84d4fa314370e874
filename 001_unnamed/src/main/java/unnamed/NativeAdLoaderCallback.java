/*
 * Runs when ad initialisation reports its result; a false result does nothing. On success it
 * builds a native ad loader for the stored ad unit id, with the owner registered as listener, and
 * stores the loader on the owner. It then enqueues a load request in a shared queue. That queue is
 * guarded by one lock, reuses pooled request objects, and starts a load only when none is already
 * running.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbux;

public final class NativeAdLoaderCallback implements AdsInitializer.AdsListener {
    public final AdLoader2 owner;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoaderCallback(AdLoader2 adLoader2, Context context1, String s) {
        owner = adLoader2;
        context = context1;
        adUnitId = s;
    }

    @Override
    public final void onResult(boolean flag) {
        if (flag) {
            AdLoader2 loader2 = owner;
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            try {
                // A RemoteException here is caught, so building the loader continues without this
                // registration.
                builder.驐.覾(new zzbux(loader2));
            } catch (RemoteException e) {
                zzo.鱮(5);
            }
            AdLoader2 loader = owner;
            builder.驐(loader2);
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            optionsBuilder.驐 = 2;
            optionsBuilder.鬤 = false;
            VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
            videoBuilder.鬤 = true;
            optionsBuilder.鼛 = new VideoOptions(videoBuilder);
            optionsBuilder.鐻 = 1;
            builder.齻(new NativeAdOptions(optionsBuilder));
            // Stores the built loader on the owner; the queued request below reads it back from
            // there.
            loader.adLoader = builder.鬤();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = new AdRequest(requestBuilder);
            AdLoader adloader = owner.adLoader;
            // Adding, pruning and checking the loading flag all happen under one lock, so two
            // callbacks cannot both start a load.
            synchronized (AdLoader2.LoadQueue.LOCK) {
                // Reuses a pooled request object when one is available and allocates a new one
                // otherwise.
                AdLoader2.LoadQueue.Request pending = AdLoader2.LoadQueue.Request.POOL.acquire();
                if (pending == null) {
                    pending = new AdLoader2.LoadQueue.Request();
                }
                pending.owner = loader2;
                pending.loader = adloader;
                pending.request = request;
                AdLoader2.LoadQueue.queue.addLast(pending);
                AdLoader2.LoadQueue.prune();
                // A new load starts only when the queue is idle; otherwise this request waits in
                // the queue.
                if (!AdLoader2.LoadQueue.loading) {
                    AdLoader2.LoadQueue.loadNext();
                }
            }
        }
    }
}

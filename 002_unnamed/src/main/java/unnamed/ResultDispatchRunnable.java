/*
 * Runnable whose run method branches on a kind byte over an owner, a payload and an int code. Kind
 * 0 feeds a finished future into a holder. Kind 1 delivers an activity result or parks it. Kind 2
 * reports an intent-sender failure as a cancelled result. Kind 3 reads text from an asset
 * descriptor for a listener. Every other kind handles a pending ad show.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.util.concurrent.Future;

public final class ResultDispatchRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object payload;
    public final int requestCode;

    public ResultDispatchRunnable(int i, Object obj, Object obj2, byte b) {
        this.kind = b;
        this.owner = obj;
        this.payload = obj2;
        this.requestCode = i;
        int i2 = 0x4990d232 ^ 0x5535;
    }

    /**
     * Always selects the default branch; the Context argument is not stored.
     */
    public ResultDispatchRunnable(AdControllerHolder adHolder, int i, Context context, String str) {
        this.kind = (byte) 4;
        this.owner = adHolder;
        this.requestCode = i;
        this.payload = str;
    }

    public ResultDispatchRunnable(ComponentResultRegistry registry, int i, Object obj, byte b) {
        this.kind = b;
        this.owner = registry;
        this.requestCode = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        String str;
        byte b = this.kind;
        Object obj = this.payload;
        int i = this.requestCode;
        Object obj2 = this.owner;
        switch (b) {
            case 0:
                ConsumerHolder holder = (ConsumerHolder) obj2;
                Future future = (ListenableFuture2) obj;
                // The finally block runs onInputDone even if collectValue throws or the future was
                // cancelled.
                try {
                    if (future.isCancelled()) {
                        // A cancelled input clears the holder's futures field before cancelling
                        // the holder itself.
                        holder.futures = null;
                        holder.cancel(false);
                    } else {
                        holder.collectValue(i, future);
                    }
                } finally {
                    holder.onInputDone(null);
                }
                return;
            case 1:
                ResultRegistry registry = (ComponentResultRegistry) obj2;
                Object obj3 = ((ResultHolder) obj).value;
                // The int is a request code mapped to a key; an unknown code does nothing.
                String str2 = (String) registry.rcToKey.get(i);
                if (str2 != null) {
                    DispatchPair d = (DispatchPair) registry.keyToCallback.get(str2);
                    Dispatcher3 dispatcher3 = null;
                    if (d != null) {
                        dispatcher3 = d.dispatcher;
                    }
                    // With no callback registered, the key is dropped from pendingResults and the
                    // value is parked in parsedPendingResults.
                    if (dispatcher3 == null) {
                        registry.pendingResults.remove(str2);
                        registry.parsedPendingResults.put(str2, obj3);
                    } else if (registry.launchedKeys.remove(str2)) {
                        d.dispatcher.onResult(obj3);
                    }
                    return;
                }
                return;
            case 2:
                ((ComponentResultRegistry) obj2).dispatchResult(i, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) obj));
                return;
            case 3:
                FileReadTask file = (FileReadTask) obj2;
                AssetFileDescriptor fd = (AssetFileDescriptor) obj;
                AdapterContext context = file.configChanges;
                ResultListener3 task = file.currentConfig;
                // The listener is detached from the context before the read. On an IO or
                // unsupported-operation failure it gets onError instead of a result.
                context.removeListener(task);
                try {
                    str = ComposeEffects.configChanges(fd, true);
                } catch (IOException | UnsupportedOperationException e) {
                    task.onError(new ErrorResult("Retrieving error failed: " + e.getMessage(), (byte) 0));
                    return;
                } catch (ReadException e2) {
                    SwitchDispatcher.throwAssertion("unreachable");
                    return;
                }
                // On success the text goes to the listener with the same int code.
                context.deliverResult(task, i, str);
                return;
            default:
                AdControllerHolder adHolder = (AdControllerHolder) obj2;
                String str3 = (String) obj;
                AdShowController controller = (AdShowController) adHolder.usageTotal;
                // Acts only while a show is still pending and showCount still equals the code
                // captured at construction. For example, a runnable posted with 3 does nothing
                // once showCount is 4.
                if (controller.pendingShow && controller.showCount == i) {
                    // If the interstitial is not ready or ads may not be requested, the controller
                    // is reset. Otherwise the string is applied to the default spec and the logger
                    // is flushed.
                    if (!AdInterstitialController.isReady() || !ConsentUtils.canRequestAds()) {
                        controller.reset();
                    } else {
                        ThemeConstants.defaultSpec.apply(str3);
                        AdLogger.flush();
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Base controller whose two Object fields change meaning with the constructor used, and each
 * method casts them to the types it needs. The no-arg form suits makeIndexPair; the
 * host-and-context form suits callMaybeOnUi; the Context form suits wrapMenuItem; the
 * ActivityDelegate form suits registerReceiver and unregisterReceiver, which keep the receiver in
 * target. Other combinations can fail on those casts.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.util.ArrayList;

public abstract class ReceiverController {
    public Object state, target;
    public ReceiverController() {
        this.state = new int[2];
    }

    /**
     * Fills state with depth fresh SlotBounds; a depth of zero or less leaves the list empty.
     */
    public ReceiverController(int depth) {
        ArrayList<SlotBounds> slots = new ArrayList<SlotBounds>();
        for (int i = 0; i < depth; ++i) {
            slots.add(new SlotBounds());
        }

        this.state = slots;
    }

    public ReceiverController(dramerex.iz0 host, Context2 context) {
        target = host;
        state = context;
    }

    public final Object callMaybeOnUi(SuspendTask factory, ContinuationBase cont) {
        AbstractWriter host = (dramerex.iz0)this.target;

        // The UI-thread flag defaults to false, and in that case the factory runs directly with
        // the caller's continuation.
        Boolean useUi = (Boolean)host.getFlagValue("gads:call_all_methods_on_ui_thread:enabled", Boolean.FALSE, dramerex.is.a);
        if (useUi) {
            return AppUtils2.runCoroutineOrSuspend((Context2)this.state, new SuspendBlock((byte)2, null, factory), cont);
        }

        return factory.invoke(cont);
    }

    public ReceiverController(ActivityDelegate context) {
        state = context;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getSelectedIndex();

    public abstract int[] getSlotBounds(int offset);

    public abstract int[] getSpanBounds(int size);

    public abstract void onResume();

    public abstract void release();

    public abstract void reset();

    public abstract void onPause();

    public ReceiverController(Context context) {
        this.target = context;
    }

    /**
     * Subtracts extent from the start offset, divides by clampSize and pins the result to 0..1;
     * for example, start 150, extent 50 and size 200 give 0.5.
     */
    public static float clampedRatio(int startOffset, int extent, int clampSize) {
        return AppUtils2.clampFloat((float)(startOffset - extent) / (float)clampSize, 0.0F, 1.0F);
    }

    public final int[] makeIndexPair(int first, int second) {
        // Negative or equal indices give null. Otherwise the same array is refilled on each call,
        // so a pair the caller keeps changes on the next call.
        if ((first < 0 || second < 0 || first == second)) {
            return null;
        } else {
            int[] pair = (int[])this.state;
            pair[0] = first;
            pair[1] = second;
            return pair;
        }
    }

    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof NativeMenuItem) {
            NativeMenuItem nativeItem = (NativeMenuItem)item;
            // The cache is created on first use and maps each native item to a single wrapper, so
            // repeated calls return the same object. Items of any other type pass through
            // unwrapped.
            if (this.state == null) {
                this.state = new ItemCache(0);
            }

            MenuItem wrapped = (MenuItem)((ItemCache)this.state).get(nativeItem);
            if (wrapped == null) {
                Context owner = (Context)this.target;
                wrapped = new WrappedMenuItem(owner, nativeItem);
                ((ItemCache)this.state).put(nativeItem, wrapped);
            }

            return wrapped;
        }
        return item;
    }

    public void onStop() {

    }

    public final void registerReceiver() {
        unregisterReceiver();
        IntentFilter filter = createIntentFilter();
        // This runs after unregistering, so an empty filter leaves nothing registered.
        if (filter.countActions() == 0) {
            return;
        }

        FinishReceiver r = (FinishReceiver) target;
        // unregisterReceiver has just cleared target, so a new receiver is made on every
        // registration.
        if (r == null) {
            target = new FinishReceiver(this, (byte) 0);
        }

        ((ActivityDelegate) this.state).activity.registerReceiver((FinishReceiver)this.target, filter);
    }

    public void onConfigChanged(ConfigChangeEvent event) {

    }

    public void onDestroy() {

    }

    public final void unregisterReceiver() {
        FinishReceiver receiver = (FinishReceiver)this.target;
        if (receiver != null) {
            ActivityDelegate delegate;
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored; target is cleared either way.
            try {
                delegate = (ActivityDelegate)this.state;
                delegate.activity.unregisterReceiver((FinishReceiver)this.target);
            } catch (IllegalArgumentException ignored) {
            }

            this.target = null;
        }
    }
}

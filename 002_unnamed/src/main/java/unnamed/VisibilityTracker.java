/*
 * Node that watches pointer events and pushes a HoverIcon to the service read from
 * ComposeLocals.LocalHoverIconService. An accepted event with action type 4 marks an update
 * pending and may refresh at once; action type 5, commit and onPrepare flush it. Refreshing
 * searches through NodeTraversal and applies the found tracker's icon, or this node's own.
 */
package unnamed;

import java.util.List;

public abstract class VisibilityTracker extends BaseEvent implements ValueSupplier4, DrawCallbacks, RequestMarker {
    public boolean pendingUpdate;
    public IconOptions listener;
    public HoverIcon boundsState;

    public VisibilityTracker(HoverIcon boundsState, IconOptions listener) {
        this.listener = listener;
        this.boundsState = boundsState;
    }

    public final void processPending() {
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            // The search runs only while the inherited sessionTotal flag is set; otherwise the
            // pending flag is just dropped.
            if (this.sessionTotal) {
                ChannelHolder3 holder = new ChannelHolder3();
                NodeTraversal.visit(this, new IntervalCollector(holder, (byte)3));
                VisibilityTracker found = (VisibilityTracker)holder.currentConfig;
                // With no tracker found the icon is cleared to null; otherwise that tracker
                // reapplies its own choice.
                if (found == null) {
                    this.applyState(null);
                } else {
                    found.refreshState();
                }
            }
        }

    }

    public void applyState(HoverIcon icon) {
        HoverIconService service = (HoverIconService)NodeTraversal.readLocal(this, ComposeLocals.LocalHoverIconService);
        // With no service available the icon is dropped.
        if (service != null) {
            ((StateDelegate2)service).state = icon;
        }

    }

    @Override
    public final void commit() {
        this.processPending();
    }

    @Override
    public final void drawInto(MotionEventInfo event, StartupStage stage, long bounds) {
        // Only the Main stage is handled, and only the first event with an accepted tool type
        // decides the outcome; later events are not examined.
        if (stage == StartupStage.Main) {
            List events = event.events;
            int size = events.size();

            for(int index = 0; index < size; ++index) {
                if (this.isAcceptedType(((LockHandle)events.get(index)).toolType)) {
                    byte actionType = event.actionType;
                    if (actionType == 4) {
                        this.pendingUpdate = true;
                        this.requestUpdate();
                    } else if (actionType == 5) {
                        this.processPending();
                    }
                    break;
                }
            }

        }
    }

    public boolean isAcceptedType(int type) {
        boolean accepted;
        // Tool types 3 and 4 are rejected; every other value, 0 included, is accepted.
        if (type != 3 && type != 4) {
            accepted = true;
        } else {
            accepted = false;
        }

        return accepted;
    }

    @Override
    public final long getMinSize() {
        long size;
        // With a listener set, 10 dp and 40 dp are converted to pixels and packed as four values;
        // without one all four are 0.
        if (this.listener != null) {
            DensityScope density = AdSdkInitializer.obtainFor(this).density;
            size = CoroutineLauncher.packRect(density.dpToPx(10.0F), density.dpToPx(40.0F), density.dpToPx(10.0F), density.dpToPx(40.0F));
        } else {
            size = CoroutineLauncher.packRect(0, 0, 0, 0);
        }

        return size;
    }

    @Override
    public final void onPrepare() {
        this.processPending();
    }

    public final void refreshState() {
        ChannelHolder3 holder = new ChannelHolder3();
        NodeTraversal.visit(this, new DispatchFunction6(holder, (byte)15));
        VisibilityTracker found = (VisibilityTracker)holder.currentConfig;
        HoverIcon icon;
        // Falls back to this node's boundsState when no tracker is found or the found one has
        // none; that fallback may itself be null.
        if (found != null) {
            icon = found.boundsState;
            if (icon != null) {
                this.applyState(icon);
                return;
            }
        }

        icon = this.boundsState;
        this.applyState(icon);
    }

    public final void requestUpdate() {
        StateHolder holder = new StateHolder();
        // Starts true, so a traversal that never changes it still leads to a refresh.
        holder.currentConfig = true;
        NodeTraversal.currentConfig(this, new DragAndDropTraverser(holder));
        if (holder.currentConfig) {
            this.refreshState();
        }

    }
}

/*
 * Builds a draw result from a content function on first draw and replays it on later draws until
 * reset. The constructor registers the node as its holder's resolver. onResult then runs the
 * content under read observation to fill holder.drawState and invokes the stored block with the
 * scope. Every lifecycle callback except onDetach calls reset, which clears the cached state and
 * invalidates drawing so the next onResult rebuilds it.
 */
package unnamed;

public final class DrawingNode extends BaseEvent implements ColorPickerCallbacks, LayoutInfo, ResultCallback2 {
    public final ResourceHolder2 drawResult;
    public boolean drawn;
    public ObjectFunction content;

    public DrawingNode(ResourceHolder2 drawResult, ObjectFunction content) {
        super();
        this.drawResult = drawResult;
        this.content = content;
        // The holder points back to this node, so the holder and node are tied one-to-one from
        // construction.
        drawResult.resolver = this;
    }

	@Override
    public final AppStorage getLayoutDirection() {
        return AdSdkInitializer.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final long getPackedSize() {
        return BillingResults.toSize(AdSdkInitializer.requireCoordinator(this, 4).processFlag);
    }

    @Override
    public final void onDispose() {
        this.reset();
    }

    @Override
    public final void onReset2() {
        this.reset();
    }

    public final void reset() {
        // Clearing drawn and drawState together forces onResult to rerun the content rather than
        // replay an old block.
        this.drawn = false;
        this.drawResult.drawState = null;
        ChangeTracker.invalidateDraw(this);
    }

    @Override
    public final void onReset() {
        this.reset();
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final DensityScope getParagraphStyle() {
        return AdSdkInitializer.requireLayoutNode(this).density;
    }

    @Override
    public final void onStart() {
        this.reset();
    }

	@Override
    public final void onResult(DrawScope2 scope) {
        ResourceHolder2 holder = this.drawResult;
        // The draw result is built once and replayed until the node is reset.
        if(!this.drawn) {
            // Clearing first ensures a state left from an earlier run cannot pass the null check
            // below.
            holder.drawState = null;
            // The content must set holder.drawState during this observed run; if it does not, the
            // check below throws.
            Callbacks2.observeReads(this, new DispatchLambda(this, holder, (byte)16));
            if(holder.drawState == null) {
                throw FillTypeFlags.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        ((ObjectFunction)holder.drawState.block).invoke(scope);
    }

    @Override
    public final void onStop() {
        this.reset();
    }
}

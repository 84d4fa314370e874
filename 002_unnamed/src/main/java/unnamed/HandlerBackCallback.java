/*
 * Forwards back events to a BackHandler, copying each progress event's touch position, progress,
 * edge and frame time into a BackProgressEvent. The callback counts as enabled only while both
 * handlerEnabled and the handler's own isEnabled are true.
 */
package unnamed;

public final class HandlerBackCallback extends BackCallback {
    public final BackHandler handler;
    public boolean handlerEnabled;

    public HandlerBackCallback(BackHandler x , BackDispatcher y) {
        super(y, x.isEnabled());
        this.handler = x;
        this.handlerEnabled = true;
    }

    /**
     * Recomputes enabled from both flags, so passing true while the handler is disabled still
     * leaves this callback disabled.
     */
    public final void setHandlerEnabled(boolean b) {
        this.handlerEnabled = b;
        this.setEnabled(b && this.handler.isEnabled());
    }

    @Override
    public final void onBackCancelled() {

        this.handler.handleOnBackCancelled();
    }

    @Override
    public final void onBackInvoked() {

        this.handler.handleOnBackPressed();
    }

    @Override
    public final void onBackProgressed(BackEvent2 backEvent) {

        BackProgressEvent compat = new BackProgressEvent(backEvent.touchX, backEvent.touchY, backEvent.progress, backEvent.swipeEdge, backEvent.frameTime);
        this.handler.handleOnBackProgressed(compat);
    }

    /**
     * The start event's data is not passed on; the handler only gets handleOnBackStarted.
     */
    @Override
    public final void onBackStarted(BackEvent2 x0) {

        this.handler.handleOnBackStarted();
    }


}

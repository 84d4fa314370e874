/*
 * Passes each result received by onResult unchanged to the listener function.
 */
package unnamed;

public final class EventForwarder2 extends BaseEvent
    implements ResultCallback2 {

    public ObjectFunction listener;

    @Override
    public final void onResult(DrawScope2 result) {
        listener.invoke(result);
    }
}

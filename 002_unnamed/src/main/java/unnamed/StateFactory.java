/*
 * Base DispatchingHandler whose createState returns a new DefaultEvent; setState only casts its
 * argument to EventState.
 */
package unnamed;

public abstract class StateFactory implements DispatchingHandler {
    public BaseEvent createState() {
        return new DefaultEvent();
    }

    public void setState(BaseEvent obj) {
        EventState requestStates = (EventState) obj;
    }
}

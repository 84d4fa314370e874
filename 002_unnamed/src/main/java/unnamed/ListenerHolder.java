package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ListenerHolder {

    /**
     * The owner of this holder.
     */
    public SwitchLambda3 owner;

    public abstract void handle(DrawTarget paint);

    /**
     * Returns the listener to notify; by default this is the owner.
     */
    public Function1 getListener() {
        return owner;
    }

    /**
     * This sets the owner returned by {@link #getListener}.
     *
     * @param owner The owner for this holder
     */
    public void setOwner(SwitchLambda3 owner) {
        this.owner = owner;
    }

    /**
     * Calls the listener, if there is one, with this holder.
     */
    public final void notifyListener() {
        Function1 listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }
}

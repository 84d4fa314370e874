/*
 * Wraps a Function1 as a one-argument callback whose equality and hash come from that action
 * viewed as a FunctionType. Every value of type, including values outside 0 to 8, runs the same
 * branch in getScope, hashCode and invoke, so the byte does not change behaviour.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedDelegate implements Callback4, ScopeProvider2 {
    public final Function1 action;
    public final byte type;

    public KeyedDelegate(Function1 action, byte b) {
        this.type = b;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        // The && short-circuits, so null or anything not implementing both interfaces is unequal.
        // Otherwise the match compares this action with the other object's scope, which agrees
        // with hashCode using the same action.
        return ((obj instanceof Callback4) && (obj instanceof ScopeProvider2)) && ((FunctionType) this.action).equals(((ScopeProvider2) obj).getScope());
    }

    @Override // unnamed.ScopeProvider2
    public final FunctionType getScope() {
        switch (this.type) {
            case 0:
                // The action must be a FunctionType or this cast throws ClassCastException;
                // hashCode and equals rely on the same cast.
                return (FunctionType) this.action;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return (FunctionType) this.action;
            default:
                return (FunctionType) this.action;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return ((FunctionType) this.action).hashCode();
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return ((FunctionType) this.action).hashCode();
            default:
                return ((FunctionType) this.action).hashCode();
        }
    }

    @Override // unnamed.Callback4
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                this.action.invoke(obj);
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                this.action.invoke(obj);
                return;
            default:
                this.action.invoke(obj);
                return;
        }
    }
}

/*
 * Runs one of two actions on a ServiceHost node, chosen by kind. Kind 0 reads the current
 * indication through IndicationLocals, passes a null result to ArgumentChecks.check with an
 * explanatory message, and stores the result on the node; it then returns Unit. Any other kind
 * resets the node and returns TRUE.
 */
package unnamed;

public final class ClickableIndicationAction implements NoArgFunction {

    public final byte kind;
    public final ServiceHost node;

    public ClickableIndicationAction(ServiceHost node, byte kind) {
        this.kind = kind;
        this.node = node;
        int unused = 0x2b ^ 0x20000;
    }

    @Override
    public final Object invoke() {
        byte kindValue = kind;
        ServiceHost node = this.node;
        switch (kindValue) {
            case 0:
                {
                    Modifier2 newIndication = (Modifier2) ResultUtils.find(node, IndicationLocals.current);
                    if (newIndication == null) {
                        ArgumentChecks.check("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + newIndication);
                    }
                    Modifier2 oldIndication = node.indication;
                    node.indication = newIndication;
                    // Nothing more happens on the first assignment or when the new indication
                    // equals the old one. Otherwise a pending callback is unregistered and cleared
                    // before the node is invalidated; with none pending, the node is invalidated
                    // only if it is not detached.
                    if (oldIndication != null && !CommonUtils.equalsNullSafe(newIndication, oldIndication)) {
                        LifecycleCallbacks2 callback = node.pendingCallback;
                        if (callback == null) {
                            if (!node.detached) {
                                node.pendingCallback = null;
                                node.invalidate();
                            }
                        } else {
                            node.unregister(callback);
                            node.pendingCallback = null;
                            node.invalidate();
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
            default:
                node.reset();
                return Boolean.TRUE;
        }
    }
}

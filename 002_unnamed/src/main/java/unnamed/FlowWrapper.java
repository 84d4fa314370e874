/*
 * CopyOnWriteHolder subclass that only passes a GeneratedMessageBase to the superclass
 * constructor.
 */
package unnamed;

public final class FlowWrapper
extends CopyOnWriteHolder {
    public FlowWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

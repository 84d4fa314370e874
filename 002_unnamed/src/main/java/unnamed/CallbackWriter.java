/*
 * Builder over a held UsageEventProto: each setter first calls ensureMutable, then writes the int
 * into the message. setStartOffset goes through setEventCount and setEndOffset through
 * setEventType.
 */
package unnamed;

public final class CallbackWriter extends CopyOnWriteHolder {
    public final void setStartOffset(int i) {
        ensureMutable();
        UsageEventProto.setEventCount((UsageEventProto) this.messageValue, i);
    }

    public final void setEndOffset(int i) {
        ensureMutable();
        UsageEventProto.setEventType((UsageEventProto) this.messageValue, i);
    }

    public CallbackWriter(GeneratedMessageBase messagetype) {
        super(messagetype);
    }
}

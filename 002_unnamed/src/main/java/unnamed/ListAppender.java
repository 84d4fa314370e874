/*
 * Stores a DeviceInfo2 into the wrapped EventWrapper message after first running the inherited
 * CopyOnWriteHolder step.
 */
package unnamed;

public final class ListAppender extends CopyOnWriteHolder {
    public final void addEntry(DeviceInfo2 value) {
        CopyOnWriteHolder();
        EventWrapper.setDeviceInfo((EventWrapper) messageValue, value);
    }

    public ListAppender(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

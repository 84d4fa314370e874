/*
 * Defers a tryReceive on the channel and unwraps the result, casting it to ReceivedValue when
 * switchId is 0 and to ReceivedEntry for any other byte.
 */
package unnamed;

public final class ReceiveSwitchTask implements Producer {
    public final byte switchId;
    public final ReceiveChannel task;

    public ReceiveSwitchTask(ReceiveChannel receiveChannel, byte b) {
        this.switchId = b;
        this.task = receiveChannel;
    }

    @Override
    public final Object invoke() {
        byte b = this.switchId;
        ReceiveChannel receiveChannel = this.task;
        switch (b) {
            case 0:
                return (ReceivedValue) NullableValue.unwrap(receiveChannel.tryReceive_PtdJZtk());
            default:
                return (ReceivedEntry) NullableValue.unwrap(receiveChannel.tryReceive_PtdJZtk());
        }
    }
}

/*
 * Producer whose fixed tag picks one of three actions on its owner each time invoke runs. Tag 0
 * releases the owner and returns UnitValue.INSTANCE, tag 1 wraps owner.offset in a PackedLong, and
 * any other tag wraps a packed value read from the owner's state.
 */
package unnamed;

public final class LazyValueSupplier implements Producer {
    public final byte tag;
    public final ChannelConsumer owner;

    public LazyValueSupplier(ChannelConsumer owner, byte tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte tagValue = this.tag;
        ChannelConsumer controller = this.owner;
        switch (tagValue) {
            case 0:
                controller.release();
                return UnitValue.INSTANCE;
            case 1: {
                long offset = controller.offset;
                return new PackedLong(offset);
            }
            default: {
                PositionSource value = (PositionSource) ((StateHolder) controller.state).getValue();
                // A null PositionSource yields a fixed packed constant; otherwise getPacked is
                // called with 0L.
                long packed = value != null ? value.getPacked(0L) : 9205357640488583168L;
                return new PackedLong(packed);
            }
        }
    }
}

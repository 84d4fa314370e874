/*
 * Two-argument callback that passes its stored flag, window type and SelectionController, along
 * with the incoming fji, to EventFilter.applyHandle with EncoderBase.mixBits(519). The second
 * argument must be a non-null Integer.
 */
package unnamed;

public final class ViewSizeCallback implements Function2 {
    public final boolean $viewMode;
    public final int $windowType;
    public final SelectionController owner;

    public ViewSizeCallback(boolean z, int i, SelectionController selectionController, int i2) {
        this.$viewMode = z;
        this.$windowType = i;
        this.owner = selectionController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        fji composer = (fji) obj;
        ((Integer) obj2).intValue();
        EventFilter.applyHandle(this.$viewMode, this.$windowType, this.owner, composer, EncoderBase.mixBits(519));
        return Unit.INSTANCE;
    }
}

/*
 * Produces a Boolean chosen by kind. Kinds 0 and 1 both delegate to a kind-2 task on the same
 * source and yield false when the source is null. Kind 2 checks whether source.items equals the
 * name_real of the AppRow currently held in source.stateHolder.
 */
package unnamed;

public final class BooleanSupplierTask implements ValueProducer {

    public final byte kind;
    public final SpanLayoutState source;

    public BooleanSupplierTask(final SpanLayoutState spanLayoutState, final byte kind) {
        this.kind = kind;
        this.source = spanLayoutState;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        boolean result = false;
        final SpanLayoutState source = this.source;
        switch (kind) {
            case 0:
                if (source != null) {
                    result = (Boolean) new BooleanSupplierTask(source, (byte) 2).invoke();
                }
                break;
            case 1:
                if (source != null) {
                    result = (Boolean) new BooleanSupplierTask(source, (byte) 2).invoke();
                }
                break;
            // Any kind other than 0 or 1 lands here and needs a non-null source; when there is no
            // row, items is compared against null.
            default:
                {
                    final PackageKey lockObj = source.items;
                    final AppRow current = (AppRow) ((MutableStateValue) source.stateHolder).getValue();
                    return lockObj.equals(current != null ? current.row.name_real : null);
                }
        }
        return result;
    }
}

/*
 * Layout modifier whose measure delegates to measureBlock, wrapping the raw long constraints in
 * Constraints2 and casting the block's result to MeasureResult; toString shows the block.
 */
package unnamed;

public final class LayoutModifierImpl extends BaseEvent implements IntrinsicsModifier {
    public ActionHandler measureBlock;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LayoutModifierImpl(");
        sb.append("measureBlock=").append(measureBlock);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public MeasureResult measure(MeasureScope base, IntrinsicMeasurable measurable, long constraints) {
        return (MeasureResult) measureBlock.invoke(base, measurable, new Constraints2(constraints));
    }
}

/*
 * Places every LineBatch in a list onto a MetricsHolder at offset (0, 0), with kind choosing the
 * placement call: place for 0 and 2, placeRelative for 1 and any other value, and placeWithLayer
 * for 3.
 */
package unnamed;

import java.util.ArrayList;

public final class DrawOpsBatchAction implements ObjectFunction {
    public final byte kind;
    public final ArrayList items;

    public DrawOpsBatchAction(ArrayList items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope must be a MetricsHolder and every list item a LineBatch, or the casts throw.
        MetricsHolder holder = (MetricsHolder) scope;
        ArrayList ops = this.items;
        // The size is read once, before the loop, and that count bounds every pass over the list.
        int size = ops.size();
        switch (this.kind) {
            case 0: {
                for (int i = 0; i < size; i++) {
                    MetricsHolder.place(holder, (LineBatch) ops.get(i), 0, 0);
                }
                break;
            }
            case 1: {
                for (int i = 0; i < size; i++) {
                    MetricsHolder.placeRelative(holder, (LineBatch) ops.get(i), 0, 0);
                }
                break;
            }
            case 2: {
                for (int i = 0; i < size; i++) {
                    MetricsHolder.place(holder, (LineBatch) ops.get(i), 0, 0);
                }
                break;
            }
            case 3: {
                for (int i = 0; i < size; i++) {
                    MetricsHolder.placeWithLayer(holder, (LineBatch) ops.get(i), 0, 0, null, 12);
                }
                break;
            }
            default: {
                for (int i = 0; i < size; i++) {
                    MetricsHolder.placeRelative(holder, (LineBatch) ops.get(i), 0, 0);
                }
                break;
            }
        }
        // Always returns the unit instance; the result carries no data.
        return KotlinUnit.INSTANCE;
    }
}

/*
 * Tracks which progress item is selected and which match state goes with it, using two integer
 * state counters as change signals between refresh() and update(). The fields hold different types
 * depending on the constructor: the no-argument form fills them with a Path and Paints and splits
 * a color with applyColor, while the ProgressHolder form fills them with compose state holders.
 * refresh() bumps the path counter when the selected key no longer matches the stored key;
 * update() then picks up that change, stores the new key in paint and syncs lastPhase. update()
 * also recomputes the match state whenever the clipPaint counter differs from colorHigh, choosing
 * how by the phase code.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public final class IndicatorPainter {
    /**
     * Static color and stop arrays; the position arrays have three and four stops matching the
     * color arrays.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0F, 0.5F, 1.0F};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0F, 0.0F, 0.5F, 1.0F};
    /**
     * A Path in the paint-based form; in the holder form, an integer state counter compared with
     * lastPhase.
     */
    public final Object path;
    public Object paint;
    public final Object host;
    public final Object fillPaint;
    public final Object clipPaint;
    public int colorHigh;
    public int phase;
    public int lastPhase;

    /**
     * Paint-based form: the three-part color split happens before fillPaint exists, and clipPaint
     * copies fillPaint's settings.
     */
    public IndicatorPainter() {
        this.path = new Path();
        this.paint = new Paint();
        this.host = new Paint();
        applyColor(Color.BLACK);
        ((Paint) paint).setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        ((Paint) fillPaint).setStyle(Paint.Style.FILL);
        clipPaint = new Paint((Paint) fillPaint);
    }

    /**
     * Holder form: the match state starts empty, both counters start at 0 and the phase code at 1;
     * paint (the current key) starts null.
     */
    public IndicatorPainter(ProgressHolder progressHolder) {
        this.host = progressHolder;
        this.fillPaint = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(EmptyFactory.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.clipPaint = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        phase = 1;
        this.path = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }

    /**
     * Reads the match state held in fillPaint; valid only for the holder form.
     */
    public final MatchState currentState() {
        return (MatchState) ((MutableStateValue) (ResultCallback5) fillPaint).getValue();
    }

    /**
     * Finds the first selected item; with nothing selected and no stored key there is nothing to
     * change.
     */
    public final void refresh() {
        ProgressHolder progressHolder = (ProgressHolder) this.host;
        List items = progressHolder.getItems();
        int size = items.size();
        int i = 0;
        Object obj;
        while (true) {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = items.get(i);
            if (((ProgressItem) obj).isSelected()) {
                break;
            }
            i++;
        }
        ProgressItem progressItem = (ProgressItem) obj;
        Config config = null;
        if (progressItem == null) {
            if ((Config) this.paint == null) {
                return;
            }
        } else {
            config = progressItem.key;
        }
        // A changed key sets the counter to lastPhase + 1, for example 3 becomes 4, so update()
        // sees 4 != 3 and reloads the key.
        if (!AppUtils4.equalsNullable(config, (Config) this.paint)) {
            MutableIntStateHolder mutableIntStateHolder = (MutableIntStateHolder) this.path;
            mutableIntStateHolder.setIntValue(this.lastPhase + 1);
        }
    }

    /**
     * Splits the color into three parts with ColorUtils.extract and applies the first part to the
     * paint held in host; valid only for the paint-based form.
     */
    public final void applyColor(int i) {
        this.colorHigh = ColorUtils.extract(i, 68);
        this.phase = ColorUtils.extract(i, 20);
        this.lastPhase = ColorUtils.extract(i, 0);
        ((Paint) this.host).setColor(this.colorHigh);
    }

    /**
     * Holder form only; it applies pending changes from the two counters and must run after
     * refresh() for a key change to take effect.
     */
    public final void update() {
        ProgressHolder progressHolder = (ProgressHolder) this.host;
        MutableIntStateHolder mutableIntStateHolder = (MutableIntStateHolder) this.clipPaint;
        int intValue = mutableIntStateHolder.getIntValue();
        int i = this.colorHigh;
        MatchState withConfig;
        // A counter value different from colorHigh means a new match state is needed; colorHigh is
        // updated first so the same value is not handled twice.
        if (intValue != i) {
            this.colorHigh = mutableIntStateHolder.getIntValue();
            // Code 0 keeps the current state, 1 rebinds it to the stored key, 2 falls back to the
            // idle state only when the key has gone from the item list, and 3 resets to empty.
            switch (AnchorTypeUtil.fromCode(this.phase)) {
                case 0:
                    withConfig = currentState();
                    break;
                case 1:
                    withConfig = currentState().withConfig((Config) this.paint);
                    break;
                case 2: {
                    withConfig = EmptyFactory.INSTANCE;
                    List items = progressHolder.getItems();
                    int size = items.size();
                    boolean found = false;
                    for (int i4 = 0; i4 < size; i4++) {
                        if (AppUtils4.equalsNullable(((ProgressItem) items.get(i4)).key, (Config) this.paint)) {
                            found = true;
                            break;
                        }
                    }
                    // The idle state applies only when the current key is no longer present.
                    if (!found) {
                        withConfig = currentState().getIdleState();
                    }
                    break;
                }
                case 3:
                    withConfig = EmptyFactory.INSTANCE;
                    break;
                default:
                    Errors.unreachable();
                    return;
            }

            ((MutableStateValue) (ResultCallback5) fillPaint).setValue(withConfig);
            // The phase code returns to 1 after each recompute.
            this.phase = 1;
        }
        MutableIntStateHolder mutableIntStateHolder2 = (MutableIntStateHolder) this.path;
        // The selected key is read again here, not taken from refresh(), so the newest item list
        // wins.
        if (mutableIntStateHolder2.getIntValue() != this.lastPhase) {
            Config config = null;
            // Linked layouts are searched through the item list; otherwise the raw buffer is
            // scanned up to its count.
            if (progressHolder.layout.isLinked()) {
                List items = progressHolder.getItems();
                int size = items.size();
                int i2 = 0;
                while (true) {
                    if (i2 >= size) {
                        break;
                    }
                    ProgressItem next = (ProgressItem) items.get(i2);
                    if (next.isSelected()) {
                        config = next.key;
                        break;
                    }
                    i2++;
                }
            } else {
                ItemBuffer buffer = progressHolder.buffer;
                Object[] objArr = buffer.items;
                int i2 = buffer.count;
                int i3 = 0;
                while (true) {
                    if (i3 >= i2) {
                        break;
                    }
                    ProgressItem next2 = (ProgressItem) objArr[i3];
                    if (next2.isSelected()) {
                        config = next2.key;
                        break;
                    }
                    i3++;
                }
            }
            if (!AppUtils4.equalsNullable(config, (Config) this.paint)) {
                this.paint = config;
            }
            // Syncing lastPhase with the counter marks the change as handled until refresh() bumps
            // it again.
            lastPhase = mutableIntStateHolder2.getIntValue();
        }
    }
}

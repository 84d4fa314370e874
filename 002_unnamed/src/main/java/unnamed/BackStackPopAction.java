/*
 * Handles one back-stack step for a fixed id by deciding whether to hand it to the manager.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackPopAction implements BackStackOperation {
    public final int id;
    public final androidx.fragment.app.iy manager;

    public BackStackPopAction(androidx.fragment.app.iy manager, int id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public final boolean handlePop(ArrayList popDirection, ArrayList firstPop) {
        androidx.fragment.app.iy manager = this.manager;
        int id = this.id;
        // Delegates to the manager with both lists, id and 1 unless 鰲 is set, id is negative and
        // 纇(-1, 0) returns true; in that case it returns false.
        if (manager.鰲 == null || id >= 0 || !manager.鰲.蘩().纇(-1, 0)) {
            return manager.鱁(popDirection, firstPop, id, 1);
        }
        return false;
    }
}

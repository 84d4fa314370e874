/*
 * Handles a bring-into-view request for a node's view. In mode 0 it scrolls the view so the
 * request's target shows, while any other mode only looks up the node's view. When the view is
 * neither focused nor holding focus, it resolves the target, converts the focused item's bounds
 * into the view's coordinates and asks ScrollHelper to scroll; a failed scroll sets
 * fallbackRequested on the request.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class BringIntoViewAction implements hql {
    public final byte mode;
    public final dzi scope;

    public BringIntoViewAction(dzi node, byte b) {
        this.mode = b;
        this.scope = node;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        dzi node = this.scope;
        BringIntoViewRequest request = (BringIntoViewRequest) obj;
        switch (b) {
            case 0:
                View nodeView = Launcher.getNodeView(node);
                // A view that is focused or contains the focus is left alone, and
                // fallbackRequested stays unset.
                if (!nodeView.isFocused() && !nodeView.hasFocus()) {
                    lv focusOwner = ((WindowHost) FocusUtils.getWindowHost(node)).getFocusOwner();
                    View findParentView = ResultUtils.findParentView(node);
                    Integer resolveTarget = ScrollHelper.resolveTarget(request.target);
                    // The screen positions of host and view give the offset used below; for
                    // example, a host at x 0, a view at x 100 and a focused left of 150 give a
                    // left of 50.
                    int[] hostLocation = new int[2];
                    findParentView.getLocationOnScreen(hostLocation);
                    int[] viewLocation = new int[2];
                    nodeView.getLocationOnScreen(viewLocation);
                    FocusTarget findFocusedItem = SideSheetHelper.findFocusedItem(((DefaultFocusTraversal4) focusOwner).focusRoot);
                    Rect2 findFocusedNodeOrNull = findFocusedItem != null ? SideSheetHelper.findFocusedNodeOrNull(findFocusedItem) : null;
                    // focused bounds are translated from the host's coordinates into the view's
                    if (!ScrollHelper.scrollIntoView(nodeView, resolveTarget, findFocusedNodeOrNull != null ? new Rect(((int) findFocusedNodeOrNull.left + hostLocation[0]) - viewLocation[0], ((int) findFocusedNodeOrNull.top + hostLocation[1]) - viewLocation[1], ((int) findFocusedNodeOrNull.right + hostLocation[0]) - viewLocation[0], ((int) findFocusedNodeOrNull.bottom + hostLocation[1]) - viewLocation[1]) : null)) {
                        request.fallbackRequested = true;
                    }
                }
                break;
            default:
                Launcher.getNodeView(node);
                break;
        }
        return dcy.鰤;
    }
}

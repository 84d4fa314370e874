/*
 * Shows, dismisses and queries a popup tied to an anchor list view.
 */
package unnamed;

public interface PopupController {
    HoverListView getAnchor();

    void dismiss();

    boolean isShowing();

    void show();
}

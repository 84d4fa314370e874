/*
 * Runnable that acts on a ListPopupWindow, doing one of two jobs chosen by id. Id 0 hides the list
 * selection and requests a new layout of the drop-down list. Any other id may show the popup
 * again.
 */
package unnamed;

import android.view.View;

public final class DropdownTask implements Runnable {
    public final byte id;
    public final ListPopupWindow owner;

    public DropdownTask(ListPopupWindow listPopupWindow, byte b) {
        this.id = b;
        this.owner = listPopupWindow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                ListPopupWindow listPopupWindow = this.owner;
                HoverListView hoverListView = listPopupWindow.dropDownList;
                if (hoverListView != null) {
                    hoverListView.setListSelectionHidden(true);
                    hoverListView.requestLayout();
                    return;
                }
                return;
            default:
                ListPopupWindow listPopupWindow2 = this.owner;
                View view = listPopupWindow2.dropDownList;
                // The popup is shown again only when the list is attached, holds more items than
                // it has child views, and has no more child views than maxDropDownHeight; the
                // input method mode is set before show is called.
                if (view != null && view.isAttachedToWindow() && listPopupWindow2.dropDownList.getCount() > listPopupWindow2.dropDownList.getChildCount() && listPopupWindow2.dropDownList.getChildCount() <= listPopupWindow2.maxDropDownHeight) {
                    listPopupWindow2.popup.setInputMethodMode(2);
                    listPopupWindow2.show();
                    return;
                }
                return;
        }
    }
}

/*
 * Connects a dialog that shows a menu to that menu and its presenter. Item clicks run the chosen
 * item, dismissing the dialog tells the presenter the menu closed, and closing the menu dismisses
 * the dialog. The dialog, menu and presenter fields are set from outside and must be filled before
 * the dialog reports any event.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class DialogMenuListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenterCallback {
    public ButtonDialog dialog;
    public SubActionMenu menu;
    public MenuPresenter presenter;

    /**
     * The presenter's adapter is created on the first click and stored back, so later clicks reuse
     * it. index is the item's position in that adapter.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        ActionMenu actionMenu = this.menu;
        MenuPresenter menuPresenter = this.presenter;
        MenuAdapter adapter = menuPresenter.adapter;
        if (adapter == null) {
            adapter = new MenuAdapter(menuPresenter);
            menuPresenter.adapter = adapter;
        }

        actionMenu.performItemAction(adapter.getItem(index), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.presenter.onMenuClosed(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        ActionMenu menu = this.menu;
        // 82 and 4 are the Android MENU and BACK key codes. A first press (action 0, no repeat)
        // starts tracking. A release (action 1) closes the menu and dialog only if it was tracked
        // and not cancelled, so a release whose press went elsewhere is ignored.
        if (keyCode == 82 || keyCode == 4) {
            KeyEvent.DispatcherState dispatcherState;
            Window window;
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        dispatcherState = decorView.getKeyDispatcherState();
                        if (dispatcherState != null) {
                            dispatcherState.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        dispatcherState = decorView.getKeyDispatcherState();
                        if (dispatcherState != null && dispatcherState.isTracking(event)) {
                            menu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }

        // Any other key, or one that could not be tracked, is tried as a menu shortcut.
        return menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final boolean onOpenSubMenu(ActionMenu subMenu) {
        return false;
    }

    @Override
    public final void onCloseMenu(ActionMenu menu, boolean allMenusAreClosing) {
        // The dialog is dismissed when all menus close or when this very menu closes; another menu
        // closing alone leaves it open.
        if(allMenusAreClosing || (menu == this.menu)) {
            if(dialog != null)
            dialog.dismiss();
        }
    }
}

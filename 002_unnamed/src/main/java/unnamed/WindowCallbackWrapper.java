/*
 * Wraps an existing Window.Callback so that WindowDelegate can step in on key events, shortcuts,
 * panel menus and action modes, while every other callback goes straight to the wrapped object.
 * Key events go to the delegate first and then to the wrapped callback. Shortcuts go the other
 * way: the wrapped callback first, then the delegate's action bar and panels. The three boolean
 * flags and panelHost are public, so outside code can switch the delegate out of some paths for a
 * time.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public final class WindowCallbackWrapper implements Window.Callback {

    public final WindowDelegate delegate;
    public final Window.Callback wrapped;
    /**
     * Set only for the duration of callOnContentChanged; while it is false, onContentChanged
     * forwards nothing.
     */
    public boolean contentChangedGuard;
    /**
     * When true, dispatchKeyEvent skips the delegate and forwards key events straight to the
     * wrapped callback.
     */
    public boolean keyDispatchBypass;
    public boolean panelClosedBypass;
    /**
     * When non-null, its value is cast to PanelToolbarHost for panel 0 in onCreatePanelView and
     * onPreparePanel; any other value type would throw ClassCastException.
     */
    public WrapperHolder panelHost;

    public WindowCallbackWrapper(WindowDelegate delegate, Window.Callback wrapped) {
        this.delegate = delegate;
        // A null callback is rejected here, and the throw after the helper call means construction
        // can never go on with a null wrapped.
        if (wrapped == null) {
            SwitchDispatcher.throwIllegal("Window callback may not be null");
            throw null;
        }
        this.wrapped = wrapped;
    }

    /**
     * The finally block clears the guard even if the callback throws, so a later onContentChanged
     * outside this method is not forwarded.
     */
    public final void callOnContentChanged(Window.Callback callback) {
        try {
            contentChangedGuard = true;
            callback.onContentChanged();
        } finally {
            contentChangedGuard = false;
        }
    }

    public final boolean callOnMenuOpened(int i, Menu menu) {
        return wrapped.onMenuOpened(i, menu);
    }

    public final void callOnProvideKeyboardShortcuts(List list, Menu menu, int i) {
        wrapped.onProvideKeyboardShortcuts(list, menu, i);
    }

    public final void callOnPanelClosed(int i, Menu menu) {
        wrapped.onPanelClosed(i, menu);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return wrapped.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean z;
        // The bypass stops the delegate from seeing the event, so its key handling is skipped
        // completely.
        if (keyDispatchBypass) {
            return wrapped.dispatchKeyEvent(keyEvent);
        }
        WindowDelegate windowDelegate = delegate;
        // Short-circuit order: the wrapped callback only sees the event if the delegate did not
        // consume it.
        if (windowDelegate.dispatchKeyEvent(keyEvent) || wrapped.dispatchKeyEvent(keyEvent)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        int keyCode;
        PanelState activePanel;
        // The wrapped callback gets the first chance; the action bar and panels are tried only
        // after it declines.
        if (wrapped.dispatchKeyShortcutEvent(keyEvent)) {
            return true;
        }
        keyCode = keyEvent.getKeyCode();
        WindowDelegate windowDelegate = delegate;
        // initActionBar runs before each read of actionBar, so the field is set up before it is
        // checked for null.
        windowDelegate.initActionBar();
        ActionBar2 actionBar2 = windowDelegate.actionBar;
        if (actionBar2 != null) {
            if (actionBar2.onKeyShortcut(keyCode, keyEvent)) {
                return true;
            }
        }
        activePanel = windowDelegate.activePanel;
        if (activePanel != null && windowDelegate.performPanelShortcut(activePanel, keyEvent.getKeyCode(), keyEvent)) {
            // activePanel is read again after performPanelShortcut, because the shortcut may have
            // changed or cleared it.
            activePanel = windowDelegate.activePanel;
            if (activePanel != null) {
                activePanel.isHandled = true;
            }
            return true;
        } else if (windowDelegate.activePanel == null) {
            // No open panel: prepare panel 0 on the fly just to test the shortcut
            PanelState panelState = windowDelegate.getPanelState(0);
            // Panel 0 is prepared with this key event before its shortcut is tested.
            windowDelegate.preparePanel(panelState, keyEvent);
            int keyCode2 = keyEvent.getKeyCode();
            boolean performPanelShortcut = windowDelegate.performPanelShortcut(panelState, keyCode2, keyEvent);
            // isPrepared is reset whether or not the shortcut matched, so this trial preparation
            // does not leave panel 0 marked as prepared.
            panelState.isPrepared = false;
            if (performPanelShortcut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return wrapped.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return wrapped.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        wrapped.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        wrapped.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        Window.Callback callback = wrapped;
        // Content changes are forwarded only while the guard set by callOnContentChanged is on;
        // calls from anywhere else are dropped.
        if (contentChangedGuard) {
            callback.onContentChanged();
        }
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        // For panel 0, a menu is created only when it is an ActionMenu; any other menu type yields
        // false and never reaches the wrapped callback.
        if (i == 0) {
            if (menu instanceof ActionMenu) {
                return wrapped.onCreatePanelMenu(i, menu);
            }
            return false;
        }
        return wrapped.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        View panelView;
        WrapperHolder wrapperHolder = panelHost;
        if (wrapperHolder != null) {
            // Only panel 0 gets a new blank View built on the toolbar's context; every other panel
            // id falls through to the wrapped callback.
            if (i == 0) {
                panelView = new View(((PanelToolbarHost) wrapperHolder.value).toolbarWrapper.toolbar.getContext());
            } else {
                panelView = null;
            }
            if (panelView != null) {
                return panelView;
            }
        }
        return wrapped.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return wrapped.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        ActionBar2 actionBar2;
        // The wrapped result is ignored, and the method always returns true.
        callOnMenuOpened(i, menu);
        // For feature id 108, the action bar's menu visibility is turned on here and turned off
        // again in onPanelClosed.
        if (i == 108) {
            WindowDelegate windowDelegate = delegate;
            windowDelegate.initActionBar();
            actionBar2 = windowDelegate.actionBar;
            if (actionBar2 != null) {
                actionBar2.setMenuVisibility(true);
            }
        }
        return true;
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        // With the bypass on, only the wrapped callback hears about the close, and no action bar
        // or panel state is updated.
        if (panelClosedBypass) {
            wrapped.onPanelClosed(i, menu);
            return;
        }
        callOnPanelClosed(i, menu);
        WindowDelegate windowDelegate = delegate;
        if (i == 108) {
            windowDelegate.initActionBar();
            ActionBar2 actionBar2 = windowDelegate.actionBar;
            if (actionBar2 != null) {
                actionBar2.setMenuVisibility(false);
            }
        } else if (i == 0) {
            // A close of panel 0 also closes the delegate's panel state, but only if it is still
            // marked open, so no panel is closed twice.
            PanelState panelState = windowDelegate.getPanelState(i);
            if (panelState.isOpen) {
                windowDelegate.closePanel(panelState, false);
            }
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean z) {
        ViewCompatHelper2.dispatchPointerCaptureChanged(wrapped, z);
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        ActionMenu actionMenu;
        boolean z;
        if (menu instanceof ActionMenu) {
            actionMenu = (ActionMenu) menu;
        } else {
            actionMenu = null;
        }
        // As in onCreatePanelMenu, panel 0 is prepared only with an ActionMenu.
        if (i == 0 && actionMenu == null) {
            return false;
        }
        if (actionMenu != null) {
            // preparing stays true for the whole wrapped onPreparePanel call and is cleared once
            // it returns.
            actionMenu.preparing = true;
        }
        WrapperHolder wrapperHolder = panelHost;
        if (wrapperHolder != null && i == 0) {
            PanelToolbarHost toolbarHost = (PanelToolbarHost) wrapperHolder.value;
            // customViewShown acts as a once-only latch: menuPrepared on the toolbar wrapper is
            // set the first time panel 0 is prepared.
            if (!toolbarHost.customViewShown) {
                toolbarHost.toolbarWrapper.menuPrepared = true;
                toolbarHost.customViewShown = true;
            }
        }
        z = wrapped.onPreparePanel(i, view, menu);
        if (actionMenu != null) {
            actionMenu.preparing = false;
        }
        return z;
    }

    @Override
    public final void onProvideKeyboardShortcuts(List list, Menu menu, int i) {
        ActionMenu actionMenu;
        WindowDelegate windowDelegate = delegate;
        // The shortcut list is built from panel 0's menu when the delegate has one; otherwise the
        // menu passed in is used.
        actionMenu = windowDelegate.getPanelState(0).menu;
        if (actionMenu != null) {
            callOnProvideKeyboardShortcuts(list, actionMenu, i);
        } else {
            callOnProvideKeyboardShortcuts(list, menu, i);
        }
    }

    @Override
    public final boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        wrapped.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        wrapped.onWindowFocusChanged(z);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // This single-argument overload always returns null and never involves the delegate or the
        // wrapped callback.
        return null;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        ActionMode wrapActionMode;
        // Only type 0 is handled by the delegate; every other type goes to the wrapped callback
        // unchanged.
        if (i != 0) {
            return wrapped.onWindowStartingActionMode(callback, i);
        }
        // The caller's callback is wrapped with the delegate's sessionState so the delegate can
        // start its own action mode.
        ActionModeWrapper actionModeWrapper = new ActionModeWrapper(delegate.sessionState, callback);
        ActionModeBase startActionMode = delegate.startActionMode(actionModeWrapper);
        // When the delegate starts no mode, null is returned; otherwise the started mode is
        // converted back through the same wrapper.
        if (startActionMode != null) {
            wrapActionMode = actionModeWrapper.wrapActionMode(startActionMode);
        } else {
            wrapActionMode = null;
        }
        return wrapActionMode;
    }
}

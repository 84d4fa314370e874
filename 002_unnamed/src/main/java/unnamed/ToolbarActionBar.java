/*
 * Drives an androidx Toolbar as an action bar, sending nearly every call through the MenuHolder
 * wrapper. The wrapper's displayOptions bits decide what is shown: bit 4 gates the navigation icon
 * and bit 8 gates the title. Once setTitleText has marked the title as set, later setWindowTitle
 * calls are ignored. Menu callbacks are wired lazily on the first ensureMenu call. Updates are
 * posted to the toolbar as one reused runnable, and any queued copy is removed before the next
 * post.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Action bar implementation backed by a Toolbar.
 */
public final class ToolbarActionBar extends ActionBar2 {

    public final ActionController menuUpdater;
    public final MenuHolder toolbarWrapper;
    public final WindowCallbackWrapper windowCallback;
    public final ArrayList mActionModeViews = new ArrayList();
    /**
     * Posted by postUpdate and cancelled by removeUpdateCallback. The same instance is reused so
     * that removeCallbacks can find it.
     */
    public final TaskRunnable updateRunnable = new TaskRunnable(this,
            (byte) 25);
    /**
     * Set once ensureMenu has wired the menu callbacks. Nothing in this class resets it, so the
     * wiring happens one time.
     */
    public boolean menuPrepared;
    /**
     * Last visibility seen by onMenuVisibilityChanged, used to ignore repeated notifications with
     * the same value.
     */
    public boolean menuVisible;
    public boolean customViewShown;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title
            , WindowCallbackWrapper windowCallback) {
        ValueHolder3 listener = new ValueHolder3(this);

        // Set up the toolbar
        toolbarWrapper = new MenuHolder(toolbar, false);

        // Throws NullPointerException right away if windowCallback is null, before the callback is
        // stored anywhere.
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        toolbarWrapper.windowCallback = windowCallback;

        toolbar.setOnMenuItemClickListener(listener);

        // Seeds the toolbar title only when no explicit title has been set, and shows it only
        // while display bit 8 is on.
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = title;
            if ((this.toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (this.toolbarWrapper.titleSet) {
                    ViewCompat.announceTitle(toolbar.getRootView(), title);
                }
            }
        }

        menuUpdater = new ActionController(this, (byte) 25);
    }

    @Override
    public final void setLogo(int resId) {
        toolbarWrapper.applyLogo(resId);
    }

    @Override
    public final void setCustomView(int resId) {
        Toolbar toolbar = toolbarWrapper.toolbar;
        View customView = LayoutInflater.from(
                toolbar.getContext()).inflate(resId, toolbar, false);
        // The view is inflated against the toolbar with attachToRoot false, so it is not added
        // yet. Its layout parameters are then replaced with fresh GravityLayoutParams before the
        // wrapper takes the view.
        GravityLayoutParams layoutParams = new GravityLayoutParams();
        if (customView != null) {
            customView.setLayoutParams(layoutParams);
        }
        toolbarWrapper.applyCustomView(customView);
    }

    @Override
    public final void setTitleVisible(boolean visible) {
        // Changes only bit 8; the mask keeps every other display bit as it was.
        setDisplayOptions(visible ? 8 : 0, 8);
    }

    @Override
    public final void showCustomView() {
        // Turns bit 16 on and leaves all other bits untouched.
        setDisplayOptions(16, 16);
    }

    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.displayOptions;
    }

    public final void setDisplayOptions(int options, int mask) {
        // Bits inside mask take their value from options, and the rest keep their current value.
        // For example, current 12, options 0 and mask 8 give (0) | (12 & ~8) = 4.
        int i = toolbarWrapper.displayOptions;
        this.toolbarWrapper.applyDisplayOptions((mask & options) | (i & ~mask));
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        MenuHolder toolbarWrapper = (MenuHolder) this.toolbarWrapper;
        // Ignored once setTitleText has marked the title as set, so the window title never
        // replaces an explicit title.
        if (!toolbarWrapper.titleSet) {
            Toolbar toolbar = toolbarWrapper.toolbar;
            toolbarWrapper.title = title;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (toolbarWrapper.titleSet) {
                    ViewCompat.announceTitle(toolbar.getRootView(), title);
                }
            }
        }
    }

    @Override
    public final void setHomeAsUpEnabled(boolean showHomeAsUp) {
        setDisplayOptions(showHomeAsUp ? 4 : 0, 4);
    }

    @Override
    public final void setNavigationIcon(Drawable icon) {
        MenuHolder toolbarWrapper = (MenuHolder) this.toolbarWrapper;
        // The icon is stored even when it is not shown, so it takes effect later. With bit 4 on, a
        // null icon falls back to defaultNavigationIcon; with bit 4 off, the toolbar shows no
        // icon.
        toolbarWrapper.navigationIcon = icon;
        boolean useHomeAsUp = (toolbarWrapper
                .displayOptions & 4) != 0;
        if (useHomeAsUp) {
            if (icon == null) {
                icon = toolbarWrapper.defaultNavigationIcon;
            }
            toolbarWrapper.toolbar.setNavigationIcon(icon);
        } else {
            toolbarWrapper.toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public final void setNavigationIconResource(int resIconId) {
        MenuHolder toolbarWrapper = (MenuHolder) this.toolbarWrapper;
        Toolbar toolbar = toolbarWrapper.toolbar;
        // Resource id 0 means no icon, which then falls back to the default icon when bit 4 is on.
        Drawable icon = resIconId != 0
                ? CommonUtils2.loadDrawable(toolbar.getContext(),
                resIconId) : null;

        toolbarWrapper.navigationIcon = icon;
        boolean useHomeAsUp = (toolbarWrapper
                .displayOptions & 4) != 0;
        if (useHomeAsUp) {
            if (icon == null) {
                icon = toolbarWrapper.defaultNavigationIcon;
            }
            toolbar.setNavigationIcon(icon);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public final Context getThemedContext() {
        return toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final void setTitleText(String title) {
        MenuHolder toolbarWrapper1 = (MenuHolder) this.toolbarWrapper;
        // Marking the title as set first blocks later setWindowTitle calls and lets the announce
        // below run whenever bit 8 is on.
        toolbarWrapper1.titleSet = true;
        Toolbar toolbar = toolbarWrapper1.toolbar;
        toolbarWrapper1.title = title;
        if ((toolbarWrapper1.displayOptions & 8) != 0) {
            toolbar.setTitle(title);
            if (toolbarWrapper1.titleSet) {
                ViewCompat.announceTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        toolbarWrapper.setSubtitle(subtitle);
    }

    @Override
    public final void setListNavigationCallbacks(
            ArrayAdapter adapter, IgnoredClearCacheAppsWnd listener) {
        ItemSelectedListener selectedListener = new ItemSelectedListener(listener,
                (byte) 4);
        MenuHolder wrapper = this.toolbarWrapper;
        // Creates the spinner if needed, before the adapter and listener are attached to it.
        wrapper.ensureSpinner();
        wrapper.spinner.setAdapter(adapter);
        wrapper.spinner.setOnItemSelectedListener(selectedListener);
    }

    @Override
    public final void setSelectedNavigationItem(int index) {
        MenuHolder toolbarWrapper = (MenuHolder) this.toolbarWrapper;
        // Only valid in navigation mode 1 with a spinner already present; otherwise the problem is
        // reported through KeyDispatcher.throwState with a message naming the cause.
        if (toolbarWrapper.navigationMode == 1) {
            AdapterView spinner = toolbarWrapper.spinner;
            if (spinner != null) {
                spinner.setSelection(index);
            } else {
                KeyDispatcher.throwState("Can't set dropdown selected position without an adapter");
            }
        } else {
            KeyDispatcher.throwState("setSelectedNavigationIndex not valid for current navigation mode");
        }
    }

    @Override
    public final void removeUpdateCallback() {
        this.toolbarWrapper.toolbar.removeCallbacks(updateRunnable);
    }

    @Override
    public final void setNavigationMode(int mode) {
        // Mode 2 is refused through SwitchDispatcher.throwIllegal, and every other mode goes to
        // the wrapper.
        if (mode != 2) {
            toolbarWrapper.applyNavigationMode(mode);
        } else {
            SwitchDispatcher.throwIllegal("Tabs not supported in this configuration");
        }
    }

    // Opens the overflow menu when the key is released.
    @Override
    public final boolean dispatchKeyUp(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            showOverflowMenu();
        }

        // Returns true for every event, including key-down, so the event is always treated as
        // handled.
        return true;
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = ensureMenu();
        if (menu != null) {
            final KeyCharacterMap kmap =
                    KeyCharacterMap.load(event.getDeviceId());
            // QWERTY mode is used unless the device keyboard is numeric, so shortcuts match on
            // alphabetic or numeric keys to suit the keyboard.
            menu.setQwertyMode(kmap.getKeyboardType() !=
                    KeyCharacterMap.NUMERIC);
            return menu.performShortcut(keyCode, event, 0);
        }

        return false;
    }

    public final Menu ensureMenu() {
        // Wires the menu callbacks onto the toolbar, and onto its ActionMenuView if one already
        // exists, only on the first call.
        if (!menuPrepared) {
            ActionHolder actionHolder = new ActionHolder(this, (byte) 8);
            ComponentDelegate delegate = new ComponentDelegate(this, (byte) 26);
            MenuHolder toolbarWrapper = (MenuHolder) this.toolbarWrapper;
            Toolbar toolbar = toolbarWrapper.toolbar;
            toolbar.趲 = actionHolder;
            toolbar.鶺 = delegate;
            ActionMenuView menuView = toolbar.ギ;
            if (menuView != null) {
                menuView.闣 = actionHolder;
                menuView.鑕 = delegate;
            }

            menuPrepared = true;
        }

        return ((MenuHolder) this.toolbarWrapper)
                .toolbar.getMenu();
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        MenuHolder toolbarWrapper = (MenuHolder) this.toolbarWrapper;
        ActionMenuView menuView = toolbarWrapper.toolbar.ギ;
        // Returns false when no ActionMenuView or no 鬖 exists yet, without creating either one.
        return menuView != null && menuView.鬖 != null && menuView.鬖.瓘();
    }

    @Override
    public final boolean showOverflowMenu() {
        return ((MenuHolder) this.toolbarWrapper)
                .toolbar.麠();
    }

    @Override
    public final void onMenuVisibilityChanged(boolean isVisible) {
        // Acts only when visibility really changes, so repeated calls with the same value do
        // nothing.
        if (isVisible != menuVisible) {
            menuVisible = isVisible;
            ArrayList listeners = mActionModeViews;
            if (listeners.size() > 0) {
                listeners.get(0).getClass();
                Errors.throwUnreachable();
            }

        }
    }

    @Override
    public final boolean postUpdate() {
        MenuHolder wrapper = (MenuHolder) this.toolbarWrapper;
        Toolbar toolbar = wrapper.toolbar;
        TaskRunnable runnable = this.updateRunnable;
        // Removing the runnable before posting keeps at most one update queued. postOnAnimation
        // then runs it on the next animation frame, and the method always returns true.
        toolbar.removeCallbacks((Runnable) runnable);
        Toolbar postTarget = wrapper.toolbar;
        WeakHashMap cache = ViewCompat.cache;

        postTarget.postOnAnimation((Runnable) runnable);
        return true;
    }

    @Override
    public final View getCustomView() {
        return ((MenuHolder) this.toolbarWrapper)
                .customView;
    }

    @Override
    public final boolean collapseActionView() {
        ToolbarMenuPresenter toolbarMenuPresenter =
                (this.toolbarWrapper).toolbar.鰶;
        if (toolbarMenuPresenter != null) {
            ActionView expandedMenuView = toolbarMenuPresenter.pendingItem;
            // Returns true only when the presenter had a pending expanded item, which is collapsed
            // first; otherwise it returns false.
            if (expandedMenuView != null) {
                if (toolbarMenuPresenter == null) {
                    expandedMenuView = null;
                }
                if (expandedMenuView != null) {
                    expandedMenuView.collapseActionView();
                }

                return true;
            }
        }

        return false;
    }
}

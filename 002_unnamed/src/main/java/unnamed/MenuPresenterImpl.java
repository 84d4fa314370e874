/*
 * Shows a menu as a list: a SelectionAdapter2 over the attached ActionMenu feeds an
 * ExpandedMenuView, and tapping a row performs that item on the menu. attach must run before any
 * click, because onItemClick reads menuBuilder and adapter without null checks. accepts opens a
 * submenu by building a second presenter inside a dialog, then reports the opening through
 * callback. bind forwards menu closing to the same callback. Saved state is the list view's
 * hierarchy state kept in a Bundle.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPresenterImpl implements Pane, AdapterView.OnItemClickListener {

    public PresenterCallback callback;
    public ActionMenu menuBuilder;
    public SelectionAdapter2 adapter;
    public ExpandedMenuView menuView;
    public LayoutInflater layoutInflater;
    public Context context;

    /**
     * The wrapper serves both as the context and as the source of the inflater.
     */
    public MenuPresenterImpl(ContextWrapper wrapper) {
        context = wrapper;
        layoutInflater = LayoutInflater.from(wrapper);
    }

    @Override
    final public int getId() {
        return 0;
    }

    @Override
    final public boolean accepts(MenuBuilder menu) {
        if (menu.hasVisibleItems()) {
            // ListFactory ties the dialog together: it is the inner presenter's callback, the list
            // click listener, the dialog's content factory and its dismiss listener.
            final ListFactory factory = new ListFactory();
            factory.menu = menu;
            final DialogBuilder2 builder = new DialogBuilder2(menu.context);
            // The inner presenter uses the dialog builder's context rather than this presenter's,
            // so its views are inflated from the dialog's context.
            MenuPresenterImpl presenter = new MenuPresenterImpl(((AlertParams) builder.data).context);
            factory.presenter = presenter;
            presenter.callback = factory;
            menu.addMenuPresenter(presenter, menu.context);
            presenter = factory.presenter;
            SelectionAdapter2 listAdapter = presenter.adapter;
            // The adapter is created lazily and kept on the presenter, so later attach or reset
            // calls can refresh it.
            if (listAdapter == null) {
                listAdapter = new SelectionAdapter2(presenter);
                presenter.adapter = listAdapter;
            }
            final AlertParams localParams = (AlertParams) builder.data;
            localParams.adapter = listAdapter;
            localParams.itemClickListener = factory;
            View bar = menu.headerView;
            // A custom header view replaces the header icon and title; only one of the two is
            // applied.
            if (bar != null) {
                localParams.customView = bar;
            } else {
                localParams.icon = menu.headerIcon;
                localParams.title = menu.headerTitle;
            }
            localParams.contentFactory = factory;
            factory.dialog = builder.create();
            android.app.Dialog dialog = factory.dialog;
            dialog.setOnDismissListener(factory);
            // The window attributes are edited in place before show(). This changes the window
            // type and adds one flag bit without clearing the existing flags.
            WindowManager.LayoutParams height_params = factory.dialog.getWindow().getAttributes();
            height_params.type = 1003;
            height_params.flags |= 0x20000;
            dialog = factory.dialog;
            dialog.show();
            // This presenter's own callback, not the inner one, is told that the submenu opened.
            PresenterCallback callback = this.callback;
            if (callback != null) {
                callback.onOpenSubMenu(menu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean canHandle(ActionView actionView) {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void setListener(PresenterCallback callback) {
        // Always ends in NullPointerException. accepts sets a listener by assigning callback
        // directly instead.
        throw null;
    }

    @Override
    public final void attach(Context context, ActionMenu menu) {
        if (this.context != null) {
            this.context = context;
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(this.context);
            }
        }

        // Any existing adapter is refreshed so the list shows the newly attached menu.
        this.menuBuilder = menu;
        SelectionAdapter2 adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    final public void bind(ActionMenu menuBuilder, boolean allMenusAreClosing) {
        PresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public final void reset() {
        SelectionAdapter2 adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    final public void onItemClick(AdapterView parent, View view, int position, long id) {
        final SelectionAdapter2 adapter2 = this.adapter;
        final ActionMenu menu = this.menuBuilder;
        final ActionView item = adapter2.getItemAt(position);
        // The list position is mapped to an item through the adapter. This presenter is passed so
        // the menu knows which presenter performed it, with flags 0.
        menu.performItem(item, this,  0);
    }

    @Override
    public final Parcelable saveState() {
        ExpandedMenuView view = this.menuView;
        // With no view there is nothing to save, so null is returned.
        if (view == null) {
            return null;
        }
        Bundle menuState = new Bundle();
        SparseArray<Parcelable> viewStates = new SparseArray<Parcelable>();
        View listView = this.menuView;
        if (listView != null) {
            listView.saveHierarchyState(viewStates);
        }
        // restoreState reads the state back under this same key.
        menuState.putSparseParcelableArray("android:menu:list", viewStates);

        return menuState;
    }

    @Override
    final public void restoreState(Parcelable state) {
        Bundle bundle = (Bundle)state;
        SparseArray<Parcelable> viewStates = bundle.getSparseParcelableArray("android:menu:list");
        if (viewStates != null) {
            this.menuView.restoreHierarchyState(viewStates);
        }

    }

    @Override
    public final boolean handleKey(ActionView actionView) {
        return false;
    }
}

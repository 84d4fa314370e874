/*
 * Base activity that places every content view inside one fixed drawer layout, lists a navigation
 * menu in a RecyclerView inside the drawer, and keeps the toolbar toggle, back button and status
 * bar colour in step with the drawer. Each setContentView overload installs the outer layout and
 * then calls setupContent, which adds the content, inflates the menu and sets the adapter.
 * onPostCreate then builds the toggle and applies the starting open or closed state. Views are
 * reached through lazies built from ViewLookup with indexes 0 to 7. When the menu is non-empty,
 * setupContent casts this to AppMainActivity, so subclasses that reach it must be that type.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.base.appdrawer.blBaseDrawerLayout;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.navigation.NavigationView;
import kotlin.Lazy;

public abstract class BaseDrawerActivity2 extends blBaseGgFrgWnd {
   /**
    * Each lazy computes its value on the first getValue call and caches it; mode NONE takes no
    * lock, so these should be read only from the main thread.
    */
   public final Lazy drawerLayoutLazy;
   public final Lazy viewModelLazy;
   public final Lazy contentContainerLazy;
   public final Lazy navigationViewLazy;
   public final Lazy contentFrameLazy;
   public final Lazy recyclerViewLazy;
   /**
    * Colour captured in onPostCreate when the drawer starts open; updateStatusBar puts it back
    * once drawerOffset is exactly 0.
    */
   public int statusBarColor;
   /**
    * Drawer header built in setupContent; it stays null until then, which the inset handler checks
    * before resizing it.
    */
   public ViewGroup drawerMenuContainer;
   public final Lazy holderLazy;
   /**
    * Null when the inflated menu has no items, which skips the hide and submenu steps in
    * setupContent.
    */
   public ActionMenu drawerMenu;
   public DialogBuilder2 menuState;
   /**
    * Created in onPostCreate only when both an action bar and a drawer layout exist, so every
    * caller null-checks it.
    */
   public DrawerToggleListener drawerToggle;
   /**
    * Set only by setupTransparentNavigationBar; while false, updateStatusBar changes nothing.
    */
   public boolean navTransparent;
   /**
    * onPostCreate sets 1 for an open drawer and 0 for a closed one; updateStatusBar compares it
    * with exactly 0.
    */
   public float drawerOffset;
   /**
    * Unlike the view lazies above, this one is a SynchronizedLazy.
    */
   public final SynchronizedLazy lazyHolder;

   public BaseDrawerActivity2() {
      this.drawerLayoutLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 0));
      this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 1));
      this.contentContainerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 2));
      this.navigationViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 3));
      this.contentFrameLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 4));
      this.recyclerViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 5));
      // Gives menuState a value with a null menu until setupContent replaces it.
      this.menuState = new DialogBuilder2((ActionMenu) null);
      LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 6));
      this.holderLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, (byte) 7));
      this.lazyHolder = new SynchronizedLazy(new SwitchInvoker(this, (byte) 25));
   }

   @Override
   public final void OnApplyWindowInsetsToRootView(View rootView, WindowInsets3 insets) {
      super.OnApplyWindowInsetsToRootView(rootView, insets);
      // Resizing happens only on SDKs ApiLevelChecker treats as modern, and only after
      // setupContent has created the header.
      if (ApiLevelChecker.isModernSdk()) {
         View container = this.drawerMenuContainer;
         if (container != null) {
            int statusTop = insets.compatImpl.getInsets(519).top;
            // The drawer header grows by the status bar inset
            int height = (CompatUtils.findViewByIdOrNull(container, 2131296367) != null ? OrientationUtil.getStatusBarHeight(this) : 0) + statusTop;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.height = height;
            container.setLayoutParams(layoutParams);
         }
      }
   }

   public void OnLeftDrawerClosed(View drawerLayout) {
   }

   public void OnLeftDrawerOpened(View drawerLayout) {
   }

   /**
    * Returns true only when the item was found and hidden, which tells setupContent to refresh the
    * adapter; on modern SDKs, or when the item is missing, it returns false.
    */
   public final boolean hideDrawerItem(ActionMenu menu) {
      AppComponents2.getInstance().getClass();
      // Analytics initialisation runs on every call, before the SDK check.
      AnalyticsHelper.initialize(this);
      if (!ApiLevelChecker.isModernSdk()) {
         MenuItem item = menu.findItem(2131297421);
         if (item != null) {
            item.setVisible(false);
            return true;
         }
      }

      return false;
   }

   public final NavigationView getNavigationView() {
      return (NavigationView) this.navigationViewLazy.getValue();
   }

   public final boolean setupTransparentNavigationBar(boolean transparent, View rootView, View bottomView) {
      // When the base class shows the transparent bar, the drawer layout stops fitting system
      // windows and the navigation view gets extra edge spacing. Otherwise navTransparent is
      // forced false whatever the argument, which makes updateStatusBar do nothing.
      if (this.ShowTransparentNavigationBar(rootView, bottomView)) {
         View drawerLayout = this.getDrawerLayout();
         if (drawerLayout != null) {
            drawerLayout.setFitsSystemWindows(false);
         }
         NavigationView navigationView = this.getNavigationView();
         this.m_oAddExtraSpaces.add(new ViewEdgeSpaceItem(navigationView, 3, true));
         this.navTransparent = transparent;
         return true;
      }
      this.navTransparent = false;
      return false;
   }

   @Override
   public final void onBackPressed() {
      // With a drawer layout and an open navigation drawer, back closes the drawer with animation
      // and stops there; in every other case the default back handling runs.
      if (this.getDrawerLayout() != null) {
         boolean drawerOpen;
         if (this.getDrawerLayout() == null) {
            ViewModelState viewModel = (ViewModelState) this.viewModelLazy.getValue();
            drawerOpen = false;
         } else if (this.getDrawerLayout() != null) {
            drawerOpen = DrawerDelegateTarget.isDrawerOpen(this.getNavigationView());
         } else {
            drawerOpen = false;
         }

         if (drawerOpen) {
            DrawerDelegateTarget drawerLayout = this.getDrawerLayout();
            if (drawerLayout != null) {
               drawerLayout.closeDrawer(this.getNavigationView(), true);
            }
            return;
         }
      }

      super.onBackPressed();
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      DrawerToggleListener toggle = this.drawerToggle;
      if (toggle != null) {
         // Re-reads the home icon from the toggle's delegate, then re-syncs the toggle so it shows
         // the current drawer state with that icon.
         toggle.homeIcon = toggle.toggleDelegate.getHomeIcon();
         toggle.syncDrawerState();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      ViewModelState viewModel = (ViewModelState) this.viewModelLazy.getValue();
      blBaseDrawerLayout layout = this.getDrawerLayout();
      if (layout != null) {
         DrawerToggleListener n = this.drawerToggle;
         // Only the home item is handled here, and only when a layout and a toggle exist. It
         // returns true even when the layout or toggle is disabled, so a disabled drawer swallows
         // home presses instead of passing them to super.
         if (n != null && itemId == android.R.id.home) {
            if (layout.isEnabled() && n.drawerEnabled) {
               // shouldCloseFirst chooses between closing with animation and opening the
               // navigation drawer.
               if (DrawerDelegateTarget.shouldCloseFirst(this.getNavigationView())) {
                  layout.closeDrawer(this.getNavigationView(), true);
                  return true;
               }
               layout.openDrawer(this.getNavigationView());
            }

            return true;
         }
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      ActionBar2 actionBar = this.getSupportActionBar();
      boolean drawerOpen = false;
      // Without an action bar no toggle or drawer listener is created, so drawerToggle stays null
      // and later toggle updates are skipped.
      if (actionBar != null) {
         ViewModelState viewModel = (ViewModelState) this.viewModelLazy.getValue();
         blBaseDrawerLayout layout = this.getDrawerLayout();
         if (layout != null) {
            this.drawerToggle = new DrawerToggleListener(this, layout);
            layout.addDrawerListener(new DrawerListener(this));
            DrawerToggleListener n = this.drawerToggle;
            if (n != null) {
               n.syncDrawerState();
            }
         }

         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // The starting drawer state sets the offset and fires the matching open or closed hook once.
      if (this.getDrawerLayout() == null) {
         ViewModelState viewModel = (ViewModelState) this.viewModelLazy.getValue();
      } else if (this.getDrawerLayout() != null) {
         drawerOpen = DrawerDelegateTarget.isDrawerOpen(this.getNavigationView());
      }

      if (drawerOpen) {
         this.drawerOffset = 1.0F;
         this.getNavigationView();
         this.OnLeftDrawerOpened(this.getNavigationView());
         View drawerLayout = this.getDrawerLayout();
         if (drawerLayout != null) {
            drawerLayout.requestFocus();
         }

         // The current colour is saved before updateStatusBar can change it, so it can be restored
         // when the offset returns to 0.
         this.statusBarColor = DarkThemeCheck.getStatusBarColor(this);
         this.updateStatusBar();
      } else {
         this.drawerOffset = 0.0F;
         this.OnLeftDrawerClosed(this.getNavigationView());
      }
   }

   @Override
   public void onResumeFragments() {
      super.onResumeFragments();
      ViewModelState viewModel = (ViewModelState) this.viewModelLazy.getValue();
   }

   @Override
   public void setContentView(View contentView) {
      // All three overloads install the same outer layout first. The resource overload passes its
      // id with a null view; the view overloads pass 0 as the id.
      super.setContentView(2131492923);
      this.setupContent(0, contentView, null);
   }

   @Override
   public final void setContentView(int layoutResID) {
      super.setContentView(2131492923);
      this.setupContent(layoutResID, null, null);
   }

   @Override
   public final void setContentView(View content, ViewGroup.LayoutParams layoutParams) {
      super.setContentView(2131492923);
      this.setupContent(0, content, layoutParams);
   }

   /**
    * Order matters here: the content goes into the frame before the menu is built, and the adapter
    * is set before hideDrawerItem, so the refresh it triggers has an adapter to act on.
    */
   public final void setupContent(int layoutResID, View content, ViewGroup.LayoutParams layoutParams) {
      View container = (View) this.contentContainerLazy.getValue();
      if (container != null) {
         this.m_oAddExtraSpaces.add(new ViewSpaceItem(container));
      }

      ViewGroup frame = (ViewGroup) this.contentFrameLazy.getValue();
      // A non-null view wins over the id; the resource is inflated straight into the frame only
      // when no view is given.
      if (content != null) {
         if (layoutParams != null) {
            frame.addView(content, layoutParams);
         } else {
            frame.addView(content);
         }
      } else {
         this.getLayoutInflater().inflate(layoutResID, frame);
      }

      ActionMenu menu = new ActionMenu(this);
      this.inflateMenu(this.GetActivityMenuInflater(), menu);
      // An empty menu becomes null, so drawerMenu and menuState both carry null.
      if (menu.items.size() == 0) {
         menu = null;
      }
      this.drawerMenu = menu;
      this.menuState = new DialogBuilder2(menu);
      RecyclerView recyclerView = this.getRecyclerView();
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new blLinearLayoutManager(0));
      ViewGroup header = (ViewGroup) LayoutInflater.from(this).inflate(2131492925, this.getRecyclerView(), false);
      // In dark theme the header is emptied and made transparent. On API 28 and below its height
      // also becomes the status bar height in pixels, and then it is shown and laid out again.
      if (DarkThemeCheck.isDarkTheme(this)) {
         header.removeAllViews();
         header.setBackgroundColor(0);
         if (Build.VERSION.SDK_INT <= 28) {
            ViewGroup.LayoutParams headerParams = header.getLayoutParams();
            headerParams.height = DarkThemeCheck.getStatusBarHeightPx(this);
            header.setLayoutParams(headerParams);
         }

         header.setVisibility(0);
         header.requestLayout();
      }

      this.drawerMenuContainer = header;
      // Drawer item clicks are routed to _OnDrawerMenuItemClick through this function object.
      recyclerView.setAdapter(new DrawerMenuAdapter(this, header,
            new ToggleActionFunction(2, this, BaseDrawerActivity2.class, "_OnDrawerMenuItemClick",
                  "_OnDrawerMenuItemClick(ILandroid/view/MenuItem;)V", 0, (byte) 4)));
      ActionMenu drawerMenu = this.drawerMenu;
      if (drawerMenu != null) {
         if (this.hideDrawerItem(drawerMenu)) {
            BaseAdapter2 adapter = (BaseAdapter2) this.getRecyclerView().getAdapter();
            if (adapter != null) {
               adapter.refresh();
            }
         }

         // This unchecked cast throws ClassCastException for any subclass that is not
         // AppMainActivity.
         AppMainActivity activity = (AppMainActivity) this;
         MenuItem item = drawerMenu.findItem(2131297441);
         if (item != null) {
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null) {
               // The coroutine is launched only when the item exists and has a submenu, and it
               // receives both the submenu and the activity.
               ScopeLauncher.launch(activity, new CoroutineBlock(subMenu, activity, null, (byte) 26));
            }
         }
      }

   }

   /**
    * Subclasses may override this. The default inflates the base menu and checks one item, and it
    * relies on that item being in the resource, since findItem's result is used without a null
    * check.
    */
   public void inflateMenu(MenuInflater inflater, ActionMenu menu) {
      inflater.inflate(2131623967, menu);
      menu.findItem(2131297414).setChecked(true);
   }

   public final RecyclerView getRecyclerView() {
      return (RecyclerView) this.recyclerViewLazy.getValue();
   }

   public final blBaseDrawerLayout getDrawerLayout() {
      return (blBaseDrawerLayout) this.drawerLayoutLazy.getValue();
   }

   public final void setDrawerEnabled(boolean enabled) {
      ViewModelState viewModel = (ViewModelState) this.viewModelLazy.getValue();
      blBaseDrawerLayout layout = this.getDrawerLayout();
      if (layout != null) {
         layout.setEnabled(enabled);
      }

      DrawerToggleListener n = this.drawerToggle;
      // Icon work happens only when the enabled state actually changes. Enabling shows the arrow
      // drawable with one of two resource ids, chosen by whether the drawer at Gravity.START is
      // open; disabling restores the home icon with id 0.
      if (n != null && enabled != n.drawerEnabled) {
         boolean drawerOpen = false;
         if (enabled) {
            ToggleIconDrawable arrow = n.arrowDrawable;
            View drawer = n.drawerLayout.findDrawerWithGravity(8388611);
            if (drawer != null) {
               drawerOpen = DrawerDelegateTarget.isDrawerOpen(drawer);
            }

            n.setToggleIcon((drawerOpen ? 2131886082 : 2131886081), arrow);
         } else {
            n.setToggleIcon(0, n.homeIcon);
         }

         n.drawerEnabled = enabled;
      }

   }

   /**
    * An offset of exactly 0 restores the saved colour. Any other offset uses transparent (0) when
    * the theme boolean attribute is true, and otherwise the fixed colour 855638016.
    */
   public final void updateStatusBar() {
      if (this.navTransparent) {
         int newColor;
         if (this.drawerOffset == 0.0F) {
            newColor = this.statusBarColor;
         } else {
            int[] attrs = ThemeAttrs.attrs;
            if (Logger6.getBooleanAttr(this.getTheme(), 2130969372, false)) {
               newColor = 0;
            } else {
               newColor = 855638016;
            }
         }

         // The setter is called only when the colour actually differs.
         if (newColor != DarkThemeCheck.getStatusBarColor(this)) {
            DarkThemeCheck.setStatusBarColor(this, newColor);
         }

      }
   }
}

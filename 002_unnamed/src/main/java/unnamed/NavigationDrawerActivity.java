/*
 * Base activity that places any content layout inside a fixed outer layout holding a navigation
 * drawer, whose menu is shown in a RecyclerView. The drawer, action bar, status-bar spacer,
 * navigation view, content container and list are reached through holders created in the
 * constructor and read with getValue. All setContentView overloads route into setContentLayout,
 * which places the content and builds the drawer menu with its header. onPostCreate then wires the
 * drawer toggle and brings drawerOffset, the status bar colour and the open/closed hooks in line
 * with the drawer's current state; subclasses customise through inflateDrawerMenu,
 * OnLeftDrawerOpened and OnLeftDrawerClosed.
 */
package unnamed;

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

public abstract class NavigationDrawerActivity extends blBaseGgFrgWnd {
   public final ValueHolder drawerLayoutLazy;
   public DrawerToggleHelper drawerToggle;
   /**
    * Set to 1 or 0 in onPostCreate from whether the drawer is open; applyStatusBarColor treats any
    * nonzero value as open.
    */
   public float drawerOffset;
   /**
    * Only setTransparentNavigation sets this; while it is false, applyStatusBarColor does nothing.
    */
   public boolean navigationTransparent;
   public final ValueHolder statusBarSpaceLazy;
   /**
    * Colour captured in onPostCreate when the drawer starts open, and written back by
    * applyStatusBarColor once drawerOffset is zero.
    */
   public int statusBarColor;
   public final ValueHolder navigationViewLazy;
   public final ValueHolder recyclerViewLazy;
   public final ValueHolder contentContainerLazy;
   /**
    * Starts with a null menu and is rebuilt in setContentLayout around the inflated menu, or
    * around null when that menu had no items.
    */
   public MenuState menuState;
   public final LazyHolder activityMenuLazy;
   public ActivityMenu activityMenu;
   /**
    * Header view at the top of the drawer list; stays null until setContentLayout runs, which
    * OnApplyWindowInsetsToRootView checks before resizing it.
    */
   public ViewGroup menuContainer;
   public final ValueHolder actionBarLazy;
   public final ValueHolder contentLayoutLazy;

   public NavigationDrawerActivity() {
      int n = 0;
      this.drawerLayoutLazy = LazyFactory.create(3, new LazyInitializer(this, (byte)0));
      this.actionBarLazy = LazyFactory.create(3, new LazyInitializer(this, (byte)1));
      this.statusBarSpaceLazy = LazyFactory.create(3, new LazyInitializer(this, (byte)2));
      this.navigationViewLazy = LazyFactory.create(3, new LazyInitializer(this, (byte)3));
      this.contentContainerLazy = LazyFactory.create(3, new LazyInitializer(this, (byte)4));
      this.recyclerViewLazy = LazyFactory.create(3, new LazyInitializer(this, (byte)5));
      this.menuState = new MenuState(null);
      LazyFactory.create(3, new LazyInitializer(this, (byte)6));
      n = 3;
      this.contentLayoutLazy = LazyFactory.create(n, new LazyInitializer(this, (byte)7));
      this.activityMenuLazy = new LazyHolder(new TaskRunner(this, (byte)25));
   }

   /**
    * Picks the status bar colour for the drawer state: the saved statusBarColor when the offset is
    * zero, otherwise transparent or the 0x33000000 scrim (black at alpha 0x33, about 20%).
    */
   public final void applyStatusBarColor() {
      if (!this.navigationTransparent) {
         return;
      }
      int n2;
      if (this.drawerOffset == 0.0f) {
         n2 = this.statusBarColor;
      } else {
         int[] styleable = ThemeStyleable.attrs;
         // dim the status bar while the drawer is open, unless the theme attribute turns it off
         n2 = ThemeUtils.getBoolean(this.getTheme(), 2130969372, false) ? 0 : 0x33000000;
      }
      // Writes only when the colour differs from the current one, so repeated calls with an
      // unchanged state leave the window alone.
      if (n2 != StatusBarUtils.getStatusBarColor(this)) {
         StatusBarUtils.setStatusBarColor(this, n2);
      }
   }

   /**
    * Puts the caller's content into the content container: a passed view is added, with
    * layoutParams when given, and when view is null layout id n is inflated instead. It then
    * inflates the drawer menu through inflateDrawerMenu, sets up the list with its header and
    * adapter, and applies the menu follow-ups.
    */
   public final void setContentLayout(int n, View view, ViewGroup.LayoutParams layoutParams) {
      View view2 = (View)this.statusBarSpaceLazy.getValue();
      if (view2 != null) {
         this.m_oAddExtraSpaces.add(new ViewHeightUpdater(view2));
      }
      ViewGroup viewGroup = (ViewGroup)this.contentContainerLazy.getValue();
      if (view != null) {
         if (layoutParams != null) {
            viewGroup.addView(view, layoutParams);
         } else {
            viewGroup.addView(view);
         }
      } else {
         this.getLayoutInflater().inflate(n, viewGroup);
      }
      ActivityMenu menu = new ActivityMenu(this);
      this.inflateDrawerMenu(GetActivityMenuInflater(), menu);
      // A menu left empty becomes null, so activityMenu is null and the item hiding and submenu
      // task below are skipped.
      if (menu.items.size() == 0) {
         menu = null;
      }
      this.activityMenu = menu;
      this.menuState = new MenuState(this.activityMenu);
      RecyclerView recyclerView = this.getRecyclerView();
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new blLinearLayoutManager(0));
      ViewGroup viewGroup2 = (ViewGroup)LayoutInflater.from(this).inflate(2131492925, this.getRecyclerView(), false);
      // With a translucent status bar the header is emptied and made transparent so it serves as a
      // spacer; on API 28 and below its height is also set to the status bar height here.
      if (StatusBarUtils.hasTranslucentStatusBar(this)) {
         viewGroup2.removeAllViews();
         viewGroup2.setBackgroundColor(0);
         if (Build.VERSION.SDK_INT <= 28) {
            ViewGroup.LayoutParams layoutParams2 = viewGroup2.getLayoutParams();
            layoutParams2.height = StatusBarUtils.getStatusBarHeight(this);
            viewGroup2.setLayoutParams(layoutParams2);
         }
         viewGroup2.setVisibility(0);
         viewGroup2.requestLayout();
      }
      this.menuContainer = viewGroup2;
      // List clicks are dispatched to _OnDrawerMenuItemClick with the item position and the
      // MenuItem.
      recyclerView.setAdapter(new MenuAdapter(this, this.menuContainer, new DispatchFunction4(2, this, NavigationDrawerActivity.class, "_OnDrawerMenuItemClick", "_OnDrawerMenuItemClick(ILandroid/view/MenuItem;)V", 0, (byte)4)));
      if (this.activityMenu != null) {
         // The adapter is already attached at this point, so when an item gets hidden the adapter
         // is refreshed to bring the list up to date.
         if (this.hideNavigationItemIfNeeded(this.activityMenu)) {
            FoundAppsAdapterBase foundAppsAdapterBase = (FoundAppsAdapterBase)this.getRecyclerView().getAdapter();
            if (foundAppsAdapterBase != null) {
               foundAppsAdapterBase.refresh();
            }
         }
         ScopeOwner scopeOwner = (ScopeOwner)this;
         MenuItem menuItem = this.activityMenu.findItem(2131297440);
         // Only when the menu holds item 2131297440 and it has a submenu is a coroutine launched
         // in this activity's scope with that submenu.
         if (menuItem != null) {
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null) {
               CoroutineLauncher.launch(scopeOwner, new SuspendTask(subMenu, scopeOwner, null, (byte)26));
            }
         }
      }
   }

   /**
    * Returns whether ShowTransparentNavigationBar accepted the request. Only then does the drawer
    * layout stop fitting system windows, insets get applied to the navigation view, and
    * navigationTransparent take bl; otherwise navigationTransparent is forced to false.
    */
   public final boolean setTransparentNavigation(boolean bl, View view, View view2) {
      if (this.ShowTransparentNavigationBar(view, view2)) {
         View view3 = this.getDrawerLayout();
         if (view3 != null) {
            view3.setFitsSystemWindows(false);
         }
         NavigationView navigationView = this.getNavigationView();
         this.m_oAddExtraSpaces.add(new ViewInsetApplier(navigationView, 3, true));
         this.navigationTransparent = bl;
         return true;
      }
      this.navigationTransparent = false;
      return false;
   }

   /**
    * Empty hook for subclasses, called from onPostCreate when the drawer is found open.
    */
   public void OnLeftDrawerOpened(View view) {
   }

   /**
    * May return null; every caller checks, and the drawer handling is skipped without a drawer
    * layout.
    */
   public final blBaseDrawerLayout getDrawerLayout() {
      return (blBaseDrawerLayout)this.drawerLayoutLazy.getValue();
   }

   public final RecyclerView getRecyclerView() {
      return (RecyclerView)this.recyclerViewLazy.getValue();
   }

   public final NavigationView getNavigationView() {
      return (NavigationView)this.navigationViewLazy.getValue();
   }

   /**
    * When a drawer layout exists and the navigation drawer is open, back closes it with animation
    * and is consumed; otherwise the default back handling runs.
    */
   @Override
   public final void onBackPressed() {
      if (this.getDrawerLayout() != null) {
         boolean open;
         if (this.getDrawerLayout() == null) {
            FixedDrawerLayout fixedDrawerLayout = (FixedDrawerLayout)this.actionBarLazy.getValue();
            open = false;
         } else if (this.getDrawerLayout() != null) {
            open = DrawerContainer.isOpen(this.getNavigationView());
         } else {
            open = false;
         }
         if (open) {
            blBaseDrawerLayout blBaseDrawerLayout2 = this.getDrawerLayout();
            if (blBaseDrawerLayout2 != null) {
               blBaseDrawerLayout2.closeDrawer(this.getNavigationView(), true);
            }
            return;
         }
      }
      super.onBackPressed();
   }

   /**
    * With an action bar and a drawer layout, creates the toggle, registers a drawer listener and
    * syncs the indicator, then enables the home button. It then reads whether the navigation
    * drawer is open and sets drawerOffset and calls OnLeftDrawerOpened or OnLeftDrawerClosed to
    * match.
    */
   @Override
   public void onPostCreate(Bundle bundle) {
      boolean bl = false;
      super.onPostCreate(bundle);
      ActionBarCompat actionBarCompat = this.getSupportActionBar();
      if (actionBarCompat != null) {
         FixedDrawerLayout fixedDrawerLayout = (FixedDrawerLayout)this.actionBarLazy.getValue();
         blBaseDrawerLayout blBaseDrawerLayout2 = this.getDrawerLayout();
         if (blBaseDrawerLayout2 != null) {
            this.drawerToggle = new DrawerToggleHelper(this, blBaseDrawerLayout2);
            blBaseDrawerLayout2.addDrawerListener(new DrawerLayoutListener(this));
            DrawerToggleHelper drawerToggleHelper = this.drawerToggle;
            if (drawerToggleHelper != null) {
               drawerToggleHelper.syncState();
            }
         }
         actionBarCompat.setHomeButtonEnabled(true);
      }
      if (this.getDrawerLayout() == null) {
         FixedDrawerLayout fixedDrawerLayout = (FixedDrawerLayout)this.actionBarLazy.getValue();
      } else if (this.getDrawerLayout() != null) {
         bl = DrawerContainer.isOpen(this.getNavigationView());
      }
      if (bl) {
         this.drawerOffset = 1.0f;
         this.getNavigationView();
         this.OnLeftDrawerOpened(this.getNavigationView());
         View view = this.getDrawerLayout();
         if (view != null) {
            view.requestFocus();
         }
         // The current colour is saved before applyStatusBarColor dims it, so it can be written
         // back when the offset returns to zero; the closed branch leaves statusBarColor as it
         // was.
         this.statusBarColor = StatusBarUtils.getStatusBarColor(this);
         this.applyStatusBarColor();
         return;
      }
      this.drawerOffset = 0.0f;
      this.OnLeftDrawerClosed(this.getNavigationView());
   }

   /**
    * Empty hook for subclasses, called from onPostCreate when the drawer is found closed.
    */
   public void OnLeftDrawerClosed(View view) {
   }

   /**
    * Each setContentView overload installs the same outer layout 2131492923 and then places the
    * caller's content inside it through setContentLayout.
    */
   @Override
   public final void setContentView(int n) {
      super.setContentView(2131492923);
      this.setContentLayout(n, null, null);
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      DrawerToggleHelper drawerToggleHelper;
      super.onConfigurationChanged(configuration);
      // The toggle re-reads the default indicator from its layout and resyncs, so the icon
      // reflects the new configuration.
      if (this.drawerToggle != null && (drawerToggleHelper = this.drawerToggle) != null) {
         drawerToggleHelper.savedIndicator = drawerToggleHelper.layout.getDefaultIndicator();
         drawerToggleHelper.syncState();
      }
   }

   @Override
   public final void OnApplyWindowInsetsToRootView(View view, WindowInsetsHolder insets) {
      super.OnApplyWindowInsetsToRootView(view, insets);
      // Sizes the drawer header to the top inset, plus the navigation bar height when the header
      // contains view 2131296367. Example: a 24 px top inset, that view present and a 48 px
      // navigation bar give a 72 px header.
      if (SystemBars.isEdgeToEdgeSupported() && this.menuContainer != null) {
         View view2 = this.menuContainer;
         int n = insets.impl.getInsets(519).top;
         int n2 = n + (ViewCompatUtils.findViewByIdOrNull(view2, 2131296367) == null ? 0 : NavigationBarUtils.getNavigationBarHeight(this));
         ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
         layoutParams.height = n2;
         view2.setLayoutParams(layoutParams);
      }
   }

   /**
    * Handles only the home button (android.R.id.home, 16908332) and only when both a drawer layout
    * and a toggle exist. If the drawer is enabled and the toggle's drawerOpen flag is set, it
    * closes a closable navigation drawer or else opens it; the home press is consumed even when
    * nothing moves, and every other item goes to the superclass.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem) {
      int n = menuItem.getItemId();
      FixedDrawerLayout fixedDrawerLayout = (FixedDrawerLayout)this.actionBarLazy.getValue();
      blBaseDrawerLayout blBaseDrawerLayout2 = this.getDrawerLayout();
      if (blBaseDrawerLayout2 != null) {
         DrawerToggleHelper drawerToggleHelper = this.drawerToggle;
         if (drawerToggleHelper != null && n == 16908332) {
            if (blBaseDrawerLayout2.isEnabled() && drawerToggleHelper.drawerOpen) {
               if (DrawerContainer.isClosable(this.getNavigationView())) {
                  blBaseDrawerLayout2.closeDrawer(this.getNavigationView(), true);
                  return true;
               }
               blBaseDrawerLayout2.openDrawer(this.getNavigationView());
            }
            return true;
         }
      }
      return super.onOptionsItemSelected(menuItem);
   }

   @Override
   public void onResumeFragments() {
      super.onResumeFragments();
      FixedDrawerLayout fixedDrawerLayout = (FixedDrawerLayout)this.actionBarLazy.getValue();
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(2131492923);
      this.setContentLayout(0, view, null);
   }

   /**
    * Default drawer menu: inflates menu 2131623967 and checks item 2131297413. That item must be
    * in the menu, since findItem's result is used without a null check; subclasses may override
    * this.
    */
   public void inflateDrawerMenu(MenuInflater menuInflater, ActivityMenu menu) {
      menuInflater.inflate(2131623967, menu);
      menu.findItem(2131297413).setChecked(true);
   }

   /**
    * Returns true only when an item was hidden, namely item 2131297420 when edge-to-edge is not
    * supported and the item exists. The Analytics and WindowSetup calls run first on every
    * invocation.
    */
   public final boolean hideNavigationItemIfNeeded(ActivityMenu menu) {
      Analytics.getInstance();
      WindowSetup.apply(this);
      if (!SystemBars.isEdgeToEdgeSupported()) {
         MenuItem menuItem = menu.findItem(2131297420);
         if (menuItem != null) {
            menuItem.setVisible(false);
            return true;
         }
      }
      return false;
   }

   @Override
   public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
      super.setContentView(2131492923);
      this.setContentLayout(0, view, layoutParams);
   }

   /**
    * Enables or disables the drawer layout and switches the toggle's indicator to match. Returns
    * early when the toggle's drawerOpen flag already equals bl, so repeated calls do not reapply
    * the indicator.
    */
   public final void setDrawerGestureEnabled(boolean bl) {
      FixedDrawerLayout fixedDrawerLayout = (FixedDrawerLayout)this.actionBarLazy.getValue();
      blBaseDrawerLayout blBaseDrawerLayout2 = this.getDrawerLayout();
      if (blBaseDrawerLayout2 != null) {
         blBaseDrawerLayout2.setEnabled(bl);
      }
      DrawerToggleHelper drawerToggleHelper = this.drawerToggle;
      if (drawerToggleHelper != null) {
         if (bl == drawerToggleHelper.drawerOpen) {
            return;
         }
         boolean bl2 = false;
         if (bl) {
            IndicatorDrawable indicator = drawerToggleHelper.arrowIndicator;
            View view = drawerToggleHelper.drawer.findDrawerWithGravity(8388611);
            // The arrow indicator is applied with resource 2131886082 when the start-gravity
            // drawer (Gravity.START, 8388611) exists and is open, else with 2131886081.
            drawerToggleHelper.applyIndicator((view != null ? DrawerContainer.isOpen(view) : bl2) ? 2131886082 : 2131886081, indicator);
         } else {
            // Disabling restores the saved default indicator with resource id 0.
            drawerToggleHelper.applyIndicator(0, drawerToggleHelper.savedIndicator);
         }
         drawerToggleHelper.drawerOpen = bl;
      }
   }
}

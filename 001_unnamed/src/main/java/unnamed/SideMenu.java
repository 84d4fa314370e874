package unnamed;

/**
 * The left drawer ("side menu") of a main screen: opens or closes it. The screen is its Listener,
 * which shows the side-menu tip for a tutorial state (1: nothing for that state, 2: could not be
 * shown, 3: shown).
 */
public final class SideMenu {

    public interface Listener {
        int showSideMenuTutorial(SideMenu drawer, int state, boolean isDetector);
    }

    public final DrawerBaseActivity activity;

    public SideMenu(DrawerBaseActivity activity) {
        this.activity = activity;
    }

    public static SideMenu create(DrawerBaseActivity activity) {
        return new SideMenu(activity);
    }

    /**
     * Does nothing before the drawer frame has been set up.
     */
    public void setOpened(boolean opened) {
        DrawerBaseActivity a = activity;
        if (a.drawerLayout == null || a.drawerContainer == null) {
            return;
        }
        if (opened) {
            a.drawerLayout.openDrawer(a.drawerContainer);
        } else {
            a.drawerLayout.closeDrawer(a.drawerContainer);
        }
    }
}

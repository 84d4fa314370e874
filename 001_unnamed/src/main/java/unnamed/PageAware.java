package unnamed;

/**
 * A pager page that wants to know when it becomes the shown page and when another page is shown
 * instead (FragmentTabPagerAdapter calls these).
 */
public interface PageAware {
    void onPageShown();

    void onPageHidden();
}

/*
 * Fixed set of five screen regions, whose ordinals follow the order in which they are declared.
 */
package unnamed;

public enum ScreenRegion {
   TopBar,
   MainContent,
   Snackbar,
   Fab,
   BottomBar;

   private ScreenRegion() {
   }
}

/*
 * Bundles a navigation event dispatcher and a back-pressed dispatcher. Either one may be null, but
 * construction fails when both are null.
 */
package unnamed;

public final class NavigationDispatchers {
   public final NavEventDispatcher navigationDispatcher;
   public final BackPressedDispatcher onBackPressedDispatcher;

   public NavigationDispatchers(final NavEventDispatcher navigationDispatcher, final BackPressedDispatcher onBackPressedDispatcher) {
      this.navigationDispatcher = navigationDispatcher;
      this.onBackPressedDispatcher = onBackPressedDispatcher;
      if (navigationDispatcher == null && onBackPressedDispatcher == null) {
         Logger3.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
         // If Logger3.fail returns, throw null raises a NullPointerException, so no instance with
         // two null dispatchers is ever created.
         throw null;
      }
   }
}

/*
 * Supplies a view's outline from the path held by a NavigationOutlineProvider. The path is read
 * again on every outline request, so a later change to that path is picked up on the next one.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class PathOutlineProvider extends ViewOutlineProvider {
  /**
   * Source of the path. Only its outlinePath field is read.
   */
  public final NavigationOutlineProvider provider;

  public PathOutlineProvider(NavigationOutlineProvider navigationOutlineProvider) {
    this.provider = navigationOutlineProvider;
  }

  @Override // android.view.ViewOutlineProvider
  public final void getOutline(View view, Outline outline) {
    Path path = this.provider.outlinePath;
    // An empty path leaves the outline exactly as the view passed it in, instead of setting an
    // empty shape.
    if (path.isEmpty()) {
      return;
    }
    outline.setPath(path);
  }
}

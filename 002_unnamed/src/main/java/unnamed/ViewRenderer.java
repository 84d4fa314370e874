/*
 * A contract for rendering into a consumer, disposing of that consumer, and creating a view node
 * from the application.
 */
package unnamed;

import android.content.Context;

public interface ViewRenderer {
  void render(Context context, LayoutExecutor layoutExecutor, TypedConsumer consumer);
  void dispose(TypedConsumer consumer);
  ViewNode createNode(BaseApplication app);
}

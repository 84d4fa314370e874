/*
 * Three hooks that add entries to a HashMap the caller supplies; one also receives a Context and a
 * View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface TrackingCallback {
  void fillParams(HashMap params);

  void fillParamsWithView(HashMap params, Context context, View view);

  void addExtras(HashMap params);
}

/*
 * Contract for a selectable item. It exposes an id, name, url, display text and priority, loads or
 * applies its image into an ImageView, binds into views or attaches to a container, reports
 * visible, enabled and selected state, and is released through Destroy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public interface ItemSource {
  void Destroy();

  String getName();

  String getTitle();

  void loadImage(ImageView imageView);

  void attachTo(ViewGroup filterContainerMain);

  void applyIcon(ImageView imageView);

  String getUrl();

  void bindView(View view, ArrayList list);

  Double getPriority();

  String getSubtitle();

  String getLabel(Context context);

  void setSelected(boolean selected);

  String getId();

  boolean isSelected();

  boolean isVisible();

  boolean isEnabled();
}

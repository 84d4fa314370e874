/*
 * Contract for binding an item to views: attach to a parent, bind, apply a payload update, reset.
 */
package unnamed;

import android.view.ViewGroup;

public interface ItemViewBinder {
    void reset();

    void bind(ItemSource item);

    void update(ItemSource item, ItemStateBundle payload);

    void attach(ViewGroup viewGroup);
}

/*
 * Contract for a popup that shows a ListAdapter, letting callers set its content, look, size and
 * position, pick a selection, check whether it is showing and dismiss it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopupControl {
    void setTitle(CharSequence title);

    CharSequence getTitle();

    void setBackground(Drawable background);

    int getHeight();

    void setSize(int width, int height);

    void setAdapter(ListAdapter adapter);

    void setVerticalOffset(int offset);

    Drawable getBackground();

    void setHorizontalOffset(int offset);

    int getWidth();

    boolean isShowing();

    void dismiss();

    void setSelection(int position);
}

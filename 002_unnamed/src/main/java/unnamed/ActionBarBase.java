/*
 * Abstract contract for an action bar: title and subtitle text, navigation mode, home button, a
 * custom view, show/hide state and a menu inflater, plus two public fields shared by every
 * implementation.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionBarBase {
   /**
    * Plain public fields with no accessors, so callers read and write them directly without any
    * checks.
    */
   public Object tag;
   public boolean enabled;

   public abstract void setSubtitle(CharSequence param1);

   public abstract void setTitleResource(int param1);

   public abstract void setNavigationMode(int param1);

   public abstract void setTitle(CharSequence param1);

   public abstract void hide();

   public abstract MenuInflater getMenuInflater();

   public abstract void setCustomView(View param1);

   public abstract CharSequence getSubtitle();

   public abstract boolean isShowing();

   public abstract void show();

   public abstract Menu getThemedContext();

   public abstract CharSequence getTitle();

   public abstract void setHomeButtonEnabled(boolean param1);

   public abstract View getCustomView();
}

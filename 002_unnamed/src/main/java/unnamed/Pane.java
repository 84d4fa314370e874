/*
 * Contract for a menu presenter that attaches to a context and ActionMenu, reports to a
 * PresenterCallback, decides which MenuEntry items it takes, and saves or restores a Parcelable
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface Pane
{
    int getId();
    
    boolean canHandle(final MenuEntry p0);
    
    void attach(final Context p0, final ActionMenu p1);
    
    void setListener(final PresenterCallback p0);
    
    boolean accepts(final MenuEntry p0);
    
    void reset();
    
    boolean handleKey(final ActionView p0);
    
    boolean isEnabled();
    
    void bind(final ActionMenu p0, final boolean p1);
    
    void restoreState(final Parcelable p0);
    
    Parcelable saveState();
}

/*
 * Abstract ListActivity base that adds ActivityContract and no members of its own.
 */
package unnamed;

import android.app.ListActivity;

public abstract class BaseListActivity extends ListActivity implements ActivityContract {
}

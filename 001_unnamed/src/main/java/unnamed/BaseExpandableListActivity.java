/*
 * Abstract ExpandableListActivity base that adds the ActivityContract interface and declares no
 * members of its own.
 */
package unnamed;

import android.app.ExpandableListActivity;

public abstract class BaseExpandableListActivity extends ExpandableListActivity implements ActivityContract {
}

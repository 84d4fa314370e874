/*
 * Contract for launching an activity for a result: subclasses build the Intent from an input and
 * turn the reply Intent plus an int into output; getSynchronousResult defaults to null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class IntentBridge {
    public ActivityOptionsBundle getSynchronousResult(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int i);

    public abstract Intent createIntent(Object obj);
}

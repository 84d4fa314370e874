/*
 * Transform whose behavior is chosen by kind. Kind 0 treats target as a FindAppsFrg and launches
 * its reload coroutine in the fragment's lifecycle scope on the immediate main dispatcher,
 * ignoring the list it receives. Any other kind treats target as a tag string and queries the
 * SQLiteConnection for the ids of work specs carrying that tag whose state is not 2, 3 or 5.
 * Exceptions, checked or not, propagate unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg$appsObserver$ReloadAppsCoroutine;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class SwitchingFunction implements Transform {
    public final int kind;
    public final Object target;

    public SwitchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (kind) {
                case 0:
                    FindAppsFrg findAppsFrg = (FindAppsFrg) target;
                    List list = (List) obj;
                    // Returns Unit right after launching and does not wait for the reload.
                    CoroutineUtils2.launchAsyncDefaults(LifecycleOwnerKt.getLifecycleScope(findAppsFrg), CoroutineDispatchers.mainImmediateDispatcher, null, new FindAppsFrg$appsObserver$ReloadAppsCoroutine(findAppsFrg, null), 2);
                    return Unit.INSTANCE;
                default:
                    String tag = (String) target;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.鼛;
                    // The tag is bound to the single placeholder, so it is matched exactly, not as
                    // a pattern.
                    SQLiteStatement statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                    try {
                        statement.bindText(1, tag);
                        ArrayList arrayList = new ArrayList();
                        // Ids are read from column 0 in cursor order; a tag with no matching specs
                        // yields an empty list.
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                        return arrayList;
                    } finally {
                        // Closes the statement even when binding or stepping throws.
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // Written as throw so the method needs no return after it; rethrow itself throws
            // first.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}

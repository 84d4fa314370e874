/*
 * Packs four unrelated one-argument callbacks into one class, picked by the type code given at
 * construction; arg is the captured value and apply's argument the callback input. Code 0 toggles
 * a list fragment's progress bar, code 1 replaces corrupted session data with the serializer's
 * default, and code 2 opens the clear-cache widget configuration screen. Any other code reads a
 * work item's tags from the database.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.datastore.core.CorruptionException;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkTagDao_Impl;

import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.google.firebase.sessions.SessionDataSerializer;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class CompositeLambda implements Transform {
    public final int type;
    public final Object arg;

    public CompositeLambda(int n, Object object) {
        this.type = n;
        this.arg = object;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 0: {
                BaseGroupAppsListFrg baseGroupAppsListFrg = (BaseGroupAppsListFrg)this.arg;
                boolean bl = (Boolean)object;
                KProperty[] observableValueArray = BaseGroupAppsListFrg.viewRefs;
                ((ProgressBar)baseGroupAppsListFrg.progressView.getValue(baseGroupAppsListFrg, BaseGroupAppsListFrg.viewRefs[1])).setVisibility(bl ? View.VISIBLE : View.GONE);
                baseGroupAppsListFrg.getListView().setEnabled(true ^ bl);
                return Unit.INSTANCE;
            }
            case 1: {
                SessionDataSerializer sessionDataSerializer = (SessionDataSerializer)this.arg;
                CorruptionException corruptionException = (CorruptionException)object;
                sessionDataSerializer.getClass();
                // The corruption exception is not inspected; the default value stands in for
                // whatever was stored.
                return sessionDataSerializer.getDefaultValue();
            }
            case 2: {
                Context context = (Context)this.arg;
                int n = (Integer)object;
                WidgetClearCacheProvider.Companion companion = WidgetClearCacheProvider.Companion;
                int n2 = WidgetClearCacheConfWnd.DEFAULT_POSITION;
                Intent intent = new Intent(context, WidgetClearCacheConfWnd.class);
                // The widget id travels in the appWidgetId extra so the configuration screen knows
                // which widget to set up.
                intent.putExtra("appWidgetId", n);
                // The context need not be an activity, and starting an activity from a
                // non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // Every type other than 0, 1 and 2 reaches this query: arg is the work spec id and the
        // input is an open connection.
        String string = (String)this.arg;
        SQLiteConnection sQLiteConnection = (SQLiteConnection)object;
        WorkTagDao_Impl.Companion companion = WorkTagDao_Impl.Companion;
        SQLiteStatement sQLiteStatement = sQLiteConnection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        try {
            sQLiteStatement.bindText(1, string);
            Object object2 = new ArrayList();
            // Collects each distinct tag; an id with no tags yields an empty list.
            while (sQLiteStatement.step()) {
                ((ArrayList)object2).add(sQLiteStatement.getText(0));
            }
            return object2;
        }
        finally {
            // The statement is closed even when binding or stepping throws.
            sQLiteStatement.close();
        }
    }
}

/*
 * Supplies one of three objects, chosen by kind. With 0 it builds a GroupAppsListHelper for a
 * BaseGroupAppsListFrg. With 1 it resolves the datastore file for session configs in a Context.
 * Any other value returns the ArrayAdapter behind a WidgetClearCacheConfWnd's adapter view. target
 * must hold the type that kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.datastore.DataStoreFile;

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;
import kotlin.reflect.KProperty;

public final class ProviderFactory2 implements Supplier {
    /**
     * Picks the branch in invoke; every value other than 0 and 1 falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public ProviderFactory2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg baseGroupAppsListFrg = (com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg) obj;
                KProperty<Object>[] properties = com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg.viewRefs;
                return new GroupAppsListHelper(baseGroupAppsListFrg);
            case 1:
                Context context = (Context) obj;
                FirebaseSessionsComponent.MainModule.Companion companion = FirebaseSessionsComponent.MainModule.Companion.鬤;
                // DataStoreFile places the named file under the app's datastore directory; the
                // File is passed to Companion.驐 and then returned.
                File file = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion companionInstance = FirebaseSessionsComponent.MainModule.Companion.鬤;
                companionInstance.getClass();
                FirebaseSessionsComponent.MainModule.Companion.驐(file);
                return file;
            default:
                WidgetClearCacheConfWnd widgetClearCacheConfWnd = (WidgetClearCacheConfWnd) obj;
                int i2 = WidgetClearCacheConfWnd.initMarker;
                // The adapter is cast to ArrayAdapter, so an adapter view holding any other
                // adapter type throws here.
                return (ArrayAdapter) widgetClearCacheConfWnd.getAdapterView().getAdapter();
        }
    }
}

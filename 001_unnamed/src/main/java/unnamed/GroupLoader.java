/*
 * Coroutine body that builds a group list for a picker. The list holds one synthetic entry with id
 * -1, labeled with a string resource prefixed by "* ", plus every group returned by the app DAO.
 * The list is sorted case-insensitively by name, and invoke returns it as the coroutine's result.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: FindAppsViewModel.kt */
@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.FindAppsViewModel$_LoadGroups$2", f = "FindAppsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GroupLoader extends SuspendLambdaBase implements BinaryLambda {
    public final MyAppsDb db;

    public GroupLoader(MyAppsDb myAppsDb, Continuation<? super GroupLoader> continuation) {
        super(2, continuation);
        this.db = myAppsDb;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GroupLoader(this.db, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList groups = new ArrayList<>();
        // The "* " prefix only affects sorting. '*' comes before digits and letters, so this entry
        // usually sorts first, but a name beginning with an earlier character would precede it.
        groups.add(new CacheGroup(-1L, "* " + CoreApp.Companion.getInstance().getString(2131886184), false));
        groups.addAll(this.db.getAppDao().getAll());
        CollectionsKt.sortWith(groups, new NameComparator<>());
        return groups;
    }
}

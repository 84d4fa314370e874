/*
 * Holds Compose snapshot state for a title, an item and a config supplier, plus a snapshot list
 * and an int counter, and starts a one-time coroutine load. The constructor wraps each argument in
 * its own state holder. launch reads the function stored in resultState and passes it, with the
 * context and this loader, to a CoroutineBlock that runs in the given scope or a fallback. The
 * loaded flag turns repeat launches into no-ops.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResourceLoader {

    public final ResultCallback5 titleState;
    public final ResultCallback5 itemState;
    public final ResultCallback5 configState;
    public final SnapshotStateList items;
    public final MutableIntStateHolder counter;
    public boolean loaded;
    public final ResultCallback5 selectionState;
    public final ResultCallback5 resultState;
    public static final SlotHolder defaultConverter = NavHost.create(
            new OpcodeDispatcher((byte) 25),
            new ActionFunction2((byte) 27)
    );

    public ResourceLoader(String title, Handler2 item, Function0 config) {
        titleState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(title, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        itemState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(item, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        configState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(config, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        items = new SnapshotStateList<>();
        counter = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        // selectionState starts from the same item as itemState but is a separate state holder, so
        // the two can diverge after construction.
        selectionState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(item, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        resultState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new StartupCoroutine(2, null, (byte) 5), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    // Starts loading only on the first call; later calls do nothing.
    public static void launch(ResourceLoader resource, CoroutineScope scope, Context context) {
        if (resource.loaded) return;
        // The flag is set before the coroutine is started, so any later call returns at the check
        // above even if the load has not finished.
        resource.loaded = true;
        // The content function is read once, here, so a value written to resultState after launch
        // is not used by this run.
        Function2 contentFn = (Function2) ((MutableStateValue) resource.resultState).getValue();
        BuildersKt.launch(
                scope == null ? Dispatchers.currentConfig : scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CoroutineBlock(context, contentFn, resource, null, (byte) 29));
    }
}

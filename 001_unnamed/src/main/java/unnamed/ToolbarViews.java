/*
 * Toolbar and coroutine helpers: findNavigationButton locates the navigation button view by its
 * content description, and awaitIdle runs PkgSizeLoaderCoroutine on the immediate main dispatcher.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ToolbarViews {
    public static View findNavigationButton(Toolbar toolbar) {
        // When the toolbar has no navigation description, a temporary "navigationIcon" label is
        // set so the button can be found by text, and it is cleared again before returning.
        boolean isEmpty = TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        CharSequence navigationContentDescription = "navigationIcon";
        if (!isEmpty) {
            navigationContentDescription = toolbar.getNavigationContentDescription();
        }
        toolbar.setNavigationContentDescription(navigationContentDescription);
        ArrayList arrayList = new ArrayList();
        // Only the first match is used, and the result is null when nothing matches.
        toolbar.findViewsWithText(arrayList, navigationContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View view = arrayList.size() > 0 ? (View) arrayList.get(0) : null;
        if (isEmpty) {
            toolbar.setNavigationContentDescription((CharSequence) null);
        }
        return view;
    }

    public static final Object awaitIdle(Continuation<? super Unit> continuation) {
        Object runBlockingWithContext = BuildersKt.withContext(CoroutineDispatchers.mainImmediateDispatcher, (scope, c) -> PkgSizeLoaderCoroutineKt.PkgSizeLoaderCoroutine(scope, c), continuation);
        // Returns COROUTINE_SUSPENDED when withContext suspends, so the caller suspends too;
        // otherwise completion is reported as Unit.
        return runBlockingWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlockingWithContext : Unit.INSTANCE;
    }
}

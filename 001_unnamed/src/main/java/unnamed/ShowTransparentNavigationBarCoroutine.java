/*
 * Coroutine body that, once started for a BaseStorageListWnd, picks a transparent navigation bar
 * setup from the delete button's visibility and may apply insets to several views; it never
 * suspends, so one run finishes it.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.StorageCleaner.BaseShowFilesWndEx$ShowTransparentNavigationBarInFirstOnStart$1", f = "BaseShowFilesWndEx.kt", l = {}, m = "invokeSuspend")
public final class ShowTransparentNavigationBarCoroutine extends SuspendLambdaBase implements BinaryLambda {
	public final com.lorsaza.gphone.acc.StorageCleaner.BaseStorageListWnd fragment;

	public ShowTransparentNavigationBarCoroutine(com.lorsaza.gphone.acc.StorageCleaner.BaseStorageListWnd fragment, Continuation<? super ShowTransparentNavigationBarCoroutine> continuation2) {
		super(2, (Continuation) continuation2);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation2) {
		return new ShowTransparentNavigationBarCoroutine(this.fragment, continuation2);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure.
		ResultKt.throwOnFailure(result);
		com.lorsaza.gphone.acc.StorageCleaner.BaseStorageListWnd frag = this.fragment;
		// When the delete button is shown, both bars get the
		// transparent treatment and no insets are applied.
		boolean deleteButtonShown = frag.deleteButton.getVisibility() == View.VISIBLE;
		if (deleteButtonShown) {
			View bottomWrapper = frag.requireView(2131297803);
			View contentRoot = frag.requireView(2131297805);
			// The boolean result is not used on this path.
			frag.ShowTransparentNavigationBar(bottomWrapper, contentRoot);
		}
		else if (frag.ShowTransparentNavigationBar(frag.requireView(2131297803), null)) {
			// Three views get InsetHelper wrappers and one gets a ViewInsetApplier built with 3
			// and false; all four go to InsetHelper.apply together with the fragment.
			blBaseGgFrgWnd.InsetHelper.apply(frag, blBaseGgFrgWnd.InsetHelper.of(frag.requireView(2131296336)),
					blBaseGgFrgWnd.InsetHelper.of(frag.requireView(2131297711)),
					blBaseGgFrgWnd.InsetHelper.of(frag.requireView(2131297715)),
					new ViewInsetApplier(frag.requireView(2131296379), 3, false));
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CoroutineScope coroutineScope = (CoroutineScope) obj;
		// create builds a fresh instance for this scope and continuation, so each invoke runs its
		// own copy.
		ShowTransparentNavigationBarCoroutine coroutine = (ShowTransparentNavigationBarCoroutine) create(coroutineScope, (Continuation) obj2);
		return coroutine.invokeSuspend(Unit.INSTANCE);
	}
}

/*
 * Wraps one of six pointer-input routines as a PointerInputEventHandler, chosen by classId and
 * applied to the single stored target. Each case builds a gesture or collector object from the
 * target and awaits it on the given scope. If the routine suspends, COROUTINE_SUSPENDED is
 * returned unchanged so the caller suspends too; once the routine finishes, Unit.INSTANCE is
 * returned.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler2 implements PointerInputEventHandler {
    /**
     * Picks the case in invoke; 5 and any value outside 0 to 4 reach the default branch.
     */
    public final byte classId;
    /**
     * Must have the type the chosen case casts it to, or invoke throws ClassCastException.
     */
    public final Object target;

    public PointerInputHandler2(Object obj, byte b) {
        this.classId = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.classId) {
            case 0:
                Object obj = this.target;
                Object gestureResult = ArrayChecks.awaitGestures(scope, new ViewTreeScanner((Options) obj, null, (byte) 0), continuation);
                return gestureResult == CoroutineSingletons.COROUTINE_SUSPENDED ? gestureResult : Unit.INSTANCE;
            case 1:
                // This case requires the scope to be a ViewContext, since it is cast to one before
                // awaitPointerScope is called.
                DisplayGroups displayGroups = (DisplayGroups) this.target;
                ChannelCollectContinuation collect = new ChannelCollectContinuation(displayGroups, null, (byte) 1);
                Object scopeResult = ((ViewContext) scope).awaitPointerScope(collect, continuation);
                return scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? scopeResult : Unit.INSTANCE;
            case 2:
                Object obj2 = this.target;
                Object touchResult = ArrayChecks.awaitGestures(scope, new TouchTracker((TouchTarget) obj2, null), continuation);
                return touchResult == CoroutineSingletons.COROUTINE_SUSPENDED ? touchResult : Unit.INSTANCE;
            case 3:
                ContextMenuHost menuHost = (ContextMenuHost) this.target;
                // Case 3 passes a reference to the host's tryShowContextMenu into the same
                // ViewTreeScanner that case 0 uses, but with byte 1 instead of 0 and without an
                // Options object.
                BoundFunctionReference showMenu = new BoundFunctionReference(1, menuHost, ContextMenuHost.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, (byte) 8);
                Object menuResult = ArrayChecks.awaitGestures(scope, new ViewTreeScanner(showMenu, null, (byte) 1), continuation);
                if (menuResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    menuResult = Unit.INSTANCE;
                }
                return menuResult == CoroutineSingletons.COROUTINE_SUSPENDED ? menuResult : Unit.INSTANCE;
            case 4:
                Logger2 logger2 = (Logger2) this.target;
                // Case 4 passes the target's two handler fields to detectGestures instead of the
                // target itself.
                Object detectResult = ApiLevelChecker.detectGestures(scope, logger2.primaryHandler, logger2.secondaryHandler, continuation);
                return detectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? detectResult : Unit.INSTANCE;
            default:
                Object obj4 = this.target;
                Object inputResult = SecurityUtils.awaitInput(scope, (InputConfig) obj4, continuation);
                return inputResult == CoroutineSingletons.COROUTINE_SUSPENDED ? inputResult : Unit.INSTANCE;
        }
    }
}

/*
 * Binary function whose behavior is chosen by kind and applied to the bound receiver. Kinds 0 and
 * 1 react to a change between two ViewState values. On gaining focus they obtain and pin a
 * PinHandle and keep it on the receiver; on losing focus they release and clear it. Kind 1 also
 * notifies a listener, invalidates layout and dispatches focus events. Kinds 2 and 3 pass their
 * arguments to BytesUtil.applyTransform, and the default closes a drawer and later handles the
 * chosen menu item.
 */
package unnamed;

import android.view.MenuItem;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleActionFunction extends FunctionReference implements BinaryFunction {

        public final byte kind;

        public ToggleActionFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
            super(i, obj, cls, str, str2, i2);
            this.kind = b;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit unit = Unit.INSTANCE;
            switch(kind) {
                case 0:
                    ViewState oldState = (ViewState) obj;
                    ViewState newState = (ViewState) obj2;
                    FocusWatcher focusWatcher = (FocusWatcher) receiver;
                    // A detached watcher ignores state changes entirely.
                    if (focusWatcher.isAttached) {
                        boolean newGroup = newState.isFocused();
                        // Acts only when focus actually flips; if the old and new states are both
                        // focused, nothing happens.
                        if (newGroup != oldState.isFocused()) {
                            if (newGroup) {
                                ErrorHolder2 holder = new ErrorHolder2();
                                PinHandle requester;
                                DispatchLambda dispatchLambda = new DispatchLambda(
                                        holder, focusWatcher, (byte) 21);
                                // The handle is read from holder after observeReads returns and
                                // may be null.
                                Callbacks2.observeReads(focusWatcher, dispatchLambda);
                                PinHandle focusRequester = (PinHandle) holder.value;
                                if (focusRequester != null) {
                                    focusRequester.pin();
                                    requester = focusRequester;
                                } else {
                                    requester = null;
                                }
                                // Stored so that the matching loss of focus can release exactly
                                // the handle pinned here.
                                focusWatcher.pendingFocus = requester;
                            } else {
                                PinHandle focusRequester2 = focusWatcher.pendingFocus;
                                if (focusRequester2 != null) {
                                    focusRequester2.release();
                                }
                                // Cleared after release so that a later loss cannot release the
                                // same handle twice.
                                focusWatcher.pendingFocus = null;
                            }
                        }
                    }
                    return unit;
                case 1:
                    ViewState oldState2 = (ViewState) obj;
                    ViewState newState2 = (ViewState) obj2;
                    FocusTargetNode focusTargetNode = (FocusTargetNode) receiver;
                    if (focusTargetNode.isAttached) {
                        boolean newIncludeEntryDelay = newState2.isFocused();
                        if (newIncludeEntryDelay != oldState2.isFocused()) {
                            FocusChangeListener onFocusChange = focusTargetNode.owner;
                            if (onFocusChange != null) {
                                // The listener hears the new focus value before any pinning or
                                // event dispatch happens.
                                onFocusChange.invoke(newIncludeEntryDelay);
                            }
                            if (newIncludeEntryDelay) {
                                // Launched only on focus gain.
                                BuildersKt.launch(focusTargetNode.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ActionCoroutine(focusTargetNode, null, (byte) 18));
                                ErrorHolder2 holder2 = new ErrorHolder2();
                                DispatchLambda dispatchLambda2 = new DispatchLambda(
                                        holder2, focusTargetNode, (byte) 23);
                                Callbacks2.observeReads(focusTargetNode, dispatchLambda2);
                                PinHandle focusRequester3 = (PinHandle) holder2.value;
                                if (focusRequester3 != null) {
                                    focusRequester3.pin();
                                } else {
                                    focusRequester3 = null;
                                }
                                focusTargetNode.pendingRequest = focusRequester3;
                            } else {
                                PinHandle focusRequester4 = focusTargetNode.pendingRequest;
                                if (focusRequester4 != null) {
                                    focusRequester4.release();
                                }
                                focusTargetNode.pendingRequest = null;
                            }
                            // Runs for both gain and loss once focus has changed.
                            GlanceWidgetUtils.invalidateLayout(focusTargetNode);
                            ColorState colorState = focusTargetNode.focusState;
                            if (colorState != null) {
                                EmptyEvent lastFocusEvent = focusTargetNode.lastFocusState;
                                if (newIncludeEntryDelay) {
                                    // Keeps at most one live event in lastFocusState. On gain, any
                                    // previous event is retired with ItemRemovedEvent before a
                                    // fresh EmptyEvent is dispatched and stored; on loss, only the
                                    // retirement happens.
                                    if (lastFocusEvent != null) {
                                        focusTargetNode.dispatchFocusEvent(colorState, new ItemRemovedEvent(lastFocusEvent));
                                        focusTargetNode.lastFocusState = null;
                                    }
                                    EmptyEvent focusEvent = new EmptyEvent();
                                    focusTargetNode.dispatchFocusEvent(colorState, focusEvent);
                                    focusTargetNode.lastFocusState = focusEvent;
                                } else if (lastFocusEvent != null) {
                                    focusTargetNode.dispatchFocusEvent(colorState, new ItemRemovedEvent(lastFocusEvent));
                                    focusTargetNode.lastFocusState = null;
                                }
                            }
                        }
                    }
                    return unit;
                case 2:
                    Function1 p1 = (Function1) obj;
                    Continuation p2 = (Continuation) obj2;
                    // Reorders the arguments into continuation, function, then the receiver as the
                    // transform.
                    return BytesUtil.applyTransform(p2, p1, (FlowTransform) receiver);
                case 3:
                    Function1 p12 = (Function1) obj;
                    Continuation p22 = (Continuation) obj2;
                    return BytesUtil.applyTransform(p22, p12, (FlowTransform) receiver);
                default:
                    ((Number) obj).intValue();
                    MenuItem menuItem = (MenuItem) obj2;
                    BaseDrawerActivity2 baseDrawerActivity = (BaseDrawerActivity2) receiver;
                    DrawerDelegateTarget drawerDelegateTarget = baseDrawerActivity.getDrawerLayout();
                    if (drawerDelegateTarget != null) {
                        drawerDelegateTarget.closeDrawer(false);
                    }
                    // Delay handling of the selected item until the drawer has started closing.
                    if (menuItem != null && (!menuItem.isCheckable() || !menuItem.isChecked())) {
                        // Posted on the recycler view with a 500 ms delay.
                        baseDrawerActivity.getRecyclerView().postDelayed(new DispatchRunnable4(baseDrawerActivity, menuItem, (byte)7), 500L);
                    }
                    return unit;
            }
        }
    }

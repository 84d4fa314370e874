/*
 * Turns a stream of events into an ordered list of active events and reacts whenever the last
 * entry of that list changes. emit first sends ItemEvent values to the controller, either right
 * away or through its pending queue, and then updates the shared items list and the flag on state.
 * It compares the new top entry with lastRef.current and, when they differ, launches coroutines on
 * scope to drive the controller. The launched coroutines get a target value and a
 * ParagraphStyleSpec chosen from the top event's type and a controller snapshot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateCollector implements Emitter {
    public final StateHolder state;
    public final SearchHolder controller;
    /**
     * Active events in arrival order. Appends and removals below keep the newest still-active
     * event at the end.
     */
    public final ArrayList items;
    /**
     * Holds the top event handled last, so new coroutines start only when the top event changes.
     */
    public final ErrorHolder2 lastRef;
    public final ResultProvider scope;

    public StateCollector(StateHolder state, SearchHolder controller, ArrayList items, ErrorHolder2 lastRef, ResultProvider scope) {
        this.state = state;
        this.controller = controller;
        this.items = items;
        this.lastRef = lastRef;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation completion) {
        Event2 event2 = (Event2) obj;
        SearchHolder controller = this.controller;
        // While the controller is collecting, ItemEvents go straight to addItem. Otherwise they
        // wait in controller.pending.
        if (event2 instanceof ItemEvent) {
            if (controller.collecting) {
                controller.addItem((ItemEvent) event2);
            } else {
                controller.pending.enqueue(event2);
            }
        }
        Unit kotlinUnit = Unit.INSTANCE;
        ArrayList items = this.items;
        // A FocusEvent is always appended. Every other type either removes the item it carries,
        // appends itself, or ends the call.
        if (!(event2 instanceof FocusEvent)) {
            StateHolder stateHolder = state;
            if (event2 instanceof DataEventA) {
                items.remove(((DataEventA) event2).item);
            } else if (event2 instanceof EmptyEvent) {
                items.add(event2);
                stateHolder.flag = true;
            } else if (event2 instanceof ItemRemovedEvent) {
                items.remove(((ItemRemovedEvent) event2).item);
                int size = items.size();
                boolean z = false;
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    if (((Event2) items.get(i)) instanceof EmptyEvent) {
                        z = true;
                        break;
                    }
                    i++;
                }
                // The flag is only cleared once no EmptyEvent is left
                if (!z) {
                    stateHolder.flag = false;
                }
            } else if (event2 instanceof ResultSource) {
                items.add(event2);
            } else if (event2 instanceof ItemChangedEvent) {
                items.remove(((ItemChangedEvent) event2).item);
            } else if (!(event2 instanceof ResultSourceWrapper)) {
                return kotlinUnit;
            } else {
                items.remove(((ResultSourceWrapper) event2).source);
            }
        } else {
            items.add(event2);
        }
        // An empty list gives a null top, which takes the else branch below.
        Event2 topEvent = (Event2) ListHelpers.lastOrNull(items);
        ColorSource colorSource = controller.snapshot(false);
        ErrorHolder2 errorHolder2 = lastRef;
        // If emits leave the same event on top, this test fails and nothing is launched.
        if (!Intrinsics.areEqual(errorHolder2.current, topEvent)) {
            // f stays 0 unless the snapshot matches the top event's type. For example, an
            // EmptyEvent on top with colorSource.second being a SingletonKey gives 0.1.
            float f = 0.0f;
            ResultProvider resultProvider = this.scope;
            if (topEvent != null) {
                if (topEvent instanceof FocusEvent) {
                    if ((colorSource.first instanceof StatelessMarker)) {
                        f = 0.08f;
                    }
                } else if (topEvent instanceof EmptyEvent) {
                    if ((colorSource.second instanceof SingletonKey)) {
                        f = 0.1f;
                    }
                } else if (topEvent instanceof ResultSource) {
                    if ((colorSource.third instanceof EmptyValue)) {
                        f = 0.16f;
                    }
                }
                // A FocusEvent keeps the default spec. An EmptyEvent or ResultSource on top uses
                // 45 as its first argument.
                ParagraphStyleSpec specOrDefault = DefaultParagraphSpec.DEFAULT_PARAGRAPH_SPEC;
                if (!(topEvent instanceof FocusEvent)) {
                    if ((topEvent instanceof EmptyEvent ? true : topEvent instanceof ResultSource)) {
                        specOrDefault = new ParagraphStyleSpec(45, 0, MotionTokens.SHORT_DURATION);
                    }
                }
                BuildersKt.launch(resultProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFloatsLoop(controller, f, specOrDefault, null));
            } else {
                // With the list empty, the spec depends on the event that was on top before. A
                // ResultSource that is not an EmptyEvent gets 150, and anything else gets the
                // default.
                Event2 event2Latest = (Event2) errorHolder2.current;
                ParagraphStyleSpec specOrDefault = DefaultParagraphSpec.DEFAULT_PARAGRAPH_SPEC;
                if (!(event2Latest instanceof FocusEvent)) {
                    if (!(event2Latest instanceof EmptyEvent) && event2Latest instanceof ResultSource) {
                        specOrDefault = new ParagraphStyleSpec(150, 0, MotionTokens.SHORT_DURATION);
                    }
                }
                BuildersKt.launch(resultProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindAppsSetupCoroutine(controller, specOrDefault, null, (byte) 22));
            }
            // This checks the incoming event, not the top one, so it runs only on a call that also
            // changed the top.
            if (event2 instanceof JobHandle) {
                FlowValue flowValue = colorSource.second;
                BuildersKt.launch(resultProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(controller, null, (byte) 28));
            }
            // Recorded after the launches, so the else branch above still sees the previous top
            // event.
            errorHolder2.current = topEvent;
        }
        return kotlinUnit;
    }
}

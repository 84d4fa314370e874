/*
 * Runs one of many unrelated deferred tasks, chosen by the kind byte fixed at construction,
 * against a target object that each branch casts to the type it expects. All work happens on
 * whatever thread calls run. Several branches set or clear a flag on the target (pendingMeasure,
 * scheduled, pending, cancelTouch, pendingAction) so that its owner can tell whether more work is
 * queued. The frame-animation branch posts a new Choreographer frame callback while animators
 * remain, which makes it run once per frame.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.Slider;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class DispatchRunnable2 implements Runnable
{
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and any other value shows
     * the soft keyboard for a View target.
     */
    public final byte kind;
    /**
     * Each branch casts this to a different type, so a target that does not match its kind fails
     * with ClassCastException when run.
     */
    public final Object target;

    public DispatchRunnable2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0: ((ViewRefresher) target).refresh(); return;
            // Recreates the activity and does nothing if it is already finishing. On SDK 28 and
            // later it calls recreate directly, while older releases may take the reflective path
            // below.
            case 1:
            {
                if (((Activity) target).isFinishing()) return;
                Handler handler = ReflectionCache.handler;
                Method recreateMethod = ReflectionCache.recreateMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28) {
                    ((Activity) target).recreate();
                    return;
                }

                // The reflective path runs only when the cached members it needs were found. On
                // SDK 26 and 27 the cached method must exist, and in every case at least one of
                // the two legacy fields must be non-null; otherwise a plain recreate is used.
                if ((sdkInt != 26 && sdkInt != 27 || recreateMethod != null) && (ReflectionCache.legacyFieldA != null || ReflectionCache.legacyFieldB != null)) {
                    // Any failure in the reflective steps, including an exception from the invoke
                    // or from recreate below, falls back to a plain recreate.
                    try {
                        // If either reflected value is null the code falls back to recreate, so
                        // the reflective call never receives a null record or receiver.
                        Object record = ReflectionCache.activityRecordField.get(target);
                        if (record == null) {
                            ((Activity) target).recreate();
                            return;
                        }

                        Object receiver = ReflectionCache.tokenField.get(target);
                        if (receiver == null) {
                            ((Activity) target).recreate();
                            return;
                        }

                        Application application = ((Activity) target).getApplication();
                        // The lifecycle-callbacks guard is registered and a TraceRunnable holding
                        // the record is posted before recreation begins.
                        ActivityLeakGuard leakGuard = new ActivityLeakGuard((Activity) target);
                        application.registerActivityLifecycleCallbacks(leakGuard);
                        handler.post(new TraceRunnable(leakGuard, record, (byte) 1));
                        boolean isOreo = sdkInt == 26 || sdkInt == 27;

                        try {
                            if (isOreo) {
                                // On SDK 26 and 27 the cached method is invoked on the token
                                // receiver with the record and fixed arguments instead of
                                // recreate; other releases call recreate here.
                                recreateMethod.invoke(receiver, record, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                return;
                            }

                            ((Activity) target).recreate();
                            return;
                        } finally {
                            // Posted in finally, so the application and guard reach a kind-2
                            // DispatchRunnable whether the recreate call returns or throws.
                            handler.post(new DispatchRunnable(application, leakGuard, (byte) 2));
                        }
                    } catch (Throwable e) {
                        ((Activity) target).recreate();
                        return;
                    }
                } else {
                    ((Activity) target).recreate();
                }

                return;
            }
            case 2:
            {
                ((FlowProvider) target).invoke();
                return;
            }
            case 3:
            {
                // Lays the host out before comparing semantics, so the change check sees current
                // measurements. The check runs only while the host is attached, but pendingMeasure
                // is cleared on both paths so a later change can schedule a new pass.
                SemanticsTracker tracker = (SemanticsTracker) target;
                Host host = tracker.host;
                if (host.isAttachedToWindow()) {
                    Trace.beginSection("Compose:semantics:measureAndLayout");

                    // Each Trace section is closed in finally, so begin and end stay paired even
                    // when a step throws.
                    try {
                        host.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }

                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");

                    try {
                        tracker.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }

                    tracker.pendingMeasure = false;
                    return;
                }

                tracker.pendingMeasure = false;
                return;
            }
            case 4:
            {
                // Does nothing unless the store has pending changes. When the host is detached it
                // only clears scheduled. When attached it lays out, reports disappeared ids,
                // reports appeared nodes, processes the events, and then clears state and
                // scheduled.
                SparseStore store = (SparseStore) target;
                if (store.hasPendingChanges()) {
                    Host host = store.host;
                    if (host.isAttachedToWindow()) {
                        Trace.beginSection("ContentCapture:changeChecker");

                        try {
                            host.measureAndLayout(true);
                            // Scans the tracked-id table. Keys sit in one array, and controls
                            // packs one status byte per slot, eight slots per long.
                            TrackedIds ids = store.metadata;
                            int[] keys = ids.keys;
                            long[] controls = ids.controls;
                            int lastIndex = controls.length - 2;
                            if (lastIndex >= 0) {
                                int index = 0;

                                while (true) {
                                    long control = controls[index];
                                    // Skips a whole group only when every control byte has its top
                                    // bit set and its lowest bit clear; every other group is
                                    // checked byte by byte.
                                    if ((~control << 7 & control & -9187201950435737472L) != -9187201950435737472L) {
                                        // The last group may hold fewer than eight slots.
                                        int groupSize = 8 - (~(index - lastIndex) >>> 31);

                                        for(int slot = 0; slot < groupSize; ++slot) {
                                            // A byte below 128 marks a filled slot whose key is at
                                            // keys[index * 8 + slot]. The control is shifted right
                                            // by 8 after each slot to bring the next byte down.
                                            if ((255L & control) < 128L) {
                                                int key = keys[(index << 3) + slot];
                                                // A tracked id missing from the current snapshot
                                                // yields a type-2 event, and a Unit is offered on
                                                // the event channel; the trySend result is ignored.
                                                if (!store.snapshot().contains(key)) {
                                                    store.pendingEvents.add(new ContentCaptureEvent(key, store.nodeIdSource, 2, null));
                                                    store.eventChannel.trySend_JP2dKIU(Unit.INSTANCE);
                                                }
                                            }

                                            control >>= 8;
                                        }

                                        // A group shorter than eight is the last one, so the scan
                                        // ends there; otherwise it ends after the group at
                                        // lastIndex.
                                        if (groupSize != 8) {
                                            break;
                                        }
                                    }

                                    if (index == lastIndex) {
                                        break;
                                    }

                                    ++index;
                                }
                            }

                            Trace.beginSection("ContentCapture:sendAppearEvents");

                            try {
                                // Appear events are collected from the semantics root after the
                                // disappear scan, and then all events are processed against a
                                // fresh snapshot.
                                store.collectAppear(host.getSemanticsOwner().getRootNode(), store.rootId);
                            } finally {
                                Trace.endSection();
                            }

                            store.processEvents(store.snapshot());
                            // clearState and the scheduled reset run only on the successful path,
                            // while the outer trace section still closes in finally.
                            store.clearState();
                            store.scheduled = false;
                            return;
                        } finally {
                            Trace.endSection();
                        }
                    }

                    store.scheduled = false;
                    return;
                }

                return;
            }
            case 5:
            {
                // Finishes the controller's action mode if one exists; a null mode is a no-op.
                ActionMode mode = ((ActionModeController) target).actionMode;
                if (mode != null) {
                    mode.finish();
                    return;
                }

                return;
            }
            case 6:
            {
                ((PendingAction) target).invoke();
                return;
            }
            case 7:
            {
                ((PendingAction) target).invoke();
                return;
            }
            case 8:
            {
                // Steps every running spring animation by one frame. frameTime is the timestamp
                // recorded on all animations, and now is compared with any delayed start times.
                FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) target).holder.value;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animators = handler.animators;
                long now = SystemClock.uptimeMillis();
                for (int index = 0; index < animators.size(); ++index) {
                    AnimatedValue animation = (AnimatedValue) animators.get(index);
                    // Finished animations leave null slots instead of being removed mid-loop, so
                    // indices stay stable and those slots are skipped.
                    if (animation == null) continue;
                    Long startTime = (Long) handler.startTimes.get(animation);
                    // A recorded start time holds an animation back until the clock passes it.
                    // Once reached, the entry is dropped so later frames skip this check.
                    if (startTime != null) {
                        if (startTime >= now) continue;
                        handler.startTimes.remove(animation);
                    }
                    long lastUpdate = animation.lastUpdateTime;
                    // A zero lastUpdateTime marks the first frame: the time is recorded and the
                    // current value is dispatched without stepping the spring.
                    if (lastUpdate == 0L) {
                        animation.lastUpdateTime = frameTime;
                        animation.dispatchValue(animation.currentValue);
                        continue;
                    }
                    animation.lastUpdateTime = frameTime;
                    float scale = FrameAnimationHandler.getInstance().scale;
                    // Elapsed time is divided by the global scale. For example, 16 ms at scale 0.5
                    // gives a 32 ms step, and a scale of 0 makes the step Integer.MAX_VALUE so the
                    // spring jumps to its end.
                    long deltaT = scale == 0.0f ? Integer.MAX_VALUE : (long) ((frameTime - lastUpdate) / scale);
                    boolean hasPendingTarget = animation.hasPendingTarget;
                    // Float.MAX_VALUE in pendingTarget means no new target is waiting.
                    float pendingTarget = animation.pendingTarget;
                    boolean finished;
                    // A pending skip jumps straight to the final position, applying any waiting
                    // target first. It sets zero velocity and finishes the animation.
                    if (hasPendingTarget) {
                        if (pendingTarget != Float.MAX_VALUE) {
                            animation.spring.finalPosition = pendingTarget;
                            animation.pendingTarget = Float.MAX_VALUE;
                        }
                        animation.currentValue = (float) animation.spring.finalPosition;
                        animation.currentVelocity = 0.0f;
                        animation.hasPendingTarget = false;
                        finished = true;
                    } else {
                        SpringModel spring = animation.spring;
                        float value = animation.currentValue;
                        float velocity = animation.currentVelocity;
                        float newValue;
                        if (pendingTarget != Float.MAX_VALUE) {
                            // Run half the step towards the old target, then half towards the new one.
                            long halfDelta = deltaT / 2L;
                            SpringStep firstHalf = spring.advance(value, velocity, halfDelta);
                            SpringModel retargeted = animation.spring;
                            retargeted.finalPosition = animation.pendingTarget;
                            animation.pendingTarget = Float.MAX_VALUE;
                            SpringStep secondHalf = retargeted.advance(firstHalf.amplitude, firstHalf.friction, halfDelta);
                            newValue = secondHalf.amplitude;
                            animation.currentValue = newValue;
                            animation.currentVelocity = secondHalf.friction;
                        } else {
                            SpringStep step = spring.advance(value, velocity, deltaT);
                            newValue = step.amplitude;
                            animation.currentValue = newValue;
                            animation.currentVelocity = step.friction;
                        }
                        // The stepped value is clamped into minValue..maxValue before the settle
                        // test.
                        float clamped = animation.currentValue = Math.min(animation.currentValue = Math.max(newValue, animation.minValue), animation.maxValue);
                        float currentVelocity = animation.currentVelocity;
                        SpringModel settled = animation.spring;
                        // Settled only when both speed and distance to the final position are
                        // under their tolerances. Because these are negated less-than tests, a NaN
                        // velocity or value counts as not settled.
                        if (!(Math.abs(currentVelocity) < settled.velocityTolerance) || !(Math.abs(clamped - (float) settled.finalPosition) < settled.positionTolerance)) {
                            finished = false;
                        } else {
                            animation.currentValue = (float) animation.spring.finalPosition;
                            animation.currentVelocity = 0.0f;
                            finished = true;
                        }
                    }
                    // Clamped again before dispatch, which also covers the skip path that did not
                    // clamp above.
                    animation.dispatchValue(animation.currentValue = Math.max(animation.currentValue = Math.min(animation.currentValue, animation.maxValue), animation.minValue));
                    if (!finished) continue;
                    ArrayList listeners = animation.listeners;
                    // Finishing clears active and running, drops any start time, and resets
                    // lastUpdateTime to 0 so a restart begins with a first-frame dispatch.
                    animation.active = false;
                    FrameAnimationHandler instance = FrameAnimationHandler.getInstance();
                    instance.startTimes.remove(animation);
                    ArrayList instanceAnimators = instance.animators;
                    int position = instanceAnimators.indexOf(animation);
                    if (position >= 0) {
                        // The slot is nulled rather than removed because the frame loop may still
                        // be iterating this list; listChanged requests compaction after the loop.
                        instanceAnimators.set(position, null);
                        instance.listChanged = true;
                    }
                    animation.lastUpdateTime = 0L;
                    animation.running = false;
                    for (int listenerIndex = 0; listenerIndex < listeners.size(); ++listenerIndex) {
                        if (listeners.get(listenerIndex) != null) {
                            ProgressHolder holder = (ProgressHolder) listeners.get(listenerIndex);
                            ProgressIndicatorView indicator = holder.view;
                            // Level 10000 is the drawable maximum, so this acts only when the
                            // progress drawable is full.
                            if (indicator.getProgressDrawable_2() != null
                                    && indicator.getProgressDrawable_2().getLevel() == 10000) {
                                Runnable delayedHide = indicator.delayedHide;
                                // A hidden indicator only drops its pending show. A visible one
                                // cancels any pending hide, then hides now or after the rest of
                                // its minimum display time; for example, shown 300 ms ago with
                                // minHideDelay 500, the hide is posted 200 ms later.
                                if (indicator.getVisibility() != 0) {
                                    indicator.removeCallbacks(indicator.delayedShow);
                                } else {
                                    indicator.removeCallbacks(delayedHide);
                                    long elapsed = SystemClock.uptimeMillis() - indicator.showStartTime;
                                    long minHideDelay = indicator.minHideDelay;
                                    if (elapsed >= minHideDelay) {
                                        delayedHide.run();
                                    } else {
                                        indicator.postDelayed(delayedHide, minHideDelay - elapsed);
                                    }
                                }
                            }
                        }
                    }
                    // Null listeners are removed back to front so each removal leaves the indices
                    // still to visit unchanged.
                    for (int listenerIndex = listeners.size() - 1; listenerIndex >= 0; --listenerIndex) {
                        if (listeners.get(listenerIndex) == null) {
                            listeners.remove(listenerIndex);
                        }
                    }
                }
                // Compaction runs once, after every animation has been stepped. When the list ends
                // up empty on SDK 33 or later, the listener's onEmpty is called.
                if (handler.listChanged) {
                    for (int index = animators.size() - 1; index >= 0; --index) {
                        if (animators.get(index) == null) {
                            animators.remove(index);
                        }
                    }
                    if (animators.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.listener.onEmpty();
                    }
                    handler.listChanged = false;
                }
                // While any animator remains, a frame callback wrapping the handler's
                // frameCallback is posted, which re-enters this branch on the next frame. With
                // none left the loop stops.
                if (animators.size() > 0) {
                    ListHolder choreographerHolder = handler.choreographerHolder;
                    DispatchRunnable2 frameCallback = handler.frameCallback;
                    ((Choreographer) choreographerHolder.choreographer).postFrameCallback(new FrameDispatcher(frameCallback));
                    return;
                }
                return;
            }
            // Index -1 clears the active thumb, and invalidate redraws the slider without it.
            case 9:
            {
                ((Slider)target).setActiveThumbIndex(-1);
                ((Slider)target).invalidate();
                return;
            }
            case 10:
            {
                ((CarouselLayoutManager) target).鰶();
                return;
            }
            case 11:
            {
                ((SheetController) target).setExpanded(true);
                return;
            }
            case 12:
            {
                // Runs the pending action once and then clears it, so a second run of this branch
                // does nothing.
                Runnable action = ((FullyDrawnListener) target).pendingAction;
                if (action != null) {
                    action.run();
                    ((FullyDrawnListener) target).pendingAction = null;
                    return;
                }

                return;
            }
            case 13:
            {
                ViewScroller.dispatchFrame((ViewScroller) target);
                return;
            }
            case 14:
            {
                ((DrawerDelegateTarget) target).closeDrawers(false);
                return;
            }
            case 15:
            {
                // Edge gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT. The drawer on that edge
                // is slid to a position where edgeSize pixels of it show.
                DrawerDelegateTarget drawer = ((DrawerPeekRunnable)target).drawer;
                int edgeSize = ((DrawerPeekRunnable)target).dragHelper.edgeSize;
                boolean fromLeft = ((DrawerPeekRunnable)target).edgeGravity == 3;
                View drawerView;
                int peekLeft;
                if (fromLeft) {
                    drawerView = drawer.findDrawer(3);
                    peekLeft = 0;
                    if (drawerView != null) {
                        // Left edge: a 300 px wide drawer with edgeSize 20 peeks at left -280, and
                        // a missing drawer gives 0 + 20.
                        peekLeft = -drawerView.getWidth();
                    }

                    peekLeft += edgeSize;
                } else {
                    drawerView = drawer.findDrawer(5);
                    // Right edge: the peek position is the container width minus edgeSize, for
                    // example 1080 - 20 = 1060.
                    peekLeft = drawer.getWidth() - edgeSize;
                }

                boolean shouldPeek;
                // Peeks only when the drawer sits further off-screen than the peek position; a
                // missing drawer never peeks.
                if (drawerView != null) {
                    if (fromLeft) {
                        shouldPeek = drawerView.getLeft() < peekLeft;
                    } else {
                        shouldPeek = drawerView.getLeft() > peekLeft;
                    }
                } else {
                    shouldPeek = false;
                }

                if (shouldPeek) {
                    // Only a drawer whose state is 0 is moved.
                    if (drawer.getDrawerState(drawerView) != 0) {
                        return;
                    }

                    FlexLayoutParams layoutParams = (FlexLayoutParams)drawerView.getLayoutParams();
                    ((DrawerPeekRunnable)target).dragHelper.smoothSlideViewTo(drawerView, peekLeft, drawerView.getTop());
                    // consumeSpace is set on the drawer's layout params after the slide starts,
                    // and the container is invalidated.
                    layoutParams.consumeSpace = true;
                    drawer.invalidate();
                    byte gravity = ((DrawerPeekRunnable)target).edgeGravity;
                    byte otherGravity;
                    if (gravity == 3) {
                        otherGravity = 5;
                    } else {
                        otherGravity = 3;
                    }

                    drawerView = drawer.findDrawer(otherGravity);
                    if (drawerView != null) {
                        drawer.closeDrawer(drawerView, true);
                    }

                    // Children receive at most one synthetic cancel, because cancelTouch is set
                    // after dispatch and checked here.
                    if (drawer.cancelTouch) {
                        return;
                    }

                    long uptime = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL at 0,0. One event object is sent to
                    // every child and then recycled.
                    MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                    int childCount = drawer.getChildCount();

                    for(int childIndex = 0; childIndex < childCount; ++childIndex) {
                        drawer.getChildAt(childIndex).dispatchTouchEvent(cancelEvent);
                    }

                    cancelEvent.recycle();
                    drawer.cancelTouch = true;
                    return;
                }

                return;
            }
            case 16:
            {
                // Mirrors the popup's actual showing state into the delegate and sets
                // skipNextTouch to the same value.
                boolean popupShowing = ((ExposedDropdownMenuDelegate) target).autoCompleteTextView.isPopupShowing();
                ((ExposedDropdownMenuDelegate) target).setPopupShown(popupShowing);
                ((ExposedDropdownMenuDelegate) target).skipNextTouch = popupShowing;
                return;
            }
            case 17:
            {
                // Loads emoji font metadata: fetches font info, builds a typeface, maps the font
                // file, then reports the metadata or the failure to the callback and calls finish
                // in either case.
                FontRequestLoader loader = (FontRequestLoader) target;
                // A null callback means there is no receiver for the result, so loading is
                // skipped. The read is under loader.lock, like the later reads.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }

                try {
                    FontDescriptor info = loader.fetchFontInfo();
                    int resultCode = info.flags;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code becomes a RuntimeException, which the catch below
                    // reports through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    // Loads the reflection holder before tracing starts.
                    Method typefaceMethod = EmojiCompatReflection.typefaceMethod;
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        Context context = loader.context;
                        FontDescriptor[] fonts = new FontDescriptor[]{info};
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceLoader.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFileMapper.mapFile(loader.context, info.uri);
                        // A null typeface or an unmapped file is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            metadata = new EmojiMetadata(typeface, SdkChecks.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock after the unlocked load, and is
                    // skipped if it is now null.
                    synchronized (loader.lock) {
                        AlertBuilder callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.finish();
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        AlertBuilder callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.finish();
                }
                return;
            }
            case 18:
            {
                // Completes only when the collection is empty; any element makes it throw the
                // error built from the iterator.
                Iterator iterator = ((androidx.fragment.app.FragmentManager) target).鱕.iterator();
                if (iterator.hasNext()) {
                    throw StringFormatter.createIteratorError(iterator);
                }
                return;
            }
            // Only dereferences the target, so its sole effect is a NullPointerException when the
            // target is null.
            case 19:
            {
                ((Listener2) target).getClass();
                return;
            }
            case 20:
            {
                ((Trigger) target).fire();
                return;
            }
            case 21:
            {
                ListItemLayout layout = (ListItemLayout) ((ComponentDelegate) target).target;
                if (layout.驒 == 2) {
                    int gravity = Gravity.getAbsoluteGravity(0, layout.getLayoutDirection()) & 7;
                    byte resolved = 3;
                    if (gravity != 3 && (gravity == 5 || layout.getLayoutDirection() != 1)) {
                        resolved = 5;
                    }

                    if (layout.驒 != 0) {
                        gravity = Gravity.getAbsoluteGravity(resolved, layout.getLayoutDirection()) & 7;
                        if (gravity != 3 && gravity != 5) {
                            layout.getLayoutDirection();
                            return;
                        }

                        return;
                    }

                    return;
                }

                return;
            }
            case 22:
            {
                // Cancels the job with a null cause; a null target is ignored and falls through to
                // return.
                Job job = (Job) target;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
            }
            return;
            case 23:
            {
                ((com.google.android.material.button.hxk) target).鸑();
                return;
            }
            case 24:
            {
                ((AdRequestTask) target).setActive(true);
                return;
            }
            case 25:
            {
                PermissionServiceConnection connection = (PermissionServiceConnection) target;
                // bound is cleared before unbindService, so running again reaches the state error
                // instead of unbinding twice.
                if (connection.bound) {
                    connection.bound = false;
                    connection.context.unbindService(connection);
                } else {
                    KeyDispatcher.throwState("bindService must be called before unbind");
                }

                return;
            }
            case 26:
            {
                // With no resumes counted, firstResume is set and ON_PAUSE is dispatched. Then, if
                // tickCount is also 0 and firstResume is set from this or an earlier run, ON_STOP
                // is dispatched and deferred is set.
                ResumeTracker tracker = (ResumeTracker) target;
                LifecycleDispatcher registry = tracker.registry;
                int resumeCount = tracker.resumeCount;
                LifecycleEvent event;
                if (resumeCount == 0) {
                    tracker.firstResume = true;
                    event = LifecycleEvent.ON_PAUSE;
                } else {
                    event = null;
                }

                if (event != null) {
                    registry.handleLifecycleEvent(event);
                }

                if (tracker.tickCount == 0 && tracker.firstResume) {
                    event = LifecycleEvent.ON_STOP;
                } else {
                    event = null;
                }

                if (event != null) {
                    registry.handleLifecycleEvent(event);
                    tracker.deferred = true;
                    return;
                }

                return;
            }
            case 27:
            {
                ChildView.refresh((ChildView) target);
                return;
            }
            // pending is cleared first. While the drag helper still reports settling, settle is
            // called again with the saved state; otherwise the state goes to the behavior's 讎 only
            // when its 禶 field equals 2.
            case 28:
            {
                ((SideSheetTask) target).pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) ((SideSheetTask) target).sheet;
                DragHelper dragHelper = behavior.钃;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((SideSheetTask) target).settle(((SideSheetTask) target).state);
                    return;
                }

                if (behavior.禶 == 2) {
                    behavior.讎(((SideSheetTask) target).state);
                    return;
                }

                return;
            }
            // Any other kind treats the target as a View and asks the "input_method" service
            // (Context.INPUT_METHOD_SERVICE) to show the soft keyboard for it with no flags.
            default:
            {
                ((InputMethodManager)((View)target).getContext().getSystemService("input_method")).showSoftInput((View)target, 0);
            }
        }
    }
}

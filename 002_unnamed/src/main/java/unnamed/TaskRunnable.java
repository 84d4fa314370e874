/*
 * Defers many small UI, networking and storage jobs behind one Runnable, choosing the job by a
 * byte action code and the object it works on. Each instance is built with a target and a code;
 * run() dispatches on the code, casts the target to the type that branch needs and either does the
 * work once or, for the auto-scroll branch, reposts itself every animation frame until scrolling
 * stops. The result-listener branch goes through a private helper that reports a finished result
 * to copied listener lists. The default branch runs as a long-lived loop that drains a log
 * writer's queue into storage.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The action byte and the target must be paired as run() expects: each case casts target to one
 * type, so a mismatched pair fails with ClassCastException only when run() executes.
 */
public final class TaskRunnable implements Runnable {
public final byte action;
public final Object target;

public TaskRunnable(final Object obj, final byte b) {
super();
this.action = b;
this.target = obj;
int unused = -3570 - (0xFFFF8B24 ^ 0xD0C50000);
}

/**
 * Reports a finished result: a non-null value goes to every success listener; otherwise the error
 * goes to every failure listener. Returns at once if no result is set yet.
 */
private final void notifyListeners() {
if (((ResultTask)this.target).result == null) {
    return;
}
final Result result = ((ResultTask)this.target).result;
final Object value = result.value;
final ResultTask resultTask = (ResultTask)this.target;
if (value != null) {
    synchronized (resultTask) {
        // The listeners are copied under the task's lock, so a callback that adds or removes
        // listeners changes the live list, not the copy being iterated.
        final ArrayList<Object> list = new ArrayList<Object>(resultTask.successListeners);
        for (int size = list.size(), i = 0; i < size; ++i) {
            ((Callback)list.get(i)).onResult(value);
        }
    }
    return;
}
final Throwable throwable = result.error;
synchronized (resultTask) {
    final ArrayList<Object> list2 = new ArrayList<Object>(resultTask.failureListeners);
    if (!list2.isEmpty()) {
        for (int size2 = list2.size(), j = 0; j < size2; ++j) {
            ((Callback)list2.get(j)).onResult(throwable);
        }
        return;
    }
    // With no failure listener the error would otherwise vanish, so the message is passed on
    // instead; the throwable itself is not forwarded here.
    StringSetRegistry.addKnownKey("Lottie encountered an error but no failure listener was added:");
}
}

@Override
public final void run() {
    final byte b = this.action;
    switch (b) {
        case 0: {
            final int[] offset = new int[2];
            final HighlightLayoutTask task = (HighlightLayoutTask)this.target;
            final View boundingParent = task.boundingParent;
            final HighlightView highlight = task.highlightView;
            final Rect targetBounds = highlight.targetBounds;
            final Rect bounds = task.target.bounds;
            // The target's bounds are in screen coordinates; without them nothing can be placed,
            // so the branch reports the problem and does nothing else.
            if (bounds != null) {
                targetBounds.set(bounds);
                highlight.getLocationOnScreen(offset);
                // Converts screen coordinates to view-local ones: a target at screen left 300 with
                // the highlight view at screen x 100 ends up at left 200.
                highlight.targetBounds.offset(-offset[0], -offset[1]);
                if (boundingParent != null) {
                    final WindowManager windowManager = (WindowManager)task.context.getSystemService("window");
                    final DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    final Rect frame = new Rect();
                    boundingParent.getWindowVisibleDisplayFrame(frame);
                    final int[] parentLocation = new int[2];
                    boundingParent.getLocationInWindow(parentLocation);
                    // With a translucent status bar the visible frame would start below the bar,
                    // so the top is moved up to the parent's own top; with a translucent
                    // navigation bar the bottom is likewise taken from the parent's full height.
                    if (task.translucentStatusBar) {
                        frame.top = parentLocation[1];
                    }
                    if (task.translucentNavigationBar) {
                        final int parentTop = parentLocation[1];
                        frame.bottom = boundingParent.getHeight() + parentTop;
                    }
                    // When bounds must stay on screen, the top is clamped to at least 0 and the
                    // bottom to at most the display height; a frame bottom of 2400 on a 2340 pixel
                    // display becomes 2340.
                    if (task.boundsWithinScreen) {
                        highlight.topBoundary = Math.max(0, frame.top);
                        highlight.bottomBoundary = Math.min(frame.bottom, metrics.heightPixels);
                    } else {
                        highlight.topBoundary = frame.top;
                        highlight.bottomBoundary = frame.bottom;
                    }
                }
                // Cache a tinted copy of the target icon
                final Drawable icon = highlight.target.icon;
                if (highlight.tintTarget && icon != null) {
                    // The tinted bitmap is built only once and reused on later layouts; it is
                    // dropped whenever tinting is off or there is no icon.
                    if (highlight.tintedTarget == null) {
                        highlight.tintedTarget = Bitmap.createBitmap(icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas canvas = new Canvas(highlight.tintedTarget);
                        icon.setColorFilter(new PorterDuffColorFilter(highlight.outerCirclePaint.getColor(),
                                PorterDuff.Mode.SRC_ATOP));
                        icon.draw(canvas);
                        // The filter is removed right after drawing so the shared icon draws
                        // untinted everywhere else.
                        icon.setColorFilter(null);
                    }
                } else {
                    highlight.tintedTarget = null;
                }
                highlight.requestFocus();
                highlight.textBounds = highlight.getTextBounds();
                final int[] outerCircleCenterPoint = highlight.getOuterCircleCenterPoint();
                highlight.outerCircleCenter = outerCircleCenterPoint;
                final int circleX = outerCircleCenterPoint[0];
                final int circleY = outerCircleCenterPoint[1];
                final Rect textBounds = highlight.textBounds;
                final Rect currentTargetBounds = highlight.targetBounds;
                final int centerX = currentTargetBounds.centerX();
                final int centerY = currentTargetBounds.centerY();
                // The target is treated as a square 10 percent larger than its radius, truncated
                // to int: a radius of 44 gives 48.
                final int expandedRadius = (int)(highlight.targetRadius * 1.1F);
                final Rect expandedTarget = new Rect(centerX, centerY, centerX, centerY);
                final int inset = -expandedRadius;
                expandedTarget.inset(inset, inset);
                // The outer circle must cover both the text and the enlarged target, so its radius
                // is the larger of the farthest-corner distances from its center to each
                // rectangle, plus padding.
                highlight.outerCircleRadius = Math.max(HighlightView.maxDistanceToPoints(circleX, circleY, textBounds),
                        HighlightView.maxDistanceToPoints(circleX, circleY, expandedTarget)) + highlight.circlePadding;
                // The expand animation starts only on the first layout; later layouts just
                // recompute geometry while staying visible.
                if (!highlight.visible) {
                    highlight.dismissing = false;
                    highlight.expandAnimation.start();
                    highlight.visible = true;
                }
            } else {
                StateErrors.report("Requesting bounds that are not set! Make sure your target is ready");
            }
            return;
        }
        case 1: {
            final Host host = (Host)this.target;
            // Drops any other pending post of this same runnable so the replay below happens only
            // once.
            host.removeCallbacks(this);
            final MotionEvent event = host.previousMotionEvent;
            if (event != null) {
                final int actionMasked = event.getActionMasked();
                // Replays the last pointer event as a synthetic one unless it ended the gesture
                // (ACTION_UP or ACTION_HOVER_EXIT). In MotionEvent codes, hover-move stays
                // hover-move, scroll becomes hover-enter, hover-enter becomes hover-move, and
                // anything else, move included, becomes move.
                if (actionMasked != 10 && actionMasked != 1) {
                    int simulatedAction;
                    if (actionMasked != 7) {
                        if (actionMasked == 8) {
                            simulatedAction = 9;
                        } else if (actionMasked != 9) {
                            simulatedAction = 2;
                        } else {
                            simulatedAction = 7;
                        }
                    } else {
                        simulatedAction = 7;
                    }
                    host.sendSimulatedEvent(event, simulatedAction, host.lastMatrixRecalculationTime, false);
                }
            }
            return;
        }
        case 2: {
            final ListAutoScroller autoScroller = (ListAutoScroller)this.target;
            final DropDownList view = autoScroller.view;
            final EdgeScroller scroller = autoScroller.scroller;
            if (autoScroller.animating) {
                // A reset restarts the ramp from the current time; stopTime of -1 means no stop
                // has been requested yet.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    final long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.stopTime = -1L;
                    scroller.deltaTime = startTime;
                    scroller.stopValue = 0.5F;
                }
                // Scrolling ends once a requested stop is older than the ramp-down duration, or
                // when the list can no longer scroll in the current direction.
                if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                        || !autoScroller.shouldAnimate()) {
                    autoScroller.animating = false;
                } else {
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        // A synthetic ACTION_CANCEL makes the list drop its own touch handling
                        // before it is scrolled programmatically.
                        final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (scroller.deltaTime != 0L) {
                        final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        final float value = scroller.valueAt(currentTime);
                        final long elapsed = currentTime - scroller.deltaTime;
                        scroller.deltaTime = currentTime;
                        // The ramp value v is shaped as 4v minus 4v squared, which peaks at 1 for
                        // v = 0.5 and is 0 at v = 0 or 1. Example: 16 ms elapsed, v = 0.5,
                        // velocity 0.5 gives 16 × 1 × 0.5 = 8 pixels; the result is truncated to
                        // int.
                        final int delta = (int)(elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
                        autoScroller.listView.scrollListBy(delta);
                        final WeakHashMap map = ViewSupport.animatorMap;
                        // Reposting keeps the scroll running once per animation frame until the
                        // stop check above clears animating.
                        view.postOnAnimation(this);
                    } else {
                        Failures.raise("Cannot compute scroll delta before calling start()");
                    }
                }
            }
            return;
        }
        case 3: {
            final View rootView = ((AutoHideFragment)this.target).rootView;
            if (rootView != null) {
                rootView.setVisibility(8);
            }
            return;
        }
        case 4: {
            // Signals the handler when the signing certificate is not the expected one
            final GuardedActivity activity = (GuardedActivity)this.target;
            final Signature signature = PackageSignatures.getSignature(activity);
            if (signature == null || signature.hashCode() != -1105923880) {
                activity.handler.sendEmptyMessage(200);
            }
            return;
        }
        case 5: {
            final SettlingTracker tracker = (SettlingTracker)this.target;
            // Cleared first so a new settle step can be posted while this one runs.
            tracker.settlingPosted = false;
            final BottomSheetBehavior behavior = (BottomSheetBehavior)tracker.behavior;
            final DragHelper dragHelper = behavior.齵;
            if (dragHelper != null && dragHelper.continueSettling()) {
                tracker.continueSettlingToState(tracker.targetState);
            } else if (behavior.鼛 == 2) {
                behavior.躖(tracker.targetState);
            }
            return;
        }
        case 6: {
            final RealtimeClient client = (RealtimeClient)this.target;
            boolean canStart;
            // The check and the running flag are set under the same lock, so two concurrent runs
            // cannot both start a connection.
            synchronized (client) {
                canStart = client.canStartConnection();
                if (canStart) {
                    synchronized (client) {
                        client.connectionRunning = true;
                    }
                }
            }
            if (canStart) {
                final BackoffMetadata backoff = client.metadataClient.getBackoffMetadata();
                // While a backoff period is active the connection is not attempted now but
                // rescheduled for when it ends.
                if (new Date(System.currentTimeMillis()).before(backoff.backoffEndTime)) {
                    client.retryWhenBackoffEnds();
                } else {
                    final InstallationsClient installations = (InstallationsClient)client.installations;
                    final PendingTask idTask = installations.getId();
                    final PendingTask tokenTask = installations.getToken();
                    // The connection step waits for both the installation id and the token, and
                    // the completion callback is attached to that combined step; both run on the
                    // client's executor.
                    final PendingTask connectionTask = PendingTasks.whenAllComplete(idTask, tokenTask)
                            .continueWithTask(client.executor, new ConnectionContinuation(client, idTask, tokenTask, (byte)1));
                    PendingTasks.whenAllComplete(connectionTask)
                            .addOnCompleteListener(client.executor, new CompletionCallback(client, connectionTask, (byte)4));
                }
            }
            return;
        }
        case 7: {
            final BaseDialogFragment baseDialogFragment = (BaseDialogFragment)this.target;
            baseDialogFragment.dismissListener.onDismiss(baseDialogFragment.dialog);
            return;
        }
        case 8: {
            final DropDownList list = (DropDownList)this.target;
            list.resolveHoverRunnable = null;
            list.drawableStateChanged();
            return;
        }
        case 9: {
            final FadeAnimator fadeAnimator = (FadeAnimator)this.target;
            final ValueAnimator animator = fadeAnimator.animator;
            final byte state = fadeAnimator.state;
            // Only states 1 and 2 fade out; state 1 first cancels the running animation. Any other
            // state leaves the animator untouched.
            if (state != 1) {
                if (state != 2) {
                    return;
                }
            } else {
                animator.cancel();
            }
            fadeAnimator.state = 3;
            // Fading starts from the current animated value rather than 1, so an interrupted
            // fade-in reverses smoothly; state 3 marks the fade-out.
            animator.setFloatValues((Float)animator.getAnimatedValue(), 0.0F);
            animator.setDuration(500L);
            animator.start();
            return;
        }
        case 10: {
            final androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)this.target;
            if (fragment.鰶 != null) {
                fragment.鷦();
            }
            return;
        }
        case 11: {
            ((androidx.fragment.app.FragmentManager)this.target).鰲(true);
            return;
        }
        case 12: {
            final ViewGroup group = ((ListPane)this.target).listView;
            group.focusableViewAvailable(group);
            return;
        }
        case 13: {
            final PendingValue pendingValue = (PendingValue)this.target;
            Object object;
            // The pending value is taken and replaced by the EMPTY marker under the lock, so a
            // later post sees an empty slot and each stored value is delivered once.
            synchronized (pendingValue.lock) {
                object = pendingValue.value;
                pendingValue.value = PendingValue.EMPTY;
            }
            // Delivered outside the lock so observers run without blocking writers.
            pendingValue.setValue(object);
            return;
        }
        case 14: {
            this.notifyListeners();
            return;
        }
        case 15: {
            ((ViewGroup)this.target).setNestedScrollingEnabled(true);
            return;
        }
        case 16: {
            ((TaskOwner)this.target).task.execute();
            return;
        }
        case 17: {
            // Wraps the held exception and throws it on whatever thread runs this, which is
            // typically used to surface a background failure on another thread.
            throw new RuntimeException((Exception)this.target);
        }
        case 18: {
            final ViewGroup group = ((SupportListPane)this.target).listView;
            group.focusableViewAvailable(group);
            return;
        }
        case 19: {
            final ProcessPhoenix processPhoenix = (ProcessPhoenix)this.target;
            // Launches the stored intents and then finishes every activity in the task's affinity.
            processPhoenix.startActivities(processPhoenix.for__2);
            processPhoenix.finishAffinity();
            return;
        }
        case 20: {
            final ViewGroup layout = (SnowFlakesLayout)this.target;
            final int childCount = layout.getChildCount();
            // Each flake view loses its view animation and its tagged animation before removal, so
            // no animation keeps running against a detached view.
            for (int i = childCount - 1; i >= 0; i--) {
                final View childAt = layout.getChildAt(i);
                if (childAt != null && childAt instanceof SnowFlakeView) {
                    childAt.clearAnimation();
                    final FlakeAnimation tag = (FlakeAnimation)childAt.getTag(2131297780);
                    if (tag != null) {
                        tag.cancel();
                        childAt.setTag(2131297780, null);
                    }
                    layout.removeView(childAt);
                }
            }
            return;
        }
        case 21: {
            ((StaggeredGridLayoutManager)this.target).checkForGaps();
            return;
        }
        case 22: {
            final View 鬚 = ((TextInputLayout)this.target).驒.ک;
            鬚.performClick();
            鬚.jumpDrawablesToCurrentState();
            return;
        }
        case 23: {
            final TextInputService service = (TextInputService)this.target;
            final ImeController imeController = service.imeController;
            // Only the most recently scheduled callback does work; an older one that no longer
            // matches frameCallback does nothing.
            if (service.frameCallback == this) {
                service.frameCallback = null;
                service.inputScheduled = false;
                final ObjectVector commands = service.commandQueue;
                final View view = service.view;
                // If another text editor already holds focus, the queued commands belong to a view
                // that lost input, so they are discarded.
                if (!view.isFocused()) {
                    final View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }
                // Coalesce the queued commands into at most one restart and one keyboard change
                final Object[] content = commands.content;
                final int size = commands.size;
                Boolean startInput = null;
                Boolean showKeyboard = null;
                // The first two command kinds set startInput and reset the keyboard request to the
                // same value; the other two change the keyboard request only while startInput is
                // not FALSE. Example: ordinal 0 then a show command gives startInput TRUE and
                // showKeyboard TRUE, so input restarts and the keyboard shows.
                for (int index = 0; index < size; index++) {
                    final InputCommand command = (InputCommand)content[index];
                    final int ordinal = command.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                Failures.unreachable();
                                return;
                            }
                            if (!Equality.areEqual(startInput, Boolean.FALSE)) {
                                showKeyboard = command == InputCommand.ShowKeyboard;
                            }
                            continue;
                        }
                        startInput = Boolean.FALSE;
                    } else {
                        startInput = Boolean.TRUE;
                    }
                    showKeyboard = startInput;
                }
                commands.clear();
                // A TRUE start restarts input before the keyboard changes, while a FALSE start
                // restarts it only after hiding, so the keyboard is never shown against stale
                // input.
                if (Equality.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager)((LazyValue)imeController.inputMethodManager).getValue()).restartInput((Host)imeController.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((SoftKeyboard)((KeyboardControllerHolder)imeController.keyboardController).controller).show();
                    } else {
                        ((SoftKeyboard)((KeyboardControllerHolder)imeController.keyboardController).controller).hide();
                    }
                }
                if (Equality.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager)((LazyValue)imeController.inputMethodManager).getValue()).restartInput((Host)imeController.view);
                }
            }
            return;
        }
        case 24: {
            ((Toolbar)this.target).麠();
            return;
        }
        case 25: {
            final ToolbarMenuHost menuHost = (ToolbarMenuHost)this.target;
            final PanelCallback windowCallback = menuHost.windowCallback;
            final Menu menu = menuHost.getMenu();
            MenuModel menuModel;
            if (menu instanceof MenuModel) {
                menuModel = (MenuModel)menu;
            } else {
                menuModel = null;
            }
            if (menuModel != null) {
                // Change notifications are paused while the menu is cleared and rebuilt, so
                // observers see one update instead of one per item.
                menuModel.stopDispatchingItemsChanged();
            }
            try {
                menu.clear();
                // If either callback declines, the menu is left empty rather than half built.
                if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                // In finally so dispatching resumes even when a callback throws.
                if (menuModel != null) {
                    menuModel.startDispatchingItemsChanged();
                }
            }
            return;
        }
        case 26: {
            ((DragHelper)this.target).setDragState(0);
            return;
        }
        case 27: {
            final ViewPager viewPager = (ViewPager)this.target;
            // The pager is forced to the idle scroll state before the follow-up call runs.
            viewPager.setScrollState(0);
            viewPager.讟();
            return;
        }
        case 28: {
            WidgetCircleProvider.updateWidgets((Context)this.target, true);
            return;
        }
        default: {
            try {
                // Priority 10 is THREAD_PRIORITY_BACKGROUND; failing to set it is harmless.
                android.os.Process.setThreadPriority(10);
            } catch (Throwable ignored) {
                // Keep running at the default priority
            }
            // Drain queued entries until the writer drops its queue
            while (((LogWriter)this.target).queue != null) {
                final LinkedBlockingQueue<String> queue = ((LogWriter)this.target).queue;
                if (queue == null) {
                    continue;
                }
                try {
                    // take() blocks until an entry arrives, so the loop only rechecks the queue
                    // after each entry.
                    final String s = queue.take();
                    final LogWriter writer = (LogWriter)this.target;
                    final WriterToken token = WriterToken.INSTANCE;
                    writer.configure(Logger6.current());
                    final String seal = LogWriter.SENTINEL;
                    final LogWriter logWriter = (LogWriter)this.target;
                    // The sentinel is matched by reference, so only that exact string object
                    // clears storage; an equal string from elsewhere is stored as a normal entry.
                    if (s != seal) {
                        if (logWriter.storage != null) {
                            synchronized (logWriter.lock) {
                                final MmkvStorage mmkvStorage = logWriter.storage;
                                if (mmkvStorage != null) {
                                    mmkvStorage.putString(logWriter.nameOf(mmkvStorage), s);
                                    logWriter.saveState();
                                    // Removing and reposting the save task debounces it: a burst
                                    // of entries leads to one save 150 ms after the last.
                                    BoolConstant.FALSE.removeCallbacks2(logWriter.saveTask);
                                    BoolConstant.FALSE.postDelayed2(logWriter.saveTask, 150L);
                                }
                            }
                        }
                    } else if (logWriter.storage != null) {
                        // The sentinel entry clears the storage
                        synchronized (logWriter.lock) {
                            final MmkvStorage mmkvStorage2 = logWriter.storage;
                            if (mmkvStorage2 != null) {
                                try {
                                    // Clear and async are caught separately so a failed clear
                                    // still lets the async write run, and each failure is reported
                                    // under its own label.
                                    mmkvStorage2.mmkv.clearAll();
                                } catch (Throwable t) {
                                    mmkvStorage2.reportError("Clear()", t);
                                }
                                try {
                                    mmkvStorage2.mmkv.async();
                                } catch (Throwable t2) {
                                    mmkvStorage2.reportError("Async()", t2);
                                }
                                BoolConstant.FALSE.removeCallbacks2(logWriter.saveTask);
                                BoolConstant.FALSE.postDelayed2(logWriter.saveTask, 150L);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Skip the failed entry and keep draining
                }
            }
            return;
        }
    }
}
}

/*
 * Runs one of many unrelated deferred actions, chosen by the byte tag given at construction; run()
 * casts the target to the type that the chosen branch expects, so a tag paired with the wrong
 * target fails with a ClassCastException. Most branches are one-shot UI follow-ups: laying out and
 * pulsing a highlighted target, replaying a hover or move event, stepping an auto-scroll frame by
 * frame, settling a bottom sheet, fading out a fast scroller, rebuilding a panel menu, and
 * applying queued keyboard requests. Tag 14 hands a finished task result to its listeners. Any tag
 * without a case falls through to a worker loop that drains a string queue into key-value storage
 * until the queue field becomes null. Instances keep no mutable state of their own.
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

public final class TaggedRunnable implements Runnable {

   
   /**
    * Selects the branch of run(). Values 0 to 28 each have a case, and any other value runs the
    * storage worker loop.
    */
   public   final byte tag;
   /**
    * The object the selected branch acts on. Its required runtime type depends entirely on tag.
    */
   public   final Object target;

    /**
     * Stores the pair without checking it, so a mismatch shows up only when run() executes.
     */
    public TaggedRunnable(Object object, byte b) {
       this.tag = b;
       this.target = object;
      }

   // Delivers the finished result to the success listeners, or the error to the failure listeners.
   private final void notifyListeners() {
      // Returns quietly when no result has been stored yet, so running this before completion does
      // nothing.
      if (((TaskCompletion) this.target).value == null) {
         return;
      }
      TaskResult taskResult = ((TaskCompletion) this.target).value;
      Object obj = taskResult.value;
      TaskCompletion taskCompletion = (TaskCompletion) this.target;
      // A non-null value counts as success. Only a null value takes the failure path with the
      // stored exception.
      if (obj != null) {
         synchronized (taskCompletion) {
            // The listeners are copied into a new list and iterated by index. The callbacks still
            // run while the completion's monitor is held.
            ArrayList arrayList = new ArrayList(taskCompletion.successListeners);
            int size = arrayList.size();
            for (int i6 = 0; i6 < size; i6++) {
                ((ResultCallback) arrayList.get(i6)).onResult(obj);
             }
          }
         return;
      }
      Throwable exception = taskResult.exception;
      synchronized (taskCompletion) {
         ArrayList arrayList2 = new ArrayList(taskCompletion.failureListeners);
          // With no failure listeners the error is only logged as a warning and is not rethrown.
          if (!arrayList2.isEmpty()) {
             int size2 = arrayList2.size();
             for (int i7 = 0; i7 < size2; i7++) {
                 ((ResultCallback) arrayList2.get(i7)).onResult(exception);
              }
             return;
          }
         Messages.warn("Lottie encountered an error but no failure listener was added: " + exception);
       }
   }

   /**
    * Every case returns or throws, so control reaches the worker loop after the switch only for
    * tags that no case matches.
    */
   @Override
   public void run() {
     byte b = this.tag;
     // z records whether case 6 acquired its ticket, startInput holds case 23's input decision,
     // and i is case 20's child index.
     boolean z = false;
     Boolean startInput = null;
     int i = 0;
      switch (b) {
          case 0:
             int[] iArr = new int[2];
            // Copies the source bounds into the completion view's own coordinates, then limits the
            // vertical boundaries to the visible window frame.
            BoundsRequest boundsRequest = (BoundsRequest) this.target;
             View view = boundsRequest.view;
             Completion completion = boundsRequest.target;
             Rect bounds = completion.bounds;
             Rect rect = boundsRequest.source.bounds;
              if (rect != null) {
                 bounds.set(rect);
                 completion.getLocationOnScreen(iArr);
                 // Screen coordinates become view-local. For example, source bounds with top 500
                 // and a view at screen y 100 give a local top of 400.
                 completion.bounds.offset(-iArr[0], -iArr[1]);
                  if (view != null) {
                     WindowManager windowManager = (WindowManager) boundsRequest.context.getSystemService("window");
                     DisplayMetrics displayMetrics = new DisplayMetrics();
                     windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                     Rect rect2 = new Rect();
                     view.getWindowVisibleDisplayFrame(rect2);
                     int[] iArr2 = new int[2];
                     view.getLocationInWindow(iArr2);
                       // These flags replace the frame's top or bottom with the anchor view's own
                       // top or bottom edge in window coordinates.
                       if (boundsRequest.preferRight) {
                         rect2.top = iArr2[1];
                      }
                       if (boundsRequest.preferLeft) {
                         rect2.bottom = iArr2[1] + view.getHeight();
                      }
                       // The top is clamped to at least 0 and the bottom to at most the display
                       // height. A frame from -20 to 2000 on a 1920-pixel display becomes 0 to
                       // 1920.
                       if (boundsRequest.preferUp) {
                         int max = Math.max(0, rect2.top);
                         completion.topBoundary = max;
                         completion.bottomBoundary = Math.min(rect2.bottom, displayMetrics.heightPixels);
                     } else {
                         completion.topBoundary = rect2.top;
                         completion.bottomBoundary = rect2.bottom;
                      }

                  }
                  Drawable drawable = completion.target.icon;
                   // The tinted bitmap is built only once. SRC_ATOP colours just the drawable's
                   // opaque pixels, and the filter is removed afterwards so later draws of the
                   // drawable are untinted.
                   if (completion.useCache && drawable != null) {
                       if ((completion.cachedBitmap == null)) {
                         // Bitmap.createBitmap throws if the drawable reports an intrinsic width
                         // or height of zero or less.
                         completion.cachedBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                         Canvas canvas = new Canvas(completion.cachedBitmap);
                         drawable.setColorFilter(new PorterDuffColorFilter(completion.tint.getColor(), PorterDuff.Mode.SRC_ATOP));
                         drawable.draw(canvas);
                         drawable.setColorFilter(null);
                      }
                  } else {
                      completion.cachedBitmap = null;
                   }
                  completion.requestFocus();
                  completion.textBounds = completion.getTextBounds();
                  int[] outerCircleCenterPoint = completion.getOuterCircleCenterPoint();
                  completion.outerCircleCenter = outerCircleCenterPoint;


                  int i3 = outerCircleCenterPoint[0];
                  int i4 = outerCircleCenterPoint[1];
                  float f = completion.outerRadius;
                 Rect rect3 = completion.textBounds;
                 Rect rect4 = completion.bounds;
                 int centerX = rect4.centerX();
                 int centerY = rect4.centerY();
                 // A square of side 2.2 × outerRadius is built around the centre of the bounds.
                 // With outerRadius 100 it is inset by -110 and spans 220 pixels.
                 float f2 = f * 1.1f;
                 Rect rect5 = new Rect(centerX, centerY, centerX, centerY);
                  int i5 = (int) f2;
                 rect5.inset(-i5, -i5);
                 // The outer circle radius is the larger of Completion.maxDistance for the text
                 // bounds and for that square, plus radiusPadding.
                 completion.outerCircleRadius = Math.max(Completion.maxDistance(i3, i4, rect3), Completion.maxDistance(i3, i4, rect5)) + completion.radiusPadding;
                  // The animating flag keeps repeated runs from restarting the pulse animator.
                  if ((!completion.animating)) {
                     completion.reversed = false;
                     completion.pulseAnimator.start();
                     completion.animating = true;
                  }
            } else {
                 // Without source bounds nothing is laid out or animated, and the problem is only
                 // logged.
                 Logger2.error("Requesting bounds that are not set! Make sure your target is ready");
              }

             return;
          case 1:
             WindowHost windowHost = (WindowHost) this.target;
             // Removes any other queued posts of this same runnable, so one replay covers them
             // all.
             windowHost.removeCallbacks(this);
             MotionEvent motionEvent = windowHost.lastEvent;
              if (motionEvent != null) {
                 int actionMasked = motionEvent.getActionMasked();
                  // Hover exit (10) and up (1) are never replayed. Hover move stays hover move,
                  // scroll becomes hover enter (9), hover enter becomes hover move,
                  // and everything else, move included, becomes move.
                  if (actionMasked != 10) {
                     if ((actionMasked != 1)) {
                        if (actionMasked == 7) {
                            actionMasked = 7;
                        } else {
                           if ((actionMasked == 8)) {
                              actionMasked = 9;
                           } else {
                              if ((actionMasked == 9)) {
                                 actionMasked = 7;
                              } else {
                                 actionMasked = 2;
                              }
                           }
                        }
                        // Replays the last event with the remapped action and the stored pointer
                        // id.
                        windowHost.dispatchTouch(motionEvent, actionMasked, windowHost.lastPointerId, false);
                     }
                  }
               }

             return;
          case 2:
             // Performs one auto-scroll step and reposts itself on the next animation frame while
             // it keeps running.
             ListScroller listScroller = (ListScroller) this.target;
             ChildViewGroup childViewGroup = listScroller.listView;
             FlingState flingState = listScroller.state;
              if (listScroller.running) {
                  // The first frame starts the clock. An endTime of -1 means no stop has been
                  // requested yet.
                  if (listScroller.firstFrame) {
                     listScroller.firstFrame = false;
                     long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                     flingState.startTime = currentAnimationTimeMillis;
                     flingState.endTime = -1L;
                     flingState.lastTime = currentAnimationTimeMillis;
                     flingState.velocity = 0.5f;
                  }
                   // Scrolling stops once a stop time is set and endTime + duration has passed, or
                   // once isAnimating() reports false.
                   if (flingState.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= flingState.endTime + flingState.duration) {
                      if (listScroller.isAnimating()) {
                         // Sends a single ACTION_CANCEL (action 3) to the list so its touch
                         // handling does not fight the programmatic scroll.
                         if (listScroller.cancelTouch) {
                            listScroller.cancelTouch = false;
                            long uptimeMillis = SystemClock.uptimeMillis();

                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            childViewGroup.onTouchEvent(obtain);
                            obtain.recycle();
                         }
                     } else {
                        listScroller.running = false;
                         return;
                     }
                  } else {
                     listScroller.running = false;
                      return;
                  }

                   if (flingState.lastTime != 0) {
                     long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                     float computeProgress = flingState.computeProgress(currentAnimationTimeMillis2);
                     long j = currentAnimationTimeMillis2 - flingState.lastTime;
                     flingState.lastTime = currentAnimationTimeMillis2;
                     // The delta is (-4p² + 4p) × elapsed ms × multiplier, a parabola that reaches
                     // 1 at p = 0.5. For example, p 0.5, 16 ms and multiplier 2 scroll 32 pixels.
                     listScroller.scroller.scrollListBy((int) (((-4.0f * computeProgress * computeProgress + 4.0f * computeProgress) * j * flingState.multiplier)));
                     WeakHashMap weakHashMap = ViewCompat.rootMap;
                     childViewGroup.postOnAnimation(this);
                     return;
                  }
                  // A zero lastTime means the timing was never initialised, so no delta can be
                  // computed.
                  Assertions.fail("Cannot compute scroll delta before calling start()");
               }

             return;
          case 3:
             View view2 = ((HeaderHolder) this.target).headerView;
              // Hides the header only if one exists.
              if (view2 != null) {
                 view2.setVisibility(View.GONE);
              }

             return;
          case 4:
             BaseWnd baseWnd = (BaseWnd) this.target;
             Signature signingSignature = PackageUtils.getSigningSignature(baseWnd);
             // Signal the handler when the signing signature is missing or does not match.
              if (signingSignature == null || signingSignature.hashCode() != -1105923880) {
                 baseWnd.handler.sendEmptyMessage(200);
              }

             return;
          case 5:
             // scheduled is cleared first, so the following setState call can schedule this
             // settler again.
             BottomSheetSettler bottomSheetSettler = (BottomSheetSettler) this.target;
             bottomSheetSettler.scheduled = false;
             BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetSettler.sheet;
             ViewDragHelper viewDragHelper = bottomSheetBehavior.viewDragHelper;
              // While the drag helper is still settling, setState is repeated with the stored
              // target state. Once settling ends and the behaviour is still in STATE_SETTLING (2),
              // the target state is committed.
              if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                 bottomSheetSettler.setState(bottomSheetSettler.state);
              } else if (bottomSheetBehavior.state == 2) {
                 bottomSheetBehavior.setStateInternal(bottomSheetSettler.state);
              }

             return;
          case 6:
             Ticket ticket = (Ticket) this.target;
             // The ticket is acquired under its own monitor, and the nested lock is reentrant. z
             // lets the slower work run after the lock is released.
             synchronized (ticket) {
                 if ((ticket.tryAcquire())) {
                     synchronized (ticket) {
                         ticket.pending = true;
                      }
                      z = true;
                  }
             }
              if (z) {
                 DataStore dataStore = ticket.store;
                 Record record = dataStore.getRecord();
                 Date date = new Date(System.currentTimeMillis());
                  // An unexpired record only schedules a refresh. Otherwise both source tasks are
                  // combined, FetchCallback runs on the executor, and ContextPair runs after that.
                  if (date.before(record.expiry)) {
                     ticket.scheduleRefresh();
                  } else {
                     SourceHolder sourceHolder = (SourceHolder) ticket.source;
                     Task first = sourceHolder.first();
                     Task second = sourceHolder.second();
                     Task zip = BaseJsCallback.zip(first, second).thenExecute(ticket.executor, new FetchCallback(ticket, first, second, (byte) 1));
                      BaseJsCallback.zip(zip).execute(ticket.executor, new ContextPair(ticket, zip, (byte) 4));
                  }

               }

             return;
          case 7:
             DialogFragmentBase dialogFragmentBase = (DialogFragmentBase) this.target;
             // Reports the dismissal with the fragment's dialog.
             dialogFragmentBase.listener.onDismiss(dialogFragmentBase.dialog);
             return;
          case 8:
             ChildViewGroup childViewGroup2 = (ChildViewGroup) this.target;
             // The overlay is cleared before the state refresh so that the refresh sees it as
             // gone.
             childViewGroup2.overlay = null;
             childViewGroup2.drawableStateChanged();
             return;
          case 9:
             // Starts a fade-out. Phase 1 cancels the running animation first, phase 2 goes
             // straight on, and any other phase is ignored.
             FastScroller fastScroller = (FastScroller) this.target;
             ValueAnimator valueAnimator = fastScroller.showHideAnimator;
             byte b2 = fastScroller.animationPhase;
              if (b2 == 1) {
                 valueAnimator.cancel();
              } else if (b2 != 2) {
                 return;
              }

             fastScroller.animationPhase = (byte) 3;
             Float f4 = (Float) valueAnimator.getAnimatedValue();
             Float f3 = 0.0f;
             // The fade runs from the current animated value down to 0 over 500 ms. A scroller
             // halfway through showing at 0.6 fades from 0.6 to 0.
             valueAnimator.setFloatValues(f4.floatValue(), f3);
             valueAnimator.setDuration(500L);
             valueAnimator.start();
             return;
          case 10:
             androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) this.target;
              if (host.襳 != null) {
                 host.籫();
              }

             return;
          case 11:
             ((androidx.fragment.app.FragmentManager) this.target).鱌(true);
             return;
          case 12:
             BaseListFragment baseListFragment = (BaseListFragment) this.target;
             ViewGroup viewGroup = baseListFragment.listView;
             // Reports the list view itself as a focusable view that is now available.
             viewGroup.focusableViewAvailable(viewGroup);
             return;
          case 13:
             AppStatsFlow appStatsFlow = (AppStatsFlow) this.target;
             Object pendingValue;
             // The pending value is swapped for UNSET under the lock and emitted outside it, so
             // emit does not run while the lock is held.
             synchronized (appStatsFlow.lock) {
                 pendingValue = appStatsFlow.value;
                 appStatsFlow.value = AppStatsFlow.UNSET;
              }

             appStatsFlow.emit(pendingValue);
             return;
          case 14:
             notifyListeners();
             return;
          case 15:
             ((ViewGroup) this.target).setNestedScrollingEnabled(true);
             return;
          case 16:
             ((ResourceHolder) this.target).resource.release();
             return;
          case 17:
             // The target must be an Exception. It is rethrown, wrapped, on whatever thread runs
             // this.
             throw new RuntimeException((Exception) this.target);
          case 18:
             RegistryBase registryBase = (RegistryBase) this.target;
             ViewGroup viewGroup2 = registryBase.listView;
             viewGroup2.focusableViewAvailable(viewGroup2);
             return;
          case 19:
             ProcessPhoenix processPhoenix = (ProcessPhoenix) this.target;
             // Starts the stored activities first, then finishes this activity and the ones below
             // it in the task that share its affinity.
             processPhoenix.startActivities(processPhoenix.蠨);
             processPhoenix.finishAffinity();
             return;
          case 20:
             SnowFlakesLayout snowFlakesLayout = (SnowFlakesLayout) this.target;
             int childCount = snowFlakesLayout.getChildCount();
             // Walk backwards so removing a child does not skip the next one.
             i = childCount - 1;
              while (i >= 0) {
                 View childAt = snowFlakesLayout.getChildAt(i);
                  if (childAt != null && childAt instanceof SnowFlakeView) {
                     childAt.clearAnimation();
                     // The SnowTask kept under this view tag is dispatched and its tag cleared
                     // before the view is removed.
                     Object tag = childAt.getTag(2131297779);
                     SnowTask snowTask = (SnowTask) tag;
                      if (snowTask != null) {
                         snowTask.dispatch();
                         childAt.setTag(2131297779, null);
                      }

                     snowFlakesLayout.removeView(childAt);
                  }
                 i--;
              }

             return;
          case 21:
             ((StaggeredGridLayoutManager) this.target).checkForGaps();
             return;
          case 22:
             View view3 = ((TextInputLayout) this.target).endLayout.endIconView;
             // Clicks the end icon, then skips the icon's drawable state transitions so no pressed
             // animation is shown.
             view3.performClick();
             view3.jumpDrawablesToCurrentState();
             return;
          case 23:
             ImeUpdater imeUpdater = (ImeUpdater) this.target;
             ValueHolder valueHolder = imeUpdater.holder;
              // Only the most recently posted runnable is acted on, and stale posts do nothing.
              if (imeUpdater.pending == this) {
                 imeUpdater.pending = null;
                 imeUpdater.flag = false;
                 NodeArray nodeArray = imeUpdater.nodes;
                 View view4 = imeUpdater.view;
                   // If focus sits on a different text-editing view, the queued requests are
                   // dropped.
                   if (!view4.isFocused()) {
                      View view5 = view4.getRootView().findFocus();
                       if (view5 != null && view5.onCheckIsTextEditor()) {
                         nodeArray.clear();
                         return;
                     }
                  }
                   Object[] objArr = nodeArray.elements;
                   int size3 = nodeArray.size;
                   Boolean showKeyboard = null;
                    for (int i8 = 0; i8 < size3; i8++) {
                     ImeRequest imeRequest = (ImeRequest) objArr[i8];
                     // Ordinal 0 sets startInput to true and ordinal 1 sets it to false, and both
                     // copy that value into showKeyboard. Ordinals 2 and 3 set showKeyboard only
                     // while startInput is not false. For example, 0 then ShowKeyboard gives true
                     // and true, while 1 then ShowKeyboard gives false and false.
                     int ordinal = imeRequest.ordinal();
                      if (ordinal != 0) {
                         if ((ordinal != 1)) {
                            if (ordinal != 2 && ordinal != 3) {
                                Assertions.unreachable();
                                return;
                            }
                            if (!AppUtils4.equalsNullable(startInput, false)) {
                                showKeyboard = Boolean.valueOf(imeRequest == ImeRequest.ShowKeyboard);
                            }
                            continue;
                         }
                         startInput = false;
                      } else {
                         startInput = true;
                      }
                      showKeyboard = startInput;
                  }
                 nodeArray.clear();

                  // When input starts, it is restarted before focus is requested. When input
                  // stops, it is restarted only after the keyboard is hidden.
                  if (AppUtils4.equalsNullable(startInput, true)) {
                     InputMethodManager inputMethodManager = (InputMethodManager) ((LazyValue) valueHolder.target).getValue();
                     WindowHost windowHost2 = (WindowHost) valueHolder.view;
                     inputMethodManager.restartInput(windowHost2);
                  }
                   if (showKeyboard != null) {
                     TargetWrapper targetWrapper = (TargetWrapper) valueHolder.second;
                     Wrapper wrapper = (Wrapper) targetWrapper.target;
                      if ((showKeyboard.booleanValue())) {
                        wrapper.requestFocus();
                     } else {
                        wrapper.hideKeyboard();
                     }

                  }

                   if (AppUtils4.equalsNullable(startInput, false)) {
                     Object value = ((LazyValue) valueHolder.target).getValue();
                     WindowHost windowHost3 = (WindowHost) valueHolder.view;
                     InputMethodManager inputMethodManager2 = (InputMethodManager) value;
                     inputMethodManager2.restartInput(windowHost3);
                  }

               }

             return;
          case 24:
             ((Toolbar) this.target).鱦();
             return;
          case 25:
             MenuHelper menuHelper = (MenuHelper) this.target;
             Callback callback = menuHelper.callback;
             Menu menu = menuHelper.getMenu();

             // Menu changes are batched between beginUpdate and endUpdate, and the finally block
             // closes the batch even if a callback throws.
             ActionMenu actionMenu = menu instanceof ActionMenu ? (ActionMenu) menu : null;

             if (actionMenu != null) {
                 actionMenu.beginUpdate();
             }
              try {
                 menu.clear();

                 // If either callback declines, the menu is left empty.
                 if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                     menu.clear();
                 }
              } finally {
                 if (actionMenu != null) {
                     actionMenu.endUpdate();
                  }
              }

             return;
          case 26:
             ((ViewDragHelper) this.target).cancelPendingSettle(0);
             return;
          case 27:
             ViewPager viewPager = (ViewPager) this.target;
             // Sets the pager to SCROLL_STATE_IDLE (0) before populating the pages.
             viewPager.setScrollState(0);
             viewPager.populate();
             return;
          case 28:
             // Refreshes every circle widget, passing true.
             WidgetCircleProvider.updateAllWidgets((Context) this.target, true);
             return;
      }
       // Worker loop: writes queued lines into the store for as long as the queue exists.
       int i9;
       Throwable exception;
       try {
         // Sets the thread to THREAD_PRIORITY_BACKGROUND (10).
         android.os.Process.setThreadPriority(10);
         i9 = 1;
      } catch (Throwable th) {
         i9 = 0;
         exception = th;
      }

       // The loop ends only when pendingQueue is null. A failed priority change or a failed pass
       // only clears i9, and the next iteration sets it back.
       while (true) {
           if (i9 != 0) {
               MmkvLogCache mmkvLogCache = (MmkvLogCache) this.target;
                if (mmkvLogCache.pendingQueue != null) {
                   LinkedBlockingQueue linkedBlockingQueue = mmkvLogCache.pendingQueue;
                   try {
                       if (linkedBlockingQueue != null) {
                            // Blocks until a line arrives.
                            String str = (String) linkedBlockingQueue.take();
                           MmkvLogCache mmkvLogCache2 = (MmkvLogCache) this.target;
                           BaseApplication baseApplication = BaseApplication.instance;
                           // initStore is called before every item is handled, not once per loop.
                           mmkvLogCache2.initStore(EncoderBase.getInstance());
                           String str2 = MmkvLogCache.CLEAR_ALL_ACTION;
                           MmkvLogCache obj3 = (MmkvLogCache) this.target;
                            // The comparison is by reference, so only the exact CLEAR_ALL_ACTION
                            // instance clears the store. An equal string built elsewhere is stored
                            // as a log line.
                            if (str == str2) {
                                if ((obj3.store != null)) {
                                   synchronized (obj3.lock) {
                                     MmkvStorage mmkvStorage = obj3.store;
                                      if (mmkvStorage != null) {
                                         try {
                                            // Clear and async failures are caught separately, so
                                            // async is still attempted after a failed clear.
                                            mmkvStorage.store.clearAll();
                                         } catch (Throwable th2) {
                                            mmkvStorage.reportError("Clear()", th2);
                                         }
                                         try {
                                            mmkvStorage.store.async();
                                         } catch (Throwable th3) {
                                            mmkvStorage.reportError("Async()", th3);
                                         }
                                         DelayedMessenger delayedMessenger = BoolValue.FALSE;
                                         // Removing and reposting the handler delays it until 150
                                         // ms after the latest change.
                                         delayedMessenger.removeCallbacks2(obj3.handler);
                                         delayedMessenger.postDelayed2(obj3.handler, 150L);
                                      }

                                   }

                               }

                        } else {
                                if ((obj3.store != null)) {
                                   synchronized (obj3.lock) {
                                     MmkvStorage mmkvStorage2 = obj3.store;
                                      if (mmkvStorage2 != null) {
                                        // Each line goes under a freshly generated key, and trim()
                                        // runs afterwards.
                                        mmkvStorage2.putString(obj3.generateUniqueKey(mmkvStorage2), str);
                                        obj3.trim();
                                        DelayedMessenger delayedMessenger2 = BoolValue.FALSE;
                                        delayedMessenger2.removeCallbacks2(obj3.handler);
                                        delayedMessenger2.postDelayed2(obj3.handler, 150L);
                                      }

                                   }

                               }

                           }

                       }
                    } catch (Exception th4) {
                       // A failed pass clears i9, and the next iteration resets it, so the worker
                       // resumes instead of exiting.
                       exception = th4;
                       i9 = 0;
                  }
                   continue;
               }
               return;
            }
           i9 = 1;
        }

   }

}

/*
 * Implements many unrelated one-argument callbacks in one class. The constructor stores a captured
 * object and a kind, and invoke switches on the kind, casting both the captured object and the
 * input to the types that body needs. Callers must pair each kind with a matching captured object
 * and input, or a ClassCastException follows. Bodies that only have effects return
 * UnitValue.INSTANCE, and kind 1 builds further instances of this class to walk a node chain.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.DisposableHandle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

// Runs one of several lambda bodies, selected by kind, on the captured object.
public final class SwitchLambda3 implements Function1 {
   /**
    * The object each body acts on; its required type is set by kind, for example a
    * LifecycleWatcher for kinds 0 and 10.
    */
   public final Object captured;
   /**
    * Picks the body in invoke; any value other than 0 to 28 falls to the default branch.
    */
   public final byte kind;

   public SwitchLambda3(Object captured, byte kind) {
      this.captured = captured;
      this.kind = kind;
   }

   /**
    * Gives the same result as the two-argument constructor; the middle argument is not stored.
    */
   public SwitchLambda3(Object captured, Object unused, byte kind) {
      this.captured = captured;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.kind) {
         // Kinds 0 and 10 do the same thing: they register the watcher on the input owner's
         // lifecycle.
         case 0: {
            LifecycleWatcher watcher = (LifecycleWatcher)this.captured;
            ((LifecycleOwner2)input).getLifecycle().addObserver(watcher);
            return UnitValue.INSTANCE;
         }
         case 1: {
            ValueHolder3 holder = (ValueHolder3)this.captured;
            TraversalNode node = (TraversalNode)input;
            TraversalResult result;
            // A detached node ends the visit here and tells the traversal to skip everything below
            // it.
            if (!node.delegate.isAttached) {
               result = TraversalResult.SkipSubtreeAndContinueTraversal;
            } else {
               TraversalNode next = node.next;
               result = TraversalResult.ContinueTraversal;
               if (next != null) {
                  // Applies the same visit to the next node, and walks that node's descendants
                  // only when the visit returns ContinueTraversal. For an attached chain A to B,
                  // visiting A visits and unlinks B, then walks B's descendants, then clears A's
                  // links.
                  SwitchLambda3 visitor = new SwitchLambda3(holder, (byte)1);
                  if (visitor.invoke(next) == result) {
                     NodeUtils.traverseDescendants(next, visitor);
                  }
               }
               node.next = null;
               node.previous = null;
            }
            return result;
         }
         case 2: {
            Function0 action = (Function0)this.captured;
            LockHandle handle = (LockHandle)input;
            action.invoke();
            return UnitValue.INSTANCE;
         }
         case 3: {
            ProgressFunction function = (ProgressFunction)this.captured;
            Labeled labeled = (Labeled)input;
            boolean result = true;
            // Only ResultProvider3 inputs reach the function; every other input counts as true.
            if (labeled instanceof ResultProvider3) {
               result = (Boolean)function.invoke(labeled);
            }
            return result;
         }
         case 4: {
            EventListener current = (EventListener)this.captured;
            EventListener command = (EventListener)input;
            // A reference-identity match marks the captured current command with " > "; other
            // commands get three spaces so the descriptions stay aligned.
            String prefix = current == command ? " > " : "   ";
            String description;
            if (command instanceof CommitTextEdit) {
               CommitTextEdit commit = (CommitTextEdit)command;
               description = StringFormatter.format(commit.textHolder.text.length(), "CommitTextCommand(text.length=", commit.newCursorPosition, ", newCursorPosition=", ")");
            } else if (command instanceof SetComposingTextEdit) {
               SetComposingTextEdit composing = (SetComposingTextEdit)command;
               description = StringFormatter.format(composing.textHolder.text.length(), "SetComposingTextCommand(text.length=", composing.newCursorPosition, ", newCursorPosition=", ")");
            } else if (command instanceof LabeledEditCommand) {
               description = ((LabeledEditCommand)command).toString();
            } else if (command instanceof PrintableEditCommand) {
               description = ((PrintableEditCommand)command).toString();
            } else if (command instanceof FormattedEditCommand) {
               description = ((FormattedEditCommand)command).toString();
            } else if (command instanceof DescribedEditCommand) {
               description = ((DescribedEditCommand)command).toString();
            } else if (command instanceof FinishComposingTextCommand) {
               description = "FinishComposingTextCommand()";
            } else if (command instanceof DeleteAllCommand) {
               description = "DeleteAllCommand()";
            } else {
               // An unrecognised command is named by its Kotlin simple name, with fixed text when
               // that name is null, as it is for anonymous classes.
               String simpleName = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
               description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
            }

            return prefix.concat(description);
         }
         case 5: {
            OffsetFunction function = (OffsetFunction)this.captured;
            // Takes the low 32 bits of the input value, multiplies by grouper and divides by 4 in
            // int arithmetic, then widens the result as unsigned. Low bits 10 and grouper 6 give
            // 60 / 4 = 15. A large product wraps before the division.
            long value = Integer.valueOf((int)(((IntPair2)input).value & 4294967295L) * function.grouper / 4).intValue() & 4294967295L;
            return new CachedResult(value);
         }
         case 6: {
            // Passes the low 32 bits to the function and keeps its int result as an unsigned
            // 32-bit value.
            long value = ((Number)((OffsetFunction)this.captured).invoke((int)(((IntPair2)input).value & 4294967295L))).intValue() & 4294967295L;
            return new CachedResult(value);
         }
         case 7: {
            SettingsFlags flags = (SettingsFlags)this.captured;
            PackageInfo2 info = (PackageInfo2)input;
            ActiveGroupViewModel model = flags.settings;
            String packageName = info.packageName;
            AppCacheInfo cacheInfo = model.session.lookup(packageName);
            // True only when cache info exists. A restricted app passes only if flagOne is set,
            // and a disabled one only if flagTwo is set, so a restricted, enabled app with flagOne
            // false gives false.
            return cacheInfo != null && (flags.flagOne || !cacheInfo.restricted) && (flags.flagTwo || cacheInfo.enabled);
         }
         case 8: {
            EntrySource source = (EntrySource)this.captured;
            EntryRequest request = (EntryRequest)input;
            // Each call builds a fresh result from the source's builder, passing null.
            return new EntryResult(source.builder.build(null), null, null);
         }
         case 9: {
            FontResolver resolver = (FontResolver)this.captured;
            FontRequest request = (FontRequest)input;
            FontWeight weight = request.weight;
            int style = request.style;
            int synthesis = request.synthesis;
            // Resolves a copy of the request whose first field is null, keeping its weight, style
            // and synthesis.
            return resolver.resolve(new FontRequest(null, weight, style, synthesis)).getValue();
         }
         case 10: {
            LifecycleWatcher watcher = (LifecycleWatcher)this.captured;
            ((LifecycleOwner2)input).getLifecycle().addObserver(watcher);
            return UnitValue.INSTANCE;
         }
         case 11: {
            EventSender sender = (Holder)this.captured;
            // compareAndSet lets only the call that flips the shared flag from false to true send;
            // later calls skip sending for as long as the flag stays set.
            if (ToggleFlags.triggered.compareAndSet(false, true)) {
               sender.trySend_JP2dKIU(UnitValue.INSTANCE);
            }
            return UnitValue.INSTANCE;
         }
         case 12: {
            LayerDrawNode drawNode = (LayerDrawNode)this.captured;
            DrawingScope drawScope = (DrawingScope)input;
            PathWrapper clipPath = drawNode.clipPath;
            // Clipping needs all three: clip enabled, clip ready and a non-null path. Otherwise
            // the content draws unclipped.
            if (drawNode.clipEnabled && drawNode.clipReady && clipPath != null) {
               Table drawContext = drawScope.getDrawContext();
               long size = drawContext.getSize();
               // The save is matched by the restore in finally, so the canvas state is reset even
               // if drawing throws.
               drawContext.getCanvas().save();

               try {
                  ((Table)((TaggedHolder3)drawContext.owner).payload).getCanvas().clipPath(clipPath);
                  drawNode.drawContent(drawScope);
               } finally {
                  AnchorTypeUtil.restore(drawContext, size);
               }
            } else {
               drawNode.drawContent(drawScope);
            }

            return UnitValue.INSTANCE;
         }
         case 13: {
            DrawCallbackHolder holder = (DrawCallbackHolder)this.captured;
            DrawingScope drawScope = (DrawingScope)input;
            CanvasDrawer2 canvas = drawScope.getDrawContext().getCanvas();
            BinaryFunction onDraw = holder.onDraw;
            // With no onDraw callback, nothing is drawn.
            if (onDraw != null) {
               onDraw.invoke(canvas, (LayerDrawNode)drawScope.getDrawContext().currentNode);
            }

            return UnitValue.INSTANCE;
         }
         case 14: {
            DataList list = (DataList)this.captured;
            ListenerHolder listener = (ListenerHolder)input;
            // The list updates itself first, then forwards the listener to its parent when there
            // is one.
            list.updateFromChild(listener);
            Function1 parent = list.parent;
            if (parent != null) {
               parent.invoke(listener);
            }

            return UnitValue.INSTANCE;
         }
         case 15: {
            MutableIntStateHolder counter = (MutableIntStateHolder)this.captured;
            EffectScope scope = (EffectScope)input;
            // Each call bumps the counter by one and hands back a new disposable handle.
            counter.setIntValue(counter.getIntValue() + 1);
            return new DisposableHandle() {
               @Override
               public void dispose() {
               }
            };
         }
         case 16: {
            ListState listState = (ListState)this.captured;
            ResourceHolder2 holder = (ResourceHolder2)input;
            float thickness = ((Dimension)listState.thickness.read()).value;
            // Stroke thickness in pixels: density 2 and thickness 1.5 give 3.
            float offset = holder.getDensity() * thickness;
            PathWrapper outlinePath = PathFactory.createPath();
            ShapeSpec shape = listState.shape;
            // Without an explicit shape, a default shape is chosen from the current density value.
            ShapeOutline outline = (shape == null
                  ? ValueSelector.shapeFor(((ColorStateHolder)NodeUtils.currentValueOf(listState, BoxLayout.CURRENT)).density, 5)
                  : shape).createOutline(holder.scope.getSize(), holder.scope.getLayoutDirection(), holder);
            if (outline instanceof GenericOutline) {
               PathWrapper.addRect(outlinePath, ((GenericOutline)outline).rect);
            } else if (outline instanceof RoundRectOutline) {
               PathWrapper.addRoundRect(outlinePath, ((RoundRectOutline)outline).roundRect);
            } else {
               // Any outline other than a rect, a round rect or a path ends in Errors.fail and a
               // null result.
               if (!(outline instanceof PathOutline)) {
                  Errors.fail();
                  return null;
               }

               PathWrapper.addPath(outlinePath, ((PathOutline)outline).path);
            }

            // Strip along the bottom edge, as thick as the scaled thickness.
            PathWrapper bottomPath = PathFactory.createPath();
            // getSize packs the width as float bits in the high 32 bits and the height in the low
            // 32 bits. The rectangle spans the full width from height minus offset down to height,
            // so height 100 and offset 3 give 97 to 100.
            PathWrapper.addRect(bottomPath, new Rect2(0.0F,
                  Float.intBitsToFloat((int)(holder.scope.getSize() & 4294967295L)) - offset,
                  Float.intBitsToFloat((int)(holder.scope.getSize() >> 32)),
                  Float.intBitsToFloat((int)(holder.scope.getSize() & 4294967295L))));
            PathWrapper clipped = PathFactory.createPath();
            // Combines the strip with the outline; the returned draw lambda clips to the combined
            // path.
            clipped.op(bottomPath, outlinePath, 1);
            return holder.drawWith(new ClipPathLambda(clipped, listState, (byte)27));
         }
         case 17: {
            ConnectionTracker tracker = (ConnectionTracker)this.captured;
            TrackedClient client = (TrackedClient)input;
            ClientConnection connection = client.connection;
            if (connection != null) {
               // Closing the connection and then nulling it means a repeated call does not close
               // it twice.
               connection.closeConnection();
               client.connection = null;
            }

            ObjectVector clients = tracker.clients;
            Object[] content = clients.content;
            int size = clients.size;
            int foundIndex = -1;

            // Only the first entry equal to the client is removed.
            for(int index = 0; index < size; ++index) {
               if (Intrinsics.areEqual((ClientEntry)content[index], client)) {
                  foundIndex = index;
                  break;
               }
            }

            if (foundIndex >= 0) {
               clients.removeAt(foundIndex);
            }

            // The callback fires whenever the list ends up empty, including when the client was
            // not in it and nothing was removed.
            if (clients.size == 0) {
               tracker.onAllClosed.invoke();
            }

            return UnitValue.INSTANCE;
         }
         case 18: {
            DataStoreHolder2 holder = (DataStoreHolder2)this.captured;
            // Wraps the one storage created from the input context and the holder's name in a
            // single-element list.
            return Collections.singletonList(StorageFactory.create((Context)input, holder.name));
         }
         case 19: {
            AdPresenter presenter = (AdPresenter)this.captured;
            ShowAdResult result = (ShowAdResult)input;
            // Kinds 19 and 20 differ only in the captured object and the kind passed to
            // FollowUpAction.
            return new FollowUpAction(presenter, (byte)9);
         }
         case 20: {
            AdLoader loader = (AdLoader)this.captured;
            ShowAdResult result = (ShowAdResult)input;
            return new FollowUpAction(loader, (byte)11);
         }
         case 21: {
            Emitter2 emitter = (Emitter2)this.captured;
            TaggedHolder3 scrollTarget = emitter.scrollTarget;
            boolean notifyScroll = emitter.notifyScroll;
            // The drag amount is negated into delta, and the final return negates again, so the
            // consumed value comes back in the caller's sign.
            float delta = -(Float)input;
            float consumed = 0.0F;
            // A drag toward an edge that cannot scroll further consumes nothing and returns zero.
            if ((!(delta < 0.0F) || emitter.canScrollBackward()) && (!(delta > 0.0F) || emitter.canScrollForward())) {
               if (!(Math.abs(emitter.pendingScroll) <= 0.5F)) {
                  ArgumentChecks.reportError("entered drag with non-zero pending scroll");
               }

               emitter.dragStarted = true;
               // Movement builds up in pendingScroll and becomes whole line steps only once it
               // passes half a line. A pending 0.3 plus a 0.4 drag gives 0.7, which rounds to one
               // step.
               if (Math.abs(emitter.pendingScroll += delta) > 0.5F) {
                  float pending = emitter.pendingScroll;
                  int steps = Math.round(pending);
                  ShiftableTextLayout shifted = ((ShiftableTextLayout)((MutableStateValue)emitter.layoutState).getValue()).shiftLines(steps, !emitter.reversed);
                  ShiftableTextLayout applied = null;
                  if (shifted != null) {
                     ShiftableTextLayout previous = emitter.previousLayout;
                     // When a previous layout exists it must shift too; if it cannot, neither
                     // layout is applied.
                     if (previous != null) {
                        ShiftableTextLayout previousShifted = previous.shiftLines(steps, true);
                        if (previousShifted != null) {
                           emitter.previousLayout = previousShifted;
                           applied = shifted;
                        }
                     } else {
                        applied = shifted;
                     }
                  }

                  if (applied != null) {
                     emitter.applyLayout(applied, emitter.reversed, true);
                     emitter.changes.emit(UnitValue.INSTANCE);
                     // The scrolled amount is how far pendingScroll dropped during applyLayout and
                     // the emit.
                     float scrolled = pending - emitter.pendingScroll;
                     ScrollListener listener = emitter.findScrollListener();
                     if (listener != null && notifyScroll) {
                        listener.onScroll(scrollTarget, scrolled, applied);
                     }
                  } else {
                     PendingJob settleJob = emitter.settleJob;
                     if (settleJob != null) {
                        // A failed shift cancels any pending settle job before the listener hears
                        // about the current layout.
                        settleJob.cancel();
                     }

                     float scrolled = pending - emitter.pendingScroll;
                     ShiftableTextLayout currentLayout = emitter.currentLayout();
                     ScrollListener listener = emitter.findScrollListener();
                     if (listener != null && notifyScroll) {
                        listener.onScroll(scrollTarget, scrolled, currentLayout);
                     }
                  }
               }

               // Whatever could not be applied is handed back as unconsumed.
               if (!(Math.abs(emitter.pendingScroll) <= 0.5F)) {
                  // For example, a 0.7 drag that shifted nothing gives delta 0.7 minus 0.7, so
                  // nothing is consumed and pending resets to zero.
                  delta -= emitter.pendingScroll;
                  emitter.pendingScroll = 0.0F;
               }

               consumed = delta;
            }

            return -consumed;
         }
         case 22: {
            ObjectPredicate predicate = (ObjectPredicate)this.captured;
            boolean result = true;
            // A null predicate accepts every input.
            if (predicate != null) {
               result = predicate.test(input);
            }
            return result;
         }
         case 23: {
            DialogTags tags = (DialogTags)this.captured;
            Integer step = (Integer)input;
            int stepValue = step;
            AdOnboardingState state = tags.getOnboardingState();
            // Updates the in-memory step first, then saves it under the "step" key.
            state.step.setIntValue(stepValue);
            state.repository.set("step", step);
            return UnitValue.INSTANCE;
         }
         case 24: {
            ManageAppGroupsWnd wnd = (ManageAppGroupsWnd)this.captured;
            Lazy groupsAdapter = wnd.groupsAdapter;
            List groups = (List)input;
            int initialIndex = ManageAppGroupsWnd.INITIAL_INDEX;
            List current = (List)((GroupSyncService)wnd.viewModel.getValue()).mutex.read();
            // When the view model holds no list, DefaultConfig.currentConfig is shown instead.
            List shownGroups = current == null ? DefaultConfig.currentConfig : current;
            AppGroupAdapter adapter = (AppGroupAdapter)groupsAdapter.getValue();
            ArrayList items = adapter.items;
            // The adapter's items are replaced in place before the refresh, so the view reads the
            // new list.
            items.clear();
            items.addAll((Collection)shownGroups);
            adapter.refresh();
            String pendingName = wnd.pendingName;
            if (pendingName != null) {
               Iterator iterator = ((AppGroupAdapter)groupsAdapter.getValue()).items.iterator();
               int index = 0;
               int foundIndex = -1;

               while (iterator.hasNext()) {
                  int nextIndex = index + 1;
                  // Finds the first group whose name matches pendingName, ignoring case.
                  if (pendingName.equalsIgnoreCase(((AppGroupItem)iterator.next()).name)) {
                     foundIndex = index;
                     break;
                  }
                  index = nextIndex;
               }

               // On a match the list moves to that position and pendingName is cleared; with no
               // match, pendingName stays for a later update.
               if (foundIndex >= 0) {
                  ((RecyclerView)wnd.groupsList.getValue()).scrollToPosition(foundIndex);
                  wnd.pendingName = null;
               }

               return UnitValue.INSTANCE;
            }

            return UnitValue.INSTANCE;
         }
         case 25:
            // Returns the group at the given index from the captured collection.
            return ((MatchCollection)this.captured).groupAt((Integer)input);
         case 26: {
            CoroutineScope scope = (CoroutineScope)this.captured;
            File file = (File)input;
            // Each file becomes a new task bound to the scope's context.
            return new FileTask(ApiLevelChecker.contextOf(scope), file);
         }
         case 27: {
            ResultSink sink = (ResultSink)this.captured;
            Throwable error = (Throwable)input;
            // The sink is completed with null whatever the error is.
            sink.complete(null);
            return UnitValue.INSTANCE;
         }
         case 28: {
            NativeAdIconView iconView = (NativeAdIconView)this.captured;
            View clicked = (View)input;
            int state = NativeAdIconView.DEFAULT_STATE;
            // The icon is refreshed before iconPending is cleared, and the call always returns
            // true.
            iconView.updateIcon();
            iconView.iconPending = false;
            return Boolean.TRUE;
         }
         default:
            ((ItemConsumer)this.captured).accept((ItemEvent)input);
            return Boolean.TRUE;
      }
   }
}

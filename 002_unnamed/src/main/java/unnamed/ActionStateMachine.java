/*
 * Holds many small lambda bodies in one callable object: a kind byte plus two captured objects,
 * with invoke switching on an opcode and running the matching body against its one parameter. The
 * bodies cover scroll and layout placement, touch dispatch, drawing rings and outlines, menu and
 * dialog item setup, channel sends, coroutine launch and completion, and text-highlight path
 * building. The static helpers are guarded accessors that each body uses instead of touching
 * fields or calling methods directly. Each helper checks a probe value first and returns null,
 * zero or false, or does nothing, when the probe is on the other side of zero. Some bodies build
 * further instances of this class, such as kind 10 in case 16 and kind 20 in case 19, so one
 * invocation can set up another.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.WndConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.Recomposer;

public final class ActionStateMachine implements Function1 {
    /**
     * Encoded character data that getEncodedShorts hands to the string decoders; case 10 and case
     * 16 each decode their own slice of it by offset and length, so changing any entry changes the
     * strings both cases produce.
     */
    private static final short[] encodedShorts = {
            2839, 2841, 2858, 2822, 2832, 2817, 2817, 2844,
            2843, 2834, 2822, 2858, 2843, 2836, 2817, 2844,
            2819, 2832, 2858, 2836, 2833, 908, 898, 945,
            925, 907, 922, 922, 903, 896, 905, 925,
            945, 896, 911, 922, 903, 920, 907, 945,
            911, 906
    };
    /**
     * Selects which lambda body this instance stands for; the constructors fix it and it never
     * changes afterward.
     */
    public final byte kind;
    /**
     * First captured object; each case casts it to the type its body needs, so a mismatched kind
     * and source fail with a ClassCastException inside invoke.
     */
    public final Object source;
    /**
     * Second captured object, cast per case in the same way as source; several cases accept null
     * here and check for it.
     */
    public final Object target;

    /**
     * Builds a kind-23 instance; only range and mode are kept, and case 23 casts the two fields
     * back to TextRange and Counters, matching this pair.
     */
    public ActionStateMachine(SpanLayoutState layout, TextRange range, Counters mode) {
        this.kind = (byte) 23;
        this.source = range;
        this.target = mode;
    }

    /**
     * Builds a kind-0 instance; the int argument is not kept, and case 0 reads the handler and the
     * layout output back as its two fields.
     */
    public ActionStateMachine(ActivityResultHandler2 handler, int layout, ShiftableTextLayout output) {
        this.kind = (byte) 0;
        this.source = handler;
        this.target = output;
    }

    /**
     * General form used when a body creates a nested instance, as case 16 does for kind 10 and
     * case 19 does for kind 20; the caller must pair kind with source and target types that the
     * matching case expects.
     */
    public ActionStateMachine(Object source, Object target, byte kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Removes value from the set only when probeA is non-negative; otherwise the set is left
     * untouched and nothing signals that the removal was skipped.
     */
    public static void discardFromSet(Object set, Object value) {
        if (ContextHelper.probeA() >= 0) {
            ((OpenHashSet) set).discard(value);
        }
    }

    /**
     * Returns null whenever probeB is non-negative and reads the helper's orientation only for a
     * negative probe, so callers comparing the result against an orientation constant must allow
     * for null.
     */
    public static Orientation orientationOf(Object source) {
        if (ObjectCasts.probeB() >= 0) {
            return null;
        } else {
            return ((DispatchHelper) source).orientation;
        }
    }

    /**
     * Returns the Vertical constant for a non-negative probeA; case 0 compares the layout's
     * measured orientation with this to choose which half of each packed value to add.
     */
    public static Orientation verticalOrientation() {
        if (ContextHelper.probeA() >= 0) {
            return Orientation.Vertical;
        }
        return null;
    }

    /**
     * Reads the layout state's state holder only when probeA is strictly positive, so a zero probe
     * already yields null here, unlike the helpers that test with >= 0.
     */
    public static ClearListener clearListenerOf(Object source) {
        if (ContextHelper.probeA() > 0) {
            return ((SpanLayoutState) source).stateHolder;
        }
        return null;
    }

    /**
     * Returns null for any non-negative probeB, so case 0 treats a missing listener as a count of
     * zero rather than failing.
     */
    public static SignalListener signalListenerOf(Object source) {
        if (ObjectCasts.probeB() >= 0) {
            return null;
        } else {
            return ((ValueHolder6) source).listener;
        }
    }

    /**
     * Gives the ShutDown signal only for a negative probeB; case 13 passes the result as the new
     * state in a compare-and-set.
     */
    public static Recomposer.State shutDownSignal() {
        if (ObjectCasts.probeB() >= 0) {
            return null;
        }
        return Recomposer.State.ShutDown;
    }

    /**
     * Yields 0 for a non-negative probeC, otherwise the cached result's stored value; the
     * placement cases pass this straight on as a position.
     */
    public static long cachedResultValue(Object source) {
        if (Flags3.probeC() >= 0) {
            return 0L;
        } else {
            return ((CachedResult) source).value;
        }
    }

    /**
     * Sets the shape on the paint sink only when probeB is zero or negative.
     */
    public static void addShapeTo(Object paint, Object shape) {
        if (ObjectCasts.probeB() > 0) {
            return;
        } else {
            ((PaintSink) paint).setShape((Shape) shape);
        }
    }

    /**
     * Reads the record's text for a non-negative probeD; case 24 compares this with the current
     * layout text to decide whether the cached row is still valid.
     */
    public static Text textOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((AppRecord) source).text;
        }
        return null;
    }

    /**
     * Returns the flag's timestamp when probeD is non-negative, else 0; case 15 uses it as the
     * base of a packed pair.
     */
    public static long timestampOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((TimedFlag) source).timestamp;
        }
        return 0L;
    }

    /**
     * Despite its return type, reads the channel's usageTotal field; case 5 sends to the object
     * this returns.
     */
    public static ChannelReceiver receiverOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((SendChannel) source).usageTotal;
        }
        return null;
    }

    /**
     * Attaches exception as suppressed to source only for a negative probeB; both arguments must
     * be Throwable or the cast fails.
     */
    public static void addSuppressedTo(Object source, Object exception) {
        if (ObjectCasts.probeB() >= 0) {
            return;
        } else {
            CornerFamilies.addSuppressed((Throwable) source, (Throwable) exception);
        }
    }

    /**
     * Uses a strictly positive probeD test, so a zero probe reports inactive even when the flag is
     * set.
     */
    public static boolean isActiveOf(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((TimedFlag) source).isActive;
        }
        return false;
    }

    /**
     * Returns the awaiter's flow only when probeC is zero or negative.
     */
    public static StateFlowImpl flowOf(Object source) {
        if (Flags3.probeC() > 0) {
            return null;
        } else {
            return ((Awaiter) source).flow;
        }
    }

    /**
     * Sets the paint width unless probeB is strictly positive.
     */
    public static void setWidthOf(Object paint, float width) {
        if (ObjectCasts.probeB() > 0) {
            return;
        } else {
            ((PaintSink) paint).setWidth(width);
        }
    }

    /**
     * Reads the top corner spec only when probeA is strictly positive.
     */
    public static CornerSizeSpec cornerTop(Object source) {
        if (ContextHelper.probeA() > 0) {
            return ((ShapeCorners) source).top;
        }
        return null;
    }

    /**
     * Delegates to the flow's compareAndSet for a non-negative probeA and otherwise reports false,
     * as if the swap had lost.
     */
    public static boolean compareAndSetState(Object source, Object expected, Object newState) {
        if (ContextHelper.probeA() >= 0) {
            return ((StateFlowImpl) source).compareAndSet(expected, newState);
        }
        return false;
    }

    /**
     * Reads the config holder's buffer for a non-negative probeD; case 18 inserts into it.
     */
    public static ChannelBuffer bufferOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((ConfigHolder4) source).buffer;
        }
        return null;
    }

    /**
     * Unwraps a channel result's value when probeC is zero or negative; case 5 calls it only for
     * its effect on the result of measureWith.
     */
    public static Object resultOf(Object source) {
        if (Flags3.probeC() > 0) {
            return null;
        } else {
            return ((ChannelResults) source).value;
        }
    }

    /**
     * Binds handler to dialog item id through DialogScope.bind, skipped for a positive probeB;
     * case 16 calls it once per menu entry.
     */
    public static void bindDialogItem(Object scope, int id, Object handler) {
        if (ObjectCasts.probeB() > 0) {
            return;
        } else {
            DialogScope.bind((DialogScope) scope, id, (Function1) handler);
        }
    }

    /**
     * Returns the shared encoded array for a non-negative probeA, else null, in which case the
     * decoders receive no data.
     */
    public static short[] getEncodedShorts() {
        int r1 = 2 - 752287744;
        if (ContextHelper.probeA() >= 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * Passes type and defaultValue to the source's read for a non-negative probeA and otherwise
     * returns 0 without reading.
     */
    public static long readLongFrom(Object source, int type, long defaultValue) {
        if (ContextHelper.probeA() >= 0) {
            return ((LongSource) source).read(type, defaultValue);
        }
        return 0L;
    }

    /**
     * Reads the row's record only when probeB is zero or negative.
     */
    public static AppRecord appRecordOf(Object source) {
        if (ObjectCasts.probeB() > 0) {
            return null;
        } else {
            return ((AppRow) source).value;
        }
    }

    /**
     * Returns 0 for a non-negative probeB, otherwise packs base, offset and sign with
     * FloatPair.pack; case 15 chooses sign 1 or 2 from the orientation.
     */
    public static long packFloatPair(long base, float offset, int sign) {
        if (ObjectCasts.probeB() >= 0) {
            return 0L;
        } else {
            return FloatPair.pack(base, offset, sign);
        }
    }

    /**
     * Supplies the empty coroutine context that case 5 hands to measureWith.
     */
    public static EmptyCoroutineContext emptyContext() {
        if (ContextHelper.probeA() >= 0) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return null;
    }

    /**
     * Filters the list with the predicate through Collector2.filterAll; returns null for a
     * positive probeC, which case 3 checks before iterating.
     */
    public static ArrayList filterNonNull(Object source, Object predicate) {
        if (Flags3.probeC() > 0) {
            return null;
        } else {
            return Collector2.filterAll((List) source, (Function0) predicate);
        }
    }

    /**
     * Applies the transformer to the text when probeA is strictly positive and otherwise returns
     * null, which case 23 then stores as the mirror's state.
     */
    public static Text textTransform(Object text, Object transformer) {
        if (ContextHelper.probeA() > 0) {
            return ((Text) text).transform((Function1) transformer);
        }
        return null;
    }

    /**
     * Merges other into source for a non-negative probeD; case 23 chains calls so later corner
     * specs merge onto earlier ones.
     */
    public static CornerSizeSpec mergeCorners(Object source, Object other) {
        if (StringDecoder.probeD() >= 0) {
            return ((CornerSizeSpec) source).merge((CornerSizeSpec) other);
        }
        return null;
    }

    /**
     * Attaches state to the host only for a negative probeC.
     */
    public static void attachHost(Object host, Object state) {
        if (Flags3.probeC() >= 0) {
            return;
        } else {
            ((ComposeHost) host).attach(state);
        }
    }

    /**
     * Clips the range against the row through SpanLayoutState.clipRun; a null result makes case 24
     * skip the highlight.
     */
    public static TextRange clipRunOf(Object range, Object row) {
        if (ObjectCasts.probeB() > 0) {
            return null;
        } else {
            return SpanLayoutState.clipRun((TextRange) range, (AppRow) row);
        }
    }

    /**
     * Adds the placeable at left and top with an extra function unless probeC is positive.
     */
    public static void addRangeTo(Object metrics, Object placeable, int left, int top, Object extra) {
        if (Flags3.probeC() > 0) {
            return;
        } else {
            ScrollMetricsBase.addRange((ScrollMetricsBase) metrics, (Placeable) placeable, left, top, (Function1) extra);
        }
    }

    /**
     * Reads the row's stats for a strictly positive probeD; case 24 uses them to map offsets to
     * lines.
     */
    public static ItemStats itemStatsOf(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((AppRow) source).stats;
        }
        return null;
    }

    /**
     * Writes value into the mutable state when probeD is non-negative; case 14 stores a new size
     * pair this way.
     */
    public static void setStateValue(Object state, Object value) {
        if (StringDecoder.probeD() >= 0) {
            ((MutableStateValue) state).setValue(value);
        }
    }

    /**
     * Inserts source for target into the buffer; cases 9 and 18 share it with different buffer
     * owners.
     */
    public static void insertInto(Object buffer, Object target, Object source) {
        if (StringDecoder.probeD() >= 0) {
            ((CompatUtils2) buffer).insertValue((ActionReceiver2) target, source);
        }
    }

    /**
     * Asks the row for the path covering start to end, returning null when probeB is positive.
     */
    public static PathWrapper pathAt(Object source, int start, int end) {
        if (ObjectCasts.probeB() > 0) {
            return null;
        } else {
            return ((AppRow) source).getPathForRange(start, end);
        }
    }

    /**
     * Reads the layout's packed size, or 0 when probeD is negative; case 19 sizes the outline with
     * it.
     */
    public static long packedSizeOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((LayoutInfo) source).getPackedSize();
        }
        return 0L;
    }

    /**
     * Reads the next callback of the result handler; case 0 passes it the summed total.
     */
    public static Function1 nextOf(Object source) {
        if (ContextHelper.probeA() >= 0) {
            return ((ActivityResultHandler2) source).next;
        }
        return null;
    }

    /**
     * Sets the paint height for a non-negative probeA.
     */
    public static void setHeightOf(Object paint, float height) {
        if (ContextHelper.probeA() >= 0) {
            ((PaintSink) paint).setHeight(height);
        }
    }

    /**
     * Adds an item with key, display name and content factory only for a negative probeB;
     * displayName must be a String.
     */
    public static void addItemTo(Object builder, Object key, Object displayName, Object factory) {
        if (ObjectCasts.probeB() >= 0) {
            return;
        } else {
            ((LazyItemsBuilder) builder).addItem(key, (String) displayName, (ComposableLambda2) factory);
        }
    }

    /**
     * Reads the range end for a non-negative probeD, else 0.
     */
    public static int endOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((TextRange) source).end;
        }
        return 0;
    }

    /**
     * Reads the stored touch handler for a strictly positive probeA.
     */
    public static Callback2 handlerOf(Object source) {
        if (ContextHelper.probeA() > 0) {
            return ((HandlerHolder) source).handler;
        }
        return null;
    }

    /**
     * Gets the shaped object's corners unless probeB is positive.
     */
    public static ShapeCorners cornersOf(Object source) {
        if (ObjectCasts.probeB() > 0) {
            return null;
        } else {
            return ((Shaped) source).getCorners();
        }
    }

    /**
     * Returns the item's configChanges field; its type differs by caller, being a CachedResult in
     * case 25's first loop and a Function0 elsewhere.
     */
    public static Object configChangesOf(Object source) {
        if (Flags3.probeC() >= 0) {
            return null;
        } else {
            return ((PositionedItem) source).configChanges;
        }
    }

    /**
     * Compares the floats through FloatUtils.compare, returning 0 (equal) for a non-negative
     * probeC.
     */
    public static int compareFloatValues(float a, float b) {
        if (Flags3.probeC() >= 0) {
            return 0;
        } else {
            return FloatUtils.compare(a, b);
        }
    }

    /**
     * Reads the gesture's callbacks field as a float; case 7 uses it as the second placement
     * coordinate.
     */
    public static float callbacksOf(Object source) {
        if (ContextHelper.probeA() >= 0) {
            return ((Gesture) source).callbacks;
        }
        return 0.0F;
    }

    /**
     * Returns Unit only for a negative probeC and null otherwise, so every case that ends with
     * this can return null.
     */
    public static Unit unitResult() {
        if (Flags3.probeC() < 0) {
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Reads the bounding box of the character at index when probeC is zero or negative.
     */
    public static Rect2 rectAt(Object source, int index) {
        if (Flags3.probeC() <= 0) {
            return ((AppRow) source).getBoundingBox(index);
        }
        return null;
    }

    /**
     * Reads the range start for a non-negative probeD, else 0.
     */
    public static int startOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((TextRange) source).start;
        }
        return 0;
    }

    /**
     * Reads the packed color only when probeD is strictly positive, so a zero probe yields color
     * value 0.
     */
    public static long colorValueOf(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((ColorUtils) source).value;
        }
        return 0L;
    }

    /**
     * Calls the time provider's now when probeC is zero or negative; case 20 draws at this time.
     */
    public static long nowTimeOf(Object source) {
        if (Flags3.probeC() <= 0) {
            return ((TimeProvider) source).now();
        }
        return 0L;
    }

    /**
     * Returns the batch's item list itself, so case 4 appends directly into the batch.
     */
    public static ArrayList batchItems(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((ItemBatch) source).items;
        }
        return null;
    }

    /**
     * Scales both halves of a packed pair by factor through FloatPair.times; case 15 uses -1 or 1.
     */
    public static long scaleFloatPair(float factor, long value) {
        if (StringDecoder.probeD() > 0) {
            return FloatPair.times(factor, value);
        }
        return 0L;
    }

    /**
     * Tries to send value on the channel and returns the raw send result for a non-negative
     * probeD.
     */
    public static Object sendToChannel(Object channel, Object value) {
        if (StringDecoder.probeD() >= 0) {
            return ((SendChannel) channel).trySend_JP2dKIU(value);
        }
        return null;
    }

    /**
     * Cancels the job with the given cause only when probeC is negative; case 6 passes null.
     */
    public static void cancelJob(Object job, Object cause) {
        if (Flags3.probeC() < 0) {
            ((Job) job).cancel((CancellationException) cause);
        }
    }

    /**
     * Compares texts with equals, returning false when probeB is positive; the comparison is case
     * 24's cache check.
     */
    public static boolean textEquals(Object text, Object other) {
        if (ObjectCasts.probeB() <= 0) {
            return ((Text) text).equals(other);
        }
        return false;
    }

    /**
     * Invokes a no-argument function and returns its result, or null when probeD is negative.
     */
    public static Object invokeZero(Object function) {
        if (StringDecoder.probeD() >= 0) {
            return ((Function0) function).invoke();
        }
        return null;
    }

    /**
     * Returns the dialog's live item list, into which case 16 appends a kind-10 instance.
     */
    public static ArrayList itemsOf(Object scope) {
        if (Flags3.probeC() <= 0) {
            return ((DialogScope) scope).items;
        }
        return null;
    }

    /**
     * Sets the paint scale only for a negative probeB.
     */
    public static void setScaleOf(Object paint, float scale) {
        if (ObjectCasts.probeB() < 0) {
            ((PaintSink) paint).setScale(scale);
        }
    }

    /**
     * Places the placeable at a packed position through ScrollMetricsBase.placeAt, only for a
     * strictly positive probeD.
     */
    public static void placeItem(Object metrics, Object placeable, long position) {
        if (StringDecoder.probeD() > 0) {
            ScrollMetricsBase.placeAt((ScrollMetricsBase) metrics, (Placeable) placeable, position);
        }
    }

    /**
     * Reads the mutable state's value for a non-negative probeD, else null.
     */
    public static Object getStateValue(Object state) {
        if (StringDecoder.probeD() >= 0) {
            return ((MutableStateValue) state).getValue();
        }
        return null;
    }

    /**
     * Reads the item object carried by the range.
     */
    public static Object itemOf(Object range) {
        if (StringDecoder.probeD() >= 0) {
            return ((TextRange) range).item;
        }
        return null;
    }

    /**
     * Reads the delegate's listener; case 14 treats it as the mutable state to write.
     */
    public static ClearListener delegateOf(Object source) {
        if (Flags3.probeC() <= 0) {
            return ((LazyDelegate) source).listener;
        }
        return null;
    }

    /**
     * Builds an outline for the given size, layout direction and density; case 19 passes the brush
     * holder itself as the density.
     */
    public static Outline2 createOutlineOf(Object shape, long size, Object direction, Object density) {
        if (StringDecoder.probeD() >= 0) {
            return ((Shape) shape).createOutline(size, (LayoutDirection) direction, (Density) density);
        }
        return null;
    }

    /**
     * Gets the packed long at index; case 0 splits each one into two 32-bit halves.
     */
    public static long packedAt(Object source, int index) {
        if (ContextHelper.probeA() >= 0) {
            return ((SignalListener) source).getPacked(index);
        }
        return 0L;
    }

    /**
     * Reads the end corner spec for a strictly positive probeD.
     */
    public static CornerSizeSpec cornerEnd(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((ShapeCorners) source).end;
        }
        return null;
    }

    /**
     * Reads the mirror's text only for a negative probeB.
     */
    public static Text textOfBinder(Object mirror) {
        if (ObjectCasts.probeB() < 0) {
            return ((Mirror) mirror).text;
        }
        return null;
    }

    /**
     * Places the placeable at x and y through placeRelative, used by case 7 when the gesture has
     * started.
     */
    public static void placeRelative(Object metrics, Object placeable, int x, int y) {
        if (StringDecoder.probeD() > 0) {
            ScrollMetricsBase.placeRelative((ScrollMetricsBase) metrics, (Placeable) placeable, x, y);
        }
    }

    /**
     * Returns the scheduler's source function when probeA is strictly positive; case 3 filters
     * with it.
     */
    public static Function0 sourceOf(Object scheduler) {
        if (ContextHelper.probeA() > 0) {
            RangeScheduler rangeScheduler = (RangeScheduler) scheduler;
            int r0 = 1 ^ 0xffffffb9;
            return rangeScheduler.source;
        }
        return null;
    }

    /**
     * Draws a circle with color, radius, center, style and blend mode unless probeB is positive.
     */
    public static void drawCircleAt(Object scope, long color, float radius, long center, Object style, int blendMode) {
        if (ObjectCasts.probeB() <= 0) {
            DrawScope.drawCircle((DrawScope) scope, color, radius, center, (DrawStyle) style, blendMode);
        }
    }

    /**
     * Reads the layout state's current text, case 24's value to compare against.
     */
    public static Text itemsTextOf(Object layout) {
        if (ContextHelper.probeA() > 0) {
            return ((SpanLayoutState) layout).text;
        }
        return null;
    }

    /**
     * Invokes a one-argument callback and returns its result; case 8 unboxes that result to a
     * Boolean.
     */
    public static Object invokeWith(Object callback, Object argument) {
        if (StringDecoder.probeD() >= 0) {
            return ((Callback2) callback).invoke(argument);
        }
        return null;
    }

    /**
     * Invokes an object function only when probeC is negative, otherwise skips the call and
     * returns null.
     */
    public static Object invokeFunction(Object function, Object argument) {
        if (Flags3.probeC() < 0) {
            return ((Function1) function).invoke(argument);
        }
        return null;
    }

    /**
     * Reads the gesture offset, the first coordinate in case 7.
     */
    public static float offsetOf(Object source) {
        if (ObjectCasts.probeB() <= 0) {
            return ((Gesture) source).offset;
        }
        return 0.0F;
    }

    /**
     * Returns the default draw style used by case 11 for the progress circle.
     */
    public static DefaultStyle defaultStyle() {
        if (ContextHelper.probeA() >= 0) {
            return DefaultStyle.INSTANCE;
        }
        return null;
    }

    /**
     * Reads the processFlag set from the lookup; case 1 removes a key from it.
     */
    public static OpenHashSet keyTableOf(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((ScopedLookup) source).processFlag;
        }
        return null;
    }

    /**
     * Returns the shared modifier group passed to the category content in case 16.
     */
    public static ModifierGroup modifierGroup() {
        if (ContextHelper.probeA() >= 0) {
            return ModifierGroup.INSTANCE;
        }
        return null;
    }

    /**
     * Compares two objects with Intrinsics.areEqual, returning false for a non-negative
     * probeC.
     */
    public static boolean nullSafeEquals(Object source, Object other) {
        if (Flags3.probeC() >= 0) {
            return false;
        } else {
            int r0 = 0x4d50000 ^ 6;
            return Intrinsics.areEqual(source, other);
        }
    }

    /**
     * Reads the resolver that case 19 queries for size and layout direction.
     */
    public static LayoutInfo resolverOf(Object source) {
        if (ContextHelper.probeA() > 0) {
            return ((ResourceHolder2) source).resolver;
        }
        return null;
    }

    /**
     * Returns the awaiter's lock object; case 13 synchronizes on it, so a null result there throws
     * NullPointerException.
     */
    public static Object lockOf(Object source) {
        if (ObjectCasts.probeB() > 0) {
            return null;
        } else {
            return ((Awaiter) source).lock;
        }
    }

    /**
     * Reads whether the gesture has started; case 7 picks the placement call from it.
     */
    public static boolean startedFlagOf(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((Gesture) source).startedFlag;
        }
        return false;
    }

    /**
     * Draws the outline at time through BaseSelector.draw for a non-negative probeD.
     */
    public static void drawOutline(Object scope, Object outline, long time) {
        if (StringDecoder.probeD() >= 0) {
            BaseSelector.draw((DrawScope) scope, (Outline2) outline, time);
        }
    }

    /**
     * Tries to send on a SendChannel2 and returns the raw result, which case 5 tests against
     * FailureResult.
     */
    public static Object trySendTo(Object channel, Object value) {
        if (Flags3.probeC() > 0) {
            return null;
        } else {
            return ((SendChannel2) channel).trySend_JP2dKIU(value);
        }
    }

    /**
     * Reads the delegate's value for a non-negative probeD.
     */
    public static Object stateValueOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((StateDelegate) source).getValue();
        }
        return null;
    }

    /**
     * Invokes the action handler with no arguments; case 22 unboxes the result as the close
     * decision.
     */
    public static Object invokeAction(Object action) {
        if (StringDecoder.probeD() >= 0) {
            return ((ActionHandler) action).invoke();
        }
        return null;
    }

    /**
     * Sets the paint's visible flag when probeC is zero or negative.
     */
    public static void setFlag(Object paint, boolean value) {
        if (Flags3.probeC() > 0) {
            return;
        } else {
            ((PaintSink) paint).setVisible(value);
        }
    }

    /**
     * Converts value to whole pixels with the density, returning 0 for a positive probeC.
     */
    public static int densityToInt(Object density, float value) {
        if (Flags3.probeC() > 0) {
            return 0;
        }
        return ((Density) density).toIntPx(value);
    }

    /**
     * Reads the layout's measured orientation; case 0 compares it with Vertical.
     */
    public static Orientation measuredOrientation(Object layout) {
        if (StringDecoder.probeD() >= 0) {
            return ((ShiftableTextLayout) layout).measuredOutput;
        }
        return null;
    }

    /**
     * Reads the start corner spec only for a negative probeC.
     */
    public static CornerSizeSpec cornerStart(Object source) {
        if (Flags3.probeC() >= 0) {
            return null;
        } else {
            return ((ShapeCorners) source).start;
        }
    }

    /**
     * Maps a character offset to its line via the stats; case 24 checks whether both ends of the
     * run share a line.
     */
    public static int spanOf(Object source, int index) {
        if (ObjectCasts.probeB() > 0) {
            return 0;
        } else {
            return ((ItemStats) source).getLineForOffset(index);
        }
    }

    /**
     * Reads the holder's drawable, passed by case 17 as the extra argument when adding a range.
     */
    public static DrawableSupplier drawableOf(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((DrawableHolder) source).drawable;
        }
        return null;
    }

    /**
     * Reads the float value for a negative probeB, else 0, so case 11's progress test then sees
     * zero.
     */
    public static float floatValueOf(Object source) {
        if (ObjectCasts.probeB() >= 0) {
            return 0.0F;
        } else {
            return ((FloatUtils) source).value;
        }
    }

    /**
     * Reads the counters holder that case 23 treats as its mode bits.
     */
    public static MutableIntStateHolder policyOf(Object source) {
        if (Flags3.probeC() > 0) {
            return null;
        } else {
            return ((Counters) source).counters;
        }
    }

    /**
     * Returns the Horizontal constant only for a strictly positive probeD, so at zero case 15
     * always takes the sign-2 branch.
     */
    public static Orientation horizontalOrientation() {
        if (StringDecoder.probeD() > 0) {
            return Orientation.Horizontal;
        }
        return null;
    }

    /**
     * Closes the holder for a non-negative probeA.
     */
    public static void closeQuietly(Object closeable) {
        if (ContextHelper.probeA() >= 0) {
            ((ClosableHolder) closeable).close();
        }
    }

    /**
     * Adds value to the set and returns the set's answer, or false when probeB is positive.
     */
    public static boolean addToSet(Object set, Object value) {
        if (ObjectCasts.probeB() > 0) {
            return false;
        } else {
            return ((OpenHashSet) set).add(value);
        }
    }

    /**
     * Translates the path by a packed offset, only for a negative probeB.
     */
    public static void translatePath(Object path, long offset) {
        if (ObjectCasts.probeB() >= 0) {
            return;
        } else {
            ((PathWrapper) path).translate(offset);
        }
    }

    /**
     * Reads the rectangle's left edge.
     */
    public static float leftOf(Object source) {
        if (ContextHelper.probeA() >= 0) {
            return ((Rect2) source).left;
        }
        return 0.0F;
    }

    /**
     * Places the child with the given coordinates and rotation; case 7 uses it when the gesture
     * has not started.
     */
    public static void placeChild(Object scope, Object child, int parentWidth, int parentHeight, float rotation) {
        if (StringDecoder.probeD() >= 0) {
            ((ScrollMetricsBase) scope).place((Placeable) child, parentWidth, parentHeight, rotation);
        }
    }

    /**
     * Asks the holder for a brush drawn by renderer when probeA is strictly positive.
     */
    public static HvdBrush createBrush(Object source, Object renderer) {
        if (ContextHelper.probeA() > 0) {
            return ((ResourceHolder2) source).createBrush((Function1) renderer);
        }
        return null;
    }

    /**
     * Converts dp to pixels with the density for a strictly positive probeD, else 0.
     */
    public static float dpToPx(Object scope, float dp) {
        if (StringDecoder.probeD() > 0) {
            return ((Density) scope).toPx(dp);
        }
        return 0.0F;
    }

    /**
     * Reads the owner's buffer that case 9 inserts into.
     */
    public static ChannelBuffer bufferOfOwner(Object source) {
        if (Flags3.probeC() > 0) {
            return null;
        } else {
            return ((BufferOwner) source).buffer;
        }
    }

    /**
     * Reads the bottom corner spec for a non-negative probeD.
     */
    public static CornerSizeSpec cornerBottom(Object source) {
        if (StringDecoder.probeD() >= 0) {
            return ((ShapeCorners) source).bottom;
        }
        return null;
    }

    /**
     * Reads the animated state's current value; case 26 converts it to a float.
     */
    public static Object currentValueOf(Object source) {
        if (ContextHelper.probeA() > 0) {
            return ((AnimatedState) source).getValue();
        }
        return null;
    }

    /**
     * Reads the rectangle's top edge for a strictly positive probeD.
     */
    public static float topOf(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((Rect2) source).top;
        }
        return 0.0F;
    }

    /**
     * Launches block in scope through CoroutineLauncher.launch with the given start and type,
     * returning null for a non-negative probeC.
     */
    public static Job launchJob(Object scope, Object parent, int start, Object block, int type) {
        if (Flags3.probeC() >= 0) {
            return null;
        } else {
            return CoroutineLauncher.launch((CoroutineScope) scope, (CoroutineContext) parent, start, (Function2) block, type);
        }
    }

    /**
     * Returns the shared registry map; case 16 reads it but does not use the result.
     */
    public static WeakHashMap resourceRegistry() {
        if (StringDecoder.probeD() >= 0) {
            return ResourceRegistry.registry;
        }
        return null;
    }

    /**
     * Gets how many packed entries the listener holds, bounding case 0's loop.
     */
    public static int countOf(Object source) {
        if (StringDecoder.probeD() > 0) {
            return ((SignalListener) source).getCount();
        }
        return 0;
    }

    /**
     * Reads the int state value for a negative probeB, else 0, in which case no mode bits are set.
     */
    public static int intValueOf(Object source) {
        if (ObjectCasts.probeB() >= 0) {
            return 0;
        } else {
            return ((MutableIntStateHolder) source).getIntValue();
        }
    }

    /**
     * Reads the item's current config, which callers treat as its Placeable.
     */
    public static Object currentConfigOf(Object source) {
        if (ContextHelper.probeA() > 0) {
            return ((PositionedItem) source).currentConfig;
        }
        return null;
    }

    /**
     * Reads the value source's current value only for a negative probeC.
     */
    public static Object getValueOf(Object source) {
        if (Flags3.probeC() >= 0) {
            return null;
        } else {
            return ((ValueSource2) source).getValue();
        }
    }

    /**
     * Runs ArrangementMeasure.measure with the given context and block; case 5 hands it a
     * continuation job.
     */
    public static Object measureWith(Object scope, Object extra) {
        if (Flags3.probeC() > 0) {
            return null;
        } else {
            return ArrangementMeasure.measure((CoroutineContext) scope, (Function2) extra);
        }
    }

    /**
     * Reads the layout direction for a strictly positive probeA.
     */
    public static LayoutDirection layoutDirectionOf(Object source) {
        if (ContextHelper.probeA() > 0) {
            return ((LayoutInfo) source).getLayoutDirection();
        }
        return null;
    }

    // The kind chosen at construction selects which of the bundled lambda bodies runs.
    @Override
    public final Object invoke(Object param) {
        // Every case reads its two captured objects through StringDecoder and casts them; the
        // casts must match what was stored for this kind.
        byte opcode = Flags3.opcodeOf(this);
        switch (opcode) {
            // Sums one coordinate over all packed entries of the holder's listener and passes the
            // total to the handler's next callback; nothing is sent when the handler is null.
            case 0: {
                Unit unit = unitResult();
                ActivityResultHandler2 handler = (ActivityResultHandler2) StringDecoder.firstField(this);
                ShiftableTextLayout output = (ShiftableTextLayout) StringDecoder.secondField(this);
                ValueHolder6 holder = (ValueHolder6) param;
                if (handler != null) {
                    SignalListener signalListener = signalListenerOf(holder);
                    int count = signalListener != null ? countOf(signalListener) : 0;
                    int sum = 0;
                    // Runs count times at most; a missing listener gives a count of 0 and a sum of
                    // 0.
                    for (int index = 0; index < count; index += Flags3.CONST_B ^ 0xfffffcf1) {
                        Orientation orientation = measuredOrientation(output);
                        Orientation vertical = verticalOrientation();
                        SignalListener current = signalListenerOf(holder);
                        // For a vertical layout the low 32 bits of each packed long are added,
                        // otherwise the high 32 bits; for packed 0x0000000500000003 vertical adds
                        // 3 and horizontal adds 5, and the int cast keeps only 32 bits of the
                        // total.
                        sum += (int) (orientation == vertical ? (current != null ? packedAt(current, index) : 0L) & 0xffffffffL
                                : (current != null ? packedAt(current, index) : 0L) >> 32);
                    }
                    invokeFunction(nextOf(handler), Flags3.toValue(sum));
                }
                return unit;
            }

            // Removes the captured key from the lookup's flag set, then returns a kind-3
            // ActionBranch over the same table and key; the parameter is cast but not used.
            case 1: {
                ScopedLookup table = (ScopedLookup) StringDecoder.firstField(this);
                Object key = StringDecoder.secondField(this);
                ShowAdResult result = (ShowAdResult) param;
                discardFromSet(keyTableOf(table), key);
                return new ActionBranch(table, key, (byte) 3);
            }

            // Builds a ScopedLookup from the owner, the parameter map and the registry; the
            // parameter must be a Map.
            case 2: {
                SavedStateOwner owner = (SavedStateOwner) StringDecoder.firstField(this);
                ObserverRegistry registry = (ObserverRegistry) StringDecoder.secondField(this);
                return new ScopedLookup(owner, (Map) param, registry);
            }

            // Places every item that passes the scheduler's source filter, each at the position
            // its config-change function computes, or at 0 when there is no function.
            case 3: {
                List items = (List) StringDecoder.firstField(this);
                RangeScheduler scheduler = (RangeScheduler) StringDecoder.secondField(this);
                ScrollMetricsBase metrics = (ScrollMetricsBase) param;
                ArrayList filtered = filterNonNull(items, sourceOf(scheduler));
                // filterNonNull may return null, and then nothing is placed.
                if (filtered != null) {
                    int size = StringDecoder.sizeOf(filtered);
                    for (int index = 0; index < size; index += Flags3.CONST_B ^ 0xfffffcf1) {
                        PositionedItem positioned = (PositionedItem) Flags3.listGet(filtered, index);
                        Placeable p = (Placeable) currentConfigOf(positioned);
                        Function0 timeFn = (Function0) configChangesOf(positioned);
                        // The function's result is cast to CachedResult and its value used as the
                        // packed position.
                        placeItem(metrics, p, timeFn != null ? cachedResultValue((CachedResult) invokeZero(timeFn)) : 0L);
                    }
                }
                return unitResult();
            }

            // Wraps the parameter with the launcher and appends it to the batch's own item list.
            case 4: {
                ItemBatch batch = (ItemBatch) StringDecoder.firstField(this);
                Launcher launcher = (Launcher) StringDecoder.secondField(this);
                ContextHelper.addElement(batchItems(batch), new FlowWrapper(param, launcher));
                return unitResult();
            }

            // When the parameter equals the file's name, sends Unit on the channel's receiver; a
            // failed send falls back to running a kind-21 continuation job through measureWith.
            case 5: {
                File file = (File) StringDecoder.firstField(this);
                SendChannel channel = (SendChannel) StringDecoder.secondField(this);
                String value = (String) param;
                Unit unit = unitResult();
                // Null-safe comparison, so a null parameter matches only a null file name.
                if (nullSafeEquals(value, StringDecoder.fileName(file))) {
                    Object result = trySendTo(receiverOf(channel), unit);
                    // Any non-failure result counts as delivered and the method returns at once.
                    if (!(result instanceof FailureResult)) {
                        Unit sent = (Unit) result;
                        return unit;
                    }
                    // Only reached when the send reported a FailureResult; the result of
                    // measureWith is unwrapped but its value is discarded.
                    ContinuationJob continuation = new ContinuationJob(channel, null, (byte) 21);
                    resultOf((ChannelResults) measureWith(emptyContext(), continuation));
                }
                return unit;
            }

            // Cancels the captured job before forwarding the permission item to the channel, so
            // the job stops before the item is sent.
            case 6: {
                Job job = (Job) StringDecoder.firstField(this);
                SendChannel channel = (SendChannel) StringDecoder.secondField(this);
                PermissionItem message = (PermissionItem) param;
                cancelJob(job, null);
                sendToChannel(channel, message);
                return unitResult();
            }

            // Positions the child with pixel coordinates rounded from the gesture's offset and
            // callbacks values, picking the call by whether the gesture has started.
            case 7: {
                Gesture gesture = (Gesture) StringDecoder.firstField(this);
                Placeable childPlaceable = (Placeable) StringDecoder.secondField(this);
                ScrollMetricsBase metrics = (ScrollMetricsBase) param;
                boolean started = startedFlagOf(gesture);
                float offset = offsetOf(gesture);
                if (started) {
                    // The float fields are rounded to int pixels with the metrics' density before
                    // placement, for both branches.
                    placeRelative(metrics, childPlaceable, densityToInt(metrics, offset), densityToInt(metrics, callbacksOf(gesture)));
                } else {
                    placeChild(metrics, childPlaceable, densityToInt(metrics, offset), densityToInt(metrics, callbacksOf(gesture)), 0.0F);
                }
                return unitResult();
            }

            // Forwards every motion event to the stored handler; on action 0,
            // MotionEvent.ACTION_DOWN, the handler's Boolean answer also sets the dispatch state
            // to 2 for true or 3 for false.
            case 8: {
                TouchDispatchState wrapper = (TouchDispatchState) StringDecoder.firstField(this);
                HandlerHolder holder = (HandlerHolder) StringDecoder.secondField(this);
                MotionEvent event = (MotionEvent) param;
                int action = StringDecoder.actionOf(event);
                Callback2 touchHandler = handlerOf(holder);
                if (action == 0) {
                    // Unboxes the handler result, so the handler must return a Boolean for down
                    // events.
                    wrapper.state = StringDecoder.unboxBoolean((Boolean) invokeWith(touchHandler != null ? touchHandler : null, event)) ? 2
                            : 3;
                } else {
                    // Events other than down leave the dispatch state as it was and ignore the
                    // handler's answer.
                    invokeWith(touchHandler != null ? touchHandler : null, event);
                }
                return unitResult();
            }

            // Inserts the captured entry into the owner's buffer for the receiver passed in.
            case 9: {
                BufferOwner inputBuffer = (BufferOwner) StringDecoder.firstField(this);
                BufferEntry entry = (BufferEntry) StringDecoder.secondField(this);
                ActionReceiver2 receiver = (ActionReceiver2) param;
                insertInto(bufferOfOwner(inputBuffer), receiver, entry);
                return unitResult();
            }

            // Adds one lazy item under the captured key, with a display name decoded from the
            // shared array and content that dispatches to the captured composable.
            case 10: {
                Object itemKey = StringDecoder.firstField(this);
                // The offset and length arguments select this case's slice of the encoded array;
                // they must stay within its bounds.
                String itemName = Flags3.decodeString(getEncodedShorts(), 21, Flags3.CONST_B ^ 0xfffffce5, 1006);
                ComposableLambda2 composable = (ComposableLambda2) StringDecoder.secondField(this);
                LazyItemsBuilder builder = (LazyItemsBuilder) param;
                DispatchFunction dispatch = new DispatchFunction(composable, (byte) 1);
                // Wraps the kind-1 dispatch function in a composable lambda keyed by a constant
                // expression.
                addItemTo(builder, itemKey, itemName, new ComposableLambda2(0x31853e00 ^ Flags3.CONST_B, true, dispatch));
                return unitResult();
            }

            // Draws a ring outline and, when progress is above zero, a second circle in the
            // default style whose radius follows the progress value in dp.
            case 11: {
                ValueSource2 colorSource = (ValueSource2) StringDecoder.firstField(this);
                StateDelegate progressDelegate = (StateDelegate) StringDecoder.secondField(this);
                DrawScope scope = (DrawScope) param;
                // Stroke of 2 dp; at density 2 that is 4 px, so half the stroke is 2 px.
                float strokeWidth = dpToPx(scope, 2.0F);
                long colorValue = colorValueOf((ColorUtils) getValueOf(colorSource));
                float outerRadius = dpToPx(scope, 10.0F);
                float halfStroke = strokeWidth / 2.0F;
                // A stroke style of that width; drawing with it makes the first circle a ring.
                StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30);
                int blendSeed = ContextHelper.CONST_A;
                // Radius is outer radius minus half the stroke, keeping the ring's outer edge at
                // 10 dp; at density 2 the radius is 20 - 2 = 18 px.
                drawCircleAt(scope, colorValue, outerRadius - halfStroke, ObjectCasts.LONG_SEED ^ 0xfffffffffffffd66L, strokeStyle, blendSeed ^ 0x2ab);
                // Progress is read twice, once for this test and again for the radius, so a change
                // between the reads shows up in the radius.
                if (compareFloatValues(floatValueOf((FloatUtils) stateValueOf(progressDelegate)), 0.0F) > 0) {
                    long progressColor = colorValueOf((ColorUtils) getValueOf(colorSource));
                    // The progress value is treated as dp; progress 6 at density 2 gives 12 px,
                    // minus the 2 px half stroke, for a 10 px radius.
                    float sweepValue = dpToPx(scope, floatValueOf((FloatUtils) stateValueOf(progressDelegate)));
                    DefaultStyle style = defaultStyle();
                    int accent = ContextHelper.CONST_A;
                    drawCircleAt(scope, progressColor, sweepValue - halfStroke, ContextHelper.CONST_A ^ 0x2c7L, style, accent ^ 0x2ab);
                }
                return unitResult();
            }

            // Attaches the parameter to the host and, when an owner set was captured, records it
            // there as well.
            case 12: {
                ComposeHost host = (ComposeHost) StringDecoder.firstField(this);
                OpenHashSet ownerSet = (OpenHashSet) StringDecoder.secondField(this);
                attachHost(host, param);
                if (ownerSet != null) {
                    addToSet(ownerSet, param);
                }
                return unitResult();
            }

            // Finishes an awaiter under its lock: folds a non-cancellation failure into the
            // original as suppressed, stores the original as the awaiter's state, then moves the
            // flow from null to the shutdown signal.
            case 13: {
                Awaiter awaiter = (Awaiter) StringDecoder.firstField(this);
                Throwable original = (Throwable) StringDecoder.secondField(this);
                Throwable failure = (Throwable) param;
                // Holding the lock keeps the state write and the flow update together for anything
                // else synchronizing on the same lock.
                synchronized (lockOf(awaiter)) {
                    if (original != null) {
                        if (failure != null) {
                            // A CancellationException is dropped rather than suppressed, so
                            // cancellation never appears on the stored Throwable.
                            if (failure instanceof CancellationException) {
                                failure = null;
                            }
                            if (failure != null) {
                                addSuppressedTo(original, failure);
                            }
                        }
                    } else {
                        original = null;
                    }
                    // With no original, state becomes null even if a failure was passed in.
                    awaiter.state = original;
                    StateFlowImpl flow = flowOf(awaiter);
                    Recomposer.State completeSignal = shutDownSignal();
                    Flags3.flushState(flow);
                    // The swap only succeeds when the flow holds null, so a flow already carrying
                    // a value keeps it.
                    compareAndSetState(flow, null, completeSignal);
                }
                return unitResult();
            }

            // Pairs the captured max pair with the size calculator parameter and writes the pair
            // into the delegate's mutable state.
            case 14: {
                LazyDelegate delegate = (LazyDelegate) StringDecoder.firstField(this);
                SizePair sizePair = new SizePair((MaxPair) StringDecoder.secondField(this), (SizeCalculator) param);
                setStateValue((MutableStateValue) delegateOf(delegate), sizePair);
                return unitResult();
            }

            // Reads a long from the source with a default built from the timing flag: elapsed time
            // packed with a zero second half, sign 1 for horizontal and 2 otherwise, then scaled
            // by -1 when active and 1 when not.
            case 15: {
                LongSource source = (LongSource) StringDecoder.firstField(this);
                DispatchHelper helper = (DispatchHelper) StringDecoder.secondField(this);
                TimedFlag timing = (TimedFlag) param;
                // An active flag turns the scale to -1, so both halves of the packed default are
                // negated.
                float scaleFactor = isActiveOf(timing) ? -1.0F : 1.0F;
                long elapsed = timestampOf(timing);
                Orientation scheme = orientationOf(helper);
                long encoding;
                if (scheme == horizontalOrientation()) {
                    encoding = packFloatPair(elapsed, 0.0F, 1);
                } else {
                    encoding = packFloatPair(elapsed, 0.0F, 2);
                }
                // The read result is not used; only the read's own effect matters here.
                readLongFrom(source, 1, scaleFloatPair(scaleFactor, encoding));
                return unitResult();
            }

            // Fills the preferences dialog: binds handlers built from the activity to fixed item
            // ids, and appends a kind-10 instance carrying a decoded category name and its
            // composable content.
            case 16: {
                PrefsWnd activity = (PrefsWnd) StringDecoder.firstField(this);
                StateHolder2 state = (StateHolder2) StringDecoder.secondField(this);
                DialogScope dialog = (DialogScope) param;
                PrefsMenuBuilder menuBuilder = new PrefsMenuBuilder(activity, (byte) 4);
                // Each id is a constant XORed with a shared constant; bound items and their
                // handlers must stay paired.
                bindDialogItem(dialog, 0x7f120186 ^ WndConstants.CONST_E, menuBuilder);
                resourceRegistry();
                String categoryName = StringDecoder.decodeSlice(getEncodedShorts(), 0, WndConstants.CONST_E ^ 0x103, 2933);
                ComposeLambda4 categoryContent = new ComposeLambda4(state, modifierGroup(), (byte) 1);
                ComposableLambda2 categoryComposable = new ComposableLambda2(0x5c1b4c45 ^ StringDecoder.CONST_B, true, categoryContent);
                // This kind-10 instance later runs case 10 with the category name as item key and
                // the composable as content.
                ContextHelper.addElement(itemsOf(dialog), new ActionStateMachine(categoryName, categoryComposable, (byte) 10));
                DialogContentRenderer resetRenderer = new DialogContentRenderer(activity, (byte) 0);
                bindDialogItem(dialog, 0x7f12025d ^ ContextHelper.CONST_A, resetRenderer);
                DialogBuilderLambda cancelBuilder = new DialogBuilderLambda(activity, (byte) 9);
                bindDialogItem(dialog, 0x80edfc13 ^ Flags3.CONST_B, cancelBuilder);
                DialogContentRenderer okRenderer = new DialogContentRenderer(activity, (byte) 5);
                bindDialogItem(dialog, 0x80edfc4d ^ Flags3.CONST_B, okRenderer);
                DialogBuilderLambda defaultBuilder = new DialogBuilderLambda(activity, (byte) 0);
                bindDialogItem(dialog, 0x80edfc95 ^ Flags3.CONST_B, defaultBuilder);
                NullableResultFunction neutralFunction = new NullableResultFunction();
                bindDialogItem(dialog, 0x7f1201b3 ^ ContextHelper.CONST_A, neutralFunction);
                return unitResult();
            }

            // Adds the captured trailer at offset 0,0, passing the holder's drawable as the extra
            // argument.
            case 17: {
                Placeable trailer = (Placeable) StringDecoder.firstField(this);
                DrawableHolder drawableHolder = (DrawableHolder) StringDecoder.secondField(this);
                addRangeTo((ScrollMetricsBase) param, trailer, 0, 0, drawableOf(drawableHolder));
                return unitResult();
            }

            // Same insertion as case 9, but into the config holder's buffer with an action context
            // as the entry.
            case 18: {
                ConfigHolder4 holder = (ConfigHolder4) StringDecoder.firstField(this);
                ActionContext context = (ActionContext) StringDecoder.secondField(this);
                ActionReceiver2 receiver = (ActionReceiver2) param;
                insertInto(bufferOf(holder), receiver, context);
                return unitResult();
            }

            // Returns a brush from the holder whose drawing runs a kind-20 instance carrying this
            // shape's outline, built at the resolver's packed size and layout direction with the
            // holder as density, plus the captured time provider.
            case 19: {
                Shape shape = (Shape) StringDecoder.firstField(this);
                TimeProvider timeProvider = (TimeProvider) StringDecoder.secondField(this);
                ResourceHolder2 brushHolder = (ResourceHolder2) param;
                // The outline is built once here, and each later draw of the brush reuses it
                // through case 20.
                return createBrush(brushHolder,
                        new LambdaDispatcher(new ActionStateMachine(createOutlineOf(shape, packedSizeOf(resolverOf(brushHolder)), layoutDirectionOf(resolverOf(brushHolder)),
                        brushHolder), timeProvider, (byte) 20), (byte) 24));
            }

            // Draws the outline built in case 19 at the time provider's current time.
            case 20: {
                Outline2 outline = (Outline2) StringDecoder.firstField(this);
                TimeProvider timeProvider = (TimeProvider) StringDecoder.secondField(this);
                drawOutline((DrawScope) param, outline, nowTimeOf(timeProvider));
                return unitResult();
            }

            // Returns a kind-4 ActionBranch over the clear source and color state; the parameter
            // is cast but not used.
            case 21: {
                ClearListener clearSource = (ClearListener) StringDecoder.firstField(this);
                ColorState colorState = (ColorState) StringDecoder.secondField(this);
                ShowAdResult result = (ShowAdResult) param;
                return new ActionBranch(clearSource, colorState, (byte) 4);
            }

            // Runs the predicate, whose result is ignored, then closes the holder when onClose
            // approves or when there is no onClose.
            case 22: {
                Function0 predicate = (Function0) StringDecoder.firstField(this);
                ActionHandler onClose = (ActionHandler) StringDecoder.secondField(this);
                ClosableHolder closable = (ClosableHolder) param;
                invokeZero(predicate);
                boolean shouldClose = true;
                if (onClose != null) {
                    // onClose must return a Boolean because its result is unboxed.
                    shouldClose = StringDecoder.unboxBoolean((Boolean) invokeAction(onClose));
                }
                if (shouldClose) {
                    closeQuietly(closable);
                }
                return unitResult();
            }

            // Merges corner specs of the range's item according to mode bits, start first, then
            // end for bit 1, top for bit 2, bottom for bit 4, and stores the transformed mirror
            // text built from the merged spec.
            case 23: {
                TextRange targetRange = (TextRange) StringDecoder.firstField(this);
                MutableIntStateHolder modeState = policyOf((Counters) StringDecoder.secondField(this));
                Mirror mirror = (Mirror) param;
                Shaped holder = (Shaped) itemOf(targetRange);
                ShapeCorners corners = cornersOf(holder);
                CornerSizeSpec startAnchor;
                if (corners != null) {
                    startAnchor = cornerStart(corners);
                } else {
                    startAnchor = null;
                }
                CornerSizeSpec midAnchor;
                ShapeCorners endCorners;
                // With mode 5 (bits 1 and 4), end merges onto start, top is skipped and becomes
                // null, and bottom merges last onto the result.
                if ((intValueOf(modeState) & 1) != 0 && (endCorners = cornersOf(holder)) != null) {
                    midAnchor = cornerEnd(endCorners);
                } else {
                    midAnchor = null;
                }
                if (startAnchor != null) {
                    // Each merge folds the later spec into the earlier one and may receive null as
                    // the argument, as here when bit 1 is off.
                    midAnchor = mergeCorners(startAnchor, midAnchor);
                }
                CornerSizeSpec endAnchor;
                ShapeCorners topCorners;
                if ((intValueOf(modeState) & 2) != 0 && (topCorners = cornersOf(holder)) != null) {
                    endAnchor = cornerTop(topCorners);
                } else {
                    endAnchor = null;
                }
                // A null midAnchor leaves endAnchor as the top spec alone, so start and end are
                // lost only when both were missing.
                if (midAnchor != null) {
                    endAnchor = mergeCorners(midAnchor, endAnchor);
                }
                Object bottomAnchor = null;
                if ((intValueOf(modeState) & 4) != 0) {
                    ShapeCorners bottomCorners = cornersOf(holder);
                    if (bottomCorners != null) {
                        bottomAnchor = cornerBottom(bottomCorners);
                    }
                }
                // With nothing earlier to merge into, the bottom spec alone, or null, becomes the
                // result.
                Object merged = endAnchor != null ? mergeCorners(endAnchor, bottomAnchor) : bottomAnchor;
                FlagHolder callback = new FlagHolder();
                // The transform runs a kind-28 WorkSpecRunner with a fresh flag holder, the range
                // and the merged spec; its result replaces the mirror's state.
                mirror.state = textTransform(textOfBinder(mirror), new WorkSpecRunner(callback, targetRange, merged, (byte) 28));
                return unitResult();
            }

            // Draws a highlight for the range only when the cached text row still matches the
            // current text; the clipped path is shifted to the origin and set as the paint sink's
            // shape.
            case 24: {
                SpanLayoutState layoutState = (SpanLayoutState) StringDecoder.firstField(this);
                TextRange range = (TextRange) StringDecoder.secondField(this);
                PaintSink sink = (PaintSink) param;
                Text currentText = itemsTextOf(layoutState);
                MutableStateValue stateHolder = (MutableStateValue) clearListenerOf(layoutState);
                AppRow cachedRow = (AppRow) getStateValue(stateHolder);
                PathWrapper path;
                // A null cached row compares the text with null, which skips the highlight.
                if (textEquals(currentText, cachedRow != null ? textOf(appRecordOf(cachedRow)) : null)) {
                    AppRow layoutRow = (AppRow) getStateValue(stateHolder);
                    if (layoutRow != null) {
                        ItemStats stats = itemStatsOf(layoutRow);
                        TextRange clipRange = clipRunOf(range, layoutRow);
                        if (clipRange != null) {
                            int clipEnd = endOf(clipRange);
                            int clipStart = startOf(clipRange);
                            path = pathAt(layoutRow, clipStart, clipEnd);
                            Rect2 startRect = rectAt(layoutRow, clipStart);
                            // End offsets are exclusive, so the last character is at clipEnd - 1.
                            int lastIndex = clipEnd - 1;
                            Rect2 endRect = rectAt(layoutRow, lastIndex);
                            // When the run stays on one line the horizontal shift comes from the
                            // left edges of its last and first characters; across lines it is 0.
                            float delta = spanOf(stats, clipStart) == spanOf(stats, lastIndex)
                                    ? ObjectCasts.differenceOf(leftOf(endRect), leftOf(startRect)) : 0.0F;
                            float topOffset = topOf(startRect);
                            // The horizontal shift goes in the high 32 bits of the packed offset.
                            long packedDelta = (long) ObjectCasts.floatBits(delta) << 32;
                            // The low half is masked so sign extension cannot overwrite the high
                            // half; XOR with 0x8000000080000000 flips each half's top bit, which
                            // negates IEEE float bits, so the path moves by minus delta and minus
                            // top.
                            translatePath(path,
                                    (ObjectCasts.floatBits(topOffset) & 0xffffffffL | packedDelta) ^ 0x8000000080000000L);
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                } else {
                    path = null;
                }
                Object pathShape = null;
                if (path != null) {
                    pathShape = new FieldSetPath(path);
                }
                // Sets the shape and makes the sink visible only when a path was built; otherwise
                // the sink is left unchanged.
                if (pathShape != null) {
                    addShapeTo(sink, pathShape);
                    setFlag(sink, true);
                }
                return unitResult();
            }

            // Places two item lists; the first takes each position directly from a CachedResult,
            // the second computes it by invoking the item's function, with 0 when it has none.
            case 25: {
                ArrayList firstItems = (ArrayList) StringDecoder.firstField(this);
                ArrayList secondItems = (ArrayList) StringDecoder.secondField(this);
                ScrollMetricsBase metrics = (ScrollMetricsBase) param;
                // Either list may be null and is then skipped.
                if (firstItems != null) {
                    int size = ObjectCasts.sizeOf(firstItems);
                    for (int index = 0; index < size; index += WndConstants.CONST_E ^ 0x117) {
                        PositionedItem item = (PositionedItem) Flags3.listGet(firstItems, index);
                        // Here configChanges is cast straight to CachedResult; an item carrying a
                        // function instead would fail this cast.
                        placeItem(metrics, (Placeable) currentConfigOf(item), cachedResultValue((CachedResult) configChangesOf(item)));
                    }
                }
                if (secondItems != null) {
                    int size = ObjectCasts.sizeOf(secondItems);
                    for (int index = 0; index < size; index += ContextHelper.CONST_A ^ 0x2c6) {
                        PositionedItem item = (PositionedItem) Flags3.listGet(secondItems, index);
                        Placeable placeable = (Placeable) currentConfigOf(item);
                        Function0 configChanges = (Function0) configChangesOf(item);
                        placeItem(metrics, placeable, configChanges != null ? cachedResultValue((CachedResult) invokeZero(configChanges)) : 0L);
                    }
                }
                return unitResult();
            }

            // Copies animated values onto the paint; scale and height both come from heightState
            // and width from widthState.
            case 26: {
                AnimatedState heightState = (AnimatedState) StringDecoder.firstField(this);
                AnimatedState widthState = (AnimatedState) StringDecoder.secondField(this);
                PaintSink paint = (PaintSink) param;
                // Each value must be a Number for the float conversion.
                setScaleOf(paint, ContextHelper.numberToFloat((Number) currentValueOf(heightState)));
                setHeightOf(paint, ContextHelper.numberToFloat((Number) currentValueOf(heightState)));
                setWidthOf(paint, ContextHelper.numberToFloat((Number) currentValueOf(widthState)));
                return unitResult();
            }

            // Launches a loop collecting floats into the transition node with start 4 and type 1,
            // and returns a kind-3 Emitter without waiting for the launched job.
            case 27: {
                CoroutineScope scope = (CoroutineScope) StringDecoder.firstField(this);
                TransitionNode node = (TransitionNode) StringDecoder.secondField(this);
                ShowAdResult result = (ShowAdResult) param;
                launchJob(scope, null, 4, new CollectFloatsLoop(node, null), 1);
                return new Emitter((byte) 3);
            }

            // Registers the child wrapper under its parent, then returns a kind-6 ActionBranch
            // over the pair; calling it twice adds the child twice.
            case 28: {
                TransitionNode parent = (TransitionNode) StringDecoder.firstField(this);
                ChainedNodeWrapper child = (ChainedNodeWrapper) StringDecoder.secondField(this);
                ShowAdResult result = (ShowAdResult) param;
                parent.children.add(child);
                return new ActionBranch(parent, child, (byte) 6);
            }

            // Every opcode outside 0 to 28 lands here and returns a kind-7 ActionBranch over the
            // transition node and state cache.
            default: {
                TransitionNode transitionNode = (TransitionNode) StringDecoder.firstField(this);
                StateCache stateCache = (StateCache) StringDecoder.secondField(this);
                ShowAdResult result = (ShowAdResult) param;
                return new ActionBranch(transitionNode, stateCache, (byte) 7);
            }
        }
    }
}

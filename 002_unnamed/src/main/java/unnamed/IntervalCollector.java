/*
 * Runs one of six behaviours, chosen by kind, and reports each finding through the shared target
 * holder. Kind 0 scores a list of segments by how many points fall in more than one segment and by
 * their total unused width. It replaces target.value only when this list beats the CoverageResult
 * already stored there. Kinds 1 to 4 store a matching input and return a Boolean telling the
 * caller whether to keep going. Any other kind adds each input's slots to a list kept in
 * target.value.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IntervalCollector implements Function1 {
   /**
    * Values 0 to 4 pick their own case in invoke, and any other value falls to the default case.
    */
   public final byte kind;
   /**
    * This holder is shared with the caller, and invoke reads and writes its value field.
    */
   public final ErrorHolder2 target;

   public IntervalCollector(ErrorHolder2 target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
       int unusedValue = ~10612;
       byte kind = this.kind;
       boolean continueTraversal = true;
       int overlapCount = 0;
       ErrorHolder2 target = this.target;
       switch (kind) {
           case 0: {
               List segments = (List) input;
               CoverageResult empty = CoverageResult.EMPTY;
               Iterable iterable = (Iterable) segments;
               int totalSize = 0;
               for (Segment segment : (Iterable<Segment>) iterable) {
                   cwc range = segment.range;
                   // Each segment adds its inclusive width minus its item count; for example ギ=3,
                   // for__2=7 and 2 items add 7-3+1-2=3.
                   totalSize += range.for__2 - range.ギ + 1 - segment.items.size();
               }
               Iterator iterator = iterable.iterator();
               boolean hasNext = iterator.hasNext();
               Unit result = null;
               // An empty segment list has no smallest start, so it ends in NoSuchElementException
               // rather than a result.
               if (hasNext) {
                   int start = ((Segment) iterator.next()).range.ギ;
                   while (iterator.hasNext()) {
                       int first = ((Segment) iterator.next()).range.ギ;
                       if (start > first) {
                           start = first;
                       }
                   }
                   Iterator endIterator = iterable.iterator();
                   if (endIterator.hasNext()) {
                       int end = ((Segment) endIterator.next()).range.for__2;
                       while (endIterator.hasNext()) {
                           int last = ((Segment) endIterator.next()).range.for__2;
                           if (end < last) {
                               end = last;
                           }
                       }
                       // The span runs from the smallest ギ to the largest for__2 over all
                       // segments.
                       cwc span = new fmu(start, end, 1);
                       // Count the points of the span that lie in more than one segment.
                       if (!(span instanceof Collection) || !((Collection) span).isEmpty()) {
                           Iterator pointIterator = span.iterator();
                           overlapCount = 0;
                           while (true) {
                               bid points = (bid) pointIterator;
                               if (!points.驒) {
                                   break;
                               }
                               int point = points.nextInt();
                               // Segments are scanned only until a second one covers the point, so
                               // each point counts at most once; segments [1,4] and [3,6] give an
                               // overlapCount of 2, from points 3 and 4.
                               int covering = 0;
                               for (Segment segment : (Iterable<Segment>) iterable) {
                                   cwc range = segment.range;
                                   if (range.ギ <= point && point <= range.for__2) {
                                       covering++;
                                   }
                                   if (covering > 1) {
                                       // Going past Integer.MAX_VALUE would wrap the count to a
                                       // negative number, so a negative value triggers the
                                       // overflow error.
                                       if (++overlapCount < 0) {
                                           CollectionsKt.throwCountOverflow();
                                           throw null;
                                       }
                                       break;
                                   }
                               }
                           }
                       }
                       CoverageResult current = new CoverageResult(segments, totalSize, overlapCount);
                       // target.value must already hold a non-null CoverageResult to compare
                       // against.
                       CoverageResult best = (CoverageResult) target.value;
                       int diff = Intrinsics.compare(overlapCount, best.overlapCount);
                       // A lower overlapCount wins, and a tie goes to the lower totalSize; a list
                       // that ties on both leaves the stored result in place.
                       if ((diff == 0 ? Intrinsics.compare(totalSize, best.totalSize) : diff) < 0) {
                           target.value = current;
                       }
                       result = Unit.INSTANCE;
                   } else {
                       throw new NoSuchElementException();
                   }
               } else {
                   throw new NoSuchElementException();
               }
               return result;
           }
           case 1:
               // Each call overwrites the stored node, so the last one visited remains, and
               // traversal always continues.
               target.value = (FocusTargetNode2) input;
               return Boolean.TRUE;
           case 2: {
               Labeled labeled = (Labeled) input;
               // The first input labelled "waiting" is stored and stops the walk.
               if (Intrinsics.areEqual(labeled.getLabel(), "waiting")) {
                   target.value = labeled;
                   continueTraversal = false;
               }
               break;
           }
           case 3: {
               VisibilityTracker tracker = (VisibilityTracker) input;
               // Only the first tracker with a pending update is kept, yet TRUE is still returned
               // so the walk goes on.
               if (target.value == null) {
                   if (tracker.pendingUpdate) {
                       target.value = tracker;
                   }
               }
               return Boolean.TRUE;
           }
           case 4: {
               ValueSupplier4 supplier = (ValueSupplier4) input;
               // The input must be a SupplierNode; the first one whose holder is ready is stored
               // and ends the walk.
               if (((SupplierNode) supplier).holder.ready) {
                   target.value = supplier;
                   continueTraversal = false;
               }
               break;
           }
           default: {
               ItemSlots slots = ((SlotHolder) (ValueSupplier4) input).slots;
               List list = (List) target.value;
               if (list != null) {
                   list.add(slots);
               } else {
                   // On the first call there is no list yet, so one is created holding these
                   // slots.
                   list = CollectionsKt.mutableListOf(new ItemSlots[]{slots});
               }
               target.value = list;
               return TraversalResult.SkipSubtreeAndContinueTraversal;
           }
       }
       // Cases 2 and 4 reach here and return false only after storing a match.
       return continueTraversal;
   }
}

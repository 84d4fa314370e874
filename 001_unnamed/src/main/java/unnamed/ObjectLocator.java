/*
 * Finds where a given object sits in a composition's slot table and turns that position into a
 * list of source-information trace entries. A first reader scans groups in order, testing the
 * group's node and then each of its slots, including values wrapped in RememberObserverHolder. A
 * second reader walks from the found group up through its parents, feeding each group's source
 * information to a ReaderTraceBuilder. The composer's parent stack trace is appended. An empty
 * list comes back when source markers are off or the object is not found.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotTableKt;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilder;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.runtime.tooling.ObjectLocation;
import androidx.compose.runtime.tooling.ReaderTraceBuilder;

import java.util.Collection;
import kotlin.collections.EmptyList;

public final class ObjectLocator implements Supplier {
   public final CompositionErrorContextImpl errorContext;
   public final Object target;

   public ObjectLocator(CompositionErrorContextImpl errorContext, Object target) {
      this.errorContext = errorContext;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      ComposerImpl composer = this.errorContext.composer;
      SlotTable table = composer.slotTable;
      EmptyList empty = EmptyList.INSTANCE;
      // Without source markers no trace can be built, so the table is not scanned at all.
      if (!composer.sourceMarkersEnabled) {
         return empty;
      }

      // find the group (and slot in it) holding the target, directly or wrapped in a remember holder
      ObjectLocation location = null;
      SlotReader reader = table.openReader();
      try {
         IntRef current = new IntRef();
         search:
         while(current.element < table.groupsSize) {
            boolean isNode = reader.isNode(current.element);
            Object target = this.target;
            // A node match is recorded with a null slot, so the trace starts at the group itself
            // rather than at a slot in it.
            if (isNode) {
               Object node = reader.node(current.element);
               Object wrapped = node instanceof RememberObserverHolder ? ((RememberObserverHolder)node).wrapped : null;
               if (node == target || wrapped == target) {
                  location = new ObjectLocation(current.element, null);
                  break;
               }
            }

            int group = current.element;
            int[] groups = reader.groups;
            int slotStart = SlotTableKt.slotAnchor(groups, group);
            int next = group + 1;
            // Each group takes five ints in the groups array. The slot count is field 4 of the
            // next group's record minus this group's slot start, or slotsSize minus that start for
            // the last group. For example, start 10 and next 14 give slots 0 to 3.
            int slotCount = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - slotStart;
            for(int slot = 0; slot < slotCount; ++slot) {
               Object value = reader.groupGet(current.element, slot);
               Object wrapped = value instanceof RememberObserverHolder ? ((RememberObserverHolder)value).wrapped : null;
               if (value == target || wrapped == target) {
                  location = new ObjectLocation(current.element, slot);
                  break search;
               }
            }

            ++current.element;
         }
      } finally {
         // Each reader is closed in its finally block, so the table is released even if a lookup
         // throws.
         reader.close();
      }

      if (location == null) {
         return empty;
      }

      int group = location.group;
      Object child = location.dataOffset;
      Collection trace;
      if (!composer.sourceMarkersEnabled) {
         trace = empty;
      } else {
         SlotReader traceReader = table.openReader();
         try {
            ComposeStackTraceBuilder builder = new ReaderTraceBuilder(traceReader);
            // The parent and anchor are read before the loop because each step moves them one
            // level up.
            int parent = traceReader.parent(group);
            Anchor anchor = traceReader.anchor(group);
            // walk up the parent chain, passing each group's child position
            while(group >= 0) {
               // The first edge receives the slot index, or null for a node match. Each later edge
               // receives the anchor of the child group just left.
               builder.processEdge(traceReader.table.sourceInformationOf(group), child);
               if (parent >= 0) {
                  Anchor parentAnchor = traceReader.anchor(parent);
                  int grandParent = traceReader.parent(parent);
                  Anchor childAnchor = anchor;
                  anchor = parentAnchor;
                  group = parent;
                  parent = grandParent;
                  child = childAnchor;
                  continue;
               }

               // Once there is no parent, group becomes negative and the loop ends after the
               // root's edge has been processed.
               group = parent;
               child = anchor;
            }

            trace = builder.trace;
         } finally {
            traceReader.close();
         }
      }

      return CollectionsKt.plus(trace, composer.parentStackTrace());
   }
}

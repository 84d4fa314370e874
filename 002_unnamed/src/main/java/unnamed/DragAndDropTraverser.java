/*
 * Visits nodes during a tree walk and returns a TraversalResult that tells the walker to continue,
 * skip a subtree or stop. Kind 0 checks drag and drop targets at the start of a session. Kind 1
 * searches for a visibility tracker with a pending update and reports it through the shared
 * ancestorState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DragAndDropTraverser implements Function1 {
   public final StateHolder ancestorState;
   public final byte kind;

   public DragAndDropTraverser(StateHolder ancestorState) {
      this.kind = 1;
      this.ancestorState = ancestorState;
   }

   /**
    * Builds kind 0; holder and target are accepted but not stored.
    */
   public DragAndDropTraverser(ValueHolder3 holder, DragAndDropTarget target, StateHolder ancestorState) {
      this.kind = 0;
      this.ancestorState = ancestorState;
   }

   @Override
   public final Object invoke(Object node) {
      byte kind = this.kind;
      TraversalResult result = TraversalResult.ContinueTraversal;
      StateHolder ancestorState = this.ancestorState;
      switch(kind) {
      case 0:
         DragAndDropTarget target = (DragAndDropTarget)node;
         if (!target.active) {
            result = TraversalResult.SkipSubtreeAndContinueTraversal;
         } else {
            if (target.selfReference != null) {
               Preconditions2.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
            }

            target.selfReference = null;
            ancestorState.value = ancestorState.value;
         }

         return result;
      default:
         // The first tracker with a pending update sets ancestorState to false and cancels the
         // walk; every other node lets it continue.
         if (((VisibilityTracker)node).pendingUpdate) {
            ancestorState.value = false;
            result = TraversalResult.CancelTraversal;
         }

         return result;
      }
   }
}

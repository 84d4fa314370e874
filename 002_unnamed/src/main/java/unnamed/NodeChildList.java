/*
 * Applies tree edits (insert, move, remove) to the child list of the current RemoteViewsNodeCopy.
 * It also limits how deeply containers may nest. Each nested container receives its parent's
 * remaining depth minus one, or the root's starting depth if it resets. Inserting into a node
 * whose remaining depth is zero or below throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NodeChildList extends StateHolder3 {
   public final int startIndex;

   public NodeChildList(RemoteViewsRoot root) {
      super(root);
      this.startIndex = root.depth;
   }

   /**
    * Only RemoteViewsNodeCopy nodes hold children. For any other current node, this calls
    * CoroutineErrors.raise.
    */
   public final ArrayList getChildren() {
      ViewNode node = (ViewNode)this.current;
      if (node instanceof RemoteViewsNodeCopy) {
         return ((RemoteViewsNodeCopy)node).children;
      }

      CoroutineErrors.raise("Current node cannot accept children");
      return null;
   }

   @Override
   public final void onInserted(int index, Object instance) {
      ViewNode child = (ViewNode)instance;
      int depth = ((RemoteViewsNodeCopy)this.current).depth;
      // For example, with a root depth of 2, a child container gets 1 and a grandchild container
      // gets 0. Inserting anything into that grandchild then throws.
      if (depth <= 0) {
         String message = "Too many embedded views for the current surface. The maximum depth is: " + ((RemoteViewsNodeCopy)this.source).depth;
         throw new IllegalArgumentException(message.toString());
      } else {
         if (child instanceof RemoteViewsNodeCopy) {
            RemoteViewsNodeCopy container = (RemoteViewsNodeCopy)child;
            // A container that resets depth starts again from the root's depth.
            if (container.resetsDepth) {
               depth = this.startIndex;
            } else {
               depth--;
            }

            container.depth = depth;
         }

         this.getChildren().add(index, child);
      }
   }

   @Override
   public final void onMoved(int from, int to, int count) {
      ArrayList children = this.getChildren();
      int destination;
      // A forward move removes items before their target, so the target index shifts down by
      // count. For example, from=0, to=3, count=1 reinserts the item at index 2.
      if (from > to) {
         destination = to;
      } else {
         destination = to - count;
      }

      if (count == 1) {
         if (from != to + 1 && from != to - 1) {
            children.add(destination, children.remove(from));
         } else {
            // For adjacent positions, two nested set calls swap the elements in place instead of
            // removing and inserting.
            children.set(from, children.set(to, children.get(from)));
         }
      } else {
         List moved = children.subList(from, from + count);
         // subList is a view, so the items are copied before clear() removes them from the list.
         ArrayList copy = new ArrayList<>((Collection)moved);
         moved.clear();
         children.addAll(destination, copy);
      }

   }

   @Override
   public final void onRemoved(int index, int count) {
      ArrayList children = this.getChildren();
      if (count == 1) {
         children.remove(index);
      } else {
         // Clearing a subList view removes the whole range in a single operation.
         children.subList(index, index + count).clear();
      }

   }

   @Override
   public final void onRootChanged(int index, Object instance) {
      // Ignores the new root node.
      ViewNode node = (ViewNode)instance;
   }
}

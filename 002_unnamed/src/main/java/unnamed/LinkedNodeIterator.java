/*
 * Walks a LinkedList2 from its first node along next links, and can be told about a removed node
 * so iteration resumes from that node's predecessor.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends AbstractIterator implements Iterator {
   public final LinkedList2 head;
   public LinkedNode current;
   /**
    * True until the first next(); while set, the head's first node is read fresh instead of
    * following current.
    */
   public boolean isFirst;

   public LinkedNodeIterator(LinkedList2 head) {
      this.head = head;
      this.isFirst = true;
   }

   public boolean hasNext() {
      if (this.isFirst) {
         return this.head.first != null;
      } else {
         return this.current != null && this.current.next != null;
      }
   }

   public Object next() {
      if (this.isFirst) {
         this.isFirst = false;
         LinkedNode first = this.head.first;
         this.current = first;
         return first;
      } else {
         LinkedNode following;
         if (this.current != null) {
            following = this.current.next;
         } else {
            following = null;
         }

         this.current = following;
         return this.current;
      }
   }

   @Override
   public void removeNode(LinkedNode node) {
      // Stepping back to prev lets the next call continue after prev; with no prev, isFirst is set
      // again so next restarts at the head's first node.
      if (node == this.current) {
         LinkedNode previous = this.current.prev;
         this.current = previous;
         boolean restart = false;
         if (previous == null) {
            restart = true;
         }

         this.isFirst = restart;
      }
   }
}

/*
 * Iterates a ReversedList by running the underlying list's iterator backwards. next and hasNext
 * map to previous and hasPrevious, and the other way round. nextIndex is converted through the
 * parent list. canRemove records whether an element was just returned, and remove and set depend
 * on it.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator {
   public final ListIterator delegate;
   /**
    * next and previous set it, and add and remove clear it, so remove and set act only on the
    * element that was just returned.
    */
   public boolean canRemove;
   public final ReversedList parent;
    public ReversedListIterator(ReversedList parent, ListIterator delegate) {
      this.parent = parent;
      this.delegate = delegate;
   }

    /**
     * The underlying add leaves the cursor after the new element. Stepping back once makes the
     * reversed previous() return the new element while next() is unaffected.
     */
    @Override
    public final void add(Object element) {
      ListIterator iterator = this.delegate;
      iterator.add(element);
      iterator.previous();
      this.canRemove = false;
   }

    @Override
    public final boolean hasNext() {
      return this.delegate.hasPrevious();
   }

    @Override
    public final boolean hasPrevious() {
      return this.delegate.hasNext();
   }

    @Override
    public final Object next() {
      ListIterator iterator = this.delegate;
      if (iterator.hasPrevious()) {
         this.canRemove = true;
         return iterator.previous();
      } else {
         Errors.noSuchElement();
         return null;
      }
   }

    @Override
    public final int nextIndex() {
      // The parent maps the underlying next index to its reversed position, and previousIndex is
      // one less than that result.
      return this.parent.reverseIndex(this.delegate.nextIndex());
   }

    @Override
    public final Object previous() {
      ListIterator iterator = this.delegate;
      if (iterator.hasNext()) {
         this.canRemove = true;
         return iterator.next();
      } else {
         Errors.noSuchElement();
         return null;
      }
   }

    @Override
    public final int previousIndex() {
      return this.nextIndex() - 1;
   }

    @Override
    public final void remove() {
      // Fails through Checks.checkState when nothing has been returned since the last add or
      // remove.
      Checks.checkState("no calls to next() since the last call to remove()", this.canRemove);
      this.delegate.remove();
      this.canRemove = false;
   }

    @Override
    public final void set(Object element) {
      if (this.canRemove) {
         this.delegate.set(element);
      } else {
         Errors.illegalState();
      }
   }
}

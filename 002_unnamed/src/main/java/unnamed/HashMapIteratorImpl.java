/*
 * Concrete HashMapIterator that just passes its owner and node iterators to the base constructor.
 */
package unnamed;

public final class HashMapIteratorImpl extends HashMapIterator {
   public HashMapIteratorImpl(final IteratorOwner owner, final NodeIterator[] iterators) {
      super(owner, iterators);
   }
}

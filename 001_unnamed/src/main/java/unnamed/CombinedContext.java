/*
 * Immutable chain of coroutine context elements in which each node pairs one element with the
 * context to its left, ending in a single element. Lookups walk inward from the outermost node,
 * and removal rebuilds only the nodes above the removed element. Equality ignores order, and the
 * hash is an order-free sum to match.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedContext implements CoroutineContext, Serializable {
   public final CoroutineContext left;
   public final Element element;

   public CombinedContext(CoroutineContext left, Element element) {
      this.left = left;
      this.element = element;
   }

   private final boolean contains(Element candidate) {
      boolean found;
      // An element counts only if a lookup by its key returns an equal element, not just any
      // element with that key.
      if (!Intrinsics.areEqual(this.get(candidate.getKey()), candidate)) {
         found = false;
      } else {
         found = true;
      }

      return found;
   }

   // Checks that every element of the given context is present in this one.
   private final boolean containsAll(CombinedContext context) {
      while(true) {
         if (!this.contains(context.element)) {
            return false;
         }

         CoroutineContext next = context.left;
         if (next instanceof CombinedContext) {
            context = (CombinedContext)next;
         } else {
            // The last left side is a single element, so it is checked directly and ends the walk.
            return this.contains((Element)next);
         }
      }
   }

   // The innermost context holds two elements, every further level adds one.
   private final int size() {
      CombinedContext current = this;
      int size = 2;

      while(true) {
         CoroutineContext next = current.left;
         if (next instanceof CombinedContext) {
            current = (CombinedContext)next;
         } else {
            // For example, a chain built from A, then B, then C has two nodes and returns 3.
            current = null;
         }

         if (current == null) {
            return size;
         }

         ++size;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other instanceof CombinedContext && ((CombinedContext)other).size() == this.size() && ((CombinedContext)other).containsAll(this)) {
         return result;
      }

      return false;
   }

   @Override
   public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      // For left A and element B this gives operation(operation(initial, A), B), so elements are
      // visited from the innermost outward.
      return operation.invoke(this.left.fold(initial, operation), this.element);
   }

   @Override
   public final <E extends Element> E get(Key<E> key) {
      CombinedContext current = this;

      while(true) {
         Element found = current.element.get(key);
         if (found != null) {
            return (E)found;
         }

         CoroutineContext next = current.left;
         if (!(next instanceof CombinedContext)) {
            return next.get(key);
         }

         current = (CombinedContext)next;
      }
   }

   @Override
   public final int hashCode() {
      return this.left.hashCode() + this.element.hashCode();
   }

   @Override
   public final CoroutineContext minusKey(Key<?> key) {
      Element found = this.element.get(key);
      CoroutineContext rest = this.left;
      if (found != null) {
         // When this node holds the key, it is dropped and the left side is returned as is,
         // without searching further left.
         return this.left;
      } else {
         CoroutineContext reduced = rest.minusKey(key);
         if (reduced == rest) {
            // Nothing was removed on the left, so the same node is reused.
            return this;
         } else {
            // If only this element remains, it stands alone instead of being wrapped around an
            // empty context.
            return (CoroutineContext)((Object) reduced == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(reduced, this.element));
         }
      }
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.DefaultImpls.plus(this, context);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Folding from an empty string puts the first element in without a separator, so elements A
      // and B print as [A, B].
      return builder.append('[').append((String)this.fold("", new Function2<String, Element, String>() {
         public final String invoke(String acc, Element item) {
            StringBuilder joined;
            if (acc.length() == 0) {
               joined = new StringBuilder();
               return joined.append(item).toString();
            } else {
               joined = new StringBuilder();
               return joined.append(acc).append(", ").append(item).toString();
            }
         }
      })).append(']').toString();
   }
}

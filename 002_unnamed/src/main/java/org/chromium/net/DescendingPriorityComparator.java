package org.chromium.net;

import java.util.Comparator;

import unnamed.ScoredItem;

/**
 * Orders ScoredItem objects by priority, highest first; negating Integer.compare reverses the
 * ascending order.
 */
public final class DescendingPriorityComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      return -Integer.compare(((ScoredItem)first).priority, ((ScoredItem)second).priority);
   }
}

/*
 * Renders one item of a tab's interval list by global index. It finds the interval that contains
 * the index and converts the index to a position inside that interval. For example, index 13 in an
 * interval starting at 10 renders local item 3 with the provider's item scope.
 */
package unnamed;

public final class TabContentInvoker implements TwoArgFunction {
   public final TabContentProvider owner;
   public final int index;

   public TabContentInvoker(TabContentProvider content, int index) {
      this.owner = content;
      this.index = index;
   }

   @Override
   public Object invoke(Object obj, Object obj2) {
      Composer it = (Composer)obj;
      int flag = (Integer)obj2;
      // The low two bits of the flag decide, through shouldExecute, whether to render or skip the
      // group.
      if (it.shouldExecute(flag & 1, (flag & 3) != 2)) {
         TabContentProvider owner = this.owner;
         IndexedIntervals intervals = owner.itemContent.intervals;
         int index = this.index;
         IndexedInterval interval = intervals.get(index);
         int localIndex = index - interval.startIndex;
         ((ItemContent) interval.value.item).render(owner.itemScope, localIndex, it, 0);
      } else {
         it.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}

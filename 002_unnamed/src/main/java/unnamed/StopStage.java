/*
 * A step action whose invoke2 only calls stop on the cursor and ignores its other arguments;
 * DEFAULT is built with 0, 0 and 3.
 */
package unnamed;

public final class StopStage extends BaseStepAction {
   public static final StopStage DEFAULT;

   public StopStage(int direction, int cursor, int minCapacity) {
      super(direction, cursor, minCapacity);
   }

   @Override
   public final void invoke2(ArgumentSource argument, LayoutContext context, Bounds2 cursor, ContentSink collector, ListSource itemSizes) {
      cursor.stop();
   }

   static {
      DEFAULT = new StopStage(0, 0, 3);
   }
}

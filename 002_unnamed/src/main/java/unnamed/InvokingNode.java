/*
 * Node that forwards every pointer event it handles to its action function.
 */
package unnamed;

public final class InvokingNode extends Node implements Modifier2 {
    public Function1 action;

   @Override
   public final void handle(PointerEvent pointerEvent) {
      this.action.invoke(pointerEvent);
   }
}

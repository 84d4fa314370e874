/*
 * Watches a registered focus-target node and, when refreshFocus runs while that node is focused,
 * swaps the held FocusRequest: the previous one is cancelled and the one the DispatchLambda leaves
 * in the holder is requested and kept.
 */
package unnamed;

public final class FocusWatcher extends ColorPickerBase implements ColorPickerCallbacks, RequestMarker {
   public FocusRequest pendingFocus;
   public final FocusTargetNode2 observer;

   public FocusWatcher() {
      FocusTargetNode2 node = new FocusTargetNode2(0, new ToggleActionFunction(2, this, FocusWatcher.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte)0), 9);
      this.registerNode(node);
      this.observer = node;
   }

   @Override
   public final void refreshFocus() {
      ErrorHolder2 holder = new ErrorHolder2();
      Callbacks2.post(this, new DispatchLambda(holder, this, (byte)21));
      FocusRequest request = (FocusRequest)holder.request;
      // Nothing changes while unfocused, so the previous request stays held.
      if (this.observer.getFocusState().isFocused()) {
         FocusRequest previous = this.pendingFocus;
         if (previous != null) {
            previous.cancel();
         }

         if (request != null) {
            request.request();
         } else {
            request = null;
         }

         this.pendingFocus = request;
      }

   }
}

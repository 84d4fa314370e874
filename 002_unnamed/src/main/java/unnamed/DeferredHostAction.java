/*
 * Runs a deferred step against a DropdownPopup, with the action byte choosing the step. Action 0
 * hides the drop-down list's selection and relayouts it. Any other value shows the popup again.
 */
package unnamed;

public final class DeferredHostAction implements Runnable {
   public final byte action;
   public final DropdownPopup host;

   public DeferredHostAction(DropdownPopup popup, byte action) {
      this.action = action;
      this.host = popup;
   }

   @Override
   public final void run() {
      byte action = this.action;
      DropdownPopup host = this.host;
      DropdownPopup target = host;
      HoverListView list;
      switch (action) {
         case 0:
            list = target.dropDownList;
            if (list != null) {
               list.setListSelectionHidden(true);
               list.requestLayout();
            }
            break;
         default:
            // The popup is shown again only if the list is attached, holds more items than rows it
            // has created, and has no more rows than maxHeight.
            if (target.dropDownList != null && target.dropDownList.isAttachedToWindow() && target.dropDownList.getCount() > target.dropDownList.getChildCount() && target.dropDownList.getChildCount() <= target.maxHeight) {
               target.popup.setInputMethodMode(2);
               target.show();
            }
      }
   }
}

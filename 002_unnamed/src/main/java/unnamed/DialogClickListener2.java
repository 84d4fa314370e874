/*
 * Handles a dialog button click in one of two ways, chosen by kind; the clicked button index is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;

import java.util.List;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   public final Object payload;
   public final Object target;
   public final byte kind;

   public DialogClickListener2(Object target, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int offset = 285 - (0xff7fffee ^ 0x67bb);
      byte kind = this.kind;
      Object payload = this.payload;
      Object target = this.target;
      switch(kind) {
      case 0:
         CallCleanerWnd wnd = (CallCleanerWnd)target;
         int[] ids = new int[1];
         TextSnapshot snapshot = (TextSnapshot)payload;
         int instanceCount = CallCleanerWnd.sInstanceCount;
         // Kind 0 runs a CallCleanerTask for exactly one id, the snapshot's, reporting to the
         // window's cleaner callback.
         ids[0] = snapshot.id;
         (new CallCleanerTask(wnd, ids, wnd.cleanerCallback)).execute(new Void[0]);
         break;
      // Any other kind replaces the list owner's adapter items with the payload list.
      default:
         ((ListOwner)target).adapter.setItems((List)payload);
      }

   }
}

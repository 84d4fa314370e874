/*
 * Lazily resolves views and view-model plumbing for the app-group import window, picked by the
 * constructor's byte index. Indexes 0 to 3 fetch required views by id, 4 and 5 return the default
 * factory and the view-model store, and any other index returns the default creation extras.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;
import kotlin.jvm.functions.Function0;

public final class AppGroupsImportProvider implements Function0 {
   public final byte index;
   public final AppGroupsImportWnd wnd;

   public AppGroupsImportProvider(AppGroupsImportWnd wnd, byte index) {
      this.index = index;
      this.wnd = wnd;
      int i = 0xbecd0000 ^ 0x84d40000;
   }

   @Override
   public final Object invoke() {
      byte index = this.index;
      AppGroupsImportWnd wnd = this.wnd;
      switch (index) {
         case 0:
            return wnd.requireView(2131297587);
         case 1:
            return wnd.requireView(2131296684);
         case 2:
            return wnd.requireView(2131297609);
         case 3:
            return wnd.requireView(2131297372);
         case 4:
            return wnd.getDefaultViewModelProviderFactory();
         case 5:
            return wnd.getViewModelStore();
         default:
            return wnd.getDefaultViewModelCreationExtras();
      }
   }
}

/*
 * Lazily answers one of four requests against an about window, chosen by the byte index given at
 * construction: read the "sp" int extra, run the back-press dispatcher, or launch a suspend block
 * built with the byte 22. Indexes 2 and above behave the same. Cases that only have side effects
 * return the shared Unit instance.
 */
package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.acc.wnd.AboutWnd;

public final class AboutWndProvider implements zy {
   public final byte index;
   public final AboutWnd wnd;

   public AboutWndProvider(AboutWnd wnd, byte index) {
      this.index = index;
      this.wnd = wnd;
   }

   @Override
   public final Object invoke() {
      int i = -6 - (262168 - 536870914);
      byte index = this.index;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      AboutWnd wnd = this.wnd;
      switch (index) {
         case 0: {
            String callerClass = AboutWnd.EXTRA_CALLER_CLASS;
            Intent intent = wnd.getIntent();
            int value;
            // A missing intent yields 0, just as a missing extra does.
            if (intent != null) {
               value = intent.getIntExtra("sp", 0);
            } else {
               value = 0;
            }

            return value;
         }
         case 1: {
            String callerClass = AboutWnd.EXTRA_CALLER_CLASS;
            wnd.getOnBackPressedDispatcher().驂();
            return unit;
         }
         case 2: {
            String callerClass = AboutWnd.EXTRA_CALLER_CLASS;
            ActivityLaunchers.launch(wnd, new WndSuspendBlock(wnd, null, (byte)22));
            return unit;
         }
         default: {
            String callerClass = AboutWnd.EXTRA_CALLER_CLASS;
            ActivityLaunchers.launch(wnd, new WndSuspendBlock(wnd, null, (byte)22));
            return unit;
         }
      }
   }
}

/*
 * A two-button dialog whose button labels swap at random. Each button's ChoiceClickListener
 * carries the swap flag and reports the outcome to onRateResult. A "like" result opens the licence
 * window when licensed, otherwise the store details page, and then finishes the host activity. Any
 * other result runs a pending action and then tries an interstitial ad, falling back to the
 * caller's action.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsaza.gphone.acc.wnd.LicWnd;

public final class ExitDialogFragment extends BaseDialogFragment2 {
    /**
     * Static, so it is shared by all instances. It is set whenever any instance builds its dialog.
     */
    public static boolean rateShown;
    /**
     * Read from the "caller" argument in onCreate and passed to CommonUtils2.dispatchAction; it is
     * 2 when the argument is absent.
     */
    public int callerType = 2;

   public final void onRateResult(boolean like) {
      final var activity = (DialogTags) getHostActivity();
      if (like) {
         if (LicenseStatus.INSTANCE.licensed.get()) {
            LicWnd.launch(activity);
         } else {
            try {
                UpdateWorker.getInstance();
                Uri uri = Uri.parse("market://details?id=com.lorsaza.gphone.acc.pro");
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException e){
               // Shown only when no activity can handle the store view intent.
               AlertBuilder.from(activity)
                     .titleRes(2131886787)
                     .messageRes(2131886786)
                     .positiveButton(android.R.string.ok, null)
                     .show();
            }
         }
         activity.finish();
      }else {
         // The pending action always runs first, before any ad is attempted.
         PendingAction pendingAction = AdInterstitialController.pendingAction;
         if (pendingAction != null) {
            pendingAction.run();
         }
         AdInterstitialController controller = AdInterstitialController.instance;
         // Falls back to the caller's action when no interstitial ad gets shown.
         if (controller == null || !AdEligibility.canShow(activity)
               || !controller.showAd(activity, false, false)) {
            CommonUtils2.dispatchAction(activity, this.callerType);
         }
      }
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
       rateShown = true;
      final var random = Math.random();
      // Math.random() lies in [0, 1), so the result is true half the time. For example, 0.3 gives
      // (int) 0.6 = 0, which is true, while 0.7 gives (int) 1.4 = 1, which is false.
      final boolean rate = (int) (2 * random) == 0;
      final var practicalAppraisalAlertDialogBuilder = AlertBuilder.from(getDialogContext())
              .titleRes(2131886419)
              .messageRes(2131886418)
              .applyDefaults();
      final int rateBtnTxt;
      final int yesBtnTxt;
      if(rate){
          rateBtnTxt = 2131886256;
          yesBtnTxt = 2131886315;
      }else {
          rateBtnTxt = 2131886315;
          yesBtnTxt = 2131886256;
      }
       // Only the labels swap. The positive listener is always tagged 0 and the negative one 1,
       // and both receive the rate flag so that the tap can be mapped back to its label.
       return practicalAppraisalAlertDialogBuilder.positiveButton(yesBtnTxt, new ChoiceClickListener(this, rate, (byte) 0))
              .negativeButton(rateBtnTxt, new ChoiceClickListener(this, rate, (byte) 1))
              .create();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
       BaseBundle args = arguments;
       callerType = args != null ? args.getInt("caller", 2) : 2;
   }
}

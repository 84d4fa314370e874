/*
 * Hosts two fragments, one showing size history and one listing apps, under a toolbar. Each
 * fragment is added only when the fragment manager has none under its tag, so a recreated activity
 * keeps the restored instances. When the navigation bar is made transparent, extra space for it is
 * added to the main view. A shared PrefsViewModel is marked busy on stop and not busy on resume.
 * An error callback tagged "size_history" sets its unlocked flag, but only if the feature helper
 * was attached in onCreate.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import unnamed.ActivityHelper;
import unnamed.AdInterstitialController;
import unnamed.AppState;
import unnamed.AppsFragment;
import unnamed.ErrorListener4;
import unnamed.ExtraSpace;
import unnamed.ExtraSpaceGroup;
import unnamed.FeatureHelper;
import unnamed.FragmentTransactionRecord;
import unnamed.HelperAttacher;
import unnamed.AdBaseFragment;
import unnamed.NewCreator;
import unnamed.PrefsViewModel;
import unnamed.ProgressController;
import unnamed.SharedHelpers;
import unnamed.SizeHistoryFragment;
import unnamed.StateListener;
import unnamed.ViewExtraSpace;
import unnamed.ViewModelHolder;
import unnamed.ViewModelLambda;
import kotlin.jvm.internal.Reflection;

public final class DeviceSizeHistoryWnd extends AdBaseFragment implements StateListener, ErrorListener4 {
   /**
    * Stays null unless AppState was enabled during onCreate, and onError does nothing while it is
    * null.
    */
   public FeatureHelper processFlag;
   /**
    * One PrefsViewModel is shared by the stop, resume and error callbacks through getValue().
    */
   public final ViewModelHolder viewModel = new ViewModelHolder(
      Reflection.getOrCreateKotlinClass(PrefsViewModel.class),
      new ViewModelLambda(this, (byte) 1),
      new ViewModelLambda(this, (byte) 0),
      new ViewModelLambda(this, (byte) 2));

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131494315);
      // Navigation-bar space is added only when the transparent bar is shown. Otherwise the
      // content needs no extra padding.
      if (this.ShowTransparentNavigationBar(this.requireView(2131297820), null)) {
         View view = this.requireView(2131296338);
         ViewExtraSpace main = new ViewExtraSpace(view, 3, false);
         ExtraSpaceGroup group = null;
         // Stops at the first group found. Any group already in the inherited list counts, not
         // just one this method created.
         for (ExtraSpace space : this.m_oAddExtraSpaces) {
            if (space instanceof ExtraSpaceGroup) {
               group = (ExtraSpaceGroup) space;
               break;
            }
         }
         // add the navigation bar space only once
         if (group == null) {
            this.m_oAddExtraSpaces.add(new ExtraSpaceGroup(main));
         }
      }

      this.SetSupportActionBar(2131297821);
      FragmentManager fm = this.getSupportFragmentManager();
      String tag = SizeHistoryFragment.TAG;
      // The instanceof test is also false when no fragment has the tag, so a null lookup leads to
      // a new fragment.
      if (!(fm.findFragmentByTag(tag) instanceof SizeHistoryFragment)) {
         SizeHistoryFragment frag = new SizeHistoryFragment();
         FragmentTransactionRecord tx = new FragmentTransactionRecord(fm);
         tx.addOp(2131296604, frag, tag, 1);
         SharedHelpers.commit(this, tx);
      }

      // Zero is View.VISIBLE, so the container is shown before the AppsFragment is placed in it.
      this.findViewById(2131296394).setVisibility(0);
      FragmentManager fm1 = this.getSupportFragmentManager();
      String appsTag = AppsFragment.TAG;
      if (!(fm1.findFragmentByTag(appsTag) instanceof AppsFragment)) {
         AppsFragment frag = new AppsFragment();
         FragmentTransactionRecord tx = new FragmentTransactionRecord(fm1);
         tx.addOp(2131296394, frag, appsTag, 1);
         SharedHelpers.commit(this, tx);
      }

      if (AppState.sInstance.enabled.get()) {
         int mode = FeatureHelper.MODE;
         String helperTag = ActivityHelper.TAG;
         // Attached only when the app-wide enabled flag is set. The result is what onError checks.
         this.processFlag = (FeatureHelper) HelperAttacher.attach(this, FeatureHelper.class, true);
      }

      ProgressController.launch(this, new NewCreator(this, null));
   }

   @Override
   public final void onDestroy() {
      // The ad controller is told about the destroy before the superclass tears the activity down.
      AdInterstitialController.onActivityDestroy(this);
      super.onDestroy();
   }

   @Override
   public final void onStart2() {
   }

   @Override
   public final void onStop2() {
      ((PrefsViewModel) this.viewModel.getValue()).isBusy.post(Boolean.TRUE, true);
   }

   @Override
   public final void onResume2() {
      ((PrefsViewModel) this.viewModel.getValue()).isBusy.post(Boolean.FALSE, true);
   }

   @Override
   public final void onPause2() {
   }

   @Override
   public final void onDestroy2() {
      int i = 0xc89d17b4 ^ -5109 + 1048589;
   }

   @Override
   public final void setEnabled2(boolean enabled) {
      // Disabling does nothing here. Only a change to enabled reaches the ad controller.
      if (enabled) {
         AdInterstitialController.onActivityEnabled(this);
      }
   }

   @Override
   public final void onInit() {
   }

   @Override
   public final void onReset() {
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void onError(int errCode, String tag) {
      // All three conditions must hold. onError(1, "size_history") with the helper attached posts
      // TRUE to isUnlocked, while an error code of 0 or below, or any other tag, is ignored.
      if (this.processFlag != null && "size_history".equals(tag) && errCode >= 1) {
         ((PrefsViewModel) this.viewModel.getValue()).isUnlocked.post(Boolean.TRUE, true);
      }
   }
}

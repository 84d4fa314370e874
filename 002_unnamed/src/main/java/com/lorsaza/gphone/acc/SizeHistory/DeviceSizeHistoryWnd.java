/*
 * Hosts two fragments, one showing size history and one listing apps, under a toolbar. Each
 * fragment is added only when the fragment manager has none under its tag, so a recreated activity
 * keeps the restored instances. When the navigation bar is made transparent, extra space for it is
 * added to the main view. The shared DeviceSizeHistoryViewModel's ad flag is set when the rewarded
 * ad has loaded and cleared while it loads. A reward tagged "size_history" sets its unlocked flag,
 * but only if the rewarded-ad fragment was attached in onCreate.

 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;


import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;
import unnamed.InsetItem;
import unnamed.LicenseState;
import unnamed.RewardedAdFragment;
import unnamed.SpacingGroup;
import unnamed.UiUtils;
import unnamed.AdBaseFragment;
import unnamed.DeviceSizeHistoryNavigator;
import unnamed.DeviceSizeHistoryViewModel;
import unnamed.LifecycleOwnerLaunchKt;
import unnamed.RewardedVideoManager;
import unnamed.ViewInsetApplier;
import unnamed.ViewModelLambda;
import kotlin.jvm.internal.Reflection;

public final class DeviceSizeHistoryWnd extends AdBaseFragment implements InterstitialAdManager.AdListener2, RewardedVideoManager.Listener {
   /**
    * Stays null unless the licence state was set during onCreate, and onUserEarnedReward does
    * nothing while it is null.

    */
   public RewardedAdFragment processFlag;
   /**
    * One DeviceSizeHistoryViewModel, the one its fragments share, serves the ad and reward callbacks.
    */
   public final ViewModelLazy viewModel = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(DeviceSizeHistoryViewModel.class),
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
         ViewInsetApplier main = new ViewInsetApplier(view, 3, false);
         SpacingGroup group = null;
         // Stops at the first group found. Any group already in the inherited list counts, not
         // just one this method created.
         for (InsetItem space : this.m_oAddExtraSpaces) {
            if (space instanceof SpacingGroup) {
               group = (SpacingGroup) space;
               break;
            }
         }
         // add the navigation bar space only once
         if (group == null) {
            this.m_oAddExtraSpaces.add(new SpacingGroup(main));
         }
      }

      this.SetSupportActionBar(2131297821);
      FragmentManager fm = this.getSupportFragmentManager();
      String tag = DeviceSizeHistoryFragment.TAG;
      // The instanceof test is also false when no fragment has the tag, so a null lookup leads to
      // a new fragment.
      if (!(fm.findFragmentByTag(tag) instanceof DeviceSizeHistoryFragment)) {
         DeviceSizeHistoryFragment frag = new DeviceSizeHistoryFragment();
         FragmentTransaction tx = fm.beginTransaction();
         tx.add(2131296604, frag, tag);
         UiUtils.commitSafely(this, tx);
      }

      // The container is shown before the app list is placed in it.
      this.findViewById(2131296394).setVisibility(View.VISIBLE);
      FragmentManager fm1 = this.getSupportFragmentManager();
      String appsTag = SizeHistoryFragment.TAG;
      if (!(fm1.findFragmentByTag(appsTag) instanceof SizeHistoryFragment)) {
         SizeHistoryFragment frag = new SizeHistoryFragment();
         FragmentTransaction tx = fm1.beginTransaction();
         tx.add(2131296394, frag, appsTag);
         UiUtils.commitSafely(this, tx);
      }

      if (LicenseState.licensed.get()) {
         String helperTag = RewardedAdFragment.FRAGMENT_TAG;
         // Attached only when the app-wide enabled flag is set. The result is what onError checks.
         this.processFlag = RewardedAdFragment.ensureFragment(this, RewardedAdFragment.class, true);
      }

      LifecycleOwnerLaunchKt.launchWhenResumed(this, new DeviceSizeHistoryNavigator(this, null));
   }

   @Override
   public final void onDestroy() {
      // The window leaves the event bus before the superclass tears the activity down.
      AppInterstitialManager.getInstance().unregister(this);
      super.onDestroy();
   }

   @Override
   public final void onLoadFailed() {
   }

   @Override
   public final void onAdLoaded() {
      ((DeviceSizeHistoryViewModel) this.viewModel.getValue()).errorFlag.setValue(Boolean.TRUE);
   }

   @Override
   public final void onAdLoading() {
      ((DeviceSizeHistoryViewModel) this.viewModel.getValue()).errorFlag.setValue(Boolean.FALSE);
   }

   @Override
   public final void onAdFailed() {
   }

   public final void onDestroy2() {
      int i = 0xc89d17b4 ^ -5109 + 1048589;
   }

   @Override
   public final void onAdReady(boolean enabled) {
      // Only a ready ad that is to be shown registers the window with the event bus.
      if (enabled) {
         AppInterstitialManager.getInstance().register(this);
      }
   }

   @Override
   public final void onAdShown() {
   }

   @Override
   public final void onDismissedAfterReward() {
   }

   @Override
   public final void onAdDismissed() {
   }

   @Override
   public final void onUserEarnedReward(int errCode, String tag) {
      // All three conditions must hold. A reward (1, "size_history") with the helper attached posts
      // TRUE to isUnlocked, while an error code of 0 or below, or any other tag, is ignored.
      if (this.processFlag != null && "size_history".equals(tag) && errCode >= 1) {
         ((DeviceSizeHistoryViewModel) this.viewModel.getValue()).emptyFlag.setValue(Boolean.TRUE);
      }
   }
}

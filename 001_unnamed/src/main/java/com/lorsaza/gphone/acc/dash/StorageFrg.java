/*
 * Storage dashboard page that embeds a compact WidgetSettingsFrg as a child fragment and shows a
 * button opening the system storage settings. The child is looked up by tag before one is created,
 * so a restored instance is reused rather than duplicated. The manage button is shown only when
 * some activity on the device resolves the storage-settings intent; otherwise it is hidden.
 */
package com.lorsaza.gphone.acc.dash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseItem;
import unnamed.LazyFragmentView;
import unnamed.PackageUtils;
import unnamed.ShareTargets;
import unnamed.StartActivityClickListener;
import unnamed.WidgetSettingsFrg;
import unnamed.UiUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class StorageFrg extends BaseItem {
   public static final KProperty<Object>[] viewDelegates;
   @NotNull
   public static final Companion companion;
   @NotNull
   public static final String TAG;
   @NotNull
   public final LazyFragmentView manageBtn;
   /**
    * Holds either the restored child found by tag or the one just added in onViewCreated.
    */
   public WidgetSettingsFrg storageInfoFrg;

   static {
      KProperty manageBtnRef = new PropertyReference1Impl(StorageFrg.class, "m_btnManage", "getM_btnManage()Landroid/widget/Button;", 0);
      viewDelegates = new KProperty[]{manageBtnRef};
      companion = new Companion();
      TAG = StorageFrg.class.getName();
   }

   public StorageFrg() {
      super();
      this.manageBtn = ShareTargets.conflatedFlow(2131297363);
   }

   @NotNull
   @Override
   public final View onCreateView(@NotNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      return inflater.inflate(2131493261, container, false);
   }

   @Override
   public final void onViewCreated(@NotNull final View view, final Bundle savedInstanceState) {
      FragmentManager fragMan = this.getChildFragmentManager();
      // After recreation the child fragment manager restores the child under its tag, so reusing
      // it avoids stacking a second copy.
      WidgetSettingsFrg existing = (WidgetSettingsFrg)fragMan.findFragmentByTag("StorageInfoFrg");
      if (existing == null) {
         existing = new WidgetSettingsFrg();
         Bundle arguments = new Bundle();
         // The child is configured as mini, with both of its other flags turned off.
         arguments.putBoolean("mini", true);
         arguments.putBoolean(WidgetSettingsFrg.rlrpKey, false);
         arguments.putBoolean(WidgetSettingsFrg.lcKey, false);
         existing.setArguments(arguments);
         FragmentTransaction trans = fragMan.beginTransaction();
         trans.add(2131297730, existing, "StorageInfoFrg");
         // Committing while allowing state loss keeps the add from throwing if state has already
         // been saved, at the cost of possibly losing it then.
         UiUtils.commitAllowingStateLoss(this.requireActivity(), trans);
      }
      this.storageInfoFrg = existing;

      View manageButton = (Button)this.manageBtn.getView(this, viewDelegates[0]);
      Context ctx = this.requireContext();
      Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
      // If no activity resolves the intent, it is set to null, which leads to the button being
      // hidden below.
      if (PackageUtils.packageManagerOf(ctx).resolveActivity(intent, 0) == null) {
         intent = null;
      }

      if (intent != null) {
         // NEW_TASK lets the settings screen start as its own task.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         manageButton.setVisibility(View.VISIBLE);
         manageButton.setOnClickListener(new StartActivityClickListener(this, intent));
      } else {
         manageButton.setVisibility(View.GONE);
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}

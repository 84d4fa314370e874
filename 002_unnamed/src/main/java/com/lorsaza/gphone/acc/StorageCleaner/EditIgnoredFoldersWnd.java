/*
 * Shows the ignored-folder paths held in ComponentDelegate.deviceSubPaths as a sorted list, with
 * an empty-state text when there are none. The add button opens a dialog to enter a folder name.
 * onCreate must build the adapter before loadIgnoredFolders runs, because that method writes into
 * the adapter's list and tells it to redraw. The nested dialog fragment pre-fills its field from
 * the "kw" argument, limits input to 64 characters, and hands the EditText to
 * AddIgnoredFolderListener when OK is pressed. Screen-view and interstitial reporting happen only
 * on the first resume of fragments.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.AdInterstitialController;
import unnamed.AdapterListener;
import unnamed.AlertBuilder;
import unnamed.AnalyticsHelper;
import unnamed.AppComponents2;
import unnamed.ColorUtils2;
import unnamed.CompatUtils;
import unnamed.ComponentDelegate;
import unnamed.DialogFragmentBase;
import unnamed.DisplayPermissionUtils;
import unnamed.ExtraSpace;
import unnamed.ExtraSpaceGroup;
import unnamed.HostActivity;
import unnamed.IgnoredFoldersAdapter;
import unnamed.ProviderComparator;
import unnamed.SimpleList;
import unnamed.StateListener;
import unnamed.ViewExtraSpace;

public class EditIgnoredFoldersWnd extends HostActivity implements StateListener {
   public static final int DEFAULT;
   /**
    * Null until onCreate assigns it, so loadIgnoredFolders must not run before that.
    */
   public IgnoredFoldersAdapter adapter;
   public ListView listView;

   static {
      DEFAULT = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131493278);
      if (this.ShowTransparentNavigationBar(this.requireView(2131297820), null)) {
         ViewExtraSpace main = new ViewExtraSpace(this.requireView(2131296338), 3, false);
         ViewExtraSpace addSpace = new ViewExtraSpace(this.requireView(2131296343), 3, false);
         // The list view's space is built with true, unlike the add button's space and the main
         // view's space.
         ExtraSpace[] extras = {addSpace, new ViewExtraSpace(this.requireView(2131296387), 3, true)};
         ExtraSpaceGroup group = null;
         for (ExtraSpace space : this.m_oAddExtraSpaces) {
            if (space instanceof ExtraSpaceGroup) {
               group = (ExtraSpaceGroup) space;
               break;
            }
         }
         // add the navigation bar space only once
         if (group == null) {
            // copyOf with length 2 copies both extras unchanged into the group.
            this.m_oAddExtraSpaces.add(new ExtraSpaceGroup(main, Arrays.copyOf(extras, 2)));
         }
      }

      this.SetSupportActionBar(2131297821);
      TextView emptyView = (TextView)this.getView(2131296684);
      emptyView.setText(2131886781);
      this.listView = (ListView)this.getView(2131296387);
      // The ListView shows this text on its own whenever the adapter holds no paths.
      this.listView.setEmptyView(emptyView);
      // The footer spacer is added before the adapter is set.
      ColorUtils2.addFooterSpacer(this, this.listView);
      IgnoredFoldersAdapter adapter = new IgnoredFoldersAdapter();
      adapter.processFlag = new AdapterListener(adapter, (byte) 7);
      adapter.inflater = LayoutInflater.from(this);
      // This list holds the folder paths the adapter displays. loadIgnoredFolders refills it.
      adapter.configChanges = new ArrayList<>();
      this.adapter = adapter;
      this.listView.setAdapter(adapter);
      this.loadIgnoredFolders();
      this.requireView(2131296343).setOnClickListener(new OpenAddFolderDialogListener(this));
      AdInterstitialManager.GetInstance().attach(this);
   }

   @Override
   public final void onDestroy() {
      AdInterstitialController.onActivityDestroy(this);
      super.onDestroy();
   }

   @Override
   public final void onResumeFragments() {
      super.onResumeFragments();
      // Counting calls limits the screen view and interstitial to the first resume, so coming back
      // to the screen does not send them again.
      if (this.GetResumeFragmentsCalledCount() == 1) {
         this.sendScreenView("/Ad/EditIgnoredFolders");
         AdInterstitialManager.Companion.postShowInterstitial(this);
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // The instance returned here is not used. The call only makes sure it exists before
      // tracking.
      AppComponents2.getInstance();
      AnalyticsHelper.trackActivity(this);
   }

   @Override
   public final void onStop() {
      super.onStop();
      AppComponents2.getInstance();
      AnalyticsHelper.isOptedOut();
   }

   public final void loadIgnoredFolders() {
      ComponentDelegate delegate = ComponentDelegate.getInstance();
      // With a size of 0 the loop adds nothing, the list ends up empty and the empty view appears.
      int count = ((SimpleList) delegate.deviceSubPaths).size;
      ArrayList list = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
         list.add((String) ((SimpleList) delegate.deviceSubPaths).get(i));
      }
      // The copied paths are sorted, so deviceSubPaths itself is left in its original order.
      Collections.sort(list, new ProviderComparator((byte) 21));
      IgnoredFoldersAdapter adapter = this.adapter;
      ArrayList folders = adapter.configChanges;
      // Clearing and refilling in place keeps the list object the adapter already holds, so
      // notifyDataSetChanged picks up the new paths.
      folders.clear();
      folders.addAll(list);
      adapter.notifyDataSetChanged();
   }

   @Override
   public final void setEnabled2(boolean enabled) {
   }

   public static class EditFolderNameDialog extends DialogFragmentBase {
      public static final int DEFAULT = 0;

      @Override
      public final Dialog onCreateDialog(Bundle savedInstanceState) {
         FragmentActivity ctx = this.蘼();
         // The "kw" argument pre-fills the name field.
         String kw = this.ک.getString("kw");
         View view = LayoutInflater.from(ctx).inflate(2131493280, null, false);
         TextInputLayout dlgView = (TextInputLayout) view;
         dlgView.setHint(this.飌(2131886444));
         // The counter shows the 64-character limit, while the LengthFilter below stops typing
         // past it.
         dlgView.setCounterMaxLength(64);
         int padding = DisplayPermissionUtils.dpToPxRounded(16);
         // 16 dp of padding on the left, top and right, with none at the bottom.
         view.setPadding(padding, padding, padding, 0);
         EditText folderName = (EditText) CompatUtils.findViewByIdOrNull(view, 2131296678);
         folderName.setText(kw);
         folderName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
         // OK passes the EditText to AddIgnoredFolderListener so it can read the text entered.
         // Cancel has no listener.
         Dialog dlg = AlertBuilder.with(ctx).setView(dlgView).setPositiveButton(android.R.string.ok, new AddIgnoredFolderListener(this, folderName))
               .setNegativeButton(android.R.string.cancel, null).create();
         // Mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens together with the
         // dialog.
         dlg.getWindow().setSoftInputMode(5);
         return dlg;
      }
   }
}

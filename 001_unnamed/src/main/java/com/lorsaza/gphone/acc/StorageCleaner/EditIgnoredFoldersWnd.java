/*
 * Shows the user's ignored folder names as a sorted list, lets the user add one through a dialog
 * and remove one from any row. The list is a copy of the values in the shared IgnoredFoldersCache.
 * reloadFolders refills the adapter's list from the cache, the dialog writes to the cache and then
 * calls reloadFolders, and RemoveFolderClickListener deletes from both the cache and the adapter's
 * list itself. The window also registers with the interstitial ad manager for its lifetime and
 * sends screen analytics between start and stop.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import unnamed.AbstractLoader;
import unnamed.AdBaseFragment;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.AlertDialogBuilder;
import unnamed.AbstractBase;
import unnamed.ScreenUtils;
import unnamed.AppInterstitialManager;
import unnamed.IgnoredFoldersCache;
import unnamed.InterstitialAdManager;
import unnamed.StorageUtils2;
import unnamed.ViewUtils;

/**
 * Acts as a FragmentActivity, as the add handler's assignment to FragmentActivity shows, so it
 * hosts the dialog fragment and the dialog reaches it again through getActivity().
 */
public class EditIgnoredFoldersWnd extends AdBaseFragment implements InterstitialAdManager.AdListener2 {

  public static final int DEFAULT_POS = 0;
  public ListView folderList;
  public IgnoredFolderAdapter adapter;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_edit_ignored_folders);

    // Insets are applied to the content, the add button and the list only when the transparent
    // navigation bar call returns true.
    if (ShowTransparentNavigationBar(requireView(R.id.layout_root), null)) {
      blBaseGgFrgWnd.InsetHelper.apply(this,
          blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.layout)),
          blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.add)),
          blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.list)));
    }

    SetSupportActionBar(R.id.actionbar);

    TextView emptyView = (TextView) getView(R.id.empty_view);
    emptyView.setText(R.string.list_empty_edit_ignored_folders);

    folderList = (ListView) getView(R.id.list);
    folderList.setEmptyView(emptyView);
    blBaseGgFrgWnd.AddFooterViewForFab(this, folderList);
    IgnoredFolderAdapter newAdapter = new IgnoredFolderAdapter();
    // All three adapter fields must be set before the adapter is attached and reloadFolders runs,
    // because getCount reads folders and getView uses the inflater and the listener; one listener
    // instance serves every row.
    newAdapter.clickListener = new RemoveFolderClickListener(newAdapter);
    newAdapter.inflater = LayoutInflater.from(this);
    newAdapter.folders = new ArrayList<>();
    adapter = newAdapter;
    folderList.setAdapter(newAdapter);
    reloadFolders();

    requireView(R.id.add).setOnClickListener(view -> {
      FragmentActivity ctx = EditIgnoredFoldersWnd.this;
      FragmentManager fm = ctx.getSupportFragmentManager();
      // A fragment already present under this tag means a dialog is showing, so a second tap does
      // nothing; the tag must stay identical to the one passed to show below.
      EditFolderDialog dlg = (EditFolderDialog) fm.findFragmentByTag(
          "com.lorsaza.gphone.acc.StorageCleaner.EditIgnoredFoldersWnd$inj");
      if (dlg != null) {
        return;
      }
      Bundle args = new Bundle();
      // Only pos is passed and no kw, so the dialog's name field opens empty.
      args.putInt("pos", -1);
      dlg = new EditFolderDialog();
      dlg.setArguments(args);
      AbstractBase.Companion.show(ctx, dlg, fm,
          "com.lorsaza.gphone.acc.StorageCleaner.EditIgnoredFoldersWnd$inj");
    });

    // Paired with unregister in onDestroy.
    AppInterstitialManager.getInstance().register(this);
  }

  @Override
  public final void onDestroy() {
    AppInterstitialManager.getInstance().unregister(this);
    super.onDestroy();
  }

  @Override
  public final void onResumeFragments() {
    super.onResumeFragments();
    int isResumed = GetResumeFragmentsCalledCount();
    // The count is 1 only on the first resume, so the ad request and the first-resume hook run
    // once per window instance, not on every return to it.
    if (isResumed == 1) {
      requestAd("/Ad/EditIgnoredFolders");
      AppInterstitialManager.onFirstResume(this);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    ScreenAnalytics.getInstance();
    ScreenAnalytics.sendScreenView(this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    ScreenAnalytics.getInstance();
    ScreenAnalytics.endSession();
  }

  @Override
  public final void onAdReady(boolean isFreshAd) {
  }

  /**
   * Copies every cached folder value, sorts them and replaces the adapter's list contents in
   * place; the list object is kept because the adapter and its remove listener work on that same
   * instance.
   */
  public final void reloadFolders() {
    IgnoredFoldersCache folders = IgnoredFoldersCache.getInstance();
    int size = folders.folders.size();
    ArrayList<String> newFolders = new ArrayList<>(size);

    for (int i = 0; i < size; ++i) {
      String t = folders.folders.valueAt(i);
      newFolders.add(t);
    }

    // String order is case-sensitive, so "Music", "apps", "Zed" sorts as "Music", "Zed", "apps".
    Collections.sort(newFolders, new NameComparator());
    IgnoredFolderAdapter adapter = this.adapter;
    ArrayList<String> current = adapter.folders;
    current.clear();
    current.addAll(newFolders);
    adapter.notifyDataSetChanged();
  }

  public static final class IgnoredFolderAdapter extends BaseAdapter {
    public RemoveFolderClickListener clickListener;
    public LayoutInflater inflater;
    public ArrayList<String> folders;

    @Override
    public final int getCount() {
      return folders.size();
    }

    @Nullable
    @Override
    public final Object getItem(int position) {
      ArrayList<String> folders = this.folders;
      // Out-of-range positions give null instead of throwing, and getView then returns the row
      // without filling it.
      if (position >= 0 && position < folders.size()) {
        return folders.get(position);
      }
      return null;
    }

    @Override
    public final long getItemId(int position) {
      return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // Only a newly inflated row gets a holder and the shared click listener; a recycled row
      // reuses both through its tag.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.list_view_ignored_folder, parent, false);
        holder = new ViewHolder();
        holder.nameText = (TextView) ViewUtils.findViewSafe(convertView, R.id.apk_name);
        holder.removeButton = ViewUtils.findViewSafe(convertView, R.id.remove_btn);
        convertView.setTag(holder);
        holder.removeButton.setOnClickListener(clickListener);
        StorageUtils2.expandTouchArea(holder.removeButton);
      }
      else {
        holder = (ViewHolder) convertView.getTag();
      }

      String folder = (String) getItem(position);
      if (folder == null) {
        return convertView;
      }
      holder.nameText.setText(folder);
      // The remove button carries its row's folder name as its tag, rebound on every call so a
      // recycled row never removes its earlier folder; RemoveFolderClickListener reads it back.
      holder.removeButton.setTag(folder);
      return convertView;
    }
  }

  /**
   * Dialog fragment that asks for one folder name and, on OK, adds it to the cache and refreshes
   * the host window's list.
   */
  public static class EditFolderDialog extends AbstractLoader {
    public static final int NO_FLAG = 0;

    public EditFolderDialog() {
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      FragmentActivity ctx = getActivity();
      String folderName = getArguments().getString("kw");

      @SuppressLint("InflateParams")
      View view = LayoutInflater.from(ctx).inflate(R.layout.dlg_edit_ignored_folder, null, false);
      TextInputLayout vk = (TextInputLayout) view;
      vk.setHint(getString(R.string.edit_ignored_folder_name));
      // The counter and the length filter both use 64, so the counter's maximum is also the hard
      // limit on typed text.
      vk.setCounterMaxLength(64);
      int padding = ScreenUtils.dpToPx(16);
      // 16 dp on the left, top and right, none at the bottom.
      view.setPadding(padding, padding, padding, 0);

      EditText kwEdt = (EditText) ViewUtils.findViewSafe(view, R.id.folder_name_edt);
      kwEdt.setText(folderName);
      kwEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});

      // Build dialog
      Dialog dlg = new AlertDialogBuilder(ctx)
              .setView(view)
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  Fragment self = EditFolderDialog.this;
                  // If the dialog is no longer attached to its host, OK does nothing.
                  EditIgnoredFoldersWnd callback = (EditIgnoredFoldersWnd) self.getActivity();
                  if (callback == null)
                    return;

                  self.getArguments().getInt("pos", -1);
                  String input = kwEdt.getText().toString().trim();
                  input = input.trim();
                  // keep only the first path segment
                  final int p = input.indexOf(File.separatorChar);
                  // For example "Music/old" becomes "Music"; a leading separator as in "/Music"
                  // leaves an empty string, which the next check rejects.
                  if (p >= 0) {
                    input = input.substring(0, p);
                  }
                  if (input.isEmpty()) {
                    return;
                  }

                  IgnoredFoldersCache folders = IgnoredFoldersCache.getInstance();
                  // Cache keys are lower case in the default locale, the same form the remove
                  // listener uses, so "Music" is refused when "music" is already stored.
                  String lowerCase = input.toLowerCase(Locale.getDefault());
                  if (folders.folders.containsKey(lowerCase)) {
                    return;
                  }
                  folders.addFolder(input, true);
                  callback.reloadFolders();
                  IgnoredFolderAdapter adapter = callback.adapter;
                  ListView listView = callback.folderList;
                  // After the reload the new name is looked up by exact text in the sorted list
                  // and scrolled to; if it is not found, the list does not move.
                  int index = adapter.folders.indexOf(input);
                  if (index >= 0) {
                    listView.setSelection(index);
                  }
                }
              })
              .setNegativeButton(android.R.string.cancel, null)
              .create();
      // Opens the soft keyboard together with the dialog so typing can start at once.
      dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

      return dlg;
    }
  }

  /**
   * Holds one row's views and is stored as that row's tag, so recycled rows skip the view lookups.
   */
  public static final class ViewHolder {
    public View removeButton;
    public TextView nameText;
  }
}

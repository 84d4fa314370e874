/*
 * Handles a tap on a row's remove button in the ignored folders list. It takes the folder name
 * from the button's tag, deletes it from the shared cache and from the ignored_folders
 * preferences, and records the time of the change. The row leaves the adapter only if the cache
 * actually held the folder.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.IgnoredFoldersCache;
import unnamed.PrefsCommit;

public final class RemoveFolderClickListener implements View.OnClickListener {

  public final EditIgnoredFoldersWnd.IgnoredFolderAdapter adapter;

  public RemoveFolderClickListener(EditIgnoredFoldersWnd.IgnoredFolderAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    String folderName = (String) view.getTag();

    IgnoredFoldersCache folders = IgnoredFoldersCache.getInstance();
    // Lower-casing in the default locale must match the key form used when folders are added, or
    // the removal misses; "Music" maps to the key "music" and the preference "folder_music".
    String lowerCase = folderName.toLowerCase(Locale.getDefault());
    boolean removed = folders.folders.remove(lowerCase) != null;
    Context context = CoreApp.Companion.getInstance();
    SharedPreferences.Editor editor = context.getSharedPreferences("ignored_folders", Context.MODE_PRIVATE).edit();
    editor.remove("folder_" + lowerCase);
    PrefsCommit.commit(editor);
    // The last-change timestamp goes in its own commit and is written even when nothing was
    // removed.
    SharedPreferences.Editor editor2 = context.getSharedPreferences("ignored_folders", Context.MODE_PRIVATE).edit();
    editor2.putLong("last", System.currentTimeMillis());
    PrefsCommit.commit(editor2);
    if (removed) {
      EditIgnoredFoldersWnd.IgnoredFolderAdapter adapter = this.adapter;
      ArrayList<String> folderList = adapter.folders;
      // Removes by the exact displayed name, the same string that was placed in the tag.
      folderList.remove(folderName);
      adapter.notifyDataSetChanged();
    }
  }
}

/*
 * Lets the user browse the file system one directory at a time and return a readable, writable
 * directory to the caller. onCreate collects storage roots, reads the starting directory from the
 * intent, and wires the buttons and the list. navigateTo is the one place that lists a directory,
 * refreshes the list, enables OK and swaps the file observer. With at least two storage roots each
 * becomes a checkable menu item that remembers the last directory visited under it. A nested
 * dialog creates a subdirectory in the current directory.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.MutableScatterMap;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 目录选择器 Activity。
 * <p>
 * 输入参数(Intent Extra):
 *   init_dir — 初始目录路径(String)
 *   new_dir_name — 新建目录时的默认名称(String)
 * <p>
 * 输出参数(Intent Extra):
 *   selected_dir — 用户选中的目录绝对路径(String)
 * <p>
 * 返回码:
 *   1 = 用户确认了目录
 *   RESULT_CANCELED = 用户取消
 */
public class DirectoryPickerWnd extends blBaseGgFrgWnd {
    public static final int ROOT_INDEX = 0;

    public TextView pathText;
    public Button okButton;
    public Button cancelButton;
    public ImageButton upButton;
    public ListView listView;
    public ArrayAdapter<String> dirAdapter;
    /**
     * Watches the directory now shown; replaced on every successful navigateTo, stopped in onPause
     * and started again in onResumeFragments.
     */
    public FileChangeObserver dirObserver;
    /**
     * Directory shown now; stays null until a navigateTo call manages to list a directory.
     */
    public File currentDir;
    /**
     * Subdirectories of currentDir in sorted order, index-aligned with dirNames so a list position
     * maps straight to a File.
     */
    public File[] subDirs;
    public ArrayList<String> dirNames;
    /** key = storage root path, value = directory opened when that root is chosen from the menu */
    public final MutableScatterMap<String, String> storageRoots = new MutableScatterMap<>();
    /** storage root menu items, created in onCreateOptionsMenu */
    public ArrayList<MenuItem> bookmarkItems;

    /**
     * Default name offered by the new-directory dialog; starts from the new_dir_name extra and
     * becomes the last name that was created.
     */
    public String newDirName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IsMaterialDesign3Theme() ? R.layout.directory_picker_m3 : R.layout.directory_picker);
        ShowTransparentNavigationBar(requireView(R.id.wnd_layout),
                requireView(R.id.coordinator));

        File internalStorage = null;
        // Any Throwable from the storage lookup is swallowed; the internal root is then simply not
        // added.
        try { internalStorage = Environment.getExternalStorageDirectory(); } catch (Throwable t) {}
        String internalPath = null;
        if (internalStorage != null) {
            internalPath = internalStorage.getAbsolutePath();
            // The internal root maps to itself, so choosing it from the menu opens its top level.
            storageRoots.put(internalPath, internalPath);
        }
        String sdCardRoot = StorageUtils.findSdCardPath(true);
        // An SD card root equal to the internal path is skipped so the same root is not listed
        // twice.
        if (sdCardRoot != null && !sdCardRoot.equals(internalPath)) {
            ArrayList<File> dirs = StorageUtils.getExternalFilesDirsForPackage(this);
            String sdCardPath = sdCardRoot;
            // The card's value becomes the first app-specific files directory lying on it, if any,
            // else the card root; for card /storage/sd with an app directory /storage/sd/app,
            // choosing the card opens /storage/sd/app.
            for (File f : dirs) {
                if (f.getAbsolutePath().startsWith(sdCardRoot)) {
                    sdCardPath = f.getAbsolutePath();
                    break;
                }
            }
            storageRoots.put(sdCardRoot, sdCardPath);
        }

        SetSupportActionBar(R.id.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        String initDir = getIntent().getStringExtra("init_dir");
        if (initDir != null) {
            currentDir = new File(initDir);
            // An initial directory that is not both readable and writable is dropped, so the
            // fallback below picks the start.
            if (!isWritableDir(currentDir)) currentDir = null;
        }
        newDirName = getIntent().getStringExtra("new_dir_name");

        okButton = getView(R.id.btn_ok);
        cancelButton = getView(R.id.btn_bottom_btn);
        upButton = requireView(R.id.btn_title);
        upButton.setImageResource(ThemeAttrReader.isTabletMode(this) ? R.drawable.chevron_left_m3_24px : R.drawable.chevron_left_24px);
        pathText = getView(R.id.bottom_bar_title);
        listView = getView(R.id.list);

        requireView(R.id.bottom_bar).setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // OK finishes only while the current directory is still readable and writable;
                // otherwise the click does nothing.
                if (DirectoryPickerWnd.isWritableDir(currentDir)) {
                    Intent result = new Intent();
                    if (currentDir != null) result.putExtra("selected_dir", currentDir.getAbsolutePath());
                    setResult(1, result);
                    finish();
                }
            }
        });

        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Positions outside subDirs are ignored; subDirs and the adapter's names are
                // rebuilt together, so a valid position maps to the tapped row.
                if (subDirs != null && position >= 0 && position < subDirs.length) {
                    navigateTo(subDirs[position]);
                }
            }
        });

        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (currentDir != null) {
                    // At the file system root getParentFile returns null, so Up does nothing
                    // there.
                    File parent = currentDir.getParentFile();
                    if (parent != null) navigateTo(parent);
                }
            }
        });

        dirNames = new ArrayList<>();
        dirAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dirNames);
        listView.setAdapter(dirAdapter);

        File startDir = currentDir;
        if (startDir == null) {
            File externalDir = null;
            try { externalDir = Environment.getExternalStorageDirectory(); } catch (Throwable t) {}
            // Without a usable initial directory the external storage root is tried, then the file
            // system root as the last choice.
            startDir = isWritableDir(externalDir) ? externalDir : new File("/");
        }
        navigateTo(startDir);
    }

    @Override
    public final AdManager CreateAdManager() { return null; }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.dir_picker_wnd_menu, menu);
        MenuItem newDir = menu.findItem(R.id.menu_new_dir);
        if (newDir != null) {
            // Icon resource depends on whether the dark theme is active.
            newDir.setIcon(LogHelper.isDarkTheme(this) ? 2131230907 : 2131230908);
        }

        // one checkable menu item per storage root, only when there is more than one root
        if (storageRoots.getSize() >= 2) {
            bookmarkItems = new ArrayList<>(storageRoots.getSize());
            // Root items take ids 100, 101 and so on in the map's iteration order, with the root
            // path as title; onOptionsItemSelected finds them by id and looks the target up by
            // that title.
            int itemId = 100;
            for (String key : storageRoots.asMap().keySet()) {
                MenuItem item = menu.add(0, itemId++, 999, key);
                item.setCheckable(true);
                bookmarkItems.add(item);
            }
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem newDir = menu.findItem(R.id.menu_new_dir);
        if (newDir != null) {
            // hide new dir when current path is not writable
            newDir.setVisible(isWritableDir(currentDir));
        }
        // update bookmark check marks based on current directory
        if (bookmarkItems != null) {
            // Check marks change only when currentDir lies under a known root; otherwise the
            // previous marks stay as they were.
            String matchKey = findBookmarkForCurrent();
            if (matchKey != null) {
                for (MenuItem item : bookmarkItems)
                    item.setChecked(item.getTitle().toString().equals(matchKey));
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_new_dir) {
            String defaultName = newDirName;
            FragmentManager fm = getSupportFragmentManager();
            // The dialog opens only if none with this tag is already attached and the window is
            // still usable, so repeated taps give one dialog.
            if (fm.findFragmentByTag("cdt$hvs") == null && !blBaseGgFrgWnd.IsWndInvalid(this)) {
                NewDirDialog f = new NewDirDialog();
                Bundle b = new Bundle();
                b.putString("n", defaultName);
                f.setArguments(b);
                AbstractBase.Companion.show(this, f, fm, "cdt$hvs");
            }
            return true;
        }
        // handle bookmark menu items — only present when 2+ storage roots exist
        if (bookmarkItems != null) {
            for (MenuItem bm : bookmarkItems) {
                if (itemId == bm.getItemId()) {
                    // before navigating away, record current directory under its current bookmark
                    if (currentDir != null) {
                        String oldKey = findBookmarkForCurrent();
                        // Saving the current path under its root means switching back later
                        // reopens this directory instead of the root's earlier target.
                        if (oldKey != null) storageRoots.put(oldKey, currentDir.getAbsolutePath());
                    }
                    // The title is the root path and thus the key into storageRoots; a missing
                    // entry falls through to the superclass.
                    String targetPath = storageRoots.get(bm.getTitle().toString());
                    if (targetPath != null) {
                        navigateTo(new File(targetPath));
                        return true;
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists dir and, only when that succeeds, replaces subDirs, dirNames, currentDir, the path
     * text and the observer; a null, non-directory or unlistable dir leaves them unchanged. OK and
     * the menu are refreshed either way once a current directory exists.
     */
    public final void navigateTo(File dir) {
        if (dir != null && dir.isDirectory()) {
            File[] files = null;
            try { files = dir.listFiles(); } catch (Throwable t) {}
            if (files != null) {
                int count = 0;
                for (File f : files) if (f.isDirectory()) count++;
                // Files sort by path name, so directories appear in that order; plain files are
                // skipped below.
                Arrays.sort(files);

                subDirs = new File[count];
                dirNames.clear();
                // i walks every entry and j only the directories, stopping once count directories
                // are copied; count came from the same array, so i stays in bounds.
                for (int i = 0, j = 0; j < count; i++) {
                    if (files[i].isDirectory()) {
                        subDirs[j] = files[i];
                        String name = files[i].getName();
                        boolean canRead = files[i].canRead();
                        boolean canWrite = files[i].canWrite();
                        // The suffix shows access: " (-W)" when readable but not writable, " (-R)"
                        // when not readable whatever the write access; a read-only folder music
                        // shows as "music (-W)".
                        if (canRead && canWrite) {
                            // no suffix
                        } else if (canRead) {
                            name = name.concat(" (-W)");
                        } else {
                            name = name.concat(" (-R)");
                        }
                        dirNames.add(name);
                        j++;
                    }
                }
                currentDir = dir;
                pathText.setText(dir.getAbsolutePath());
                dirAdapter.notifyDataSetChanged();

                // The old observer is stopped before one is made for the new path, so only the
                // shown directory is watched.
                if (dirObserver != null) dirObserver.stopWatching();
                dirObserver = new FileChangeObserver(this, dir.getAbsolutePath());
                dirObserver.startWatching();
            }
        }

        if (currentDir != null) {
            // OK is enabled only for a readable, writable directory; the menu is rebuilt so the
            // new-directory item and root check marks follow currentDir.
            okButton.setEnabled(isWritableDir(currentDir));
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (dirObserver != null) dirObserver.stopWatching();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (dirObserver != null) dirObserver.startWatching();
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped; watching was already stopped in onPause, which runs
        // before onDestroy.
        dirObserver = null;
        super.onDestroy();
    }

    // storage-aware bookmark helpers

    public final String findBookmarkForCurrent() {
        // Returns the first storage root that is a string prefix of the current path, in the map's
        // iteration order, or null when none matches or no directory is shown.
        if (currentDir == null) return null;
        String path = currentDir.getAbsolutePath();
        for (String rootPath : storageRoots.asMap().keySet()) {
            if (path.startsWith(rootPath)) return rootPath;
        }
        return null;
    }

    // permission helpers

    public static boolean isWritableDir(File dir) {
        // Needs an existing directory the process can both read and write; null gives false.
        return dir != null && dir.isDirectory() && dir.canRead() && dir.canWrite();
    }

    // new directory dialog

    public static class NewDirDialog extends AbstractBase {
        public static final int DEFAULT_FLAG = 0;

        /**
         * Name field, kept so the OK handler can read the typed name after the dialog is built.
         */
        public EditText nameInput;

        @Override
        public final Dialog onCreateDialog(Bundle state) {
            // The default name comes from the "n" argument set in onOptionsItemSelected; it is
            // null when no new_dir_name extra was given.
            String defaultName = getArguments().getString("n");

            DirectoryPickerWnd abstractWnd = (DirectoryPickerWnd) getActivity();
            View view = abstractWnd.getLayoutInflater().inflate(R.layout.new_name_dlg, null, false);
            nameInput = ViewUtils.requireView(view, R.id.name_input);
            nameInput.setText(defaultName);

            // show the soft keyboard for the name input once it is attached
            View focusView = nameInput;
            if (focusView.isAttachedToWindow()) {
                if (focusView.requestFocus()) {
                    new WindowInsetsControllerCompat(abstractWnd.getWindow(), focusView).show(WindowInsetsCompat.Type.ime());
                }
            } else {
                focusView.addOnAttachStateChangeListener(new FocusOnAttachListener(nameInput, nameInput));
            }

            Dialog dlg = AlertDialogBuilder.create(abstractWnd)
                    .setTitle(R.string.menu_new_dir)
                    .setView(view)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(final DialogInterface dlg_, int which) {
                            // The activity is looked up again at click time, and the click is
                            // ignored if the dialog is no longer attached to one.
                            DirectoryPickerWnd wnd = (DirectoryPickerWnd) NewDirDialog.this.getActivity();
                            if (wnd == null) return;

                            String newName = nameInput.getText().toString().trim();
                            int errMsg = 0;
                            // Without a current directory the generic failure message is used, and
                            // with one that is not writable the no-write message; an existing
                            // entry of that name, file or folder, gives the exists message, and a
                            // failed mkdir the generic one.
                            if (newName == null || wnd.currentDir == null || !wnd.currentDir.canWrite()) {
                                errMsg = wnd.currentDir != null && !wnd.currentDir.canWrite() ?
                                        R.string.new_dir_err_no_write : R.string.new_dir_err_failed;
                            } else {
                                File newDir = new File(wnd.currentDir, newName);
                                if (newDir.exists()) {
                                    errMsg = R.string.new_dir_err_exists;
                                } else if (!newDir.mkdir()) {
                                    errMsg = R.string.new_dir_err_failed;
                                }
                            }
                            // On any error a long toast is shown and newDirName keeps its old
                            // value.
                            if (errMsg > 0) {
                                Toasts.showToast(wnd, errMsg, Toast.LENGTH_LONG);
                                return;
                            }
                            // A created name becomes the default offered the next time the dialog
                            // opens.
                            wnd.newDirName = newName;
                        }
                    })
                    .create();
            Window window = dlg.getWindow();
            if (window != null) {
                // Keeps the soft keyboard shown whenever the dialog window gets input focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return dlg;
        }
    }
}

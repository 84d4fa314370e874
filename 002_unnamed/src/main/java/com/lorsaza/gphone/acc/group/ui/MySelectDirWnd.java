/*
 * Activity that lets the user browse folders and pick a writable one, starting from an
 * intent-supplied folder or from external storage. navigateTo is the one path for changing the
 * shown folder: it rebuilds the subfolder list, updates the path label, swaps the folder observer
 * and enables OK only for a writable folder. storageRoots maps each storage root to the last
 * folder shown under it. When there are two or more roots, the options menu lists them, and
 * switching saves the current folder under the old root before jumping to the folder saved for the
 * new one.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import unnamed.ActionBarCompat;
import unnamed.AdManager;
import unnamed.AppSizeHistoryWindow;
import unnamed.CacheBuilder;
import unnamed.CacheCleaner;
import unnamed.CacheSnapshot;
import unnamed.CalcLog;
import unnamed.ColorPickListener;
import unnamed.DirButtonListener;
import unnamed.DirectoryObserver;
import unnamed.InterstitialController;
import unnamed.ItemClickDispatcher;
import unnamed.RenameDirDialog;
import unnamed.StorageDirs;
import unnamed.StringFormatter;
import unnamed.StyleableIds;

public class MySelectDirWnd extends blBaseGgFrgWnd implements ColorPickListener {
	public static final int REQUEST_CODE = 0;
	public String newDirName;
	public Button okButton, cancelButton;
	public ImageButton newDirButton;
	public TextView pathTextView;
	public ListView dirListView;
	public ArrayAdapter dirAdapter;
	public ArrayList dirNames;
	public ArrayList storageMenuItems;
	public DirectoryObserver dirObserver;
	public File currentDir;
	public File[] subDirs;
	/**
	 * Keyed by storage root path. Each value starts as the root itself, or a volume below it, and
	 * is overwritten with the folder last shown under that root.
	 */
	public final CacheBuilder storageRoots = new CacheBuilder(null);

	public final void initViews(Bundle state) {
	    // The base onCreate runs here, after onCreate has applied the window style.
	    super.onCreate(state);

	    setContentView(IsMaterialDesign3Theme() ? R.layout.myselectdirwnd_fmt_m3 : R.layout.myselectdirwnd_fmt);
	    ShowTransparentNavigationBar(requireView(R.id.mySelectDirWndTopFrame), requireView(R.id.mySelectDirWndTopFrameLayout));

	    File primaryDir = null;
		// Any throwable is swallowed, which leaves the primary root unregistered.
		try {
			primaryDir = Environment.getExternalStorageDirectory();
		} catch (Throwable th) {
			//can fail
		}
        final String primaryPath = primaryDir != null ? primaryDir.getAbsolutePath() : null;
        if (null != primaryPath) {
        	storageRoots.put(primaryPath, primaryPath);
        }

        final String secondaryPath = StorageDirs.getPrimaryPath(true);
        // The secondary path is added only when it exists and differs from the primary, so one
        // root is never listed twice.
        if (null != secondaryPath && !secondaryPath.equals(primaryPath)) {
        	// falls back to the path itself when no volume lies under it
        	String rootPath = secondaryPath;
        	final ArrayList volumes = StorageDirs.listVolumes(this);
        	for (Iterator it = volumes.iterator(); it.hasNext();) {
            	final File volume = (File)it.next();
            	// Takes the first listed volume whose path starts with the secondary path; for
            	// example, a volume at /x/y/z under /x/y becomes the value stored for /x/y.
            	if (volume.getAbsolutePath().startsWith(secondaryPath)) {
            		rootPath = volume.getAbsolutePath();
            		break;
            	}
        	}
        	storageRoots.put(secondaryPath, rootPath);
        }

	    SetSupportActionBar(R.id.topFrameToolBar);
	    final ActionBarCompat actionBar = getSupportActionBar();
	    if (null != actionBar) {
	    	actionBar.setHomeButtonEnabled(true);
	    }
	    
		Intent oIntent = getIntent();
	    String strInitialDir = oIntent.getStringExtra("init_dir");
	    if (null != strInitialDir) {
	    	currentDir = new File(strInitialDir);
	    	// An initial folder that is not a readable, writable directory is dropped, so the
	    	// fallback below is used.
	    	if (!isWritableDir(currentDir)) {
	    		currentDir = null;
	    	}
	    }
	    newDirName = oIntent.getStringExtra("new_dir_name");

	    okButton = (Button)getView(R.id.myOkButton);
	    cancelButton = (Button)getView(R.id.myCancelButton);
	    newDirButton = (ImageButton)requireView(R.id.new_dir_button);
	    newDirButton.setImageResource(StyleableIds.resolveBoolean(this, R.attr.highlightedByAltIconTheme, true) ? R.drawable.ic_path : R.drawable.ic_path_default);

	    pathTextView = (TextView)getView(R.id.pathTextView);
	    dirListView = (ListView)getView(R.id.dirListView);
	    
	    requireView(R.id.mySelectDirWndButtonBarLayout).setVisibility(View.VISIBLE);

	    okButton.setVisibility(View.VISIBLE);
	    okButton.setText(android.R.string.ok);
	    okButton.setOnClickListener(new DirButtonListener(this, (byte) 0));

	    cancelButton.setVisibility(View.VISIBLE);
	    cancelButton.setText(android.R.string.cancel);
	    cancelButton.setOnClickListener(new DirButtonListener(this, (byte) 1));

	    dirListView.setOnItemClickListener(new ItemClickDispatcher(this, (byte) 11));
	    newDirButton.setOnClickListener(new DirButtonListener(this, (byte) 2));
	    dirNames = new ArrayList();
	    dirAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dirNames);
	    dirListView.setAdapter(dirAdapter);

	    File startDir = currentDir;
	    if (null == startDir) {
	    	File externalDir = null;
	    	try {
	    		externalDir = Environment.getExternalStorageDirectory();
	    	} catch (Throwable th) {
	    		//can fail
	    	}
	        // Falls back to the file system root when external storage is missing or not writable.
	        startDir = !isWritableDir(externalDir) ? new File("/") : externalDir;
	    }
	    navigateTo(startDir);
	}

	public final void navigateTo(File dir) {
		// A null or non-directory argument changes nothing, but the OK button and menu are still
		// refreshed below for the current folder.
		if (null != dir && dir.isDirectory()) {
			File[] files = null;
			try {
				files = dir.listFiles();
			} catch (Throwable th) {
				//can fail
			}
			// A folder that cannot be listed keeps the previous folder, list and observer.
			if (null != files) {
				int subDirCount = 0;
				// The first pass counts subfolders so the array can be sized exactly; the second
				// pass fills the array and the labels.
				for (int i = 0, iCount = files.length; i < iCount; ++i) {
					if (files[i].isDirectory()) {
						++subDirCount;
					}
				}

				subDirs = new File[subDirCount];
				dirNames.clear();
				int subDirIdx = 0;
				for (int i = 0, iCount = files.length; i < iCount && subDirIdx < subDirCount; ++i) {
					if (files[i].isDirectory()) {
						subDirs[subDirIdx] = files[i];
						String name = files[i].getName();
						// Labels flag limited access: a folder that is readable but not writable
						// gets " (-W)", and an unreadable one gets " (-R)" whatever its write
						// state.
						if (!files[i].canRead() || !files[i].canWrite()) {
							if (files[i].canRead() && !files[i].canWrite()) {
								name = StringFormatter.appendSuffix(name, " (-W)");
							} else if (!files[i].canRead()) {
								name = StringFormatter.appendSuffix(name, " (-R)");
							}
						}
						dirNames.add(name);
						++subDirIdx;
					}
				}
				Arrays.sort(subDirs);
				Collections.sort(dirNames);
				
				currentDir = dir;
				pathTextView.setText(dir.getAbsolutePath());
				dirAdapter.notifyDataSetChanged();
				// 开始监听目录变化
				if (null != dirObserver) {
					// The old observer is stopped before it is replaced, so only the shown folder
					// is watched.
					dirObserver.stopWatching();
				}
				dirObserver = new DirectoryObserver(this, dir.getAbsolutePath());
				dirObserver.startWatching();

				dir.getAbsolutePath();
			} else {
				dir.getAbsolutePath();
			}
		}
		
		if (null != currentDir) {
			// OK is enabled only for a readable, writable folder. The menu is rebuilt so the
			// new-folder item and the storage checks follow the current folder.
			okButton.setEnabled(isWritableDir(currentDir));
			supportInvalidateOptionsMenu();
		}
	}

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        AppSizeHistoryWindow.applyWindowStyle(this);
        // The window style is applied before any content view is set.
        initViews(savedInstanceState);
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.mytabhost_menu, menu);
	    final MenuItem menuItem = menu.findItem(R.id.create_folder_menu_item);
	    if (null != menuItem) {
	    	menuItem.setIcon(CacheCleaner.usesAltIcon(this) ? R.drawable.ic_action_new_folder : R.drawable.ic_action_new_folder_default);
	    }
		
	    // Storage choices appear only when there are at least two roots. Their ids count up from
	    // 100, one per root, and their titles are the root paths that onOptionsItemSelected looks
	    // up again.
	    if (storageRoots.count >= 2) {
	    	storageMenuItems = new ArrayList(storageRoots.count);
	    	int nIndex = 100;
	    	for (Iterator it = ((Set<String>) ((CacheSnapshot) storageRoots.snapshot()).keys()).iterator(); it.hasNext();) {
	    		final MenuItem menuItem2 = menu.add(Menu.NONE, nIndex, 999, (String)it.next());
	    		menuItem2.setCheckable(true);
	    		storageMenuItems.add(menuItem2);
	    		++nIndex;
	    	}
	    }
		return true;
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
		
		final MenuItem newFolderMenuItem = menu.findItem(R.id.create_folder_menu_item);
		if (null != newFolderMenuItem) {
			// Creating a folder is offered only where the current folder is writable.
			newFolderMenuItem.setVisible(isWritableDir(currentDir));
		}
		
	    if (null != storageMenuItems) {
	    	final String strStorage = findStorageRoot();
	    	if (null != strStorage) {
		    	for (Iterator it = storageMenuItems.iterator(); it.hasNext();) {
		    		final MenuItem menuItem = (MenuItem)it.next();
		    		// Checks exactly the item whose title is the root containing the current
		    		// folder and unchecks the rest.
		    		menuItem.setChecked(menuItem.getTitle().toString().equals(strStorage));
		    	}
	    	}
	    }
		
		return true;
	}
	
	public static boolean isWritableDir(File dir) {
		// Null-safe: null, a plain file, or a folder lacking read or write access all give false.
		return null != dir && dir.isDirectory() && dir.canRead() && dir.canWrite();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
	    int nItemId = item.getItemId();
		if (nItemId == R.id.create_folder_menu_item) {
			final String strDefName = newDirName;
			final FragmentManager fragmentManager = getSupportFragmentManager();
        	// The "u9" tag stops a second rename dialog from stacking on one already shown, and an
        	// invalid window shows none.
        	if (null == fragmentManager.findFragmentByTag("u9")) {
        		if (!IsWndInvalid(this)) {
	        		RenameDirDialog dialog = new RenameDirDialog();
		    		Bundle args = new Bundle();
		    		// The dialog receives the intent's default folder name under key "n"; that
		    		// name may be null.
		    		args.putString("n" , strDefName);
		    		dialog.setArguments(args);
					CalcLog.showDialog(this, dialog, fragmentManager, "u9");
        		}
        	}
			return true;
		} else if (null != storageMenuItems) {
			for (Iterator it = storageMenuItems.iterator(); it.hasNext();) {
				final MenuItem menuItem = (MenuItem)it.next();
				if (nItemId == menuItem.getItemId()) {
					if (null != currentDir) {
						final String strOldStorage = findStorageRoot();
						if (null != strOldStorage) {
							// Remembers where the user was under the old root. For example,
							// leaving /a/b while under root /a stores /a -> /a/b, so choosing /a
							// again reopens /a/b.
							storageRoots.put(strOldStorage, currentDir.getAbsolutePath());
						}
					}
					// A title with no stored path yields null and falls through to the base
					// handler.
					final String strPath = (String)storageRoots.lookup(menuItem.getTitle().toString());
					if (null != strPath) {
						navigateTo(new File(strPath));
						return true;
					}
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public final String findStorageRoot() {
		if (null != currentDir) {
			final String strCurPath = currentDir.getAbsolutePath();
			// Returns the first root, in snapshot order, that is a string prefix of the current
			// path. Returns null when no folder is shown or none matches.
			for (Iterator it = ((Set<String>) ((CacheSnapshot) storageRoots.snapshot()).keySet()).iterator(); it.hasNext();) {
				final String strStorage = (String)it.next();
				if (strCurPath.startsWith(strStorage)) {
					return strStorage;
				}
			}
		}
		return null;
	}
	
	@Override
	public final void onPause() {
	    super.onPause();
		// Watching stops while paused; the observer is kept so onResumeFragments can restart it.
		DirectoryObserver oDO2Release = dirObserver;
		if (null != oDO2Release) {
			oDO2Release.stopWatching();
		}
	}
	
	@Override
    public final void onResumeFragments() {
        super.onResumeFragments();
    	DirectoryObserver oDO2Resume = dirObserver;
    	if (null != oDO2Resume) {
    		oDO2Resume.startWatching();
    	}
        // The interstitial is scheduled only on the first resume of this activity.
        if (GetResumeFragmentsCalledCount() == 1) {
        	AdInterstitialManager.Companion.scheduleShow(this);
        }
    }
	
   @Override
    public final void onDestroy() {
        // Interstitial registration is dropped before the observer is released and the base
        // destroy runs.
        InterstitialController.unregister(this);

        releaseObserver();
   }
    
    public final void releaseObserver() {
    	// drops the observer, then finishes the destroy
        dirObserver = null;
        // This runs the base destroy, so it must only be called from onDestroy.
        super.onDestroy();
    }

	@Override
	public final AdManager CreateAdManager() {
		return null;
	}
	@Override
	public final void onVisibilityChanged(boolean bVisible) {
	}
	@Override
	public final void onNothing() {
	}
}

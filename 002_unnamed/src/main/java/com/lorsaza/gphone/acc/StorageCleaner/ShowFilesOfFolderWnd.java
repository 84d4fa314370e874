/*
 * Shows the direct children of one or more folders that are passed in by path, and can open a
 * nested window of the same kind for a child folder. A retained FolderScanFragment lists the
 * children on the serial AsyncTask executor. It posts a pooled ScanProgressEvent for every file it
 * adds and a CachedItemList when it is done, and the window turns those into status text and list
 * contents. The fragment also keeps its result in folders and totalSize, so showList can reuse it
 * without rescanning. If the nested window returns KEY_ALL_SELECTED, needRescan is set and the
 * next onResumeFragments rescans.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.iy;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ScanProgressEvent;
import unnamed.PlaceholderImageCache;
import unnamed.AlertBuilder;
import unnamed.DelegateHolder;
import unnamed.EventBusHelper;
import unnamed.FileMetadata;
import unnamed.ScanBaseFragment;
import unnamed.AppComponents2;
import unnamed.Outline2;
import unnamed.CachedItemList;
import unnamed.LocalizedFolderName;
import unnamed.Logger6;
import unnamed.ipm;
import unnamed.AnalyticsHelper;
import unnamed.RescanEvent;
import unnamed.SharedHelpers;

public final class ShowFilesOfFolderWnd extends FileListBaseWnd
{
	public static final String EXTRA_TITLE = ShowFilesOfFolderWnd.class.getName() + ".wt";
	public static final String EXTRA_FILE_PATHS = ShowFilesOfFolderWnd.class.getName() + ".fps";
	/** Set true to delete the listed folders that have no children */
	public static final String EXTRA_DELETE_EMPTY = ShowFilesOfFolderWnd.class.getName() + ".drwe";
	/** When false, the folder path is shown in the summary text */
	public static final String EXTRA_SHOW_PATH = ShowFilesOfFolderWnd.class.getName() + ".sfpat";
	
	/**
	 * Start this activity
	 * @param activity use to start activity and called back at <b>onActivityResult</b>
	 * @param requestCode request code passed to <b>startActivityForResult</b>
	 * @param deleteEmptyFolder when true the title is looked up in the <b>localizedNames</b> map;
	 *        the started window deletes empty folders only when this is false
	 * @param folderName supplies the title and the folders to list
	 */
	public static void launch(final Activity activity, final int requestCode, final boolean deleteEmptyFolder,
			final LocalizedFolderName folderName)
	{
		// Without any folders there is nothing to show, so no window is started.
		if (folderName == null || folderName.files.size() == 0)
			return ;
		String title = folderName.localizedName;
		if (deleteEmptyFolder) {
			// check for name translation
			if (LocalizedFolderName.localizedNames == null)
				LocalizedFolderName.initLocalizedNames();
			// The title is lowercased with the default locale before lookup, so "Download" and
			// "download" hit the same entry.
			final String localizedName = (String) LocalizedFolderName.localizedNames.get(title.toLowerCase(Locale.getDefault()));
			if (localizedName != null)
				title = localizedName;
		}
		final ArrayList<String> filePaths = new ArrayList<String>();
		for (final Object seg : folderName.files)
			filePaths.add(((FileMetadata) seg).file.getAbsolutePath());
		final Intent intent = createIntent(activity, ShowFilesOfFolderWnd.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_FILE_PATHS, filePaths);
		intent.putExtra(EXTRA_DELETE_EMPTY, !deleteEmptyFolder);
		// A single folder gives false, which makes onCreate show that folder's path in the summary
		// text; two or more folders give true.
		intent.putExtra(EXTRA_SHOW_PATH, filePaths.size() != 1);
		activity.startActivityForResult(intent, requestCode);
	}
	
	public boolean isFavorite;
	/** used for favorite folder */  
	public PlaceholderImageCache iconLoader;
	public ArrayList<String> folderPaths;
	/**
	 * Set from the result of a sub-folder window; triggers a rescan on resume.
	 */
	public boolean needRescan;
	public boolean deleteEmpty;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Each missing input (intent, extras, title or a non-empty path list) closes the window at
		// once, so later code can rely on folderPaths being non-empty.
		if (getIntent() == null) {
			finish();
			return ;
		}
		final Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			finish();
			return ;
		}
		final String title = bundle.getString(EXTRA_TITLE);
		if (title == null) {
			finish();
			return ;
		}
		setTitle(title);
		folderPaths = bundle.getStringArrayList(EXTRA_FILE_PATHS);
		if (folderPaths == null || folderPaths.isEmpty()) {
			finish();
			return ;
		}
		// Only the first path is checked, so a multi-folder window counts as favorite when its
		// first folder is one.
		isFavorite = Outline2.getFavorites(this).contains(folderPaths.get(0));
		if (isFavorite)
			iconLoader = new PlaceholderImageCache(this);
		deleteEmpty = bundle.getBoolean(EXTRA_DELETE_EMPTY, false);
		// Defaults to true, so without this extra the summary text stays as it is.
		showParentPath = bundle.getBoolean(EXTRA_SHOW_PATH, true);
		if (!showParentPath) {
			summaryText.setText(getString(2131886808, folderPaths.get(0)));
			summaryText.setVisibility(View.VISIBLE);
		}
		emptyView.setText(2131886779);
	}
	
	@Override
	public final void onStart()
	{
		super.onStart();
		AppComponents2.getInstance();
		AnalyticsHelper.onActivityStart(this);
	}
	
	@Override
	public final boolean loadThumbnail(final ImageView icon, final FileMetadata item)
	{
		// Thumbnails are handled here only for favorite windows; false leaves the icon to the
		// caller.
		if (!isFavorite || iconLoader == null || item == null)
			return false;
		if (item.file.isDirectory()) {
			// For a directory, its name is what is handed to loadApp.
			iconLoader.loadApp(item.file.getName(), icon, getPackageManager());
			return true;
		}
		return false;
	}
	
	@Override
	public final boolean isSelectable(final FileMetadata file)
	{
		// Null items and plain files cannot be selected.
		if (file == null || !file.file.isDirectory())
			return false;
		if (!file.file.isDirectory())
			return true;
		// A directory opens a nested window for that folder alone, with empty-folder deletion on
		// and the path shown in the summary. Request code 100 is the one onActivityResult looks
		// for.
		final ArrayList<String> files = new ArrayList<String>();
		files.add(file.file.getAbsolutePath());
		final Intent intent = createIntent(this, ShowFilesOfFolderWnd.class);
		intent.putExtra(EXTRA_TITLE, file.file.getName());
		intent.putExtra(EXTRA_FILE_PATHS, files);
		intent.putExtra(EXTRA_DELETE_EMPTY, true);
		intent.putExtra(EXTRA_SHOW_PATH, false);
		startActivityForResult(intent, 100);
		return true;
	}
	
	@Override
	public final void onPause()
	{
		// Mirrors the 鸑 call in onResumeFragments, so events are taken only while the window is
		// resumed.
		EventBusHelper.DEFAULT.鱕(this);
		if (iconLoader != null)
			iconLoader.pause();
		super.onPause();
	}
	
	@Override
	public final void onResumeFragments()
	{
		super.onResumeFragments();
		EventBusHelper.DEFAULT.鸑(this);
		if (iconLoader != null)
			iconLoader.resume();
		// needRescan is cleared before startScan so that a later resume does not scan again.
		if (needRescan) {
			needRescan = false;
			startScan();
		} else
			showList(false);
		GetResumeFragmentsCalledCount();
	}
	
	@Override
	public final void startScan()
	{
		// While configChanges is set, the request is ignored and no scan starts.
		if (configChanges)
			return ;
		showList(true);
	}
	
	public final void showList(final boolean beginScan)
	{
		if (folderPaths == null)
			return ;
		final iy fm = getSupportFragmentManager();
		// The fragment is looked up by tag, so a fragment that outlives the window can hand its
		// finished result to the new instance.
		FolderScanFragment scanFragment = (FolderScanFragment)
				fm.驒(FolderScanFragment.FRAGMENT_TAG);
		final Bundle bundle = new Bundle();
		bundle.putStringArrayList(FolderScanFragment.ARG_FILE_PATHS, folderPaths);
		ipm trans;
		// A forced scan removes any existing fragment and adds a fresh one. The fresh one's
		// folders start null, so its result arrives later as a CachedItemList event rather than
		// below.
		if (beginScan) {
			trans = new ipm(fm);
			if (scanFragment != null)
				trans.矘(scanFragment);
			scanFragment = new FolderScanFragment();
			scanFragment.setArguments(bundle);
			trans.瓘(0, scanFragment, FolderScanFragment.FRAGMENT_TAG, 1);
			SharedHelpers.commitActivityFragment(this, trans);
		} else if (scanFragment == null) {
			scanFragment = new FolderScanFragment();
			scanFragment.setArguments(bundle);
			trans = new ipm(fm);
			trans.瓘(0, scanFragment, FolderScanFragment.FRAGMENT_TAG, 1);
			SharedHelpers.commitActivityFragment(this, trans);
		}
		// folders is non-null only once a scan has completed, so a finished earlier scan fills the
		// list at once with no new work.
		if (scanFragment.folders != null) {
			loadFiles(scanFragment.totalSize, scanFragment.folders);
			finishScan();
		}
	}
	
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		if (requestCode != 100) {
			super.onActivityResult(requestCode, resultCode, data);
			return ;
		}
		// A missing result intent counts as false, so nothing is rescanned.
		needRescan = data != null? data.getBooleanExtra(KEY_ALL_SELECTED, false): false;
		
	}
	
	@Override
	public final void onScanEmpty()
	{
		// Runs only in windows opened with EXTRA_DELETE_EMPTY true.
		if (!deleteEmpty || folderPaths == null)
			return ;
		final int size = folderPaths.size();
		for (int i = 0; i < size; ++i) {
			final File folder = new File(folderPaths.get(i));
			if (!folder.exists() || !folder.isDirectory())
				continue;
			String[] files = null;
			try {
				files = folder.list();
			} catch (Throwable ignore) {
			}
			// java.io.File.delete removes only empty directories; the message is logged only when
			// the delete returns true.
			if ((files == null || files.length == 0) &&
					folder.delete())
				Logger6.log(this, "del [" + folder.getAbsolutePath() + "] as no children");
		}	
	}
	
	/**
	 * Event : scan result
	 */
	public void onEventMainThread(final CachedItemList event)
	{
		// The "timestamp" field carries the summed item sizes set in onScanComplete, not a time.
		loadFiles(event.timestamp, event.items);
		finishScan();
		final EventBus eventBus = EventBusHelper.DEFAULT;
		// Both event classes are passed to 鷦, as onScanComplete and onPreExecute each do before
		// posting.
		eventBus.鷦(RescanEvent.class);
		eventBus.鷦(CachedItemList.class);
	}
	
	public void onEventMainThread(final ScanProgressEvent event)
	{
		if (!IsVisible())
			return ;
		// The text is shown and the event is returned to the pool only while the window is
		// visible.
		setStatusText(event.text);
		// give the event back to its pool
		event.text = null;
		final DelegateHolder pool = ScanProgressEvent.pool;
		if (pool != null)
			pool.release(event);
	}
	
	public void onEventMainThread(final RescanEvent ignore)
	{
		// The shared RescanEvent is posted in onPreExecute, so this runs as each fragment scan
		// starts.
		beginScan();
	}
	
	/**
	 * Lists the children of the given folders in the background.
	 */
	public static class FolderScanFragment extends ScanBaseFragment<Void, Void, List<FileMetadata> >
	{
		public static final String ARG_FILE_PATHS = FolderScanFragment.class.getName() + ".fps";
		public static final String FRAGMENT_TAG = FolderScanFragment.class.getName();
		
		/**
		 * folders is null while a scan runs, and after completion it is a list (empty when the
		 * scan returned null).
		 */
		public List<FileMetadata> folders;
		public long totalSize;
		
		@Override
		public final void onPreExecute()
		{
			// Clearing the old result first keeps showList from loading stale data while this scan
			// runs.
			folders = null;
			totalSize = 0L;
			final EventBus eventBus = EventBusHelper.DEFAULT;
			// One RescanEvent is created lazily and reused by every scan.
			if (AlertBuilder.rescanEvent == null)
				AlertBuilder.rescanEvent = new RescanEvent();
			eventBus.鷦(CachedItemList.class);
			eventBus.躠(AlertBuilder.rescanEvent);
		}
		
		@Override
		public final List<FileMetadata> scanFolders(final Void... ignore)
		{
			final ArrayList<String> filePaths = getArguments().getStringArrayList(ARG_FILE_PATHS);
			if (filePaths == null || filePaths.isEmpty())
				return null;
			// Only direct children are listed; subfolders are not entered.
			final boolean showHiddenFiles = PrefsWnd.showHiddenFiles();
			final ArrayList<FileMetadata> result = new ArrayList<FileMetadata>();
			final int size = filePaths.size();
			for (int i = 0; i < size; ++i) {
				final File parent = new File(filePaths.get(i));
				if (!parent.exists() || !parent.isDirectory())
					continue;
				File[] files = null;
				try {
					files = parent.listFiles();
				} catch (Throwable ignored) {
				}
				// Unreadable or empty folders add nothing and produce no progress events.
				if (files == null || files.length <= 0)
					continue;
				for (final File file: files) {
					if (!showHiddenFiles && file.isHidden())
						continue;
					result.add(new FileMetadata(file));
					// report progress with a pooled event
					DelegateHolder pool = ScanProgressEvent.pool;
					if (pool == null) {
						pool = new DelegateHolder();
						ScanProgressEvent.pool = pool;
					}
					// If the pool is empty, a new event is created. The window's handler returns
					// events to the pool after showing them.
					ScanProgressEvent progress = (ScanProgressEvent) pool.acquire();
					if (progress == null)
						progress = new ScanProgressEvent();
					// The text is the running count, so the third file added posts "3".
					progress.text = Integer.toString(result.size());
					EventBusHelper.DEFAULT.驐(progress);
				}
			}
			return result;
		}
		
		@Override
		public final void startScan()
		{
			// The serial executor runs queued tasks one at a time, so two scans never list folders
			// at once on it.
			host.callback.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
		}
		
		@Override
		public final void onScanComplete(List<FileMetadata> result)
		{
			final DelegateHolder pool = ScanProgressEvent.pool;
			if (pool != null)
				pool.clear();
			final EventBus eventBus = EventBusHelper.DEFAULT;
			final CachedItemList event = new CachedItemList();
			event.items = result;
			long timestamp = 0L;
			if (result != null) {
				for (final FileMetadata item: result)
					timestamp += item.size;
			}
			event.timestamp = timestamp;
			eventBus.鷦(RescanEvent.class);
			eventBus.躠(event);
			if (result == null) {
				// A null result is stored as an empty list, so showList counts the scan as
				// finished with nothing to show.
				folders = new ArrayList<FileMetadata>();
				totalSize = 0L;
			} else {
				folders = result;
				totalSize = event.timestamp;
			}
		}
	} // FolderScanFragment

}

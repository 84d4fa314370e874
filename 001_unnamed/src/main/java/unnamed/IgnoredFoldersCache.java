/*
 * A lazily created, process-wide set of folder names, stored lower-cased and persisted in the
 * ignored_folders preferences as folder_ keys. The constructor reloads every saved name. When the
 * stored last time is 0, it also seeds standard folder names and saves them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.collection.ArrayMap;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

final public class IgnoredFoldersCache {

	public final ArrayMap<String, String> folders = new ArrayMap<String, String>() ;
	public volatile static IgnoredFoldersCache instance ;

    /**
     * Double-checked locking on the volatile field: the lock is taken only while no instance
     * exists, so only one thread builds it.
     */
    public static IgnoredFoldersCache getInstance() {
		if(instance == null) {
			synchronized(IgnoredFoldersCache.class) {
				if(instance == null)
					instance = new IgnoredFoldersCache() ;
			}
		}
		return instance ;
	}

	public final String addFolder(String folder, boolean update) {
		// Lower-cases with the default locale, for example Movies becomes movies, and the map
		// stores that name as both key and value.
		folder = folder.toLowerCase(Locale.getDefault()) ;
		folders.put(folder, folder) ;
		// The name and the current time are written in two separate edits, each committed through
		// PrefsCommit.
		if(update) {
            Random random = CoreApp.random;
            Context context = CoreApp.Companion.getInstance();
            SharedPreferences.Editor ed = context.getSharedPreferences("ignored_folders", Context.MODE_PRIVATE).edit();
            ed.putInt("folder_" + folder, 1);
            PrefsCommit.commit(ed);
            ed = context.getSharedPreferences("ignored_folders", Context.MODE_PRIVATE).edit();
            ed.putLong("last", System.currentTimeMillis());
            PrefsCommit.commit(ed);
		}
		return folder ;
	}

    public IgnoredFoldersCache() {
        Random random = CoreApp.random;
        Context context = CoreApp.Companion.getInstance();
        // Saved names are re-added with update false, so reloading writes nothing back;
        // folder_music yields music.
        this.folders.clear();
        boolean update = false;
        final Map<String, ?> prefs = context.getSharedPreferences("ignored_folders",
                Activity.MODE_PRIVATE).getAll();
        if (prefs.size() > 0) {
            for (String key : prefs.keySet()) {
                if (key.startsWith("folder_")) {
                    String folder = key.substring("folder_".length());
                    addFolder(folder, update);
                }
            }
        }

        final long lrt = context.getSharedPreferences("ignored_folders",
                Activity.MODE_PRIVATE).getLong("last", 0);
        // Seeding saves each folder and a nonzero last time, so later constructions skip this
        // block.
        if (0 == lrt) {
            // first run: ignore the standard media and system folders
            update = true;
            addFolder(Environment.DIRECTORY_DCIM, update);
            addFolder(Environment.DIRECTORY_PICTURES, update);
            addFolder(Environment.DIRECTORY_MOVIES, update);
            addFolder(Environment.DIRECTORY_MUSIC, update);
            addFolder(Environment.DIRECTORY_PODCASTS, update);
            addFolder(Environment.DIRECTORY_NOTIFICATIONS, update);
            addFolder(Environment.DIRECTORY_ALARMS, update);
            addFolder(Environment.DIRECTORY_RINGTONES, update);

            addFolder(Environment.DIRECTORY_DOCUMENTS, update);
            addFolder("Android", update);
        }
    }
}

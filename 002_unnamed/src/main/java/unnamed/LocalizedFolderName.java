/*
 * Maps standard folder names to display strings from app resources, falling back to the given
 * name.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.collection.ArrayMap;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.ArrayList;
import java.util.Locale;

public final class LocalizedFolderName {
    /**
     * Built lazily by the first constructor call and shared by all instances afterwards. Keys are
     * lowercased with Locale.US.
     */
    public static ArrayMap<String, String> localizedNames;
    public final String localizedName;
    public final ArrayList<MimeFileInfo> files;

    public LocalizedFolderName(String folderName) {

        if (localizedNames == null) {
            initLocalizedNames();
        }
        // The lookup key is lowercased with Locale.US, like the map keys. A name with no entry, such as
        // "Backups", keeps its original spelling.
        String localizedName = localizedNames.get(folderName.toLowerCase(Locale.US));
        if (localizedName == null) {
            localizedName = folderName;
        }


        this.localizedName = localizedName;
        // Starts empty; the storage scan adds the folders of this group.
        this.files = new ArrayList<>();
    }

    public static void initLocalizedNames() {
        Context context = CoreApp.Companion.getInstance();

        ArrayMap<String, String> map = new ArrayMap<>();
        // Published to the static field before it is filled, so the map is assigned even while
        // entries are still being added.
        localizedNames = map;


        map.put(Environment.DIRECTORY_ALARMS.toLowerCase(Locale.US),
                context.getString(2131886919));

        map.put(Environment.DIRECTORY_DCIM.toLowerCase(Locale.US),
                context.getString(2131886921));

        // Keyed by the literal name because no Environment constant is used for this folder, as
        // with the last entry.
        map.put("Documents".toLowerCase(Locale.US),
                context.getString(2131886922));

        map.put(Environment.DIRECTORY_DOWNLOADS.toLowerCase(Locale.US),
                context.getString(2131886923));

        map.put(Environment.DIRECTORY_MOVIES.toLowerCase(Locale.US),
                context.getString(2131886924));

        map.put(Environment.DIRECTORY_MUSIC.toLowerCase(Locale.US),
                context.getString(2131886925));

        map.put(Environment.DIRECTORY_NOTIFICATIONS.toLowerCase(Locale.US),
                context.getString(2131886927));

        map.put(Environment.DIRECTORY_PICTURES.toLowerCase(Locale.US),
                context.getString(2131886928));

        map.put(Environment.DIRECTORY_PODCASTS.toLowerCase(Locale.US),
                context.getString(2131886929));

        map.put(Environment.DIRECTORY_RINGTONES.toLowerCase(Locale.US),
                context.getString(2131886930));

        map.put("Android".toLowerCase(Locale.US),
                context.getString(2131886920));
    }

}

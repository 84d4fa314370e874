package unnamed;

import android.os.Environment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Turns a folder name into a display name drawn from string resources for the standard Android
 * directory names. The shared map is built on the first construction and read by every later one;
 * names missing from it are kept as given.
 */
public final class FolderNameLocalizer {
    /**
     * Static map from lower-cased directory names to display strings; it is null until the first
     * constructor call fills it.
     */
    public static CacheBuilder directoryNames;

    public final String localizedName;
    public final ArrayList entries;

    public FolderNameLocalizer(String name) {
        if (directoryNames == null) {
            initDirectoryNames();
        }

        // keys are stored lower-cased with Locale.US, so look them up the same way
        String localized = (String) directoryNames.get(name.toLowerCase(Locale.US));
        // Unknown names fall back to the argument, so "Backup" stays "Backup".
        if (localized == null) {
            localized = name;
        }
        localizedName = localized;
        // Each instance starts with an empty entries list.
        entries = new ArrayList();
    }

    public static void initDirectoryNames() {
        Random random = RandomHolder.shared;
        RandomHolder context = SideSheetHelper.obtainDefaultInstance();
        // The map is replaced and filled here in full, one entry per standard directory plus
        // "Documents" and "Android".
        directoryNames = new CacheBuilder(null);

        // Keys are lower-cased with Locale.US, so the DCIM constant becomes "dcim" and a lookup of
        // "Dcim" also matches.
        directoryNames.put(Environment.DIRECTORY_ALARMS.toLowerCase(Locale.US), context.getString(R.string.rate_back_text_raw));
        directoryNames.put(Environment.DIRECTORY_DCIM.toLowerCase(Locale.US), context.getString(R.string.sheet_off));
        directoryNames.put("Documents".toLowerCase(Locale.US), context.getString(R.string.promo_panel_title_text));
        directoryNames.put(Environment.DIRECTORY_DOWNLOADS.toLowerCase(Locale.US), context.getString(R.string.statement_email_validation_message));
        directoryNames.put(Environment.DIRECTORY_MOVIES.toLowerCase(Locale.US), context.getString(R.string.statement_schedule_text_2));
        directoryNames.put(Environment.DIRECTORY_MUSIC.toLowerCase(Locale.US), context.getString(R.string.statement_promo_secondary_text));
        directoryNames.put(Environment.DIRECTORY_NOTIFICATIONS.toLowerCase(Locale.US), context.getString(R.string.saved_card_dialog_negative_btn));
        directoryNames.put(Environment.DIRECTORY_PICTURES.toLowerCase(Locale.US), context.getString(R.string.sign_in_required));
        directoryNames.put(Environment.DIRECTORY_PODCASTS.toLowerCase(Locale.US), context.getString(R.string.sign_in_with_google));
        directoryNames.put(Environment.DIRECTORY_RINGTONES.toLowerCase(Locale.US), context.getString(R.string.signIn_info));
        directoryNames.put("Android".toLowerCase(Locale.US), context.getString(R.string.sheet_bar));
    }
}

/*
 * Accepts a folder only if it is readable, is a directory and holds a child named app_group.csv.
 * Static helpers return the TopicsManager class and store the current wall-clock milliseconds in a
 * Bundle under a key.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.os.Bundle;

import com.google.android.gms.common.util.DefaultClock;

public final class GroupCsvFolderCheck implements DrawerItem.EligibilityCheck {
    public static Class getTopicsManagerClass() {
        return TopicsManager.class;
    }

    public static void putTimestamp(DefaultClock clock, Bundle extras, String key) {
        // A null clock throws here, before extras is written.
        clock.getClass();
        extras.putLong(key, System.currentTimeMillis());
    }

    @Override
    public boolean isEligible(SafFile dir) {
        if (!dir.document.canRead()) {
            return false;
        }
        if (!dir.document.isDirectory()) {
            return false;
        }
        SafFile csv = dir.getChild("app_group.csv");
        if (csv == null) {
            return false;
        }

        return true;
    }
}

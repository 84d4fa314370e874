package unnamed;

import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import java.util.ArrayList;

/**
 * The storage volumes that count as part of the internal storage besides the device's own one
 * (adopted storage: mounted private volumes other than the internal private volume), and their
 * names as the system shows them.
 */
public final class VolumeUtils {
    /** Mounted private volumes other than the internal one, in the order the system lists them. */
    public static ArrayList<VolumeInfo> getVolumes(StorageManager sm) {
        ArrayList<VolumeInfo> volumes = new ArrayList<>();
        for (VolumeInfo volume : sm.getVolumes()) {
            if (volume.getType() == VolumeInfo.TYPE_PRIVATE
                    && !VolumeInfo.ID_PRIVATE_INTERNAL.equals(volume.getId())
                    && volume.isMountedReadable()) {
                volumes.add(volume);
            }
        }
        return volumes;
    }

    /** The name the system gives the volume. */
    public static String getDescription(StorageManager sm, VolumeInfo volume) {
        return sm.getBestVolumeDescription(volume);
    }
}

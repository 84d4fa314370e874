/*
 * Builds an ACTION_OPEN_DOCUMENT_TREE intent and chooses a starting folder when the caller gives
 * none. On API 24 and later it starts from the primary StorageVolume, using the volume's own
 * intent on API 29 and later. Otherwise it points at a root in the external storage documents
 * provider. Every branch except the API 29 one sets the SHOW_ADVANCED extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;
import android.provider.DocumentsContract;

import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;

public final class StorageTreeIntents {
    public static Intent createTreeIntent(FragmentActivity activity, Uri initialUri) {
        if (initialUri == null) {
            final int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.N) {
                final StorageManager sm = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                if (sm != null) {
                    final StorageVolume primaryVolume = sm.getPrimaryStorageVolume();
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        // On API 29 and later the intent comes from the volume, so neither
                        // SHOW_ADVANCED nor EXTRA_INITIAL_URI is added here.
                        return primaryVolume.createOpenDocumentTreeIntent();
                    }
                    // A non-emulated primary volume is addressed by its UUID, an emulated one by
                    // the primary root id.
                    final Uri rootUri = DocumentsContract.buildRootUri("com.android.externalstorage.documents",
                        !primaryVolume.isEmulated() ? primaryVolume.getUuid() : "primary");
                    final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                        .putExtra("android.provider.extra.SHOW_ADVANCED", true);
                    // EXTRA_INITIAL_URI exists only from API 26, so it is set only there.
                    if (rootUri != null && sdkInt >= Build.VERSION_CODES.O) {
                        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, rootUri);
                    }
                    return intent;
                }
            }
            // Reached below API 24, or when no StorageManager is available.
            initialUri = defaultTreeUri(activity);
        }
        // content://com.android.externalstorage.documents/root/primary
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra("android.provider.extra.SHOW_ADVANCED", true);
        // A Uri passed by the caller is used as it is.
        if (initialUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        }
        return intent;
    }

    /**
     * Builds a root Uri in the external storage documents provider. When external storage is not
     * emulated, it uses the filesystem UUID of the first primary public volume; otherwise, or when
     * no such volume is found, it uses primary. A failure while checking emulation counts as not
     * emulated.
     */
    private static Uri defaultTreeUri(FragmentActivity activity) {
        boolean emulated = false;
        try {
            emulated = Environment.isExternalStorageEmulated();
        } catch (Throwable ignored) {
        }
        String volumeId = null;
        if (!emulated) {
            final StorageManager sm = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
            if (sm != null) {
                final Iterator<VolumeInfo> iterator = sm.getVolumes().iterator();
                while (iterator.hasNext()) {
                    final VolumeInfo info = iterator.next();
                    if (info.isPrimary() && info.getType() == VolumeInfo.TYPE_PUBLIC) {
                        volumeId = info.getFsUuid();
                        break;
                    }
                }
            }
        }
        return DocumentsContract.buildRootUri("com.android.externalstorage.documents",
            volumeId != null ? volumeId : "primary");
    }
}

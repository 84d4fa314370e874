/*
 * Describes an APK file on disk. After the base metadata is set up, the constructor asks the
 * package manager to parse the archive. On success it keeps both the parsed PackageInfo and an
 * AppCacheInfo built from the archive's application info.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Random;

public final class ApkPackageFile extends FileMetadata {
   public AppCacheInfo appInfo;
   public PackageInfo packageInfo;
   public String pkg;

   public ApkPackageFile(File file) {
      super(file);
      String path = file.getAbsolutePath();
      Random random = AppBase.random;
      PackageManager packageManager = ServiceLocator.getInstance().getPackageManager();
      Object[] result;
      // Any failure leaves appInfo and packageInfo null instead of failing construction: no
      // archive info, no application info, or anything thrown while parsing. pkg is never set
      // here.
      try {
         PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(path, 0);
         if (archiveInfo != null) {
            ApplicationInfo applicationInfo = archiveInfo.applicationInfo;
            if (applicationInfo != null) {
               // point the application info at the archive so its resources can be loaded
               applicationInfo.sourceDir = path;
               applicationInfo.publicSourceDir = path;
               result = new Object[]{new AppCacheInfo(packageManager, applicationInfo), archiveInfo};
            } else {
               result = null;
            }
         } else {
            result = null;
         }
      } catch (Throwable e) {
         result = null;
      }

      if (result != null) {
         this.appInfo = (AppCacheInfo)result[0];
         this.packageInfo = (PackageInfo)result[1];
      }
   }
}

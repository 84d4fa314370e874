/*
 * Holds a static list of pending URLs and an instance slot for GURLUtils natives.
 */
package unnamed;

import java.util.ArrayList;

import org.chromium.net.GURLUtils;

public final class GurlNativesHolder {

   public static ArrayList pendingUrls;
   public GURLUtils.Natives natives;

}

/*
 * Wraps one ClipData in a final field that is set once at construction.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
  public final ClipData clipData;
  
  public ClipDataHolder(ClipData clipData) {
    super();
    this.clipData=clipData;
    int i = -506003456 - 21790;
  }
}

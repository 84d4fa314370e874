/*
 * Pairs a clear byte array with a list of encrypted entries as an ExperimentKey. Equality, hashing
 * and text form follow the contents of both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ExperimentIds extends ExperimentKey {
  public final byte[] clearBlob;
  public final ArrayList encryptedBlob;

  public ExperimentIds(byte[] clearBlob, ArrayList encryptedBlob) {
    this.clearBlob = clearBlob;
    this.encryptedBlob = encryptedBlob;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ExperimentIds) {
      ExperimentKey experimentKey = (ExperimentKey) obj;
      boolean isExperimentIds = experimentKey instanceof ExperimentIds;
      ExperimentIds experimentIds = (ExperimentIds) experimentKey;
      // Arrays are compared element by element, and two null arrays count as equal.
      if (Arrays.equals(this.clearBlob, experimentIds.clearBlob)) {
        ArrayList arrayList = this.encryptedBlob;
        ArrayList arrayList2 = experimentIds.encryptedBlob;
        if (arrayList == null) {
          if (arrayList2 == null) {
            return true;
          }
        } else if (arrayList.equals(arrayList2)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The array's content hash is mixed by the 1000003 multiplier, and a null list contributes 0.
    // Equal contents therefore always give equal hashes.
    int hashCode = 1000003 * (Arrays.hashCode(this.clearBlob) ^ 1000003);
    ArrayList arrayList = this.encryptedBlob;
    return (arrayList == null ? 0 : arrayList.hashCode()) ^ hashCode;
  }

  @Override
  public final String toString() {
    return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + this.encryptedBlob + "}";
  }
}

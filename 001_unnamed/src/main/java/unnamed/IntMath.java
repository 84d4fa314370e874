package unnamed;

import com.google.android.gms.internal.measurement.zzlm;

public final class IntMath {

  /**
   * Returns the size that {@code zzlm} computes for {@code a}, plus {@code b} and {@code c}.
   */
  public static int sumWithOffsets(int a,
                                   int b,
                                   int c) {
      // Plain int addition, so overflow wraps silently.
      return zzlm.ه(a) + b + c;
  }
}

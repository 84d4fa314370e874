/*
 * Names three NIST prime curves and pairs each label with its elliptic-curve parameters. toString
 * gives back the label, so an instance prints as that name.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class NistCurve {

  public static final NistCurve P256 = new NistCurve("NIST_P256", EllipticCurveUtil.CURVE_P256);

  public static final NistCurve P384 = new NistCurve("NIST_P384", EllipticCurveUtil.CURVE_P384);

  public static final NistCurve P521 = new NistCurve("NIST_P521", EllipticCurveUtil.CURVE_P521);

  public final String name;

  public final ECParameterSpec spec;

  public NistCurve(String name, ECParameterSpec spec) {
    this.name = name;
    this.spec = spec;
  }

  @Override
  public String toString() {
    return name;
  }
}

/*
 * Builds prime-field curve parameter sets and does point arithmetic in Jacobian coordinates, where
 * (X, Y, Z) stands for the affine point (X/Z², Y/Z³) and Z = 0 is treated as the identity.
 * randomizePoint lifts an affine point into that form with a random Z. addPoints and doublePoint
 * then combine such points, with addPoints handing off to doublePoint when both inputs are the
 * same point. validatePoint and getFieldPrime report bad input through
 * PlatformApiHelper.throwSecurityException.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public abstract class EllipticCurveUtil {
    public static final ECParameterSpec CURVE_P256;
    public static final ECParameterSpec CURVE_P384;
    public static final ECParameterSpec CURVE_P521;
    public static final BigInteger EIGHT;
    public static final BigInteger FOUR;
    public static final BigInteger TWO;
    public static final BigInteger THREE;

    static {
        ECParameterSpec curveP256 = createCurveSpec("", "", "", "", "");
        CURVE_P256 = curveP256;
        ECParameterSpec curveP384 = createCurveSpec("", "", "", "", "");
        CURVE_P384 = curveP384;
        ECParameterSpec curveP521 = createCurveSpec("", "", "", "", "");
        CURVE_P521 = curveP521;
        TWO = BigInteger.valueOf(2L);
        THREE = BigInteger.valueOf(3L);
        FOUR = BigInteger.valueOf(4L);
        EIGHT = BigInteger.valueOf(8L);
    }

    /**
     * Prime and order are parsed as decimal text, b and the generator coordinates as hexadecimal;
     * a is always p − 3 and the cofactor always 1.
     */
    public static ECParameterSpec createCurveSpec(String primeText, String orderText, String bText, String gxText, String gyText) {
        BigInteger prime = new BigInteger(primeText);
        BigInteger order = new BigInteger(orderText);
        BigInteger a = prime.subtract(new BigInteger("3"));
        BigInteger b = new BigInteger(bText, 16);
        BigInteger gx = new BigInteger(gxText, 16);
        BigInteger gy = new BigInteger(gyText, 16);
        ECFieldFp field = new ECFieldFp(prime);
        EllipticCurve curve = new EllipticCurve(field, a, b);
        ECPoint point = new ECPoint(gx, gy);
        return new ECParameterSpec(curve, point, order, 1);
    }

    /**
     * a is only forwarded to doublePoint; the general addition formula does not use it.
     */
    public static JacobianPoint addPoints(JacobianPoint first, JacobianPoint second, BigInteger a, BigInteger modulus) {
        if (first.z.equals(BigInteger.ZERO)) {
            return second;
        }
        boolean secondZIsZero;
        if (second.z.equals(BigInteger.ZERO)) {
            secondZIsZero = true;
        } else {
            secondZIsZero = false;
        }
        if (secondZIsZero) {
            return first;
        }
        // Brings both points to a common scale: U1 = X1·Z2², U2 = X2·Z1², S1 = Y1·Z2³, S2 =
        // Y2·Z1³, so equal U means equal affine x.
        BigInteger zSquared1 = first.z.multiply(first.z).mod(modulus);
        BigInteger zSquared2 = second.z.multiply(second.z).mod(modulus);
        BigInteger slopeNumerator1 = first.x.multiply(zSquared2).mod(modulus);
        BigInteger slopeNumerator2 = second.x.multiply(zSquared1).mod(modulus);
        BigInteger s1 = first.y.multiply(second.z).mod(modulus).multiply(zSquared2).mod(modulus);
        BigInteger s2 = second.y.multiply(first.z).mod(modulus).multiply(zSquared1).mod(modulus);
        // Same x with different y means the points are negatives of each other, so the sum is the
        // identity.
        if (slopeNumerator1.equals(slopeNumerator2) && !s1.equals(s2)) {
            return JacobianPoint.INFINITY;
        }
        // Same x and same y is the same point, where H below would be 0 and give Z3 = 0, so
        // doubling is used instead.
        if (slopeNumerator1.equals(slopeNumerator2)) {
            return doublePoint(first, a, modulus);
        }
        // With H = U2 − U1: h2 = 4H², h3 = J = H·h2, r = 2(S2 − S1), V = U1·h2.
        BigInteger h = slopeNumerator2.subtract(slopeNumerator1).mod(modulus);
        BigInteger h2 = h.multiply(FOUR).multiply(h).mod(modulus);
        BigInteger h3 = h.multiply(h2).mod(modulus);
        BigInteger r = s2.subtract(s1).multiply(TWO).mod(modulus);
        BigInteger v = slopeNumerator1.multiply(h2).mod(modulus);
        // X3 = r² − J − 2V and Y3 = r(V − X3) − 2·S1·J; BigInteger.mod returns a value in [0,
        // modulus), so the final mod fixes negative differences.
        BigInteger x3 = r.multiply(r).mod(modulus).subtract(h3).subtract(v.multiply(TWO)).mod(modulus);
        BigInteger y3 = r.multiply(v.subtract(x3)).subtract(s1.multiply(TWO).multiply(h3)).mod(modulus);
        // (Z1 + Z2)² − Z1² − Z2² equals 2·Z1·Z2, so Z3 = 2·Z1·Z2·H.
        BigInteger z3 = first.z.add(second.z).multiply(first.z.add(second.z)).mod(modulus).subtract(zSquared1).subtract(zSquared2).multiply(h).mod(modulus);
        return new JacobianPoint(x3, y3, z3);
    }

    public static boolean sameParameters(ECParameterSpec first, ECParameterSpec second) {
        return first.getCurve().equals(second.getCurve()) && first.getGenerator().equals(second.getGenerator()) && first.getOrder().equals(second.getOrder()) && first.getCofactor() == second.getCofactor();
    }

    /**
     * Checks, in order, for a missing coordinate, coordinates outside [0, p), and y² ≢ x³ + a·x +
     * b (mod p), each with its own message.
     */
    public static void validatePoint(ECPoint point, EllipticCurve curve) {
        BigInteger prime = getFieldPrime(curve);
        BigInteger affineX = point.getAffineX();
        BigInteger affineY = point.getAffineY();
        if (affineX != null && affineY != null) {
            if (affineX.signum() != -1 && affineX.compareTo(prime) < 0) {
                if (affineY.signum() != -1 && affineY.compareTo(prime) < 0) {
                    BigInteger lhs = affineY.multiply(affineY).mod(prime);
                    // Computes ((x² + a)·x + b) mod p; e.g. p = 7, a = 4, b = 1, x = 2 gives 17 ≡
                    // 3, and no y in [0, 7) squares to 3.
                    BigInteger rhs = affineX.multiply(affineX).add(curve.getA()).multiply(affineX).add(curve.getB()).mod(prime);
                    if (!lhs.equals(rhs)) {
                        PlatformApiHelper.throwSecurityException("Point is not on curve");
                        return;
                    }
                    return;
                }
                PlatformApiHelper.throwSecurityException("y is out of range");
                return;
            }
            PlatformApiHelper.throwSecurityException("x is out of range");
            return;
        }
        PlatformApiHelper.throwSecurityException("point is at infinity");
    }

    /**
     * Returns p only for an ECFieldFp; any other field type is reported, and null is returned if
     * that call returns.
     */
    public static BigInteger getFieldPrime(EllipticCurve curve) {
        ECField field = curve.getField();
        if (field instanceof ECFieldFp) {
            return ((ECFieldFp) field).getP();
        }
        PlatformApiHelper.throwSecurityException("Only curves over prime order fields are supported");
        return null;
    }

    /**
     * A point with Y = 0 has a vertical tangent, so its double is the identity.
     */
    public static JacobianPoint doublePoint(JacobianPoint point, BigInteger a, BigInteger modulus) {
        if (point.y.equals(BigInteger.ZERO)) {
            return JacobianPoint.INFINITY;
        }
        // A = X², B = Y², C = B²; S = 2((X + B)² − A − C) = 4·X·B and M = 3A + a·Z⁴.
        BigInteger xSquared = point.x.multiply(point.x).mod(modulus);
        BigInteger ySquared = point.y.multiply(point.y).mod(modulus);
        BigInteger ySquaredSquared = ySquared.multiply(ySquared).mod(modulus);
        BigInteger zSquared = point.z.multiply(point.z).mod(modulus);
        BigInteger s = TWO.multiply(point.x.add(ySquared).multiply(point.x.add(ySquared)).mod(modulus).subtract(xSquared).subtract(ySquaredSquared));
        BigInteger m = THREE.multiply(xSquared).add(a.multiply(zSquared).multiply(zSquared).mod(modulus));
        // X3 = M² − 2S, Y3 = M(S − X3) − 8C, Z3 = (Y + Z)² − B − Z² = 2·Y·Z.
        BigInteger x3 = m.multiply(m).mod(modulus).subtract(TWO.multiply(s)).mod(modulus);
        BigInteger y3 = m.multiply(s.subtract(x3)).mod(modulus).subtract(EIGHT.multiply(ySquaredSquared)).mod(modulus);
        BigInteger z3 = point.y.add(point.z).multiply(point.y.add(point.z)).mod(modulus).subtract(ySquared).subtract(zSquared).mod(modulus);
        return new JacobianPoint(x3, y3, z3);
    }

    /**
     * Gives (x·Z², y·Z³, Z), which stands for the same affine point under a random Z.
     */
    public static JacobianPoint randomizePoint(ECPoint point, BigInteger modulus) {
        if (point.equals(ECPoint.POINT_INFINITY)) {
            return JacobianPoint.INFINITY;
        }
        // Draws floor(bitLength/8) + 1 bytes, e.g. 33 bytes (264 bits) for a 256-bit modulus, read
        // as non-negative and reduced mod modulus.
        BigInteger z = new BigInteger(1, SecureRandomUtil.randomBytes((modulus.bitLength() + 8) / 8)).mod(modulus);
        BigInteger zSquared = z.multiply(z).mod(modulus);
        BigInteger zCubed = zSquared.multiply(z).mod(modulus);
        return new JacobianPoint(point.getAffineX().multiply(zSquared).mod(modulus), point.getAffineY().multiply(zCubed).mod(modulus), z);
    }
}

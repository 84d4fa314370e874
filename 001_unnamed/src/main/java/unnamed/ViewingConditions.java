/*
 * Computes one fixed set of colour-appearance viewing conditions, DEFAULT, at class load. It uses
 * the D65 white point, the XYZ-to-CAM16 RGB matrix and an adapting luminance derived from mid-gray
 * Y. The results are stored as public finals for colour conversions to read.
 */
package unnamed;

import com.google.android.material.math.MathUtils;

public final class ViewingConditions {
   public static final ViewingConditions DEFAULT;
   public final float n;
   public final float aw;
   public final float nbb;
   public final float ncb;
   public final float c;
   public final float nc;
   public final float[] rgbD;
   public final float fl;
   public final float flRoot;
   public final float z;

   static {
      float adaptingLuminance = (float)(CamMath.midGrayY() * 63.66197723675813 / 100.0);
      float[] whitePoint = CamMath.WHITE_POINT_D65;
      float whiteX = whitePoint[0];
      float[][] matrix = CamMath.XYZ_TO_CAM16RGB;
      float[] rowR = matrix[0];
      float whiteY = whitePoint[1];
      float whiteZ = whitePoint[2];
      float rW = rowR[2] * whiteZ + (rowR[1] * whiteY + rowR[0] * whiteX);
      float[] rowG = matrix[1];
      float gW = rowG[2] * whiteZ + (rowG[1] * whiteY + rowG[0] * whiteX);
      float[] rowB = matrix[2];
      float bW = whiteZ * rowB[2] + (whiteY * rowB[1] + whiteX * rowB[0]);
      // The condition is constant true, so c is lerp(0.59, 0.69, about 1), roughly 0.69.
      float c = 1.0F >= 0.9 ? MathUtils.lerp(0.59F, 0.69F, 1.0000002F) : MathUtils.lerp(0.525F, 0.59F, 1.9999999F);
      float d = (1.0F - (float)Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      double degree = d;
      // The degree of adaptation is clamped to the range 0 to 1.
      if (degree > 1.0) {
         d = 1.0F;
      } else if (degree < 0.0) {
         d = 0.0F;
      }

      // Each channel factor is d·100/white + (1 − d); with d = 1 it reduces to 100 divided by that
      // channel's white response.
      float[] rgbD = {100.0F / rW * d + 1.0F - d, 100.0F / gW * d + 1.0F - d, 100.0F / bW * d + 1.0F - d};
      float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
      float k4 = k * k * k * k;
      float k4F = 1.0F - k4;
      // fl blends a cube-root term and a linear term by k⁴, where k = 1/(5·La + 1); as La grows,
      // k⁴ shrinks and the cube-root term dominates.
      float fl = 0.1F * k4F * k4F * (float)Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
      float n = CamMath.midGrayY() / whitePoint[1];
      double nDouble = n;
      float z = (float)Math.sqrt(nDouble) + 1.48F;
      float nbb = 0.725F / (float)Math.pow(nDouble, 0.2);
      float[] rgbAFactors = {(float)Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
            (float)Math.pow(rgbD[1] * fl * gW / 100.0, 0.42), (float)Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
      float factorR = rgbAFactors[0];
      float factorG = rgbAFactors[1];
      float factorB = rgbAFactors[2];
      // Each adapted channel is compressed with 400·x/(x + 27.13); aw then weights the channels 2
      // : 1 : 0.05 and scales the sum by nbb.
      float[] rgbA = {factorR * 400.0F / (factorR + 27.13F), factorG * 400.0F / (factorG + 27.13F), 400.0F * factorB / (factorB + 27.13F)};
      float aw = (rgbA[2] * 0.05F + (rgbA[0] * 2.0F + rgbA[1])) * nbb;
      // nbb is passed for both nbb and ncb, nc is 1.0, and flRoot is fl raised to 0.25.
      DEFAULT = new ViewingConditions(n, aw, nbb, nbb, c, 1.0F, rgbD, fl, (float)Math.pow(fl, 0.25), z);
   }

   public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
      this.n = n;
      this.aw = aw;
      this.nbb = nbb;
      this.ncb = ncb;
      this.c = c;
      this.nc = nc;
      this.rgbD = rgbD;
      this.fl = fl;
      this.flRoot = flRoot;
      this.z = z;
   }
}

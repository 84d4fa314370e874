/*
 * Coroutine body that turns a bitmap into one color. It picks a muted Palette swatch suited to the
 * theme, or falls back to a color resource when the bitmap is null, no muted swatch exists, or
 * palette work throws. It then re-tones that color to L* 94 on a dark theme or 30 on a light one,
 * keeping its hue where possible and always keeping its alpha. create copies the captured
 * activity, theme flag and bitmap into a new instance, and invoke runs it to completion.
 * invokeSuspend never suspends and returns the color as a boxed Integer.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import java.util.ArrayList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorsaza.gphone.acc.misc.AppIconColorMgr$_SetPrimaryColors$nPrimaryColor$1",
   f = "AppIconColorMgr.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PrimaryColorTask extends SuspendLambdaBase implements BinaryLambda {
   public final Activity $activity;
   public final Bitmap $b;
   public final boolean $isDarkTheme;

   public PrimaryColorTask(Activity activity, boolean isDarkTheme, Bitmap b, Continuation<? super PrimaryColorTask> completion) {
      super(2, (Continuation) completion);
      this.$activity = activity;
      this.$isDarkTheme = isDarkTheme;
      this.$b = b;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PrimaryColorTask(this.$activity, this.$isDarkTheme, this.$b, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure passed in as the resume value, as every Kotlin coroutine body does
      // before running.
      ResultKt.throwOnFailure(result);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      boolean isDarkTheme = this.$isDarkTheme;
      Bitmap bitmap = this.$b;
      int color;
      picked: {
         if (bitmap != null) {
            try {
               Palette.Builder builder = new Palette.Builder(bitmap);
               // Limits the palette to ten colors, which bounds the work done by generate.
               builder.maximumColorCount(10);
               Palette palette = builder.generate();
               // Order is light muted, dark muted, muted, with absent targets skipped; the passes
               // below take the first match in this order.
               ArrayList<Palette.Swatch> swatches = new ArrayList<>();
               Palette.Swatch swatch = palette.getSwatchForTarget(Target.LIGHT_MUTED);
               if (swatch != null) {
                  swatches.add(swatch);
               }

               swatch = palette.getSwatchForTarget(Target.DARK_MUTED);
               if (swatch != null) {
                  swatches.add(swatch);
               }

               swatch = palette.getSwatchForTarget(Target.MUTED);
               if (swatch != null) {
                  swatches.add(swatch);
               }

               // The first pass takes, unchanged, the first swatch whose body text color is
               // light (a dark swatch). If none matches, the second pass takes the first other
               // swatch and runs it through adjustLightness. The light branch swaps the two tests
               // and passes true to adjustLightness.
               if (isDarkTheme) {
                  for (int index = 0; index < swatches.size(); index++) {
                     Palette.Swatch candidate = swatches.get(index);
                     if (ColorContrast.isLight(candidate.getBodyTextColor())) {
                        color = candidate.getRgb();
                        break picked;
                     }
                  }

                  for (int index = 0; index < swatches.size(); index++) {
                     Palette.Swatch candidate = swatches.get(index);
                     if (!ColorContrast.isLight(candidate.getBodyTextColor())) {
                        color = ColorContrast.adjustLightness(0.6F, candidate.getRgb(), false);
                        break picked;
                     }
                  }
               } else {
                  for (int index = 0; index < swatches.size(); index++) {
                     Palette.Swatch candidate = swatches.get(index);
                     if (!ColorContrast.isLight(candidate.getBodyTextColor())) {
                        color = candidate.getRgb();
                        break picked;
                     }
                  }

                  for (int index = 0; index < swatches.size(); index++) {
                     Palette.Swatch candidate = swatches.get(index);
                     if (ColorContrast.isLight(candidate.getBodyTextColor())) {
                        color = ColorContrast.adjustLightness(0.6F, candidate.getRgb(), true);
                        break picked;
                     }
                  }
               }
            } catch (Throwable e) {
               // Falls back to the default color below
            }
         }

         // Reached only when the bitmap is null, the swatch list is empty, or something threw.
         // With at least one swatch, one of the two passes always matches, because each swatch's
         // text color is either light or not.
         color = this.$activity.getColor(2131100026);
      }

      float tone;
      if (isDarkTheme) {
         tone = 94.0F;
      } else {
         tone = 30.0F;
      }

      if (tone >= 0.0F && tone <= 100.0F) {
         int alpha = Color.alpha(color);
         Cam16Color source = Cam16Color.fromInt(color);
         float hue = source.hue;
         float highChroma = source.chroma;
         ViewingConditions viewing = ViewingConditions.DEFAULT;
         int toned;
         solved: {
            // Nearly gray sources (chroma below 1) and tones that round to 0 or 100 skip the
            // search and become a gray of that L*.
            if (!(highChroma < 1.0) && !(Math.round(tone) <= 0.0) && !(Math.round(tone) >= 100.0)) {
               float clampedHue;
               if (hue < 0.0F) {
                  clampedHue = 0.0F;
               } else {
                  clampedHue = Math.min(360.0F, hue);
               }

               float chroma = highChroma;
               boolean firstPass = true;
               float lowChroma = 0.0F;
               Cam16Color best = null;
               // Bisects the chroma, and for each chroma the J value, to keep the hue at the target tone
               while (Math.abs(lowChroma - highChroma) >= 0.4F) {
                  float bestToneDiff = 1000.0F;
                  float lowJ = 0.0F;
                  float highJ = 100.0F;
                  float bestDistance = 1000.0F;
                  Cam16Color found = null;
                  // Bisects J between 0 and 100 until the gap is 0.01 or less. Each midJ is
                  // rendered to ARGB, its luminance Y is taken from linearized RGB and the Y row
                  // of SRGB_TO_XYZ, and Y is converted to L* with a linear segment below the
                  // threshold and a cube-root curve above it.
                  while (Math.abs(lowJ - highJ) > 0.01F) {
                     float midJ = (highJ - lowJ) / 2.0F + lowJ;
                     int argb = Cam16Color.fromJch(midJ, chroma, clampedHue).toInt(ViewingConditions.DEFAULT);
                     float red = CamMath.linearized(Color.red(argb));
                     float green = CamMath.linearized(Color.green(argb));
                     float blue = CamMath.linearized(Color.blue(argb));
                     float[] yRow = CamMath.SRGB_TO_XYZ[1];
                     float redPart = red * yRow[0];
                     float redGreenPart = green * yRow[1] + redPart;
                     float y = (blue * yRow[2] + redGreenPart) / 100.0F;
                     float lstar;
                     if (y <= 0.008856452F) {
                        lstar = y * 903.2963F;
                     } else {
                        lstar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                     }

                     float toneDiff = Math.abs(tone - lstar);
                     // A rendering counts only if it is within 0.2 of the target tone and, re-read
                     // as CAM16, stays within distance 1 of the same lightness and chroma at the
                     // target hue. A later match replaces an earlier one.
                     if (toneDiff < 0.2F) {
                        Cam16Color candidate = Cam16Color.fromInt(argb);
                        Cam16Color reference = Cam16Color.fromJch(candidate.lightness, candidate.chroma, clampedHue);
                        float dJ = candidate.brightness - reference.brightness;
                        float dA = candidate.a - reference.a;
                        float dB = candidate.b - reference.b;
                        float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                        if (distance <= 1.0F) {
                           bestDistance = distance;
                           found = candidate;
                           bestToneDiff = toneDiff;
                        }
                     }

                     // Exits early only on an exact tone and distance match; otherwise the J range
                     // keeps narrowing.
                     if (bestToneDiff == 0.0F && bestDistance == 0.0F) {
                        break;
                     }

                     // L* below the target means more lightness is needed, so the lower bound
                     // moves up.
                     if (lstar < tone) {
                        lowJ = midJ;
                     } else {
                        highJ = midJ;
                     }
                  }

                  // The first pass tries the source chroma and returns immediately on a match.
                  // After that, chroma is bisected between 0 and the source chroma: a match raises
                  // lowChroma and is kept in best, and no match lowers highChroma. Example with
                  // chroma 40: 40 fails, 20 matches, 30 fails, 25 is tried next, and so on until
                  // the bounds are under 0.4 apart.
                  if (firstPass) {
                     if (found != null) {
                        toned = found.toInt(viewing);
                        break solved;
                     }
                     chroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                     firstPass = false;
                  } else {
                     if (found == null) {
                        highChroma = chroma;
                     } else {
                        best = found;
                        lowChroma = chroma;
                     }
                     chroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                  }
               }

               // If no chroma produced a match, the result is a gray at the target L*.
               toned = best == null ? CamMath.intFromLstar(tone) : best.toInt(viewing);
            } else {
               toned = CamMath.intFromLstar(tone);
            }
         }

         // Keeps the source alpha; e.g. alpha 0x80 with toned 0xFF336699 gives 0x80336699.
         color = toned & 0xffffff | alpha << 24;
      }

      return new Integer(color);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((PrimaryColorTask) this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}

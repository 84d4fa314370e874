/*
 * Reads one keyframe object from a JsonReader and builds a Keyframe from it. The fields it reads
 * are the start frame, the start and end values made by the given ValueFactory, a hold flag,
 * easing control points and path tangents. When the input is not animated, a single value is read
 * instead and gets no timing. Easing comes from getInterpolator, which clamps the control points
 * and builds a PathInterpolator. It caches each interpolator in the static cache through a weak
 * reference, keyed by a hash of the points and guarded by the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.lang.ref.WeakReference;

/**
 * Translates the json into Keyframe objects.
 */
public abstract class KeyframeParser {

  /**
   * There are three paths: not animated reads one bare value; animated with isDimension accepts
   * control points split per axis; other animated input takes one pair of points read at scale
   * 1.0. The animated paths expect the reader to be at the start of the keyframe object and leave
   * it just after its end.
   */
  public static Keyframe parseKeyframe(
      JsonReader reader,
      LottieComposition composition,
      float scale,
      ValueFactory valueFactory,
      boolean animated,
      boolean isDimension) {
    if (animated) {
      if (isDimension) {
        reader.beginObject();
        float startFrame = 0f;
        Object startValue = null;
        Object endValue = null;
        boolean hold = false;
        PointF cp1 = null;
        PointF cp2 = null;

        // Separate control points for the x and y curves
        PointF xCp1 = null;
        PointF xCp2 = null;
        PointF yCp1 = null;
        PointF yCp2 = null;

        PointF pathCp1 = null;
        PointF pathCp2 = null;

        while (reader.hasNext()) {
          // selectName gives the position in KEYFRAME_NAMES, so case 0 is "t", 1 "s", 2 "e", 3
          // "o", 4 "i", 5 "h", 6 "to" and 7 "ti"; any other name is skipped whole.
          switch (reader.selectName(KEYFRAME_NAMES)) {
            case 0:
              startFrame = (float) reader.nextDouble();
              break;
            case 1:
              startValue = valueFactory.create(reader, scale);
              break;
            case 2:
              endValue = valueFactory.create(reader, scale);
              break;
            case 3:
              // 3: an object holding the x and y control points apart
              if (reader.peek() == 3) {
                reader.beginObject();
                // Any axis missing from the object stays 0.
                float cp1x = 0, cp1y = 0, cp2x = 0, cp2y = 0;
                while (reader.hasNext()) {
                  switch (reader.selectName(POINT_NAMES)) {
                    case 0:
                      // 7: one number for both curves, else an array with a value per curve
                      if (reader.peek() == 7) {
                        cp1x = (float) reader.nextDouble();
                        cp2x = cp1x;
                      } else {
                        reader.beginArray();
                        cp1x = (float) reader.nextDouble();
                        // An array with only one number gives both curves that number.
                        if (reader.peek() == 7) {
                          cp2x = (float) reader.nextDouble();
                        } else {
                          cp2x = cp1x;
                        }
                        reader.endArray();
                      }
                      break;
                    case 1:
                      if (reader.peek() == 7) {
                        cp1y = (float) reader.nextDouble();
                        cp2y = cp1y;
                      } else {
                        reader.beginArray();
                        cp1y = (float) reader.nextDouble();
                        if (reader.peek() == 7) {
                          cp2y = (float) reader.nextDouble();
                        } else {
                          cp2y = cp1y;
                        }
                        reader.endArray();
                      }
                      break;
                    default:
                      reader.skipValue();
                  }
                }
                // The first element of each axis goes to the x curve and the second to the y
                // curve; e.g. "x":[0.2,0.4], "y":[0.1,0.9] gives xCp1 (0.2,0.1) and yCp1
                // (0.4,0.9).
                xCp1 = new PointF(cp1x, cp1y);
                yCp1 = new PointF(cp2x, cp2y);
                reader.endObject();
              } else {
                cp1 = PointParser.parsePoint(reader, scale);
              }
              break;
            // Mirrors case 3 but fills the second control points, xCp2 and yCp2, or cp2.
            case 4:
              if (reader.peek() == 3) {
                reader.beginObject();
                float cp1x = 0, cp1y = 0, cp2x = 0, cp2y = 0;
                while (reader.hasNext()) {
                  switch (reader.selectName(POINT_NAMES)) {
                    case 0:
                      if (reader.peek() == 7) {
                        cp1x = (float) reader.nextDouble();
                        cp2x = cp1x;
                      } else {
                        reader.beginArray();
                        cp1x = (float) reader.nextDouble();
                        if (reader.peek() == 7) {
                          cp2x = (float) reader.nextDouble();
                        } else {
                          cp2x = cp1x;
                        }
                        reader.endArray();
                      }
                      break;
                    case 1:
                      if (reader.peek() == 7) {
                        cp1y = (float) reader.nextDouble();
                        cp2y = cp1y;
                      } else {
                        reader.beginArray();
                        cp1y = (float) reader.nextDouble();
                        if (reader.peek() == 7) {
                          cp2y = (float) reader.nextDouble();
                        } else {
                          cp2y = cp1y;
                        }
                        reader.endArray();
                      }
                      break;
                    default:
                      reader.skipValue();
                  }
                }
                xCp2 = new PointF(cp1x, cp1y);
                yCp2 = new PointF(cp2x, cp2y);
                reader.endObject();
              } else {
                cp2 = PointParser.parsePoint(reader, scale);
              }
              break;
            case 5:
              // Only the exact value 1 turns hold on.
              hold = reader.nextInt() == 1;
              break;
            case 6:
              pathCp1 = PointParser.parsePoint(reader, scale);
              break;
            case 7:
              pathCp2 = PointParser.parsePoint(reader, scale);
              break;
            default:
              reader.skipValue();
          }
        }
        reader.endObject();

        // A hold copies startValue into endValue so the value never changes and keeps the linear
        // interpolator. A full cp1/cp2 pair wins over split points. All four split points give
        // per-axis curves and a null single interpolator. Any partial mix falls back to linear.
        Interpolator interpolator = LINEAR_INTERPOLATOR;
        Interpolator xInterpolator;
        Interpolator yInterpolator;
        if (hold) {
          endValue = startValue;
          xInterpolator = null;
          yInterpolator = null;
        } else if (cp1 != null && cp2 != null) {
          interpolator = getInterpolator(cp1, cp2);
          xInterpolator = null;
          yInterpolator = null;
        } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
          xInterpolator = getInterpolator(xCp1, xCp2);
          yInterpolator = getInterpolator(yCp1, yCp2);
          interpolator = null;
        } else {
          xInterpolator = null;
          yInterpolator = null;
        }

        Keyframe keyframe;
        // The per-axis constructor is used only when both axis interpolators exist.
        if (xInterpolator != null && yInterpolator != null) {
          keyframe = new Keyframe(
              composition, startValue, endValue, xInterpolator, yInterpolator, startFrame);
        } else {
          keyframe = new Keyframe(composition, startValue, endValue, interpolator, startFrame, null);
        }
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;

        return keyframe;
      }

      reader.beginObject();
      float startFrame = 0f;
      Object startValue = null;
      Object endValue = null;
      boolean hold = false;
      PointF cp1 = null;
      PointF cp2 = null;
      PointF pathCp1 = null;
      PointF pathCp2 = null;

      while (reader.hasNext()) {
        switch (reader.selectName(KEYFRAME_NAMES)) {
          case 0:
            startFrame = (float) reader.nextDouble();
            break;
          case 1:
            startValue = valueFactory.create(reader, scale);
            break;
          case 2:
            endValue = valueFactory.create(reader, scale);
            break;
          case 3:
            // These points are read at 1.0 rather than scale, so the easing curve does not change
            // with the display scale.
            cp1 = PointParser.parsePoint(reader, 1.0F);
            break;
          case 4:
            cp2 = PointParser.parsePoint(reader, 1.0F);
            break;
          case 5:
            hold = reader.nextInt() == 1;
            break;
          case 6:
            pathCp1 = PointParser.parsePoint(reader, scale);
            break;
          case 7:
            pathCp2 = PointParser.parsePoint(reader, scale);
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();

      Interpolator interpolator;
      if (hold) {
        endValue = startValue;
        interpolator = LINEAR_INTERPOLATOR;
      } else if (cp1 != null && cp2 != null) {
        interpolator = getInterpolator(cp1, cp2);
      } else {
        interpolator = LINEAR_INTERPOLATOR;
      }

      Keyframe keyframe = new Keyframe(composition, startValue, endValue, interpolator, startFrame, null);
      keyframe.pathCp1 = pathCp1;
      keyframe.pathCp2 = pathCp2;

      return keyframe;
    }
    // A non-animated value has no frame or interpolator.
    Object value = valueFactory.create(reader, scale);
    return new Keyframe(value);
  }

  /**
   * Shared default used for linear and hold keyframes; the error fallback below makes its own
   * instance instead.
   */
  public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

  /**
   * The clamps write into the caller's PointF objects, so the points passed in are changed: x is
   * kept within [-1, 1] and y within [-100, 100].
   */
  public static Interpolator getInterpolator(PointF outTangent, PointF inTangent) {
    Interpolator interpolator;
    outTangent.x = MiscUtils.clamp(outTangent.x, -1, 1);
    outTangent.y = MiscUtils.clamp(outTangent.y, -100, 100);
    inTangent.x = MiscUtils.clamp(inTangent.x, -1, 1);
    inTangent.y = MiscUtils.clamp(inTangent.y, -100, 100);
    RenderState renderState = RenderUtils.sharedState;
    // Cache key built from the four clamped coordinates
    int hash;
    // A zero coordinate is skipped so it does not zero the whole key. For example, out (0.5, 1)
    // and in (0.5, 1) give 263, then 8153, then 126371 after truncation, then 3917501.
    if (outTangent.x != 0) {
      hash = (int) (527 * outTangent.x);
    } else {
      hash = 17;
    }
    if (outTangent.y != 0) {
      hash = (int) (hash * 31 * outTangent.y);
    }
    if (inTangent.x != 0) {
      hash = (int) (hash * 31 * inTangent.x);
    }
    if (inTangent.y != 0) {
      hash = (int) (hash * 31 * inTangent.y);
    }
    WeakReference<Interpolator> ref;
    // The cache is created lazily and read under the class lock. The weak reference is resolved
    // outside it, and a cleared reference is treated like a miss.
    synchronized (KeyframeParser.class) {
      if (cache == null) {
        cache = new IntSparseArray(0);
      }
      ref = (WeakReference<Interpolator>) SparseArrays.get(cache, hash);
    }
    interpolator = ref == null ? null : ref.get();
    if (ref == null || interpolator == null) {
      try {
        interpolator = new PathInterpolator(outTangent.x, outTangent.y, inTangent.x, inTangent.y);
      } catch (IllegalArgumentException e) {
        String message = e.getMessage();
        // Only this exact message text triggers the adjusted retry; any other
        // IllegalArgumentException yields linear motion.
        if ("The Path cannot loop back on itself.".equals(message)) {
          // Retry with the first x capped at 1 and the second x kept at 0 or above
          interpolator = new PathInterpolator(Math.min(outTangent.x, 1f),
              outTangent.y, Math.max(inTangent.x, 0f), inTangent.y);
        } else {
          // Fall back to linear interpolation
          interpolator = new LinearInterpolator();
        }
      }
      // An ArrayIndexOutOfBoundsException from put is swallowed, so the interpolator is still
      // returned, just not cached.
      try {
        ref = new WeakReference<>(interpolator);
        synchronized (KeyframeParser.class) {
          cache.put(hash, ref);
        }
      } catch (ArrayIndexOutOfBoundsException ignored) {
      }
    }
    return interpolator;
  }

  /**
   * Keyed by the hash from getInterpolator and holding WeakReference values; it is read and
   * written only under the KeyframeParser.class lock.
   */
  public static IntSparseArray cache;

  /**
   * The switch cases above depend on these positions, so reordering the names breaks parsing.
   */
  public static final ListHolder KEYFRAME_NAMES = ListHolder.of("t", "s", "e", "o", "i", "h", "to", "ti");
  public static final ListHolder POINT_NAMES = ListHolder.of("x", "y");
}

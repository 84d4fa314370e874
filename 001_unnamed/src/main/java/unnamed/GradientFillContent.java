/*
 * Fills the combined paths of its sibling path contents with an animated linear or radial
 * gradient, as one drawing element of a Lottie layer. The constructor takes the gradient, opacity,
 * start and end animations from the fill. It registers itself as their listener, so any change
 * invalidates the drawable, and hands each animation to the layer. resolveDependencies must run
 * before draw or getBounds, because it collects the PathContent elements they combine. Shaders are
 * cached by rounded animation progress, and addValueCallback can later add dynamic color filter,
 * color stop, blur and drop-shadow values.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent
    implements Renderable, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
  public final String name;
  public final IntegerKeyframeEvaluator opacity;
  public final GradientEvaluator gradientColors;
  public final PointKeyframeAnimation startPoint;
  public final PointKeyframeAnimation endPoint;
  public final BaseLayer layer;
  public final LottieDrawable lottieDrawable;
  /**
   * Null unless layer.齏() is non-null or a blur callback is added; when set, draw turns its value
   * into a mask filter.
   */
  public BaseKeyframeAnimation<Float,Float> blurRadiusAnimation;
  /**
   * Set only by addValueCallback; when present, draw puts its value on the paint as the color
   * filter.
   */
  public ConstantValueKeyframe colorFilterAnimation;
  /**
   * Dynamic color list that applyColorStops uses in place of the gradient's own colors.
   */
  public ConstantValueKeyframe colorStopsAnimation;
  public ShadowDrawable dropShadow;
  /**
   * Keyed by getCacheHash, so draws whose progress rounds to the same buckets reuse one
   * LinearGradient instead of allocating one per draw.
   */
  public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();

  public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();

  /**
   * Reset and refilled from every content on each draw and getBounds call.
   */
  public final Path path = new Path();
  public final PorterDuffPaint paint = new PorterDuffPaint(Paint.ANTI_ALIAS_FLAG);
  public final RectF boundsRect = new RectF();
  public final boolean hidden;
  public final ArrayList<PathContent> contents = new ArrayList<>();
  public final GradientType gradientType;
  /**
   * Bucket count for cache keys: drawable.曫.驐() divided by 32 and truncated, e.g. 640 gives 20.
   */
  public final int cacheSteps;

  /**
   * Last blur applied, so draw builds a new BlurMaskFilter only when the value changes.
   */
  public float blurRadius = 0;

  public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientFill fill) {
    this.layer = layer;
    name = fill.曭;
    hidden = fill.鱮;
    this.lottieDrawable = drawable;
    gradientType = fill.鬤;
    path.setFillType(fill.驐);
    cacheSteps = (int)(drawable.曫.驐()/ 32f);
    BaseKeyframeAnimation<PathData, PathData> gradientColor = fill.齻.鬤();
    gradientColors = (GradientEvaluator) gradientColor;
    gradientColor.addUpdateListener(this);
    layer.鐻(gradientColor);
    BaseKeyframeAnimation<Integer, Integer> opacity = fill.鼛.鬤();
    this.opacity = (IntegerKeyframeEvaluator) opacity;
    opacity.addUpdateListener(this);
    layer.鐻(opacity);
    BaseKeyframeAnimation<PointF, PointF> startPoint = fill.鐻.鬤();
    this.startPoint = (PointKeyframeAnimation) startPoint;
    startPoint.addUpdateListener(this);
    layer.鐻(startPoint);
    BaseKeyframeAnimation<PointF, PointF> endPoint = fill.ػ.鬤();
    this.endPoint = (PointKeyframeAnimation) endPoint;
    endPoint.addUpdateListener(this);
    layer.鐻(endPoint);
    // Only when layer.齏() is non-null does the fill get a blur animation, listened to and added to
    // the layer like the others.
    if (layer.齏() != null) {
      BaseKeyframeAnimation<Float,Float> blurAnimation = layer.齏().鬤.鬤();
      this.blurRadiusAnimation = blurAnimation;
      blurAnimation.addUpdateListener(this);
      layer.鐻(this.blurRadiusAnimation);
    }

    if (layer.籗() != null) {
      this.dropShadow = new ShadowDrawable(this, layer, layer.籗());
    }
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final void addValueCallback(LottieValueCallback callback, Object obj) {
    PointF pointProperty = LottieProperty.鬤;
    // Identity against Integer.valueOf(4) matches because small Integers come from the boxing
    // cache.
    if (obj == Integer.valueOf(4)) {
      this.opacity.setValueCallback(callback);
    } else if (obj == LottieProperty.ఓ) {
      BaseLayer layer = this.layer;
      ConstantValueKeyframe colorFilterAnimation = this.colorFilterAnimation;
      if (colorFilterAnimation != null) {
        layer.髍(colorFilterAnimation);
      }

      ConstantValueKeyframe colorFilterAnimation2 = new ConstantValueKeyframe(callback, null);
      this.colorFilterAnimation = colorFilterAnimation2;
      colorFilterAnimation2.addUpdateListener(this);
      layer.鐻(this.colorFilterAnimation);
    } else if (obj == LottieProperty.齺) {
      BaseLayer layer = this.layer;
      ConstantValueKeyframe colorStopsAnimation = this.colorStopsAnimation;
      if (colorStopsAnimation != null) {
        layer.髍(colorStopsAnimation);
      }

      // Cached shaders hold the old colors, so both caches are cleared before the new stops take
      // effect.
      this.linearGradientCache.clear();
      this.radialGradientCache.clear();
      ConstantValueKeyframe colorStopsAnimation2 = new ConstantValueKeyframe(callback, null);
      this.colorStopsAnimation = colorStopsAnimation2;
      colorStopsAnimation2.addUpdateListener(this);
      layer.鐻(this.colorStopsAnimation);
    } else if (obj == LottieProperty.鐻) {
      BaseKeyframeAnimation<Float, Float> blurAnimation = this.blurRadiusAnimation;
      // An existing blur animation just takes the callback; otherwise a constant keyframe is
      // created so that draw has a blur value.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((LottieValueCallback<Float>)callback);
      } else {
        ConstantValueKeyframe blurAnimation2 = new ConstantValueKeyframe(callback, null);
        this.blurRadiusAnimation = blurAnimation2;
        blurAnimation2.addUpdateListener(this);
        this.layer.鐻(this.blurRadiusAnimation);
      }
    } else if (obj == Integer.valueOf(5) && this.dropShadow != null) {
      this.dropShadow.color.setValueCallback((LottieValueCallback<Integer>)callback);
    } else if (obj == LottieProperty.ه && this.dropShadow != null) {
      this.dropShadow.addOpacityCallback((LottieValueCallback<Integer>)callback);
    } else if (obj == LottieProperty.鐩 && this.dropShadow != null) {
      this.dropShadow.direction.setValueCallback((LottieValueCallback<Float>)callback);
    } else if (obj == LottieProperty.钂 && this.dropShadow != null) {
      this.dropShadow.distance.setValueCallback((LottieValueCallback<Float>)callback);
    } else if (obj == LottieProperty.ェ && this.dropShadow != null) {
      this.dropShadow.blurRadius.setValueCallback((LottieValueCallback<Float>)callback);
    }

  }

  /**
   * Rounds the 鼛 value of the start, end and color animations into cacheSteps buckets and combines
   * them, skipping zero buckets. E.g. steps 20, start 0.5, end 0.25, color 0: 527*10 = 5270, then
   * 5270*31*5 = 816850, and color is skipped.
   */
  public final int getCacheHash() {
    float steps = this.cacheSteps;
    int startRound = Math.round(this.startPoint.鼛 * steps);
    int endRound = Math.round(this.endPoint.鼛 * steps);
    int colorRound = Math.round(this.gradientColors.鼛 * steps);
    int hash;
    if (startRound != 0) {
      hash = 527 * startRound;
    } else {
      hash = 17;
    }

    if (endRound != 0) {
      hash = hash * 31 * endRound;
    }

    if (colorRound != 0) {
      hash = hash * 31 * colorRound;
    }

    return hash;
  }

  @Override
  public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (!this.hidden) {
      // The path is rebuilt from every content, transformed by parentMatrix, before bounds are
      // taken.
      this.path.reset();

      for(int i = 0; i < this.contents.size(); ++i) {
        this.path.addPath(((PathContent)this.contents.get(i)).鱮(), parentMatrix);
      }

      this.path.computeBounds(this.boundsRect, false);
      Shader shader;
      if (this.gradientType == GradientType.LINEAR) {
        long hash = this.getCacheHash();
        shader = this.linearGradientCache.get(hash);
        if (shader == null) {
          PointF start = (PointF) this.startPoint.getValue();
          PointF end = (PointF) this.endPoint.getValue();
          PathData gradientColor = (PathData) this.gradientColors.getValue();
          // Colors pass through applyColorStops, so dynamic stops replace the gradient's own;
          // CLAMP extends the end colors past both points.
          shader = new LinearGradient(start.x, start.y, end.x, end.y, this.applyColorStops(gradientColor.verbs), gradientColor.coords, Shader.TileMode.CLAMP);
          this.linearGradientCache.put(hash, (LinearGradient) shader);
        }
      } else {
        long hash = this.getCacheHash();
        shader = this.radialGradientCache.get(hash);
        if (shader == null) {
          PointF start = (PointF) this.startPoint.getValue();
          PointF end = (PointF) this.endPoint.getValue();
          PathData gradientColor = (PathData) this.gradientColors.getValue();
          int[] colors = this.applyColorStops(gradientColor.verbs);
          float[] positions = gradientColor.coords;
          float x = start.x;
          float y = start.y;
          // Radius is the start-to-end distance, e.g. (0,0) to (3,4) gives 5. A zero distance
          // becomes 0.001, since RadialGradient rejects a radius of 0 or less.
          float hypot = (float)Math.hypot(end.x - x, end.y - y);
          float radius = hypot;
          if (hypot <= 0.0F) {
            radius = 0.001F;
          }

          shader = new RadialGradient(x, y, radius, colors, positions, Shader.TileMode.CLAMP);
          this.radialGradientCache.put(hash, (RadialGradient) shader);
        }
      }

      // Set on every draw, so a cached shader still follows the current parentMatrix.
      shader.setLocalMatrix(parentMatrix);
      this.paint.setShader(shader);
      ConstantValueKeyframe colorFilter = this.colorFilterAnimation;
      if (colorFilter != null) {
        this.paint.setColorFilter((ColorFilter)colorFilter.getValue());
      }

      if (this.blurRadiusAnimation != null) {
        float blur = this.blurRadiusAnimation.getValue();
        // Blur 0 clears the mask filter; a nonzero value equal to the last one keeps the existing
        // filter.
        if (blur == 0.0F) {
          this.paint.setMaskFilter(null);
        } else if (blur != this.blurRadius) {
          this.paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        }

        this.blurRadius = blur;
      }

      if (this.dropShadow != null) {
        this.dropShadow.applyShadow(this.paint);
      }

      // Combines parent alpha (0-255) with opacity (0-100). E.g. parent 255 and opacity 50 give
      // 1.0*50/100*255 = 127.5, truncated to 127, then clamped to 0-255.
      float alphaFraction = (float)parentAlpha / 255.0F;
      int alpha = (int)(alphaFraction * ((Integer) this.opacity.getValue()).intValue() / 100.0F * 255.0F);
      PointF miscPoint = MathUtils2.鬤;
      this.paint.setAlpha(Math.max(0, Math.min(255, alpha)));
      canvas.drawPath(this.path, this.paint);
      TraceUtil.鬤();
    }
  }

  @Override
  public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents){
    this.path.reset();

    for(int i = 0; i < this.contents.size(); ++i) {
      this.path.addPath(((PathContent)this.contents.get(i)).鱮(), parentMatrix);
    }

    this.path.computeBounds(outBounds, false);
    outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
  }

  /**
   * Without dynamic stops, returns colors unchanged. A dynamic array of the same length is copied
   * into colors in place, which changes the caller's array. A different length gets a new array.
   */
  public final int[] applyColorStops(int[] colors){
    ConstantValueKeyframe colorStops = this.colorStopsAnimation;
    if (colorStops != null) {
      Integer[] dynamicColors = (Integer[])colorStops.getValue();
      int length = colors.length;
      int dynamicLength = dynamicColors.length;
      if (length == dynamicLength) {
        for(int i = 0; i < colors.length; ++i) {
          colors[i] = dynamicColors[i];
        }
      } else {
        colors = new int[dynamicColors.length];

        for(int i = 0; i < dynamicColors.length; ++i) {
          colors[i] = dynamicColors[i];
        }
      }
    }
    return colors;
  }

  @Override
  public final void onValueChanged() {
    // Every registered animation calls this, so any value change redraws the drawable.
    this.lottieDrawable.invalidateSelf();
  }

  @Override
  public final void resolveDependencies(List<NamedElement> before, List<NamedElement> after) {
    for(int i = 0; i < after.size(); ++i) {
      NamedElement element = after.get(i);
      if (element instanceof PathContent) {
        this.contents.add((PathContent)element);
      }
    }
  }

  @Override
  public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MathUtils2.鐻(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }
}

/*
 * Builds and caches a Lottie star or polygon path from keyframe animations, redrawing when any of
 * them changes. The constructor turns properties of the StarShapeContent into animations, passes
 * each to baseLayer.鐻 and subscribes to its updates; onValueChanged then clears the cache flag and
 * invalidates the drawable. getPath rebuilds only when that flag is false: it computes vertices
 * around the origin, moves them by the animated position, closes the shape and then applies the
 * collected trim paths. Value callbacks are routed to animations by LottieProperty identity.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class StarPathContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * True means path holds the current shape and getPath returns it untouched; update events set
     * it back to false.
     */
    public boolean pathDirty;
    public final LottieDrawable drawable;
    /**
     * Collects the simultaneous trim animators found in 驐 and applies them to each rebuilt path.
     */
    public final TrimPathGroup pathCache = new TrimPathGroup();
    public final KeyframeFloatAnimation innerRadius;
    public final KeyframeFloatAnimation innerRoundness;
    public final String name;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final int starType;
    public final boolean reversed;
    public final KeyframeFloatAnimation rotation;
    public final KeyframeFloatAnimation outerRadius;
    public final KeyframeFloatAnimation outerRoundness;
    public final Path path = new Path();
    public final KeyframeFloatAnimation outerRoundnessValue;

    public StarPathContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, StarShapeContent starShapeContent) {
        this.drawable = lottieDrawable;
        this.name = starShapeContent.name;
        this.starType = starShapeContent.index;
        this.reversed = starShapeContent.hidden;
        BaseKeyframeAnimation<Float, Float> outerRadiusAnimation = starShapeContent.position.createAnimation();
        this.outerRadius = (KeyframeFloatAnimation) outerRadiusAnimation;
        this.position = starShapeContent.path.createAnimation();
        BaseKeyframeAnimation<Float, Float> rotationAnimation = starShapeContent.outerRadius.createAnimation();
        this.rotation = (KeyframeFloatAnimation) rotationAnimation;
        BaseKeyframeAnimation<Float, Float> innerRadiusAnimation = starShapeContent.outerRoundness.createAnimation();
        this.innerRadius = (KeyframeFloatAnimation) innerRadiusAnimation;
        BaseKeyframeAnimation<Float, Float> innerRoundnessAnimation = starShapeContent.rotation.createAnimation();
        this.innerRoundness = (KeyframeFloatAnimation) innerRoundnessAnimation;
        // Two more animations exist only for type 1; for other types both fields stay null, and
        // each later use either checks for null or runs only in the type 1 branch.
        if (this.starType == 1) {
            this.outerRoundness = (KeyframeFloatAnimation) starShapeContent.innerRadius.createAnimation();
            this.outerRoundnessValue = (KeyframeFloatAnimation) starShapeContent.innerRoundness.createAnimation();
        } else {
            this.outerRoundness = null;
            this.outerRoundnessValue = null;
        }
        baseLayer.鐻(outerRadiusAnimation);
        baseLayer.鐻(this.position);
        baseLayer.鐻(rotationAnimation);
        baseLayer.鐻(innerRadiusAnimation);
        baseLayer.鐻(innerRoundnessAnimation);
        if (this.starType == 1) {
            baseLayer.鐻(this.outerRoundness);
            baseLayer.鐻(this.outerRoundnessValue);
        }

        // Subscribing to every animation means a keyframe change on any property leads to a
        // rebuild on the next getPath.
        outerRadiusAnimation.addUpdateListener(this);
        this.position.addUpdateListener(this);
        rotationAnimation.addUpdateListener(this);
        innerRadiusAnimation.addUpdateListener(this);
        innerRoundnessAnimation.addUpdateListener(this);
        if (this.starType == 1) {
            this.outerRoundness.addUpdateListener(this);
            this.outerRoundnessValue.addUpdateListener(this);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void ػ(LottieValueCallback lottieValueCallback, Object obj) {
        // The two optional animations take a callback only when they exist, so for a non-star type
        // those properties are ignored.
        if (obj == LottieProperty.躐) {
            this.outerRadius.setValueCallback(lottieValueCallback);
        } else if (obj == LottieProperty.巘) {
            this.rotation.setValueCallback(lottieValueCallback);
        } else if (obj == LottieProperty.鑇) {
            this.position.setValueCallback(lottieValueCallback);
        } else if (obj == LottieProperty.曫) {
            BaseKeyframeAnimation baseKeyframeAnimation = this.outerRoundness;
            if (baseKeyframeAnimation != null) {
                baseKeyframeAnimation.setValueCallback(lottieValueCallback);
            }
        } else if (obj == LottieProperty.エ) {
            this.innerRadius.setValueCallback(lottieValueCallback);
        } else if (obj == LottieProperty.顪) {
            BaseKeyframeAnimation baseKeyframeAnimation2 = this.outerRoundnessValue;
            if (baseKeyframeAnimation2 != null) {
                baseKeyframeAnimation2.setValueCallback(lottieValueCallback);
            }
        } else if (obj == LottieProperty.鷾) {
            this.innerRoundness.setValueCallback(lottieValueCallback);
        }
    }

    @Override
    public final void 驐(List<ContentItem> list, List<ContentItem> list2) {
        for (int i = 0; i < list.size(); i++) {
            ContentItem item = list.get(i);
            if (item instanceof CompositeAnimator) {
                CompositeAnimator compositeAnimator = (CompositeAnimator) item;
                // Only trim animators in simultaneous mode are kept, and this content listens to
                // them so trim changes also trigger a rebuild.
                if (compositeAnimator.config == TrimShape.Mode.SIMULTANEOUSLY) {
                    TrimPathGroup trimPathGroup = this.pathCache;
                    trimPathGroup.items.add(compositeAnimator);
                    compositeAnimator.addListener(this);
                }
            }
        }
    }

    @Override
    public final void onValueChanged() {
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        // When the reversed flag is set the path stays empty after reset, and that empty result is
        // cached.
        if (this.reversed) {
            this.pathDirty = true;
            return this.path;
        }
        int i = starType;
        // A type of 0 is rejected: throw null raises a NullPointerException.
        if (i == 0) {
            throw null;
        }

        // Type 1 draws a star, type 2 a polygon.
        switch (i - 1) {
            case 0:
                // The value of the outerRadius animation is used here as the point count, for
                // example 5.0 for a five-point star.
                float floatValue = ((Float) this.outerRadius.getValue()).floatValue();
                // Rotation is in degrees; subtracting 90 puts the first vertex straight up, at
                // -π/2 radians when rotation is 0.
                double radians = Math.toRadians((this.rotation != null ? ((Float) this.rotation.getValue()).floatValue() : 0.0d) - 90.0d);
                double d = floatValue;
                // f is the angle per full point and f2 the half-step between alternating vertices;
                // for 5 points f ≈ 1.2566 and f2 ≈ 0.6283 radians.
                float f = (float) (6.283185307179586d / d);
                float f2 = f / 2.0f;
                // f4 is the fractional part of the point count; for 5.5 it is 0.5, and the start
                // angle then moves forward by (1 - 0.5) * f2.
                float f4 = floatValue - (int) floatValue;
                float f5 = f4;
                if (f5 != 0.0f) {
                    radians += (1.0f - f4) * f2;
                }
                // innerRadius supplies the radius of the starting vertex and of every second
                // vertex, outerRoundness the other radius; outerRoundness is non-null here because
                // this branch runs only for type 1.
                float floatValue2 = ((Float) this.innerRadius.getValue()).floatValue();
                float floatValue3 = ((Float) this.outerRoundness.getValue()).floatValue();
                KeyframeFloatAnimation baseKeyframeAnimation = this.outerRoundnessValue;
                // Roundness values are percentages divided by 100, so 50 becomes 0.5;
                // outerRoundnessValue rounds corners at the outerRoundness radius and
                // innerRoundness those at the innerRadius radius.
                float floatValue4 = baseKeyframeAnimation != null ? ((Float) baseKeyframeAnimation.getValue()).floatValue() / 100.0f : 0.0f;
                KeyframeFloatAnimation baseKeyframeAnimation2 = this.innerRoundness;
                float floatValue5 = baseKeyframeAnimation2 != null ? ((Float) baseKeyframeAnimation2.getValue()).floatValue() / 100.0f : 0.0f;
                float f6;
                float prevX;
                float prevY;
                // With a partial point the start vertex uses radius f6 from
                // WindowCompatUtil.scaleAndOffset and the first step is only f * f4 / 2; otherwise
                // it starts at the innerRadius value, steps a full f2 and leaves f6 at 0 to mark
                // the whole-point case.
                if (f5 != 0.0f) {
                    f6 = WindowCompatUtil.scaleAndOffset(floatValue2, floatValue3, f4, floatValue3);
                    double d3 = f6;
                    prevX = (float) (Math.cos(radians) * d3);
                    prevY = (float) (Math.sin(radians) * d3);
                    this.path.moveTo(prevX, prevY);
                    radians += (f * f4) / 2.0f;
                } else {
                    double d4 = floatValue2;
                    prevX = (float) (Math.cos(radians) * d4);
                    prevY = (float) (d4 * Math.sin(radians));
                    this.path.moveTo(prevX, prevY);
                    radians += f2;
                    f6 = 0.0f;
                }
                // Two vertices per point, rounded up: 5 points give 10 iterations, 5.5 points give
                // 12.
                double ceil = Math.ceil(d) * 2.0d;
                boolean z = false;
                int i2 = 0;
                // For 5 whole points the tenth vertex lands at the start angle plus 2π with the
                // innerRadius value, meeting the starting vertex.
                while (true) {
                    double d6 = i2;
                    if (!(d6 < ceil)) {
                        break;
                    }
                    float f8 = z ? floatValue2 : floatValue3;
                    // In the partial case the second-to-last step shrinks to f * f4 / 2 and the
                    // last vertex takes the start radius f6.
                    float f9 = (f6 != 0.0f && d6 == ceil - 2.0d) ? (f * f4) / 2.0f : f2;
                    if (f6 != 0.0f && d6 == ceil - 1.0d) {
                        f8 = f6;
                    }
                    double d5 = f8;
                    float cos4 = (float) (Math.cos(radians) * d5);
                    float sin3 = (float) (Math.sin(radians) * d5);
                    // With both roundness values at 0 the outline is straight segments; otherwise
                    // each edge becomes a cubic curve.
                    if (floatValue4 == 0.0f && floatValue5 == 0.0f) {
                        this.path.lineTo(cos4, sin3);
                    } else {
                        // Each control direction is the vertex angle minus π/2, perpendicular to
                        // that vertex's radius, so the curve leaves and enters each vertex along
                        // the circle's tangent.
                        double atan2 = (float) (Math.atan2(prevY, prevX) - 1.5707963267948966d);
                        float cos5 = (float) Math.cos(atan2);
                        float sin4 = (float) Math.sin(atan2);
                        double atan22 = (float) (Math.atan2(sin3, cos4) - 1.5707963267948966d);
                        float cos6 = (float) Math.cos(atan22);
                        float sin5 = (float) Math.sin(atan22);
                        // Control point length for rounded star corners.
                        float f10 = (z ? floatValue3 : floatValue2) * (z ? floatValue4 : floatValue5) * 0.47829f;
                        float f11 = cos5 * f10;
                        float f12 = f10 * sin4;
                        float f13 = (z ? floatValue2 : floatValue3) * (z ? floatValue5 : floatValue4) * 0.47829f;
                        float f14 = cos6 * f13;
                        float f15 = f13 * sin5;
                        // For a partial point the control lengths at the first and last vertex are
                        // scaled by f4, shrinking the rounding there.
                        if (f5 != 0.0f) {
                            if (i2 == 0) {
                                f11 *= f4;
                                f12 *= f4;
                            } else if (d6 == ceil - 1.0d) {
                                f14 *= f4;
                                f15 *= f4;
                            }
                        }
                        // The first control point is taken back from the previous vertex and the
                        // second forward from the current one along these perpendiculars.
                        this.path.cubicTo(prevX - f11, prevY - f12, f14 + cos4, f15 + sin3, cos4, sin3);
                    }
                    // Advancing the angle, flipping between the two radii and keeping this vertex
                    // as the next previous one all happen after the segment is drawn.
                    radians += f9;
                    z = !z;
                    i2++;
                    prevX = cos4;
                    prevY = sin3;
                }
                // The shape is built around the origin and only then moved to the animated
                // position.
                PointF pointF = this.position.getValue();
                this.path.offset(pointF.x, pointF.y);
                this.path.close();
                break;
            case 1:
                // The polygon uses the point count rounded down, so 6.7 draws a hexagon; the angle
                // step is 2π divided by that count.
                int floor = (int) Math.floor(((Float) this.outerRadius.getValue()).floatValue());
                double radians2 = Math.toRadians((this.rotation != null ? ((Float) this.rotation.getValue()).floatValue() : 0.0d) - 90.0d);
                double d7 = floor;
                // Here innerRoundness gives the roundness percentage and innerRadius the single
                // radius used for each vertex.
                float floatValue7 = ((Float) this.innerRoundness.getValue()).floatValue() / 100.0f;
                float floatValue8 = ((Float) this.innerRadius.getValue()).floatValue();
                double d8 = floatValue8;
                float cos7 = (float) (Math.cos(radians2) * d8);
                float sin6 = (float) (Math.sin(radians2) * d8);
                this.path.moveTo(cos7, sin6);
                double d9 = (float) (6.283185307179586d / d7);
                double ceil2 = Math.ceil(d7);
                double d10 = radians2 + d9;
                int i3 = 0;
                // One edge per side, starting after the first vertex; with 6 sides the sixth edge
                // ends at the starting angle plus 2π.
                while (i3 < ceil2) {
                    float cos8 = (float) (Math.cos(d10) * d8);
                    float sin7 = (float) (Math.sin(d10) * d8);
                    if (floatValue7 != 0.0f) {
                        double atan23 = (float) (Math.atan2(sin6, cos7) - 1.5707963267948966d);
                        float cos9 = (float) Math.cos(atan23);
                        float sin8 = (float) Math.sin(atan23);
                        double atan24 = (float) (Math.atan2(sin7, cos8) - 1.5707963267948966d);
                        float cos10 = (float) Math.cos(atan24);
                        float sin9 = (float) Math.sin(atan24);
                        // Polygon rounding uses a control length of a quarter of radius times
                        // roundness; radius 100 and roundness 0.5 give 12.5.
                        float f18 = floatValue8 * floatValue7 * 0.25f;
                        this.path.cubicTo(cos7 - cos9 * f18, sin6 - f18 * sin8, cos10 * f18 + cos8, sin7 + f18 * sin9, cos8, sin7);
                    } else {
                        this.path.lineTo(cos8, sin7);
                    }
                    d10 += d9;
                    i3++;
                    cos7 = cos8;
                    sin6 = sin7;
                }
                PointF pointF2 = this.position.getValue();
                this.path.offset(pointF2.x, pointF2.y);
                this.path.close();
                break;
        }
        // This close also runs for types other than 1 and 2, which match no case and leave the
        // path empty.
        this.path.close();
        // Trim paths are applied after the shape is complete and before it is cached.
        this.pathCache.apply(this.path);
        this.pathDirty = true;
        return this.path;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        // Key path matching is delegated to MathUtils2 with this content as the target.
        MathUtils2.resolveKeyPath(keyPath, i, arrayList, keyPath2, this);
    }
}

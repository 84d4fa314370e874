/*
 * Turns up to nine optional property animations, built from a ServiceBundle, into a layer
 * transform held in one reused Matrix. The constructor creates each animation from its data object
 * or leaves it null. getMatrix and getMatrixAtProgress read the current values and rebuild the
 * shared matrix, so both return the same object and the next call overwrites it. addAnimations and
 * setProgress hand the same animations to a drawable and to an update observer. applyValueCallback
 * attaches a callback to an animation, or creates one, for a property key.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

public final class AnimatableTransform {
    /**
     * Shared output of both matrix methods; it is reset at the start of each call rather than
     * allocated, so callers must copy it if they need it past the next call.
     */
    public final Matrix matrix = new Matrix();
    public final FloatAnimation skew;
    /**
     * Scratch matrices and the nine-value array used only to build the skew; they are allocated
     * only when skew is present and are null otherwise.
     */
    public final Matrix skewMatrix1;
    public final Matrix skewMatrix2;
    public final Matrix skewMatrix3;
    public final float[] matrixValues;
    public final FloatAnimation skewAngle;
    public BaseAnimation opacity;
    public BaseAnimation rotation;
    public final BaseAnimation startOpacity;
    public BaseAnimation scale;
    public BaseAnimation position;
    public BaseAnimation anchorPoint;
    public final BaseAnimation endOpacity;

    public AnimatableTransform(ServiceBundle transform) {
        // Each property comes from one bundle field: appContext for anchor, settings for position,
        // loggerProvider for scale, scheduler for rotation, networkProvider for skew,
        // analyticsProvider for skew angle, storageProvider for opacity, and clock and dispatcher
        // for start and end opacity; a null field leaves that animation null.
        AnchorPointData anchorPointData = transform.appContext;
        this.anchorPoint = anchorPointData == null ? null : anchorPointData.createAnimation();
        PositionData positionData = transform.settings;
        this.position = positionData == null ? null : positionData.createAnimation();
        ValueData scaleData = transform.loggerProvider;
        this.scale = scaleData == null ? null : scaleData.createAnimation();
        FloatData rotationData = transform.scheduler;
        this.rotation = rotationData == null ? null : rotationData.createAnimation();
        FloatData skewData = transform.networkProvider;
        this.skew = skewData == null ? null : (FloatAnimation) skewData.createAnimation();
        // Skew scratch storage exists only with a skew animation; the skew branch of getMatrix and
        // its clearMatrixValues calls rely on this because they run only when skew is set.
        if (this.skew != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.matrixValues = null;
        }

        FloatData skewAngleData = transform.analyticsProvider;
        this.skewAngle = skewAngleData == null ? null : (FloatAnimation) skewAngleData.createAnimation();
        ValueData opacityData = transform.storageProvider;
        if (opacityData != null) {
            this.opacity = opacityData.createAnimation();
        }

        FloatData startOpacityData = transform.clock;
        this.startOpacity = startOpacityData != null ? startOpacityData.createAnimation() : null;
        FloatData endOpacityData = transform.dispatcher;
        this.endOpacity = endOpacityData != null ? endOpacityData.createAnimation() : null;
    }

    /**
     * Rebuilds the matrix with pre-concatenation, so the step added last acts first on a point:
     * the point is shifted by minus the anchor, then scaled, skewed and rotated, and finally moved
     * by position. A step whose value is the identity (zero offset, zero angle, scale 1 by 1) is
     * skipped.
     */
    public final Matrix getMatrix() {
        Matrix matrix = this.matrix;
        matrix.reset();
        BaseAnimation positionAnimation = this.position;
        if (positionAnimation != null) {
            PointF point = (PointF) positionAnimation.getValue();
            float x = point.x;
            if (x != 0.0F || point.y != 0.0F) {
                matrix.preTranslate(x, point.y);
            }
        }

        BaseAnimation rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            float degrees;
            // Rotation may be a keyframe animation boxing a Float, or a FloatAnimation read
            // through getFloatValue.
            if (rotationAnimation instanceof KeyframeAnimation) {
                degrees = (Float) rotationAnimation.getValue();
            } else {
                degrees = ((FloatAnimation) rotationAnimation).getFloatValue();
            }

            if (degrees != 0.0F) {
                matrix.preRotate(degrees);
            }
        }

        FloatAnimation skewAnimation = this.skew;
        if (skewAnimation != null) {
            // With no skew angle the axis angle is taken as 90 degrees (cos 0, sin 1); otherwise
            // it is 90 minus the skew angle, so a skew angle of 30 gives 60 degrees, cos 0.5 and
            // sin about 0.866.
            FloatAnimation skewAngleAnimation = this.skewAngle;
            float cos;
            if (skewAngleAnimation == null) {
                cos = 0.0F;
            } else {
                cos = (float) Math.cos(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90.0F));
            }
            float sin;
            if (skewAngleAnimation == null) {
                sin = 1.0F;
            } else {
                sin = (float) Math.sin(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90.0F));
            }
            // The shear factor is the tangent of the skew in degrees; 45 gives 1, while values
            // near 90 give a very large factor.
            float tan = (float) Math.tan(Math.toRadians(skewAnimation.getFloatValue()));
            this.clearMatrixValues();
            // values is laid out row by row, as Matrix.setValues expects; this first matrix
            // rotates by minus the axis angle.
            float[] values = this.matrixValues;
            values[0] = cos;
            values[1] = sin;
            float negativeSin = values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0F;
            Matrix rotateMatrix = this.skewMatrix1;
            rotateMatrix.setValues(values);
            this.clearMatrixValues();
            // Shear matrix: it adds tan times x to y.
            values[0] = 1.0F;
            values[3] = tan;
            values[4] = 1.0F;
            values[8] = 1.0F;
            Matrix shearMatrix = this.skewMatrix2;
            shearMatrix.setValues(values);
            this.clearMatrixValues();
            // Rotates back by the axis angle, reusing the negated sine saved above.
            values[0] = cos;
            values[1] = negativeSin;
            values[3] = sin;
            values[4] = cos;
            values[8] = 1.0F;
            Matrix unrotateMatrix = this.skewMatrix3;
            unrotateMatrix.setValues(values);
            // Composes unrotate × shear × rotate, so a point is rotated onto the skew axis,
            // sheared, and rotated back before this is combined into the layer matrix.
            shearMatrix.preConcat(rotateMatrix);
            unrotateMatrix.preConcat(shearMatrix);
            matrix.preConcat(unrotateMatrix);
        }

        BaseAnimation scaleAnimation = this.scale;
        if (scaleAnimation != null) {
            ScaleValue scaleValue = (ScaleValue) scaleAnimation.getValue();
            float scaleX = scaleValue.scaleX;
            if (scaleX != 1.0F || scaleValue.scaleY != 1.0F) {
                matrix.preScale(scaleX, scaleValue.scaleY);
            }
        }

        // The anchor is subtracted so that the preceding scale, skew and rotation all happen
        // around it.
        BaseAnimation anchorAnimation = this.anchorPoint;
        if (anchorAnimation != null) {
            PointF anchor = (PointF) anchorAnimation.getValue();
            float x = anchor.x;
            if (x != 0.0F || anchor.y != 0.0F) {
                matrix.preTranslate(-x, -anchor.y);
            }
        }

        return matrix;
    }

    /**
     * Builds a partial transform from position, scale and rotation only; skew and opacity are
     * ignored, and the anchor serves only as the rotation pivot. Translation grows linearly and
     * scale geometrically: position (10, 20) at progress 0.5 gives (5, 10), and scale 4 at 0.5
     * gives pow(4, 0.5) = 2. At progress 0 every step is the identity.
     */
    public final Matrix getMatrixAtProgress(float progress) {
        BaseAnimation positionAnimation = this.position;
        PointF anchor = null;
        PointF positionValue;
        if (positionAnimation == null) {
            positionValue = null;
        } else {
            positionValue = (PointF) positionAnimation.getValue();
        }

        BaseAnimation scaleAnimation = this.scale;
        ScaleValue scaleValue;
        if (scaleAnimation == null) {
            scaleValue = null;
        } else {
            scaleValue = (ScaleValue) scaleAnimation.getValue();
        }

        Matrix matrix = this.matrix;
        matrix.reset();
        if (positionValue != null) {
            matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }

        if (scaleValue != null) {
            double scaleX = scaleValue.scaleX;
            double exponent = progress;
            matrix.preScale((float) Math.pow(scaleX, exponent), (float) Math.pow(scaleValue.scaleY, exponent));
        }

        BaseAnimation rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            // Rotation here is cast straight to a boxed Float, without the FloatAnimation branch
            // that getMatrix uses.
            float degrees = (Float) rotationAnimation.getValue();
            BaseAnimation anchorAnimation = this.anchorPoint;
            if (anchorAnimation != null) {
                anchor = (PointF) anchorAnimation.getValue();
            }

            float angle = degrees * progress;
            float pivotY;
            float pivotX;
            if (anchor == null) {
                pivotY = 0.0F;
                pivotX = 0.0F;
            } else {
                pivotX = anchor.x;
                pivotY = anchor.y;
            }

            // Rotates by degrees times progress about the anchor, or about the origin when there
            // is no anchor; 90 degrees at 0.5 rotates 45.
            matrix.preRotate(angle, pivotX, pivotY);
        }

        return matrix;
    }

    /**
     * Passes each of the nine animations to the drawable as is, null ones included, in a fixed
     * order.
     */
    public final void addAnimations(AnimatedDrawableState drawable) {
        drawable.addAnimation(this.opacity);
        drawable.addAnimation(this.startOpacity);
        drawable.addAnimation(this.endOpacity);
        drawable.addAnimation(this.anchorPoint);
        drawable.addAnimation(this.position);
        drawable.addAnimation(this.scale);
        drawable.addAnimation(this.rotation);
        drawable.addAnimation(this.skew);
        drawable.addAnimation(this.skewAngle);
    }

    /**
     * Returns true when the callback was attached. For anchor, position, scale, rotation and the
     * opacity key, a missing animation is created as a KeyframeAnimation around the callback with
     * a default value: an origin point, a new ScaleValue, 0 degrees or opacity 100. Position X and
     * Y need a SplitPositionAnimation, and start opacity, end opacity, skew and skew angle need an
     * existing animation; otherwise the method returns false. A newly created animation is not
     * handed to addAnimations or setProgress here.
     */
    public final boolean applyValueCallback(Object property, MultiHolder callback) {
        Integer defaultOpacity = 100;
        Float defaultRotation = 0.0F;
        BaseAnimation animation;
        if (property == PropertyKeys.ANCHOR_POINT) {
            animation = this.anchorPoint;
            if (animation == null) {
                this.anchorPoint = (BaseAnimation)(new KeyframeAnimation(callback, (PointF)(new PointF())));
            } else {
                animation.setValueCallback(callback);
            }
        } else if (property == PropertyKeys.POSITION) {
            animation = this.position;
            if (animation == null) {
                this.position = (BaseAnimation)(new KeyframeAnimation(callback, (PointF)(new PointF())));
            } else {
                animation.setValueCallback(callback);
            }
        } else {
            // When position is not split, a POSITION_X or POSITION_Y key falls through the
            // remaining checks and ends at return false.
            if (property == PropertyKeys.POSITION_X) {
                animation = this.position;
                if (animation instanceof SplitPositionAnimation) {
                    ((SplitPositionAnimation) animation).xCallback = callback;
                    return true;
                }
            }

            if (property == PropertyKeys.POSITION_Y) {
                animation = this.position;
                if (animation instanceof SplitPositionAnimation) {
                    ((SplitPositionAnimation) animation).yCallback = callback;
                    return true;
                }
            }

            if (property == PropertyKeys.SCALE) {
                animation = this.scale;
                if (animation == null) {
                    this.scale = (BaseAnimation)(new KeyframeAnimation(callback, (ScaleValue)(new ScaleValue())));
                } else {
                    animation.setValueCallback(callback);
                }
            } else if (property == PropertyKeys.ROTATION) {
                animation = this.rotation;
                if (animation == null) {
                    this.rotation = (BaseAnimation)(new KeyframeAnimation(callback, defaultRotation));
                } else {
                    animation.setValueCallback(callback);
                }
            } else if ((Object) property == Integer.valueOf(3)) {
                animation = this.opacity;
                if (animation == null) {
                    this.opacity = (BaseAnimation)(new KeyframeAnimation(callback, defaultOpacity));
                } else {
                    animation.setValueCallback(callback);
                }
            } else {
                if (property == PropertyKeys.START_OPACITY) {
                    animation = this.startOpacity;
                    if (animation != null) {
                        animation.setValueCallback(callback);
                        return true;
                    }
                }

                if (property == PropertyKeys.END_OPACITY) {
                    animation = this.endOpacity;
                    if (animation != null) {
                        animation.setValueCallback(callback);
                        return true;
                    }
                }

                if (property == PropertyKeys.SKEW) {
                    animation = this.skew;
                    if (animation != null) {
                        animation.setValueCallback(callback);
                        return true;
                    }
                }

                if (property == PropertyKeys.SKEW_ANGLE) {
                    animation = this.skewAngle;
                    if (animation != null) {
                        animation.setValueCallback(callback);
                        return true;
                    }
                }

                return false;
            }
        }

        return true;
    }

    /**
     * Zeroes the nine-entry scratch array between the skew matrices; this only works when skew
     * exists, since the array is null otherwise.
     */
    public final void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0F;
        }
    }

    /**
     * Registers the observer for updates on each non-null animation, in the same order as
     * addAnimations.
     */
    public final void setProgress(ValueObserver progress) {
        BaseAnimation animation = this.opacity;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.startOpacity;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.endOpacity;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.anchorPoint;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.position;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.scale;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.rotation;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.skew;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

        animation = this.skewAngle;
        if (animation != null) {
            animation.addUpdateListener(progress);
        }

    }
}

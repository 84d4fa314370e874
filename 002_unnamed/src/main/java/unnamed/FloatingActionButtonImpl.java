/*
 * Drives a Material FloatingActionButton's padding, elevation animations, icon scaling and
 * show/hide motion from state held in this object. updatePadding turns padded, minSize,
 * shadowEnabled and the fab's elevation into paddingRect. It then installs contentBackground,
 * wrapped in an inset when needed, and adds the inset to the target's padding. updateElevation
 * installs a StateListAnimator built from createElevationAnimator and may re-run updatePadding.
 * applyScaleMatrix writes the icon matrix that createSpecAnimator leaves in baseMatrix and
 * createShowHideAnimator later copies, so the order of those calls decides which matrix the
 * show/hide listener receives.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class FloatingActionButtonImpl {
    public static final int MOTION_DURATION_ATTR;
    public static final int MOTION_EASING_ATTR;
    public static final int ALT_MOTION_DURATION_ATTR;
    public static final int ALT_MOTION_EASING_ATTR;

    /**
     * State specs for the StateListAnimator built in updateElevation; EMPTY_STATE has no
     * attributes, so it matches any state set and serves as the fallback.
     */
    public static final int[] PRESSED_ENABLED_STATE;
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE;
    public static final int[] FOCUSED_ENABLED_STATE;
    public static final int[] HOVERED_ENABLED_STATE;
    public static final int[] ENABLED_STATE;
    public static final int[] EMPTY_STATE;

    public static final EasingInterpolator MOTION_INTERPOLATOR;

    public Animator currentAnimator;
    public AnimationSpec hideSpec;
    public AnimationSpec showSpec;
    public float baseZ;
    public float scaleFactor;
    /**
     * Passed to ShowHideUpdateListener as its initial icon scale; the constructor sets it to 1.
     */
    public float baseScale;
    /**
     * Added to the fab's elevation when updatePadding sizes the shadow padding.
     */
    public float extraElevation;

    /**
     * Edge length of the square that applyScaleMatrix fits the icon into; 0 leaves the matrix as
     * identity.
     */
    public int iconSize;
    /**
     * Size the fab is padded up to when padded is set; the shortfall is split evenly between
     * opposite sides.
     */
    public int minSize;

    public ShadowDrawable shadowDrawable;
    public ContentShapeDrawable shapeDrawable;
    public RippleDrawable contentBackground;
    public RippleDrawable rippleDrawable;

    public ShapeModel shapeAppearance;

    public boolean shadowEnabled;
    public boolean padded;
    public byte mode;

    public final FloatingActionButton fab;
    public final TargetWrapper wrapper;

    /**
     * Last StateListAnimator this object installed; updateElevation rebuilds only while the fab
     * still holds it, so any other animator is left alone.
     */
    public StateListAnimator stateListAnimator;

    /**
     * Reused for each updatePadding result, holding the left, top, right and bottom insets.
     */
    public final Rect paddingRect;
    public final RectF srcRect;
    public final RectF dstRect;
    /**
     * Target icon matrix, written by createSpecAnimator through applyScaleMatrix and copied by
     * createShowHideAnimator.
     */
    public final Matrix baseMatrix;

    static {
        MOTION_INTERPOLATOR = MotionCurves.motionInterpolator;
        MOTION_DURATION_ATTR = 2130969764;
        MOTION_EASING_ATTR = 2130969780;
        ALT_MOTION_DURATION_ATTR = 2130969767;
        ALT_MOTION_EASING_ATTR = 2130969778;
        PRESSED_ENABLED_STATE = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled };
        HOVERED_FOCUSED_ENABLED_STATE = new int[] { android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled };
        FOCUSED_ENABLED_STATE = new int[] { android.R.attr.state_focused, android.R.attr.state_enabled };
        HOVERED_ENABLED_STATE = new int[] { android.R.attr.state_hovered, android.R.attr.state_enabled };
        ENABLED_STATE = new int[] { android.R.attr.state_enabled };
        EMPTY_STATE = new int[0];
    }

    public FloatingActionButtonImpl(FloatingActionButton fab, TargetWrapper wrapper) {
        this.shadowEnabled = true;
        this.baseScale = 1.0F;
        this.mode = 0;
        this.paddingRect = new Rect();
        this.srcRect = new RectF();
        this.dstRect = new RectF();
        this.baseMatrix = new Matrix();
        this.fab = fab;
        this.wrapper = wrapper;
    }

    /**
     * Recomputes paddingRect, picks the background drawable and applies the padding;
     * contentBackground must already be set by the time this runs.
     */
    public final void updatePadding() {
        TargetWrapper wrapper = this.wrapper;
        FloatingActionButton target = (FloatingActionButton) wrapper.target;
        FloatingActionButton fab = this.fab;
        // With target.轤 set, each side gets the larger of the size-fill padding and the shadow
        // extent, and the vertical extent uses 1.5 times the elevation. Example: padded, size 40,
        // minSize 48, elevation 6: fill is (48 - 40) / 2 = 4, horizontal max(4, 6) = 6, vertical
        // max(4, ceil(9)) = 9.
        if (target.轤) {
            boolean padded = this.padded;
            int minSize;
            if (!padded) {
                minSize = 0;
            } else {
                minSize = fab.getSizeDimension();
                int impl = this.minSize;
                if (minSize < impl) {
                    // Integer division drops an odd pixel: size 40 against minSize 49 also gives 4
                    // per side.
                    minSize = (impl - fab.getSizeDimension()) / 2;
                } else {
                    minSize = 0;
                }
            }

            float elevation;
            if (shadowEnabled) {
                elevation = fab.getElevation() + extraElevation;
            } else {
                // With shadows off, only the size-fill padding remains.
                elevation = 0.0F;
            }

            int hPadding = Math.max(minSize, (int) Math.ceil(elevation));
            int vPadding = Math.max(minSize, (int) Math.ceil(elevation * 1.5F));
            this.paddingRect.set(hPadding, vPadding, hPadding, vPadding);
        } else if (this.padded) {
            int sizeDiff = fab.getSizeDimension();
            int impl = this.minSize;
            if (sizeDiff < impl) {
                int diff = (impl - fab.getSizeDimension()) / 2;
                this.paddingRect.set(diff, diff, diff, diff);
            } else {
                this.paddingRect.set(0, 0, 0, 0);
            }
        } else {
            this.paddingRect.set(0, 0, 0, 0);
        }

        Checks.requireNonNull(this.contentBackground, "Didn't initialize content background");

        // The background is wrapped in an InsetDrawable only in the cases that can produce
        // padding, so it draws inside the inset; otherwise the ripple is set directly.
        if (((FloatingActionButton) this.wrapper.target).轤 || (this.padded && fab.getSizeDimension() < this.minSize)) {
            Rect pad = this.paddingRect;
            InsetDrawable insetDrawable = new InsetDrawable(this.contentBackground, pad.left, pad.top, pad.right, pad.bottom);
            FloatingActionButton.齴(target, insetDrawable);
        } else {
            RippleDrawable backgroundDrawable = this.contentBackground;
            if (backgroundDrawable != null) {
                FloatingActionButton.齴(target, backgroundDrawable);
            }
        }

        Rect inset = paddingRect;
        // Records the inset on the target in addition to adding it to the padding below.
        target.齸.set(inset.left, inset.top, inset.right, inset.bottom);
        int mPadding = target.粧;
        // The target's own padding 粧 is the base and the inset is added to each side, so repeated
        // calls do not accumulate padding.
        target.setPadding(mPadding + inset.left, mPadding + inset.top, mPadding + inset.right, mPadding + inset.bottom);
    }

    /**
     * Builds the state animator from the three elevation values, then refreshes the padding where
     * it depends on shadow or size.
     */
    public final void updateElevation(float elevation, float focusTranslationZ, float pressedTranslationZ) {
        FloatingActionButton fab = this.fab;
        // The check passes when the fab's current animator is the one stored here, both being null
        // on the first call; once installed, the animator is rebuilt on every call.
        if (fab.getStateListAnimator() == this.stateListAnimator) {
            StateListAnimator animator = new StateListAnimator();

            // StateListAnimator runs the first state spec that matches. Pressed is therefore
            // listed before the focus and hover states, and the catch-all EMPTY_STATE is added
            // last.
            animator.addState(PRESSED_ENABLED_STATE, this.createElevationAnimator(elevation, pressedTranslationZ));
            animator.addState(HOVERED_FOCUSED_ENABLED_STATE, this.createElevationAnimator(elevation, focusTranslationZ));
            animator.addState(FOCUSED_ENABLED_STATE, this.createElevationAnimator(elevation, focusTranslationZ));
            animator.addState(HOVERED_ENABLED_STATE, this.createElevationAnimator(elevation, focusTranslationZ));

            AnimatorSet set = new AnimatorSet();
            ArrayList items = new ArrayList();
            // Enabled with no press, focus or hover: elevation snaps to the base value, then
            // translationZ eases to 0 over 100 ms.
            items.add(ObjectAnimator.ofFloat(fab, "elevation", new float[]{elevation}).setDuration(0L));

            int sdk = Build.VERSION.SDK_INT;
            // On API 24 and lower, an extra 100 ms step animates translationZ to its value at
            // build time before it drops to 0, which delays the drop.
            if (sdk <= Build.VERSION_CODES.N) {
                float translationZ = fab.getTranslationZ();
                items.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
            }

            items.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
            set.playSequentially((Animator[]) items.toArray(new Animator[0]));
            set.setInterpolator(MOTION_INTERPOLATOR);
            animator.addState(ENABLED_STATE, set);
            // Any other state, including disabled, takes both elevation and translationZ to 0.
            animator.addState(EMPTY_STATE, this.createElevationAnimator(0.0F, 0.0F));
            this.stateListAnimator = animator;
            fab.setStateListAnimator(animator);
        }

        // Padding depends on elevation only under target.轤, and on size only when padded with a
        // shortfall, so other cases skip the refresh.
        if (((FloatingActionButton) this.wrapper.target).轤 || (this.padded && this.fab.getSizeDimension() < this.minSize)) {
            this.updatePadding();
        }
    }

    public final void noop() {
    }

    /**
     * With an icon and a non-zero iconSize, fits the icon's intrinsic bounds, centered, into an
     * iconSize square and scales by finalIconScale about that square's center. Example: a 24×24
     * icon with iconSize 48 and scale 0.5: the fit gives ×2, the post-scale halves it about (24,
     * 24), so the icon spans 12 to 36.
     */
    public final void applyScaleMatrix(float finalIconScale, Matrix matrix) {
        // Without an icon, or with iconSize 0, the matrix is left as identity.
        matrix.reset();

        Drawable drawable = this.fab.getDrawable();
        if (drawable != null) {
            int iconSize = this.iconSize;
            if (iconSize != 0) {
                int width = drawable.getIntrinsicWidth();
                float fromWidth = (float) width;
                float fromHeight = (float) drawable.getIntrinsicHeight();
                this.srcRect.set(0.0F, 0.0F, fromWidth, fromHeight);

                float toWidth = (float) iconSize;
                this.dstRect.set(0.0F, 0.0F, toWidth, (float) iconSize);

                matrix.setRectToRect(this.srcRect, this.dstRect, Matrix.ScaleToFit.CENTER);
                float centerValue = (float) iconSize / 2.0F;
                matrix.postScale(finalIconScale, finalIconScale, centerValue, centerValue);
            }
        }
    }

    /**
     * Animates a 0-to-1 fraction. Its listener receives the fab's current alpha and scale as
     * starting values, the targets, baseScale as the starting icon scale and a copy of baseMatrix.
     * Duration and easing come from the given theme attributes, falling back to a resource integer
     * and the default curve.
     */
    public final AnimatorSet createShowHideAnimator(float finalAlpha, float finalScale, float finalIconScale, int motionDurationAttr, int motionEasingAttr) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList animators = new ArrayList();

        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        FloatingActionButton fab = this.fab;

        // Start values are read now, so an animator built mid-animation begins from wherever the
        // fab currently is.
        final float startAlpha = fab.getAlpha();
        final float startScaleX = fab.getScaleX();
        final float finalScaleX = finalScale;
        final float startScaleY = fab.getScaleY();

        final float initialPercentage = this.baseScale;
        final float targetPercentage = finalIconScale;

        // A copy, so later writes to baseMatrix by createSpecAnimator do not change this
        // animator's matrix.
        Matrix initialMatrix = new Matrix(this.baseMatrix);
        final Matrix targetMatrix = initialMatrix;

        ShowHideUpdateListener listener = new ShowHideUpdateListener(
                this,
                startAlpha,
                finalAlpha,
                startScaleX,
                finalScaleX,
                startScaleY,
                initialPercentage,
                targetPercentage,
                targetMatrix
        );
        animator.addUpdateListener(listener);
        animators.add(animator);

        AlertDialogBuilder.playTogether(animatorSet, animators);
        animatorSet.setDuration(EncoderBase.getThemeInt(fab.getContext(), motionDurationAttr, fab.getContext().getResources().getInteger(2131361843)));
        animatorSet.setInterpolator(BaseJsCallback.getThemeInterpolator(fab.getContext(), motionEasingAttr, MotionCurves.defaultInterpolator));

        return animatorSet;
    }

    /**
     * Stores the model and pushes it into each drawable that exists; null drawables are skipped,
     * so this may run before they are created.
     */
    public final void setShapeAppearance(ShapeModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;

        ShapeDrawableBase shape = this.shapeDrawable;
        if (shape != null) {
            shape.setShapeAppearanceModel(shapeAppearance);
        }

        RippleDrawable drawable = this.rippleDrawable;
        // The ripple takes the model only when it also implements ShapeableDrawable.
        if (drawable instanceof ShapeableDrawable) {
            ((ShapeableDrawable) drawable).setShapeAppearanceModel(shapeAppearance);
        }

        ShadowDrawable shadow = this.shadowDrawable;
        if (shadow != null) {
            ShadowDrawable shadowInner = shadow;
            shadowInner.shapeAppearance = shapeAppearance;
            // The shadow holds the model in a plain field, so it is invalidated by hand to redraw.
            shadowInner.invalidateSelf();
        }

        return;
    }

    /**
     * Elevation is set at once by a zero-duration animator, so only translationZ visibly moves;
     * the whole set uses MOTION_INTERPOLATOR.
     */
    public final AnimatorSet createElevationAnimator(float finalElevation, float finalTranslationZ) {
        AnimatorSet set = new AnimatorSet();
        FloatingActionButton fab = this.fab;

        AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(fab, "elevation", new float[]{finalElevation}).setDuration(0L));

        // translationZ animator with duration 100, played together with the elevation one
        builder.with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{finalTranslationZ}).setDuration(100L));

        set.setInterpolator(MOTION_INTERPOLATOR);
        return set;
    }

    /**
     * Builds alpha, scale X, scale Y and image-matrix animators to the given targets, each timed
     * by its matching spec entry, and plays them together.
     */
    public final AnimatorSet createSpecAnimator(AnimationSpec spec, float alpha, float scale, float iconScale) {
        ArrayList animators = new ArrayList();

        // alpha animator
        FloatingActionButton fab = this.fab;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(fab, View.ALPHA, new float[]{alpha});
        Spec opacitySpec = spec.getSpec("opacity");
        opacitySpec.setupAnimator(alphaAnimator);
        animators.add(alphaAnimator);

        // scale X animator
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(fab, View.SCALE_X, new float[]{scale});
        Spec scaleSpec = spec.getSpec("scale");
        scaleSpec.setupAnimator(scaleXAnimator);
        // On API 26 only, both scale animators use FloatThresholdEvaluator in place of the default
        // evaluator.
        if (Build.VERSION.SDK_INT == 26) {
            scaleXAnimator.setEvaluator(new FloatThresholdEvaluator());
        }
        animators.add(scaleXAnimator);

        // scale Y animator
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(fab, View.SCALE_Y, new float[]{scale});
        Spec scaleSpec2 = spec.getSpec("scale");
        scaleSpec2.setupAnimator(scaleYAnimator);
        if (Build.VERSION.SDK_INT == 26) {
            scaleYAnimator.setEvaluator(new FloatThresholdEvaluator());
        }
        animators.add(scaleYAnimator);

        // image matrix animator
        Matrix baseMatrixCopy = this.baseMatrix;
        this.applyScaleMatrix(iconScale, baseMatrixCopy);
        ImageMatrixProperty imageMatrixProperty = new ImageMatrixProperty();
        IconMatrixEvaluator evaluator = new IconMatrixEvaluator(this);
        // The animator gets its own copy as the end value, so later changes to baseMatrix do not
        // alter it.
        Matrix startMatrix = new Matrix(baseMatrixCopy);
        ObjectAnimator matrixAnimator = ObjectAnimator.ofObject(fab, imageMatrixProperty, evaluator, new Matrix[]{startMatrix});
        Spec iconScaleSpec = spec.getSpec("iconScale");
        iconScaleSpec.setupAnimator(matrixAnimator);
        animators.add(matrixAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        AlertDialogBuilder.playTogether(animatorSet, animators);
        return animatorSet;
    }
}

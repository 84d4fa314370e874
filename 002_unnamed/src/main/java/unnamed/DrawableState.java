/*
 * Constant state shared by shape drawables: the appearance values they draw with. newDrawable
 * builds a DrawableImpl that points back at this object. Both constructors first apply the same
 * defaults, such as alpha 255, scale 1, zero translation, SRC_IN tint mode and FILL_AND_STROKE
 * paint style. The copy constructor then takes every value from another state. The ShapeHost
 * constructor keeps the defaults and sets only the shape.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableState extends Drawable.ConstantState {
    public ShapeAppearance shapeModel;
    public ColorStateList tint;
    public ColorStateList backgroundTint;
    public float elevation;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeTint;
    public Rect insets;
    public ShapeHost shape;
    public int alpha;
    public float scaleX;
    public float scaleY;
    public int padding;
    public byte kind;
    public float translationX;
    public float translationY;
    public int gravity;
    public ColorStateList iconTint;
    public Paint.Style paintStyle;

    /**
     * All references are shared with other except insets. Insets get a new Rect, so changing one
     * state's insets leaves the other's untouched.
     */
    public DrawableState(DrawableState other) {
        this.tint = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        this.iconTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.kind = (byte) 0;
        this.gravity = 0;
        this.padding = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        // Every default above is overwritten from here on. The only exception is insets, which
        // stays null when other has none.
        this.shape = other.shape;
        this.shapeModel = other.shapeModel;
        this.elevation = other.elevation;
        this.tint = other.tint;
        this.backgroundTint = other.backgroundTint;
        this.tintMode = other.tintMode;
        this.iconTint = other.iconTint;
        this.alpha = other.alpha;
        this.scaleX = other.scaleX;
        this.padding = other.padding;
        this.kind = other.kind;
        this.scaleY = other.scaleY;
        this.translationX = other.translationX;
        this.translationY = other.translationY;
        this.gravity = other.gravity;
        this.strokeTint = other.strokeTint;
        this.paintStyle = other.paintStyle;
        if (other.insets != null) {
            this.insets = new Rect(other.insets);
        }
    }

    /**
     * Starts from defaults with a null shape model; only the shape is supplied by the caller.
     */
    public DrawableState(ShapeHost shapeAppearanceModel) {
        this.tint = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        this.iconTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.kind = (byte) 0;
        this.gravity = 0;
        this.padding = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shapeAppearanceModel;
        this.shapeModel = null;
    }

    @Override
    public Drawable newDrawable() {
        // Each call returns a new drawable that shares this state object and has averageUsage and
        // startTime set to true.
        DrawableImpl materialShapeDrawable = new DrawableImpl(this);
        materialShapeDrawable.averageUsage = true;
        materialShapeDrawable.startTime = true;
        return materialShapeDrawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returns 0, so no configuration changes are declared for this state.
        return 0;
    }

}

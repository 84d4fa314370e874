/*
 * Alert dialog builder that applies a themed context and reads dialog insets and background colour
 * from styled attributes. It builds a shaped background drawable once, in the constructor. Most
 * setters defer to ObjectHolder3 and return this for chaining, while message, title, view and
 * cancelable are written straight into the AlertParams held in target. buildDialog gives the built
 * window that background, inset by the stored margins, plus a touch listener given the same
 * margins.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

public final class ThemedAlertDialogBuilder extends ObjectHolder3 {
    /**
     * Dialog margins in pixels, already swapped for right-to-left layouts, used both for the
     * window background and the touch listener.
     */
    public final Rect insets;
    /**
     * Built once here; buildDialog wraps it in a new InsetDrawable for each dialog it builds.
     */
    public final ShapedBackgroundDrawable background;

    public ThemedAlertDialogBuilder(Context context, int i) {
        // A theme of 0 means none was given, so the theme attribute is resolved instead; that
        // lookup also yields 0 when the attribute is missing.
        super(wrapDialogContext(context), i == 0 ? resolveDialogTheme(context) : i);
        // All attributes below are read from the AlertParams context rather than from the
        // constructor's context argument.
        AlertParams alertParams = (AlertParams) this.target;
        Context alertDialogContext = alertParams.context;
        Resources.Theme baseContext = alertDialogContext.getTheme();
        int[] EMPTY = new int[0];
        // Both checks run before the attributes are read and use the same default attribute and
        // style as the reads below.
        ThemeChecks.checkCompatibleTheme(alertDialogContext, null, 2130968645, 2131952008);
        ThemeChecks.checkTextAppearance(alertDialogContext, null, StyleableAttrs.MATERIAL_ALERT_DIALOG, 2130968645, 2131952008, EMPTY);
        TypedArray styledAttributes = alertDialogContext.obtainStyledAttributes(null, StyleableAttrs.MATERIAL_ALERT_DIALOG, 2130968645, 2131952008);
        // Indices 2, 3, 1 and 0 give left, top, right and bottom, and each falls back to its own
        // dimension resource when the theme omits it.
        int insetLeft = styledAttributes.getDimensionPixelSize(2, alertDialogContext.getResources().getDimensionPixelSize(2131166149));
        int insetTop = styledAttributes.getDimensionPixelSize(3, alertDialogContext.getResources().getDimensionPixelSize(2131166150));
        int insetRight = styledAttributes.getDimensionPixelSize(1, alertDialogContext.getResources().getDimensionPixelSize(2131166148));
        int insetBottom = styledAttributes.getDimensionPixelSize(0, alertDialogContext.getResources().getDimensionPixelSize(2131166147));
        // The array is recycled before the same attributes are obtained again for the background
        // colour.
        styledAttributes.recycle();
        int layoutDirection = alertDialogContext.getResources().getConfiguration().getLayoutDirection();
        Rect bounds = new Rect();
        // Rect holds insets, not coordinates: in right-to-left layouts left and right swap, so
        // insetLeft 24 and insetRight 16 become left 16 and right 24.
        if (layoutDirection != View.LAYOUT_DIRECTION_RTL) {
            bounds.set(insetLeft, insetTop, insetRight, insetBottom);
        } else {
            bounds.set(insetRight, insetTop, insetLeft, insetBottom);
        }
        insets = bounds;
        TypedValue dialogColorValue = PrefDelegateKt.resolveOrThrow(2130968932, alertDialogContext, ThemedAlertDialogBuilder.class.getCanonicalName());
        // A colour resource reference is resolved through getColor; otherwise the value's data
        // already is the colour integer.
        int dialogColor = dialogColorValue.resourceId != 0
                ? alertDialogContext.getColor(dialogColorValue.resourceId) : dialogColorValue.data;
        TypedArray attributes = alertDialogContext.obtainStyledAttributes(null, StyleableAttrs.MATERIAL_ALERT_DIALOG, 2130968645, 2131952008);
        // Index 4 overrides the theme's dialog colour when set; otherwise dialogColor becomes the
        // fill.
        int backgroundColor = attributes.getColor(4, dialogColor);
        attributes.recycle();
        ShapedBackgroundDrawable drawable = new ShapedBackgroundDrawable(alertDialogContext, null, 2130968645, 2131952008);
        // The elevation overlay is set up before the fill colour is applied, and buildDialog later
        // copies the window's elevation into this drawable.
        drawable.initializeElevationOverlay(alertDialogContext);
        drawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // On API 28 and above, the platform dialogCornerRadius replaces the corner size only when
        // it resolves to a non-negative dimension; otherwise the drawable keeps its styled shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue roundedCorner = new TypedValue();
            baseContext.resolveAttribute(android.R.attr.dialogCornerRadius, roundedCorner, true);
            float shapeCornerDimension =
                    roundedCorner.getDimension(((AlertParams) this.target).context.getResources().getDisplayMetrics());
            if (roundedCorner.type == TypedValue.TYPE_DIMENSION && shapeCornerDimension >= 0.0F) {
                drawable.setShapeAppearanceModel(drawable.drawableState.shapeAppearance.withCornerSize(shapeCornerDimension));
            }
        }
        background = drawable;
    }

    private static int resolveDialogTheme(Context context) {
        // Returns the theme attribute's data when it resolves and 0 otherwise, which callers treat
        // as no dialog theme.
        TypedValue typedValue = PrefDelegateKt.resolveAttribute(context.getTheme(), 2130969562);
        return typedValue == null ? 0 : typedValue.data;
    }

    private static Context wrapDialogContext(Context context) {
        int dialogTheme = resolveDialogTheme(context);
        // The overlay is applied first, and a non-zero dialog theme is then layered on top through
        // ThemeContextWrapper.
        Context themedContext = PlatformHelper.wrapThemeOverlay(context, null, 2130968645, 2131952008);
        if (dialogTheme != 0) {
            themedContext = new ThemeContextWrapper(themedContext, dialogTheme);
        }
        return themedContext;
    }

    @Override
    public final ObjectHolder3 setAdapter(ListAdapter listAdapter, int i, DialogInterface.OnClickListener listener) {
        super.setAdapter(listAdapter, i, listener);
        return this;
    }

    @Override
    public final ObjectHolder3 setCancelButton(DialogClickListener dialogClickListener) {
        super.setCancelButton(dialogClickListener);
        return this;
    }

    @Override
    public final ObjectHolder3 setMessage(int i) {
        super.setMessage(i);
        return this;
    }

    /**
     * Unlike the resource-id overload, this writes AlertParams directly instead of calling super.
     */
    @Override
    public final ObjectHolder3 setMessage(CharSequence message) {
        AlertParams params = (AlertParams) this.target;
        params.message = message;
        return this;
    }

    @Override
    public final ObjectHolder3 setMultiChoiceItems(
            CharSequence[] charSequenceArr, boolean[] zArr, DialogInterface.OnMultiChoiceClickListener OnMultiChoiceClickListener) {
        super.setMultiChoiceItems(charSequenceArr, zArr, OnMultiChoiceClickListener);
        return this;
    }

    @Override
    public final ObjectHolder3 setNegativeButton(int i, DialogInterface.OnClickListener OnClickListener) {
        super.setNegativeButton(i, OnClickListener);
        return this;
    }

    @Override
    public final ObjectHolder3 setNotCancelable() {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.cancelable = false;
        return this;
    }

    @Override
    public final ObjectHolder3 setPositiveButton(int i, DialogInterface.OnClickListener OnClickListener) {
        super.setPositiveButton(i, OnClickListener);
        return this;
    }

    @Override
    public final ObjectHolder3 setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener OnClickListener) {
        super.setPositiveButton(charSequence, OnClickListener);
        return this;
    }

    @Override
    public final ObjectHolder3 setSingleChoiceItems(CharSequence[] cArr, int i, DialogInterface.OnClickListener OnClickListener) {
        super.setSingleChoiceItems(cArr, i, OnClickListener);
        return this;
    }

    @Override
    public final ObjectHolder3 setTitle(int i) {
        super.setTitle(i);
        return this;
    }

    @Override
    public final ObjectHolder3 setTitle(CharSequence charSequence) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.title = charSequence;
        return this;
    }

    @Override
    public final ObjectHolder3 setView(View view) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.customTitleView = view;
        return this;
    }

    @Override
    public final ButtonDialog buildDialog() {
        // The window's current elevation is copied into the background before the background is
        // wrapped in an InsetDrawable.
        ButtonDialog dialog = super.buildDialog();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        ShapedBackgroundDrawable backColor = background;
        if (backColor != null) {
            backColor.setElevation(decorView.getElevation());
        }
        backColor = background;
        Rect rectInset = insets;
        window.setBackgroundDrawable(new InsetDrawable(backColor, rectInset.left, rectInset.top, rectInset.right, rectInset.bottom));
        // The touch listener gets the same insets as the drawn background.
        decorView.setOnTouchListener(new InsetTouchListener(dialog, rectInset));
        return dialog;
    }
}

/*
 * Controls whether a bound EditText shows its text by applying PasswordTransformationMethod, and
 * gives the field's toggle its click listener, title and icon. bindEditText and refreshState both
 * call the inherited updateToggle.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** PasswordVisibilityToggle — toggles between hidden and visible password entry. */
public final class PasswordVisibilityToggle extends TextFieldBase {

    public EditText editText;
    public int iconResId;
    public final ActionClickListener toggleListener;

    public PasswordVisibilityToggle(ViewContext viewContext, int iconRes) {
        super(viewContext);
        this.iconResId = 2131230906;
        this.toggleListener = new ActionClickListener(this, (byte) 5);
        // A zero iconRes keeps the built-in default icon.
        if (iconRes != 0) {
            this.iconResId = iconRes;
        }
    }

    @Override
    public boolean isTextVisible() {
        // Counts as visible unless the transformation is a PasswordTransformationMethod, so with
        // no EditText bound the result is true.
        boolean visible = true;
        if (this.editText != null
                && this.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            visible = false;
        }
        return visible;
    }

    @Override
    public boolean supportsToggle() {
        return true;
    }

    @Override
    public void hidePassword() {
        if (this.editText != null) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void maskPasswordInput() {
        TextView view = this.editText;
        // The whole input type must equal one of the four values exactly; a type with any extra
        // bits set is left unmasked.
        if (view != null && (view.getInputType() == 16 || view.getInputType() == 128 || view.getInputType() == 144
                || view.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public View.OnClickListener getToggleListener() {
        return this.toggleListener;
    }

    @Override
    public int getTitleResId() {
        return 2131886807;
    }

    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public void bindEditText(EditText editText) {
        // The field is set before updateToggle so the refresh sees the new EditText.
        this.editText = editText;
        updateToggle();
    }

    @Override
    public void refreshState() {
        updateToggle();
    }
}

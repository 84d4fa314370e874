/*
 * Drives a password end icon for an EditText: it applies PasswordTransformationMethod masking on
 * start, and again on stop for certain input types, and it reports the icon as clearable only
 * while the text is unmasked. hideEndIcon is called whenever a new EditText is attached and on
 * detach.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggle extends EndIconHandler {
    public EditText editText;
    public int iconRes;
    public final ClickDelegate clickListener;

    /**
     * A zero i keeps the built-in icon resource; any other value replaces it.
     */
    public PasswordToggle(ConfigDelegate configDelegate, int i) {
        super(configDelegate);
        this.iconRes = 2131230906;
        this.clickListener = new ClickDelegate(this, (byte) 5);
        if (i != 0) {
            this.iconRes = i;
        }
    }

    @Override // unnamed.EndIconHandler
    public final void setEditText(EditText editText) {
        this.editText = editText;
        hideEndIcon();
    }

    @Override // unnamed.EndIconHandler
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override // unnamed.EndIconHandler
    public final void onStart() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override // unnamed.EndIconHandler
    public final boolean isDefaultDelegate() {
        return true;
    }

    @Override // unnamed.EndIconHandler
    public final void onDetach() {
        hideEndIcon();
    }

    @Override // unnamed.EndIconHandler
    public final int getIconResId() {
        return this.iconRes;
    }

    @Override // unnamed.EndIconHandler
    public final int getIconLabelResId() {
        return 2131886807;
    }

    @Override // unnamed.EndIconHandler
    public final boolean isIconClearable() {
        EditText editText = this.editText;
        // False only while an attached EditText is masked; with no EditText it returns true.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override // unnamed.EndIconHandler
    public final void onStop() {
        EditText editText = this.editText;
        // Compares the exact input type with four values, so a type with extra bits set, such as
        // 129 instead of 128, keeps its current transformation.
        if (editText != null && (editText.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}

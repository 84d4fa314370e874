/*
 * Base for behaviors attached to a text field's end icon, holding references taken from a
 * ConfigDelegate at construction. Each hook here does nothing or returns a neutral default, so a
 * subclass overrides only what it needs. hideEndIcon is the one final action, and it routes
 * through the owning layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final Context context;
    public final CheckableImageButton endIconView;
    public final ConfigDelegate endLayout;
    public final TextInputLayout textInputLayout;

    /**
     * Reads the layout's text input layout, context and end icon button once, so later
     * reassignment of those fields on the ConfigDelegate is not seen here.
     */
    public EndIconDelegate(ConfigDelegate configDelegate) {
        this.endLayout = configDelegate;
        this.textInputLayout = configDelegate.textInputLayout;
        this.context = configDelegate.getContext();
        this.endIconView = configDelegate.endIconButton;
    }

    /**
     * Accepts every mode unless a subclass narrows it.
     */
    public boolean isSupportedIconMode(int i) {
        return true;
    }

    public void onStop() {
    }

    /**
     * Null means no listener is supplied; the other listener getters here follow the same rule.
     */
    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return null;
    }

    public AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return null;
    }

    /**
     * True for ExposedDropdownMenuDelegate and any subclass of it, and false for all other
     * delegates.
     */
    public boolean isDefaultDelegate() {
        return this instanceof ExposedDropdownMenuDelegate;
    }

    public final void hideEndIcon() {
        ConfigDelegate configDelegate = this.endLayout;
        configDelegate.setEndIconVisibility(false);
    }

    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    public void onAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
    }

    public void onDetach() {
    }

    public void onStart() {
    }

    public void setEndIconActivated(boolean z) {
    }

    public void setUp() {
    }

    public void setEditText(EditText editText) {
    }

    public boolean isIconClearable() {
        return false;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    /**
     * Zero means no resource is given; getIconLabelResId uses the same default.
     */
    public int getIconResId() {
        return 0;
    }

    public int getIconLabelResId() {
        return 0;
    }
}

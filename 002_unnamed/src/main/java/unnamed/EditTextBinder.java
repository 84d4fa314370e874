/*
 * Moves a ConfigDelegate's text watcher and focus helper from the EditText it was bound to onto
 * the EditText inside a given TextInputLayout, recording the new view in the delegate's boundView.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
   public final ConfigDelegate state;
    public EditTextBinder(ConfigDelegate delegate) {
      this.state = delegate;
   }

    public final void attachEditText(TextInputLayout layout) {
        ConfigDelegate delegate = this.state;
        ConfigTextWatcher watcher = delegate.textWatcher;
        // Rebinding the EditText that is already bound does nothing, so the watcher is never added
        // twice to one view.
        if (state.boundView == layout.getEditText()) return;

        if(state.boundView != null){
            state.boundView.removeTextChangedListener(watcher);
            // The focus listener is cleared only while it is still the helper's own, so a listener
            // set elsewhere is left in place.
            if (state.boundView.getOnFocusChangeListener() == state.getFocusHelper().getFocusListener()) {
                delegate.boundView.setOnFocusChangeListener(null);
            }
        }

        delegate.boundView = layout.getEditText();

        if(delegate.boundView != null){
            delegate.boundView.addTextChangedListener(watcher);
        }
        // bindView and applyHelper run even when the layout has no EditText, so the helper is then
        // given null.
        delegate.getFocusHelper().bindView(delegate.boundView);
        delegate.applyHelper(delegate.getFocusHelper());
   }
}

/*
 * Shows a full-screen dialog with a color picker, two color panels and a hex text field.
 * showDialog is the entry point and stores the initial color and the alpha flag in the arguments.
 * onCreateDialog builds the views and registers this fragment as the picker's listener.
 * onColorChanged then keeps the current-color panel and the hex text in step with the picker.
 * onSaveInstanceState stores the picker color, so recreation restores it.
 */
package unnamed;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

public class ColorPickerDialogFragment extends BaseDialogFragment implements OnColorChangedListener {

    public static final String ARG_COLOR;

    public static final String ARG_ALPHA_ENABLED;

    public static final String STATE_COLOR;

    public EditText hexEditText;
    public ColorPanelView colorPanel;
    public ColorPickerView colorPicker;

    /**
     * any must be a FragmentActivity or a Fragment; any other object, null included, returns
     * without showing anything.
     */
    public static void showDialog(int color, Object any, String tag) {
        FragmentManager fm;
        FragmentActivity act = null;
        Fragment frag = null;
        if (any instanceof FragmentActivity) {
            act = (FragmentActivity) any;
            fm = act.getSupportFragmentManager();
        } else if (any instanceof Fragment) {
            frag = (Fragment) any;
            fm = frag.讎();
        } else {
            return;
        }

        // A fragment already registered under this tag stops a second copy being added.
        if (fm.findFragmentByTag(tag) != null) {
            return; // already shown
        }

        // When IsWndInvalid reports true for the activity, or for what the fragment yields,
        // nothing is shown.
        if (ActivityStateHelper.IsWndInvalid(act != null ? act : frag.蘼())) {
            return;
        }

        ColorPickerDialogFragment df = new ColorPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLOR, color);
        args.putBoolean(ARG_ALPHA_ENABLED, true);
        df.setArguments(args);
        // A target fragment with request code 0 is set only when the dialog is launched from a
        // fragment.
        if (frag != null) {
            df.setTargetFragment(0, frag);
        }
        CompatUtils2.showDialogSafely(any, df, fm, tag);
    }

    static {
        // The bundle keys are built from the class name when the class is initialized.
        String pkgName = ColorPickerDialogFragment.class.getName();

        ARG_COLOR = pkgName + "";

        ARG_ALPHA_ENABLED = pkgName + "";

        STATE_COLOR = pkgName + "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyStyle(R.style.tm_FullScreenDialogFragmentStyle, savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // This assumes that showDialog set the arguments; a fragment created without them fails
        // here on a null Bundle.
        int color = args.getInt(ARG_COLOR);
        boolean alphaEnabled = args.getBoolean(ARG_ALPHA_ENABLED);

        int mColor = color;
        // After recreation, the saved color replaces the argument color, and the argument color is
        // the default if the key is absent.
        if (savedInstanceState != null) {
            mColor = savedInstanceState.getInt(STATE_COLOR, mColor);
        }

        Context context = getContext();
        ViewGroup wrapper = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.tm_dialog_fragment_color_pick, null, false);

        ColorPanelView cpvNewColor = (ColorPanelView) ViewFinder.findViewByIdOrThrow(wrapper, R.id.color_panel_new);
        // The panel bound to color_panel_new keeps the color from the arguments, while the
        // colorPanel field shows the current color.
        cpvNewColor.setColor(color);

        colorPanel = (ColorPanelView) ViewFinder.findViewByIdOrThrow(wrapper, R.id.color_panel_old);
        colorPanel.setColor(mColor);

        colorPicker = (ColorPickerView) ViewFinder.findViewByIdOrThrow(wrapper, R.id.color_picker_view);
        // colorPanel, colorPicker and hexEditText are all assigned before the picker is set at the
        // 闥 call, because onColorChanged dereferences each of them.
        colorPicker.setOnColorChangedListener(this);
        colorPicker.setAlphaSliderVisible(alphaEnabled);

        hexEditText = (EditText) ViewFinder.findViewByIdOrThrow(wrapper, R.id.hex_text);
        hexEditText.addTextChangedListener(new ConfigTextWatcher(this, (byte) 0));

        colorPicker.闥(mColor, true);

        // OK and Cancel share ColorPickerClickListener, told apart by mode byte 1 and 0.
        return AlertBuilder.builder(context).setView(wrapper)
                .setPositiveButton(android.R.string.ok, new ColorPickerClickListener(this, (byte) 1))
                .setNegativeButton(android.R.string.cancel, new ColorPickerClickListener(this, (byte) 0))
                .build();
    }

    @Override
    public final void onColorChanged(int newColor) {
        colorPanel.setColor(newColor);

        String colorHex;
        // The picker's 釃 flag decides whether the alpha byte is kept; otherwise the mask drops it,
        // so 0x80FF0000 becomes 0xFF0000.
        if (colorPicker.釃) {
            colorHex = String.format(Locale.US, "", newColor);
        } else {
            colorHex = String.format(Locale.US, "", newColor & 0xffffff);
        }
        hexEditText.setText(colorHex);
    }

    @Override
    public final void onStart() {
        try {
            called = true;
        } catch (Throwable e) {}

        // A missing dialog throws through ErrorUtils with a message naming this fragment.
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            // The width fills the parent and the height wraps its content; setAttributes reapplies
            // the window attributes.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setAttributes(window.getAttributes());
        } else {
            ErrorUtils.throwIllegalStateConcat("DialogFragment ", this, " does not have a Dialog.");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // This is read back under STATE_COLOR in onCreateDialog.
        int color = colorPicker.getColor();
        outState.putInt(STATE_COLOR, color);
    }
    
}

/*
 * Shows a color picker dialog whose hex text field and picker view update each other, and reports
 * the chosen color to a host fragment or activity that implements ColorSelectedListener. show()
 * adds the dialog once per tag, with the starting color and an alpha flag in its arguments.
 * onCreateDialog wires the views, onColorChanged writes each picked color as hex, and
 * hexStringChanged parses edits back into the picker. onSaveInstanceState keeps the current color,
 * so a recreated dialog starts from it rather than from the argument color.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

public class ColorPickerDialog extends AbstractBase implements ColorPickerView.OnColorChangedListener {
    public interface ColorSelectedListener {
        void onColorSelected(ColorPickerDialog dialog, int color);
    }

    public ColorPanelView oldColorPanel;
    public EditText hexEditText;
    public ColorPickerView colorPickerView;

    /**
     * Bundle keys, assigned in the static initializer from the class name.
     */
    public static final String KEY_COLOR;
    public static final String KEY_ALPHA;
    public static final String KEY_STATE_COLOR;

    /**
     * An activity host is checked first, then a fragment host. Any other host, an existing
     * fragment with the same tag, or an invalid window makes the call do nothing. The alpha slider
     * is always enabled for dialogs opened here.
     */
    public static void show(int color, Object host, String fragment_tag) {
        FragmentActivity host_activity = host instanceof FragmentActivity ? ((FragmentActivity)host) : null;
        Fragment host_fragment = host_activity == null && host instanceof Fragment ? ((Fragment)host) : null;
        if(host_activity != null || host_fragment != null) {
            // A fragment host uses its parent manager, so the dialog is added to the manager that
            // holds the host fragment.
            FragmentManager fm = host_activity != null ? host_activity.getSupportFragmentManager() : host_fragment.getParentFragmentManager();
            // Repeated calls with the same tag add only one dialog.
            if(fm.findFragmentByTag(fragment_tag) == null) {
                if(!BaseFragmentWnd.IsWndInvalid((host_activity == null ? host_fragment.getActivity() : host_activity))) {
                    ColorPickerDialog diag = new ColorPickerDialog();
                    Bundle bu = new Bundle();
                    bu.putInt(KEY_COLOR, color);
                    bu.putBoolean(KEY_ALPHA, true);
                    diag.setArguments(bu);
                    if(host_fragment != null) {
                        // The OK handler finds a fragment listener through the target fragment;
                        // activity hosts are reached through getActivity instead.
                        diag.setTargetFragment(host_fragment, 0);
                    }

                    AbstractBase.Companion.show(host, diag, fm, fragment_tag);
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, so the dialog must be created through
        // show or given the same keys.
        Bundle args = this.requireArguments();
        int picker_color = args.getInt(KEY_COLOR);
        boolean enable_alpha_ctrl = args.getBoolean(KEY_ALPHA);
        // On first creation this equals the argument color; after recreation it is the color saved
        // in onSaveInstanceState.
        int old_color = savedInstanceState == null ? picker_color : savedInstanceState.getInt(KEY_STATE_COLOR, picker_color);

        Context context = this.requireContext();
        ViewGroup vg = ((ViewGroup)LayoutInflater.from(context).inflate(2131493253, null, false));
        ((ColorPanelView)ViewUtils.requireView(vg, R.id.cpv_new_color_panel)).setColor(picker_color);
        this.oldColorPanel = ((ColorPanelView)ViewUtils.requireView(vg, R.id.cpv_old_color_panel));
        this.oldColorPanel.setColor(old_color);
        this.colorPickerView = ((ColorPickerView)ViewUtils.requireView(vg, R.id.cpv_color_picker));
        this.colorPickerView.setOnColorChangedListener(this);
        this.colorPickerView.setAlphaSliderVisible(enable_alpha_ctrl);
        this.hexEditText = ((EditText)ViewUtils.requireView(vg, R.id.et_hex));
        this.hexEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ColorPickerDialog.this.hexStringChanged(s.toString());
            }
        });

        // Placed after the listeners are attached, so a change reported by the picker reaches
        // onColorChanged and fills the hex field.
        this.colorPickerView.setColor(old_color, true);
        return AlertDialogBuilder.create(context)
                .setView(vg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The target fragment takes precedence over the activity. The cast means
                        // an owner that does not implement ColorSelectedListener throws
                        // ClassCastException when OK is pressed.
                        int new_color = ColorPickerDialog.this.colorPickerView.getColor();
                        Fragment owner_fragment = ColorPickerDialog.this.getTargetFragment();
                        if(owner_fragment != null) {
                            ((ColorSelectedListener)owner_fragment).onColorSelected(ColorPickerDialog.this, new_color);
                        }
                        else {
                            FragmentActivity owner_activity = ColorPickerDialog.this.getActivity();
                            if(owner_activity != null) {
                                ((ColorSelectedListener)owner_activity).onColorSelected(ColorPickerDialog.this, new_color);
                            }
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        // The owner is only required to implement ColorSelectedListener; nothing is reported on cancel.
                        Fragment owner_fragment = ColorPickerDialog.this.getTargetFragment();
                        if(owner_fragment != null) {
                            ColorSelectedListener owner_listener = (ColorSelectedListener)owner_fragment;
                            return;
                        }

                        FragmentActivity owner_activity = ColorPickerDialog.this.getActivity();
                        if(owner_activity != null) {
                            ColorSelectedListener owner_listener = (ColorSelectedListener)owner_activity;
                        }
                    }
                })
                .create();
    }

    @Override
    public final void onColorChanged(int color) {
        this.oldColorPanel.setColor(color);
        // With the alpha slider shown, all eight hex digits are shown; otherwise alpha is masked off, e.g.
        // 0xFF336699 shows "336699".
        if(this.colorPickerView.getAlphaSliderVisible()) {
            this.hexEditText.setText(String.format(Locale.US, "%08X", color));
            return;
        }

        this.hexEditText.setText(String.format(Locale.US, "%06X", color & 16777215));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(STYLE_NORMAL, 2131952467);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Window win_handle = this.requireDialog().getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog fills the screen width and wraps
        // its content height. Set in onStart, once the dialog and its window exist.
        win_handle.setLayout(-1, -2);
        win_handle.setAttributes(win_handle.getAttributes());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the color shown at that moment, which onCreateDialog restores as old_color.
        int last_color = this.colorPickerView.getColor();
        outState.putInt(KEY_STATE_COLOR, last_color);
    }

    /**
     * Empty text is ignored. Text that is not hex makes parseLong throw, and the exception is
     * swallowed, so the picker keeps its color. The picker moves only when the parsed value
     * differs from its color, so text written by onColorChanged does not trigger another update.
     */
    private void hexStringChanged(String hex_string) {
        if(!TextUtils.isEmpty(hex_string)) {
            try {
                int narrow_color;
                if(this.colorPickerView.getAlphaSliderVisible()) {
                    // The cast keeps the low 32 bits, so input longer than eight digits is
                    // truncated to its last eight.
                    narrow_color = (int)Long.parseLong(hex_string, 16);
                    // Six digits or fewer get full alpha (-16777216 is 0xFF000000): "336699"
                    // becomes 0xFF336699, while "80336699" keeps alpha 0x80.
                    if(hex_string.length() <= 6) {
                        narrow_color |= -16777216;
                    }
                }
                else {
                    // Only the low 24 bits are used; 16777215 is 0xFFFFFF.
                    narrow_color = (int)(Long.parseLong(hex_string, 16) & 16777215);
                    // Keeps the picker's current alpha byte. For example, a current 0x80FFFFFF
                    // with "336699" gives 0x80336699.
                    narrow_color |= this.colorPickerView.getColor() & -16777216;
                }

                if(narrow_color != this.colorPickerView.getColor()) {
                    this.colorPickerView.setColor(narrow_color);
                }
            }
            catch(NumberFormatException unused_ex) {
            }
        }
    }

    static {
        // Each key is formed from the class name and a short suffix through concat.
        String class_name = ColorPickerDialog.class.getName();
        KEY_COLOR = TransportComponentFactory.concat(class_name, ".oc");
        KEY_ALPHA = TransportComponentFactory.concat(class_name, ".sab");
        KEY_STATE_COLOR = TransportComponentFactory.concat(class_name, ".nc");
    }
}

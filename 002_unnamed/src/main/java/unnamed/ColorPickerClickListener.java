/*
 * Handles a dialog button press for a ColorPickerDialogFragment, with the byte given at
 * construction choosing the action rather than the button index passed to onClick.
 */
package unnamed;

import android.content.DialogInterface;

public final class ColorPickerClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogFragment fragment;
    public final byte which;

    public ColorPickerClickListener(ColorPickerDialogFragment fragment, byte which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The onClick argument also named which is ignored; only this field decides the branch.
        byte b = this.which;
        ColorPickerDialogFragment frag = this.fragment;
        switch (b) {
            case 0: {
                // only checks that the host is a ColorPickerCallback
                Object host = frag.findHost(true);
                if (host != null) {
                    // A host of another type makes this cast throw ClassCastException.
                    host = (ColorPickerCallback) host;
                } else {
                    host = frag.findComposeHost();
                    if (host != null) {
                        host = (ColorPickerCallback) host;
                    }
                }
                return;
            }
            default: {
                // Reads the current color, then sends it to the host from findHost(true), or to
                // the one from findComposeHost when the first is null; with neither, the color is
                // dropped.
                int color = frag.colorPicker.getColor();
                Object host = frag.findHost(true);
                if (host != null) {
                    ColorPickerCallback picker = (ColorPickerCallback) host;
                    picker.onColorPicked(frag, color);
                } else {
                    host = frag.findComposeHost();
                    if (host != null) {
                        ColorPickerCallback picker = (ColorPickerCallback) host;
                        picker.onColorPicked(frag, color);
                    }
                }
                break;
            }
        }
    }
}

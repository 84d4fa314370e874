/*
 * Dialog button handler for a colour picker that picks its work by the action byte. Either branch
 * looks for a receiver, the target fragment first and the host activity second.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
  public final ColorPickerEvent host;
  public final byte action;

  public DialogClickHandler2(ColorPickerEvent sink, byte action) {
      this.action = action;
      this.host = sink;
  }

  @Override
  public final void onClick(DialogInterface d, int i) {
      switch (this.action) {
          case 0:
              ColorPickerEvent colorPickerHost = this.host;
              androidx.fragment.app.Fragment parentFragment = colorPickerHost.getTargetFragment(true);

              // Only checks that the receiver is a listener; nothing is reported.
              if (parentFragment != null) {
                  // The cast fails with ClassCastException if the receiver does not implement
                  // ExtraSpaceHost.
                  ExtraSpaceHost cb = (ExtraSpaceHost) parentFragment;
              } else {
                  androidx.fragment.app.FragmentActivity activity = colorPickerHost.getActivity();
                  if (activity != null) {
                      ExtraSpaceHost cb = (ExtraSpaceHost) activity;
                  }
              }
              return;
          default:
              ColorPickerEvent colorPickerHost2 = this.host;
              // The colour is read once before the receiver is chosen. It goes to the target
              // fragment if there is one, otherwise to the activity, and with neither the pick is
              // dropped.
              int colorValue = colorPickerHost2.colorSource.getColor();
              androidx.fragment.app.Fragment parentFragment2 = colorPickerHost2.getTargetFragment(true);
              if (parentFragment2 != null) {
                  ((ExtraSpaceHost) parentFragment2).onColorPicked(colorPickerHost2, colorValue);
              } else {
                  androidx.fragment.app.FragmentActivity activity2 = colorPickerHost2.getActivity();
                  if (activity2 != null) {
                      ((ExtraSpaceHost) activity2).onColorPicked(colorPickerHost2, colorValue);
                  }
              }
      }
  }
}

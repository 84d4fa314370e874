/*
 * Dialog fragment offering a choice of mode through a radio group, plus a don't-ask-again
 * checkbox. onCreateDialog restores the fields from the startTime bundle, inflates the layout and
 * builds the dialog with OK and Cancel. updateViews pushes mode and dontAskAgain into the bound
 * views, each resolved through viewProperties by index.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class ModeSelectionDialog extends DialogFragmentBase {
      public static final ByteTag REQUEST_CODE = new ByteTag((byte) 0x1C);
      public static final String CLASS_NAME = ModeSelectionDialog.class.getName();

      /**
       * Indexes 0, 1 and 2 must stay aligned with modeGroup, askEveryTimeButton and
       * dontAskAgainBox, because updateViews passes them by position.
       */
      public static final KProperty[] viewProperties = new KProperty[]{
            new MutablePropertyReference(ModeSelectionDialog.class, "m_rgModeGroup", "getM_rgModeGroup()Landroid/widget/RadioGroup;"),
            new MutablePropertyReference(ModeSelectionDialog.class, "m_rbAskEveryTime", "getM_rbAskEveryTime()Landroid/widget/RadioButton;"),
            new MutablePropertyReference(ModeSelectionDialog.class, "m_cbDontAskAgain", "getM_cbDontAskAgain()Landroid/widget/CheckBox;")
      };
      public String dialogText;

      public boolean dontAskAgain;
      public int savedSelection;
      public int mode;

      public final ViewProperty modeGroup = ResultUtils.bindView(this, R.id.mode_group);
      public final ViewProperty askEveryTimeButton = ResultUtils.bindView(this, R.id.rb_ask_every_time);
      public final ViewProperty dontAskAgainBox = ResultUtils.bindView(this, R.id.cb_dont_ask_again);

      @Override
      public void updateViews() {
            // Radio button matching the current mode.
            int selectionResourceId = 2131297478;
            // Mode 1 selects its own button. Mode 2 selects the ask-every-time button only while
            // dontAskAgain is false; otherwise it keeps the default, as mode 0 and other values
            // do.
            switch (mode) {
                  case 1:
                        selectionResourceId = 2131297480;
                        break;
                  case 2:
                        if (!dontAskAgain) {
                              selectionResourceId = R.id.rb_ask_every_time;
                        }
                        break;
            }
            ((RadioGroup) modeGroup.resolveView(this, viewProperties[0])).check(selectionResourceId);
            ((RadioGroup) modeGroup.resolveView(this, viewProperties[0])).setOnCheckedChangeListener(new ModeCheckListener(this));
            ((CheckBox) dontAskAgainBox.resolveView(this, viewProperties[2])).setVisibility(dontAskAgain ? View.VISIBLE : View.GONE);
            ((RadioButton) askEveryTimeButton.resolveView(this, viewProperties[1])).setVisibility(!dontAskAgain ? View.VISIBLE : View.GONE);
      }

      @Override
      public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            BaseBundle preloadedData = startTime;
            DialogBuilder builder;

            // Without a bundle the fields keep their current values; with one, missing keys fall
            // back to 0, null or false.
            if (preloadedData != null) {
                  savedSelection = preloadedData.getInt("sf", 0);
                  mode = preloadedData.getInt("md", 0);
                  dialogText = preloadedData.getString("dt");
                  dontAskAgain = preloadedData.getBoolean("daa", false);
            }

            View view = LayoutInflater.from(context).inflate(2131492948, null, false);
            // Cancel has no listener, so only OK reports back, through DialogClickListener3 tagged
            // 1.
            builder = DialogBuilder.create(context).setMessage(dialogText).setView(view).setPositiveButton(android.R.string.ok, new DialogClickListener3(this, (byte) 1)).setNegativeButton(android.R.string.cancel, null);
            return builder.build();
      }
}

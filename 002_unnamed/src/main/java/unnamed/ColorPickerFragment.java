/*
 * Fragment showing a color picker with old and new color panels and a hex text field. Picker
 * changes update the text and the new-color panel. The layout is padded by the picker's drawing
 * offset so the panels line up with it.
 */
package unnamed;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public final class ColorPickerFragment
  extends FragmentBase
  implements ColorPickerListener
{
  public EditText hexEditText;
  public ColorPanelView newColorPanel;
  public ColorPickerView picker;
  
  @Override
  public final void onColorChanged(int color)
  {
    boolean alphaShown = picker.釃;
    TextView view = hexEditText;
    // With alpha shown, all 32 bits print as eight uppercase hex digits; 0x80FF0000 prints as
    // 80FF0000.
    if (alphaShown)
    {
      view.setText(String.format(Locale.US, "%08X", Integer.valueOf(color)));
    }
    else
    {
      Object[] formatArgs = new Object[1];
      color = ColorUtils3.clampComponent(color, 255);
      Locale locale = Locale.US;
      // Only the low 24 bits are printed, so a masked value of 0x336699 gives 336699; Locale.US
      // keeps the digits ASCII.
      formatArgs[0] = 0xffffff & color;
      view.setText(String.format(locale, "%06X", formatArgs));
    }
    newColorPanel.setColor(color);
  }
  
  @Override
  public final void onViewCreated(View view)
  {
    super.onViewCreated(view);
    View landscapeLayout = (LinearLayout)view.findViewById(2131296618);
    // Landscape is detected by whether this layout exists in the view.
    int landscape = landscapeLayout != null ? 1 : 0;
    picker = ((ColorPickerView)view.findViewById(2131296617));
    View oldColorPanel = (ColorPanelView)view.findViewById(2131296616);
    newColorPanel = ((ColorPanelView)view.findViewById(2131296615));
    (hexEditText = (EditText)view.findViewById(2131296614)).addTextChangedListener(new ConfigTextWatcher(this, (byte)1));
    if (landscape == 0) {
      ((LinearLayout)oldColorPanel.getParent()).setPadding(Math.round(picker.getDrawingOffset()), 0, Math.round(picker.getDrawingOffset()), 0);
    } else {
      landscapeLayout.setPadding(0, 0, Math.round(picker.getDrawingOffset()), 0);
    }
    updateDisplay();
  }
  
  @Override
  public final void onVisibilityChanged(boolean visible)
  {
    if (visible)
    {
      updateDisplay();
    }
  }
}

package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.material.internal.ThemeEnforcement;
import com.lorsaza.gphone.acc.R;

public class ThemedDialogFragment extends ProgressDialogFragment {
  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    final Context context = requireContext();
    int[] attrs = ThemeAttrReader.attrBuffer;
    final int style;

    // The alert style is used when isMaterialTheme returns true for the context; otherwise the plain dialog
    // style is used.
    if (ThemeEnforcement.isMaterialTheme(context)) {
      style = R.style.Classic_Theme_Dialog_Alert;
    } else {
      style = R.style.Classic_Theme_Dialog;
    }

    setStyle(STYLE_NORMAL, style);
    super.onCreate(savedInstanceState);
  }
}

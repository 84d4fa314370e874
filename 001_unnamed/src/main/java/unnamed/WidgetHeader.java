package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.ColorFilter;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceTheme;
import androidx.glance.ImageKt;
import androidx.glance.layout.PaddingKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.text.FontFamily;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Random;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Glance row content for the widget header: a tinted leading icon, a one-weight title that fills
 * the middle, and a tinted trailing icon.
 */
public final class WidgetHeader implements Function3 {
   public final GlanceModifier modifier;

   public WidgetHeader(GlanceModifier modifier) {
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      RowScope scope = (RowScope) scopeArg;
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      float iconSize = 32;
      int dpUnit = Dp.巘;
      float edgePadding = 8;
      AndroidResourceImageProvider leadingIcon = new AndroidResourceImageProvider(2131230989);
      StaticProvidableCompositionLocal localContext = CompositionLocalsKt.LocalContext;
      // The same string resource is used for the leading icon's description and for the title
      // text.
      String label = ((Context) composer.consume(localContext)).getString(2131886849);
      ColorFilter.Companion filterFactory = ColorFilter.Companion;
      GlanceTheme.INSTANCE.getClass();
      ColorProvider leadingColor = GlanceTheme.鬤(composer).鬤;
      filterFactory.getClass();
      ColorFilter leadingFilter = ColorFilter.Companion.tint(leadingColor);
      GlanceModifier baseModifier = this.modifier;
      // Both icons get the same square size from iconSize. They differ only in which padding
      // argument receives edgePadding: the first here, the third for the trailing icon.
      GlanceModifier leadingModifier = PaddingKt.鼛(SizeModifiersKt.鼛(baseModifier, iconSize), edgePadding, 0.0F, 0.0F, 14);
      int filterChanged = ColorFilter.齻 << 12;
      ImageKt.鬤(leadingIcon, label, leadingModifier, 0, leadingFilter, composer, filterChanged);
      String title = ((Context) composer.consume(localContext)).getString(2131886849);
      long fontSize = TextUnitKt.鬤(4294967296L, 14);
      ColorProvider textColor = GlanceTheme.鬤(composer).曫;
      FontWeight.Companion.getClass();
      int weight = FontWeight.鼛;
      FontFamily.Companion.getClass();
      FontFamily family = FontFamily.驐;
      TextStyle style = new TextStyle(textColor, new TextUnit(fontSize), new FontWeight(weight), null, family, 56);
      // defaultWeight lets the title take the width left over by the two fixed-size icons, so the
      // trailing icon sits at the far side of the row.
      TextKt.鬤(title, PaddingKt.齻(scope.defaultWeight(baseModifier), 4, 0), style, 1, composer, 3072, 0);
      AndroidResourceImageProvider trailingIcon = new AndroidResourceImageProvider(2131230979);
      Random random = CoreApp.random;
      // The trailing icon's content description is the app's display name, not the string resource
      // used for the title.
      String description = CoreApp.Companion.getInstance().getDisplayName();
      // The trailing icon uses the same theme color as the title text, while the leading icon uses
      // a different theme color.
      ColorFilter trailingFilter = ColorFilter.Companion.tint(GlanceTheme.鬤(composer).曫);
      ImageKt.鬤(trailingIcon, description, PaddingKt.鼛(SizeModifiersKt.鼛(baseModifier, iconSize), 0.0F, 0.0F, edgePadding, 11), 0, trailingFilter, composer, filterChanged);
      return Unit.INSTANCE;
   }
}

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.lorsaza.gphone.acc.main.CoreApp

/**
 * Glance row content for the widget header: a tinted leading icon, a one-weight title that fills
 * the middle, and a tinted trailing icon.
 */
class WidgetHeader(@JvmField val modifier: GlanceModifier) {

    @Composable
    fun invoke(scope: RowScope) {
        val iconSize = 32.dp
        val edgePadding = 8.dp
        val leadingIcon = ImageProvider(2131230989)
        val context = LocalContext.current
        // The same string resource is used for the leading icon's description and for the title
        // text.
        val label = context.getString(2131886849)
        // Theme colours read as ColorProviders' fields in order: the leading icon takes primary.
        val leadingFilter = ColorFilter.tint(GlanceTheme.colors.primary)
        val baseModifier = this.modifier
        // Both icons get the same square size from iconSize. They differ only in which padding
        // argument receives edgePadding: the first here, the third for the trailing icon.
        val leadingModifier = baseModifier.size(iconSize).padding(start = edgePadding)
        // The content scale value 0 is ContentScale.Crop.
        Image(leadingIcon, label, leadingModifier, ContentScale.Crop, leadingFilter)
        val title = context.getString(2131886849)
        // The title and trailing icon take onSecondary, the row's background being secondary.
        val textColor = GlanceTheme.colors.onSecondary
        // Weight and family read by FontWeight's int and FontFamily's own fields in order: Bold, SansSerif.
        val style = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif)
        // defaultWeight lets the title take the width left over by the two fixed-size icons, so the
        // trailing icon sits at the far side of the row.
        Text(title, with(scope) { baseModifier.defaultWeight() }.padding(horizontal = 4.dp, vertical = 0.dp), style, 1)
        val trailingIcon = ImageProvider(2131230979)
        // The trailing icon's content description is the app's display name, not the string resource
        // used for the title.
        val description = CoreApp.instance.displayName
        // The trailing icon uses the same theme color as the title text, while the leading icon uses
        // a different theme color.
        val trailingFilter = ColorFilter.tint(GlanceTheme.colors.onSecondary)
        Image(trailingIcon, description, baseModifier.size(iconSize).padding(end = edgePadding), ContentScale.Crop, trailingFilter)
    }
}

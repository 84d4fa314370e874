package unnamed

import com.lorsaza.gphone.acc.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.StartActivityClassAction
import androidx.glance.appwidget.components.SquareIconButton
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth

class ButtonRowContent(@JvmField val modifier: GlanceModifier, @JvmField val action: StartActivityClassAction) {

    /**
     * In column order, emits spacer, store button, spacer, wrapped text box, spacer. Each spacer
     * is built from the same modifier through the scope.
     */
    @Composable
    fun composeContent(scope: ColumnScope) {
        Spacer(with(scope) { modifier.defaultWeight() })
        val iconRes = R.drawable.ic_store
        // The label is read through the Context held in a composition local, so no Context is
        // captured here.
        val string = LocalContext.current.getString(R.string.more_apps)
        // The button gets the shared modifier with a size of 48. Both color arguments come from
        // this composer's GlanceTheme: primaryContainer behind, onPrimaryContainer on it (fields in order).
        // enabled is false, as the compiled call passes it.
        SquareIconButton(ImageProvider(iconRes), string, action, modifier.size(48.dp), false,
            GlanceTheme.colors.primaryContainer, GlanceTheme.colors.onPrimaryContainer)
        Spacer(with(scope) { modifier.defaultWeight() })
        // The box wraps its content in both height and width. StyledTextComposable renders inside
        // it with the same modifier.
        Box(modifier.wrapContentHeight().wrapContentWidth()) { StyledTextComposable(modifier).invoke() }
        Spacer(with(scope) { modifier.defaultWeight() })
    }
}

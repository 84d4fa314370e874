package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.lorsaza.gphone.acc.main.CoreApp

/**
 * Draws the display name twice in two colors; the second call skips the padding.
 */
class StyledTextComposable(@JvmField val modifier: GlanceModifier) {

    companion object {
        @Composable
        fun drawText(modifier: GlanceModifier, color: Color, addPadding: Boolean = true) {
            var modifier = modifier
            val displayText = CoreApp.instance.displayName
            // Weight read by FontWeight's int fields in order (value, Normal, Medium): Medium.
            val style = TextStyle(color = ColorProvider(color), fontSize = 10.sp, fontWeight = FontWeight.Medium)
            // Padding of 0.8 is applied only when addPadding is left at its default.
            if (addPadding) {
                val padding = 0.8.dp
                modifier = modifier.padding(start = padding, top = padding)
            }
            Text(displayText, modifier, style, 1)
        }
    }

    @Composable
    fun invoke() {
        // Colours read by Color's long fields in order (value, Black, DarkGray): Black, then DarkGray.
        val color = Color.Black
        drawText(this.modifier, color)
        val color2 = Color.DarkGray
        // Passing false draws the same text in the second color without padding.
        drawText(this.modifier, color2, false)
    }
}

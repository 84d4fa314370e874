/*
 * Composable lambda for Glance. If the low two bits of the flags equal 2 and composer.轤() is true,
 * it calls composer.籗() and draws nothing. Otherwise it builds a TextStyle from the theme color
 * provider, the stored font size, a weight, an alignment and a family, and draws the text with
 * TextKt.鬤. Both paths return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnit;
import androidx.glance.GlanceTheme;
import androidx.glance.text.FontFamily;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextAlign;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;
import kotlin.Unit;

/**
 * Draws the text as a Glance Text with a theme color and the given font size.
 */
public final class GlanceTextComposable implements BinaryLambda {
	public final long fontSize;
	public final String text;

	public GlanceTextComposable(String text, long fontSize) {
		this.text = text;
		this.fontSize = fontSize;
	}

	@Override
	public final Object compose(Object composerArg, Object flagsArg) {
		Composer composer = (Composer) composerArg;
		if ((((Number) flagsArg).intValue() & 3) == 2 && composer.轤()) {
			composer.籗();
		} else {
			ColorProvider colors = GlanceTheme.鬤(composer).鬤;
			FontWeight weight = new FontWeight(FontWeight.鼛);
			FontFamily family = FontFamily.驐;
			TextAlign align = new TextAlign(TextAlign.鐻);
			// The packed long font size is wrapped without conversion.
			TextUnit size = new TextUnit(fontSize);
			TextStyle style = new TextStyle(
					colors,
					size,
					weight,
					align,
					family,
					40
			);

			TextKt.鬤(text, null, style, 1, composer, 3072, 2);
		}

		// Returned from both branches.
		return Unit.INSTANCE;
	}
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.PaddingKt;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.FixedColorProvider;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Random;
import kotlin.Unit;

/**
 * Draws the display name twice in two colors; the second call skips the padding.
 */
public final class StyledTextComposable implements BinaryLambda {
    public final GlanceModifier modifier;

    public StyledTextComposable(GlanceModifier glanceModifier) {
        this.modifier = glanceModifier;
    }

    public static final void drawText(GlanceModifier modifier, long color, Composer composer, int $changed) {
        // This group start must be matched by the end call below on every path.
        composer.蘺(1290079544);
        // Bit 2 of $changed suppresses the padding.
        int addPadding = ($changed & 2) != 0 ? 0 : 1;
        Random random = CoreApp.random;
        String displayText = CoreApp.Companion.getInstance().getDisplayName();
        long ftSize = TextUnitKt.鬤(4294967296L, 10);
        FixedColorProvider colorProvider = new FixedColorProvider(color);
        FontWeight.驐.getClass();
        int ftWeight = FontWeight.齻;
        TextStyle style = new TextStyle(colorProvider, new TextUnit(ftSize), new FontWeight(ftWeight), null, null, 120);
        // Padding of 0.8 is applied only when bit 2 of $changed is clear.
        if (addPadding != 0) {
            float padding = (float) 0.8;
            int dpUnit = Dp.巘;
            modifier = PaddingKt.鼛(modifier, padding, padding, 0.0F, 12);
        }
        TextKt.鬤(displayText, modifier, style, 1, composer, 3072, 0);
        composer.巘();
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // The low two bits equal to 2 mean the inputs are unchanged. Drawing is skipped only if,
        // in addition, the composer allows skipping.
        if ((($changed & 3) ^ 2) != 0 || !$composer.轤()) {
            Color.鬤.getClass();
            long color = Color.驐;
            drawText(this.modifier, color, $composer, 0);
            long color2 = Color.齻;
            // Passing 2 draws the same text in the second color without padding.
            drawText(this.modifier, color2, $composer, 2);
        } else {
            $composer.籗();
        }
        return Unit.INSTANCE;
    }
}

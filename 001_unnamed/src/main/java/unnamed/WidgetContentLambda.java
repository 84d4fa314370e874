/*
 * Composable content lambda for AppListWidget that renders the widget's content unless Compose
 * lets it skip.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.glance.appwidget.SizeMode;
import kotlin.Unit;

public final class WidgetContentLambda implements BinaryLambda {
	public final AppListWidget content;

	public WidgetContentLambda(AppListWidget content) {
		this.content = content;
	}

	@Override
	public final Object invoke2(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Low change bits equal to 2 mean no input changed, so the previous output is reused when
		// the composer is skipping.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			SizeMode.Exact exact = SizeMode.Exact.INSTANCE;
			int i = AppListWidget.stable;
			this.content.RenderContent(null, composer, 64);
		}
		return Unit.INSTANCE;
	}
}

/*
 * Supplier that reads the composition local for inspection tables but always supplies null.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.InspectionTablesKt;

public final class InspectionTablesLoader implements Supplier {
	@Override
	public final Object invoke() {
		StaticProvidableCompositionLocal inspectionTables = (StaticProvidableCompositionLocal) InspectionTablesKt.getLocalInspectionTables();
		return null;
	}
}

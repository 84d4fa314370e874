package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.lorsaza.gphone.acc.dash.DashboardWnd;

public final class DeferredFactory implements Supplier {
	public final int kind;
	public final Object value;

	public DeferredFactory(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		// kind picks the product and how value is cast; a value of the wrong type throws
		// ClassCastException. Every kind other than 0 and 1 builds a WorkSpecDao_Impl.
		switch (kind) {
		case 0:
			DashboardWnd modNamesCacheHolder = (DashboardWnd) value;
			int alpha3 = DashboardWnd.INITIAL_COUNT;
			return new DashboardHandlers.ActivityHandler(modNamesCacheHolder, true);
		case 1:
			QualifierName kotlinBuiltInsModuleName = (QualifierName) value;
			return kotlinBuiltInsModuleName.source.getDescriptor();
		default:
			WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) value;
			return new WorkSpecDao_Impl(workDatabase_Impl);
		}
	}
}

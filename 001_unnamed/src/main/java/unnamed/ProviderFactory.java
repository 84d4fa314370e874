package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

public final class ProviderFactory implements Supplier {
	public final int kind;
	public final Object arg;

	public ProviderFactory(int i, Object obj) {
		this.kind = i;
		this.arg = obj;
	}

	/**
	 * Kind 0 expects a MyAppsDb_Impl and returns a new PackageGroupDao. Any other kind expects a
	 * ListViewModel and returns a Provider over its source.
	 */
	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object arg = this.arg;
		switch (kind) {
			case 0:
				MyAppsDb_Impl myAppsDb = (MyAppsDb_Impl) arg;
				int i = MyAppsDb_Impl.STABLE;
				return new PackageGroupDao(myAppsDb);
			default:
				ListViewModel viewModel = (ListViewModel) arg;
				ListViewModel.Companion companion = ListViewModel.Companion;
				return viewModel.new Provider(viewModel.getSource());
		}
	}
}

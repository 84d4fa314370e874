package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

public final class ProviderFactory implements Supplier {
	public final int kind;
	public final Object arg;

	public ProviderFactory(int kind, Object arg) {
		this.kind = kind;
		this.arg = arg;
	}

	/**
	 * Kind 0 expects a MyAppsDb_Impl and returns a new PackageGroupDao.
	 */
	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object arg = this.arg;
		switch (kind) {
			// Any other kind was a ListViewModel's lambda; no ListViewModel stands in either part
			// and nothing creates that kind (see README), so it stays as a comment.
			// default:
			//	ListViewModel viewModel = (ListViewModel) arg;
			//	ListViewModel.Companion companion = ListViewModel.Companion;
			//	return viewModel.new Provider(viewModel.getSource());
			case 0:
			default:
				MyAppsDb_Impl myAppsDb = (MyAppsDb_Impl) arg;
				int i = MyAppsDb_Impl.STABLE;
				return new PackageGroupDao(myAppsDb);
		}
	}
}

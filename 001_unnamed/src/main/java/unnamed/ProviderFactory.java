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
	 * Kind 0 expects a MyAppsDb_Impl and returns a new PackageGroupDao. Other kinds belong to
	 * another version's list view model and are refused.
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
				// the other kind built a provider over a list view model's source, a class of
				// another version that no part of this program holds; the database asks only kind 0
				throw new IllegalArgumentException(String.valueOf(kind));
		}
	}
}

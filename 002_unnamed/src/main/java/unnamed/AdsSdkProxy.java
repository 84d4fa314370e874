package unnamed;

import dramerex.z11$a;

public final class AdsSdkProxy extends z11$a {

	public AdsSdkProxy(dramerex.z11 parent) {
		super(parent);
	}
}

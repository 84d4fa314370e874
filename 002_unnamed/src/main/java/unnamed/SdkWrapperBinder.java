package unnamed;

import dramerex.z11$a;

public final class SdkWrapperBinder extends z11$a {

	public SdkWrapperBinder(dramerex.z11 parent) {
		super(parent);
	}
}

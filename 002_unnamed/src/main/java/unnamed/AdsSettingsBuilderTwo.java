package unnamed;

import dramerex.z11$a;

public final class AdsSettingsBuilderTwo extends z11$a {
	public AdsSettingsBuilderTwo(dramerex.z11 adRequest) {
		super(adRequest);
	}
}

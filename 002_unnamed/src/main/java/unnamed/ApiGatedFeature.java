/*
 * Reports whether a feature is available from a byte level, either as a fixed answer or as a
 * minimum Android SDK check; the one-argument constructor fixes the name and level 3, which is
 * never supported.
 */
package unnamed;

import android.os.Build;

public class ApiGatedFeature extends FeatureBase {
	public final byte featureLevel;

	public ApiGatedFeature(String feature) {
		super("IMPLEMENTATION_ONLY_FEATURE", feature);
		this.featureLevel = 3;
	}

	public ApiGatedFeature(String name, String feature, byte featureLevel) {
		super(name, feature);
		this.featureLevel = featureLevel;
	}

	/**
	 * Levels 0 and 1 are always supported and 2 and 3 never are; 4, 5 and 6 need SDK 26, 27 and
	 * 28, and any other level needs 29. For example, level 5 on SDK 26 gives false.
	 */
	public final boolean isSupported() {
		switch (featureLevel) {
			case 0:
			case 1:
				return true;
			case 2:
				return false;
			case 3:
				return false;
			case 4:
				if (Build.VERSION.SDK_INT >= 26) {
					return true;
				}
				return false;
			case 5:
				if (Build.VERSION.SDK_INT >= 27) {
					return true;
				}
				return false;
			case 6:
				if (Build.VERSION.SDK_INT >= 28) {
					return true;
				}
				return false;
			default:
				if (Build.VERSION.SDK_INT >= 29) {
					return true;
				}
				return false;
		}
	}
}

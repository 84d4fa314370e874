/*
 * Builds a table from `LifecycleEvent` ordinals to the case numbers 1 to 3 for switch statements.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
	public static final int[] $SwitchMap$unnamed$LifecycleEvent;

	static {
		int[] iArr = new int[LifecycleEvent.values().length];
		// A missing enum constant is ignored here, so its slot stays 0.
		try {
			iArr[LifecycleEvent.ON_START.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			iArr[LifecycleEvent.ON_STOP.ordinal()] = 2;
		} catch (NoSuchFieldError unused2) {
		}
		try {
			iArr[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
		} catch (NoSuchFieldError unused3) {
		}
		$SwitchMap$unnamed$LifecycleEvent = iArr;
	}
}

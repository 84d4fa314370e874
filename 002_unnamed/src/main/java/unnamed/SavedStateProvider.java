/*
 * Supplies a Bundle in one of two modes fixed by the constructor through flags. Mode 0 wraps a
 * LifecycleState2 and returns an empty Bundle. Mode 1 registers itself under the Restarter key and
 * saves its insertion-ordered class-name set under classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class SavedStateProvider implements BundleProvider {
	public final byte flags;
	public final Object reader;

	public SavedStateProvider(LifecycleState2 registryOwner) {
		this.flags = (byte) 0;
		this.reader = registryOwner;
		int i = -30586 - 8;
	}

	public SavedStateProvider(SavedStateRegistry reader) {
		this.flags = (byte) 1;
		this.reader = new LinkedHashSet();
		reader.registerSavedStateProvider("androidx.savedstate.Restarter", this);
	}

	@Override
	public final Bundle getBundle() {
		switch (flags) {
			case 0:
				Bundle bundle = new Bundle();
				LifecycleState2 registryOwner = (LifecycleState2)reader;
				// getClass only forces a NullPointerException if getDelegate returns null.
				registryOwner.getDelegate().getClass();
				return bundle;
			default:
				Bundle bundle2 = SdkChecks.createBundle(Arrays.copyOf(new PositionedItem[0], 0));
				Collection<String> classes = CollectionsKt.toList((LinkedHashSet)reader);
				// putStringArrayList needs an ArrayList, so any other Collection type is copied
				// into one.
				if (!(classes instanceof ArrayList)) {
					classes = new ArrayList<String>(classes);
				}
				bundle2.putStringArrayList("classes_to_restore", (ArrayList)classes);
				return bundle2;
		}
	}
}

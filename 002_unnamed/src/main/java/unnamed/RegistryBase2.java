/*
 * Preference-fragment base that exposes one static, insertion-ordered map shared by every
 * subclass.
 */
package unnamed;

import androidx.preference.PreferenceFragmentCompat;

import java.util.LinkedHashMap;

public abstract class RegistryBase2 extends PreferenceFragmentCompat {

	public static final LinkedHashMap registry = new LinkedHashMap<>();
}

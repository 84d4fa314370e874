/*
 * Decides who shows a preference's dialog. Ancestor fragments are asked from this one upward, then
 * the callback fragment, then the activity, and the first that reports it handled stops the
 * search. If none does and no preference dialog is showing yet, this fragment builds one. Under a
 * Material 3 theme it uses Material 3 dialogs for three built-in types; otherwise it uses a
 * fragment class registered for the preference's class.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.internal.ThemeEnforcement;

import java.util.LinkedHashMap;

public abstract class DialogPreferenceFragment extends PreferenceFragmentCompat {
	@Override
	public final void onDisplayPreferenceDialog(DialogPreference pref) {
		boolean handled = false;
		// The search starts at this fragment itself, so a subclass that implements the callback is
		// asked first.
		for (Fragment f = this; !handled && f != null; f = f.getParentFragment()) {
			if (f instanceof OnPreferenceDisplayDialogCallback) {
				handled = ((OnPreferenceDisplayDialogCallback) f).onPreferenceDisplayDialog(this, pref);
			}
		}

		if (!handled && getCallbackFragment() instanceof OnPreferenceDisplayDialogCallback) {
			handled = ((OnPreferenceDisplayDialogCallback) getCallbackFragment()).onPreferenceDisplayDialog(this, pref);
		}

		if (!handled && getActivity() instanceof OnPreferenceDisplayDialogCallback) {
			handled = ((OnPreferenceDisplayDialogCallback) getActivity()).onPreferenceDisplayDialog(this, pref);
		}

		if (!handled) {
			final FragmentManager fm = getParentFragmentManager();
			// An existing fragment under the shared tag means a dialog is already up, so a second
			// request does nothing.
			if (fm.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") == null) {
				boolean consumed = false;
				final Fragment f;
				if (ThemeEnforcement.isMaterial3Theme(requireContext())) {
					if (pref instanceof EditTextPreference) {
						f = new EditTextPreferenceDialog();
					} else if (pref instanceof ListPreference) {
						f = new ListPreferenceDialog();
					} else if (pref instanceof MultiSelectListPreference) {
						f = new MultiSelectDialog();
					} else {
						f = DialogFragmentFactory.create(pref);
					}
				} else {
					f = DialogFragmentFactory.create(pref);
				}

				if (f != null) {
					consumed = true;
					try {
						final Bundle args = new Bundle(1);
						args.putString("key", pref.getKey());
						f.setArguments(args);
						// The dialog finds its preference through the key argument and this target
						// fragment.
						f.setTargetFragment(this, 0);

						if (f instanceof DialogFragment) {
							((DialogFragment) f).show(fm, "androidx.preference.PreferenceFragment.DIALOG");
						} else {
							final FragmentTransaction ft = fm.beginTransaction();
							ft.add(0, f, "androidx.preference.PreferenceFragment.DIALOG");
							ft.commit();
						}
					} catch (Exception e) {
					}
				}

				// A built fragment counts as consumed even if showing it threw; only a null result
				// falls back to the superclass.
				if (!consumed) {
					super.onDisplayPreferenceDialog(pref);
				}
			}
		}
	}

	/**
	 * Maps a preference class to the dialog fragment class built for it. The lookup uses the exact
	 * runtime class, so subclasses need their own entry.
	 */
	public static final LinkedHashMap<Class<? extends DialogPreference>, Class<? extends Fragment>> dialogFragments = new LinkedHashMap<Class<? extends DialogPreference>, Class<? extends Fragment>>();

	public static final class DialogFragmentFactory {
		public static final Fragment create(DialogPreference pref) {
			try {
				Class<? extends Fragment> clazz = dialogFragments.get(pref.getClass());
				if (null != clazz) {
					// Any failure to find or call the no-argument constructor yields null.
					return clazz.getDeclaredConstructor().newInstance();
				}
			} catch (Throwable e) {
			}
			return null;
		}
	}
}

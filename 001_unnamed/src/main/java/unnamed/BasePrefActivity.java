/*
 * Abstract preference-screen activity that adds ActivityContract and declares no members of its
 * own.
 */
package unnamed;

import android.preference.PreferenceActivity;

public abstract class BasePrefActivity extends PreferenceActivity implements ActivityContract
{
}

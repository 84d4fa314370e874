package unnamed;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Gives the migrations of a PreferenceStore's DataStore: there are none.
 */
public final class MigrationsProvider implements Function1<Context, List<DataMigration<Preferences>>> {
    @Override
    public final List<DataMigration<Preferences>> invoke(Context context) {
        return Collections.emptyList();
    }
}

/*
 * Carries the settings for opening a database: the context, name and open-helper factory, plus
 * migrations, callbacks, executors, type converters and flags. The single constructor stores every
 * argument as given, with no null checks, validation or copying.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class InitConfig {

    public final Context context;
    public final String databaseName;
    public final OpenHelperFactory openHelperFactory;
    public final AccessibilityProvider migrationContainer;
    /**
     * final fixes only the reference. The caller's ArrayList is kept as is, so later changes to it
     * show up here, and the same holds for migrationSet and both lists.
     */
    public final ArrayList callbacks;
    public final boolean allowMainThreadQueries;
    public final int version;
    /**
     * The query and transaction executors are stored separately and may be the same object, and
     * nothing here checks either one.
     */
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean writeAheadLogging;
    public final boolean isEphemeral;
    public final LinkedHashSet migrationSet;
    public final List typeConverters;
    public final List autoMigrationSpecs;
    public final boolean isLegacy;

    /**
     * Arguments are positional, and several booleans and ints sit side by side, so a swapped pair
     * still compiles.
     */
    public InitConfig(Context context, String databaseName, OpenHelperFactory openHelperFactory,
                      AccessibilityProvider migrationContainer, ArrayList callbacks, boolean allowMainThreadQueries, int version, Executor queryExecutor, Executor transactionExecutor, boolean writeAheadLogging, boolean isEphemeral, LinkedHashSet migrationSet, List typeConverters, List autoMigrationSpecs, boolean isLegacy) {
        this.context = context;
        this.databaseName = databaseName;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.writeAheadLogging = writeAheadLogging;
        this.isEphemeral = isEphemeral;
        this.migrationSet = migrationSet;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
        this.isLegacy = isLegacy;
    }
}

/*
 * Two-mode transform selected by kind. Kind 0 turns a WorkManager WorkQuery into a parameterised
 * SQL query over workspec and maps the resulting rows to WorkInfo objects. Any other kind handles
 * DataStore corruption: it logs the corrupted preferences file and returns empty preferences. The
 * constructor argument is the query or the preference store, and apply receives the database or
 * the corruption exception.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.RawWorkInfoDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class WorkQueryFunction implements Transform {
    public final int kind;
    public final Object arg;

    public WorkQueryFunction(int n, Object o) {
        kind = n;
        arg = o;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
        case 0: {
            WorkQuery workquery = (WorkQuery) arg;
            WorkDatabase database = (WorkDatabase) o;
            androidx.arch.core.util.Function<List<WorkSpec.WorkInfoPojo>, List<WorkInfo>> mapper = WorkSpec.WORK_INFO_MAPPER;
            RawWorkInfoDao dao = database.rawWorkInfoDao();
            List<String> names = workquery.getUniqueWorkNames();
            List<String> tags = workquery.getTags();
            List<UUID> ids = workquery.getIds();
            ArrayList arguments = new ArrayList<>();
            StringBuilder builder = new StringBuilder("SELECT * FROM workspec");
            List<WorkInfo.State> states = workquery.getStates();
            // Each non-empty filter adds one clause. The first clause opens with WHERE and later
            // ones join with AND, which the conjunction variable tracks. With every filter empty
            // the query is just SELECT * FROM workspec; and returns all work.
            boolean empty = states.isEmpty();
            String and = " AND";
            String conjunction;
            // For example, states {ENQUEUED} plus the tag "sync", with no ids or names, yield
            // WHERE state IN (?) AND id IN (SELECT work_spec_id FROM worktag WHERE tag IN (?)),
            // bound to the state's int code and "sync".
            if (!empty) {
                ArrayList stateIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
                Iterator<WorkInfo.State> iterator = states.iterator();
                while (iterator.hasNext()) {
                    // States are bound as their integer codes, the form in which workspec stores
                    // them.
                    stateIds.add(Integer.valueOf(WorkTypeConverters.stateToInt(iterator.next())));
                }
                builder.append(" WHERE state IN (");
                StringUtil.appendPlaceholders(builder, stateIds.size());
                builder.append(")");
                arguments.addAll(stateIds);
                conjunction = " AND";
            } else {
                conjunction = " WHERE";
            }
            if (!ids.isEmpty()) {
                ArrayList idStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
                Iterator<UUID> iterator = ids.iterator();
                while (iterator.hasNext()) {
                    // UUIDs are bound as their string form to match the id column.
                    idStrings.add(iterator.next().toString());
                }
                builder.append(conjunction.concat(" id IN ("));
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                arguments.addAll(idStrings);
                conjunction = " AND";
            }
            if (!tags.isEmpty()) {
                builder.append(conjunction.concat(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN ("));
                StringUtil.appendPlaceholders(builder, tags.size());
                builder.append("))");
                arguments.addAll(tags);
            } else {
                // Without a tag clause, the names clause reuses the current conjunction, so it
                // opens with WHERE when it is the only filter.
                and = conjunction;
            }
            if (!names.isEmpty()) {
                builder.append(and.concat(" id IN (SELECT work_spec_id FROM workname WHERE name IN ("));
                StringUtil.appendPlaceholders(builder, names.size());
                builder.append("))");
                arguments.addAll(names);
            }
            // Arguments were added in the same order as their placeholders, which positional
            // binding requires.
            StringBuilder finished = builder.append(";");
            return (List) mapper.apply(dao.getWorkInfoPojos(new SimpleSQLiteQuery(finished.toString(),
                    arguments.toArray(new Object[0]))));
        }
        default: {
            PreferenceStore preferencestore = (PreferenceStore) arg;
            CorruptionException e = (CorruptionException) o;
            String s = "DataStore<Preferences> file corrupted, ".concat(preferencestore.fileName);
            // Logs the file name and the exception using the application obtained from the store's
            // lazy value.
            RunLogHelper.logError((BaseApplication) preferencestore.storeLazy.getValue(), s, e, false);
            // Instead of rethrowing, returns empty preferences as the recovered data.
            return PreferencesFactory.createEmpty();
        }
        }
    }
}

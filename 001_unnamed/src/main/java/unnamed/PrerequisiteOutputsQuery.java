/*
 * A one-argument function whose action depends on classId. When classId is 0, it adds the stored
 * observer to the lifecycle of the LifecycleOwner passed in and returns Unit. For any other value,
 * it treats the input as a database connection and returns the output Data of each work spec that
 * the stored id depends on.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrerequisiteOutputsQuery implements Function1 {
    public final int classId;
    public final Object argument;

    public PrerequisiteOutputsQuery(int classId, Object argument) {
        this.classId = classId;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object ownerOrConnection) {
        int i = this.classId;
        Object obj = this.argument;
        switch (i) {
            case 0: {
                // argument must be a LifecycleObserver when classId is 0 and a String otherwise, or
                // the cast throws.
                LifecycleObserver observer = (LifecycleObserver) obj;
                ((LifecycleOwner) ownerOrConnection).getLifecycle().addObserver(observer);
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                SQLiteConnection _connection = (SQLiteConnection) ownerOrConnection;
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                // The inner query finds the prerequisite ids in the dependency table for the bound
                // work spec id. The outer query reads the output blobs of those rows.
                String sql = "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)";
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    // Binds the id to the single placeholder, at index 1.
                    _stmt.bindText(1, str);
                    ArrayList arrayList = new ArrayList();
                    // Each row's blob is decoded into a Data object. When no row matches, an empty
                    // list is returned.
                    while (_stmt.step()) {
                        byte[] blob = _stmt.getBlob(0);
                        arrayList.add(Data.Companion.fromByteArray(blob));
                    }
                    return arrayList;
                } finally {
                    // The statement is closed in finally, so it is released even when binding,
                    // stepping or decoding throws.
                    _stmt.close();
                }
            }
        }
    }
}

/*
 * Callable that, for one work spec id, appends the tags read from the processor's work database to
 * a caller-supplied list. It returns what another DAO of that database gives for the same id.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetWorkTagsCallable implements Callable {
    public final Processor processor;
    public final ArrayList tags;
    public final String workSpecId;

    public GetWorkTagsCallable(Processor processor, ArrayList arrayList, String workSpecId) {
        this.processor = processor;
        this.tags = arrayList;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.processor.鐻;
        WorkTagDao dao = workDatabase.workTagDao();
        List<String> tagList = dao.鬤(this.workSpecId);
        // The tags are added as a side effect, so the caller's list must be mutable.
        this.tags.addAll(tagList);
        return workDatabase.鷾().顪(this.workSpecId);
    }
}

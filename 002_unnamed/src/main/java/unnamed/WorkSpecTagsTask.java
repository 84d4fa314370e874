/*
 * Runnable that reads a list of strings for one work spec id inside a database read transaction
 * and hands each one to the tag consumer, in list order. Mode 0 uses query function code 19, and
 * any other mode uses code 21.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkSpecTagsTask implements Runnable {

    public final String workSpecId;
    public final byte mode;
    /**
     * Receives each result through one CollectionArrays.addTag call per string.
     */
    public final Ticket2 tagConsumer;
    public final WorkDatabase database;

    public WorkSpecTagsTask(WorkDatabase db, String workSpecId, Ticket2 c, byte t) {
        mode = t;
        database = db;
        this.workSpecId = workSpecId;
        this.tagConsumer = c;
    }

    @Override
    public final void run() {
        // Any nonzero mode takes the second branch.
        if (mode == 0) {

            for (String object : (List<String>) WidgetActionUtils.readTransaction(database.讎().グ, true, false, new WorkQueryFunction(workSpecId, (byte) 19))) {
                String str = (String) object;
                CollectionArrays.addTag(tagConsumer, str);
            }
        } else {

            for (String object : (List<String>) WidgetActionUtils.readTransaction(database.讎().グ, true, false, new WorkQueryFunction(workSpecId, (byte) 21))) {
                String str = (String) object;
                CollectionArrays.addTag(tagConsumer, str);
            }
        }
    }
}

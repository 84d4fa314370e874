/*
 * Attaches a set of tag names to one target id, running one database operation per tag through a
 * read transaction on the owning host.
 */
package unnamed;

import androidx.room.util.DBUtil;

import java.util.Set;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTag;

public final class TagBinder {
    public final RoomDatabase host;
    public final ChannelBuffer store;

    public TagBinder(RoomDatabase owner) {
        host = owner;
        // The buffer is created with kind 11 and is not touched by applyTags.
        store = new ChannelBuffer((byte) 11);
    }

    /**
     * An empty set runs no transactions, and because the input is a Set each name is applied only
     * once per call.
     */
    public final void applyTags(String targetId, Set<String> tagNames) {
        for (String name : tagNames) {
            WorkTag entry = new WorkTag(name, targetId);
            DbTaskFunction operation = new DbTaskFunction(this, entry, (byte) 8);
            DBUtil.performBlocking(host, false, true, operation);
        }
    }
}

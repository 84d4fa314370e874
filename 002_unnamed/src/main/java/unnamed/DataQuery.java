/*
 * Looks up records by name in a CacheStore: query wraps the string in a FindByName operation, runs
 * it through AsyncUtils.executeTransaction and returns the result cast to a List.
 */
package unnamed;

import java.util.List;

public final class DataQuery {
    public final CacheStore dataSource;
    public final RecordBuffer cache;

    public DataQuery(CacheStore dataSource) {
        this.dataSource = dataSource;
        this.cache = new RecordBuffer((byte) 5);
    }

    public final List query(String str) {
        byte b = 5;
        FindByName readOperation = new FindByName(str, b);
        return (List) AsyncUtils.executeTransaction(this.dataSource, true, false, readOperation);
    }
}

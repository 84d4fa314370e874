/*
 * Supplier bound to one Room passthrough connection pool. Each invoke reads two of the pool's
 * fields and returns the result of calling one with the other.
 */
package unnamed;

import androidx.room.coroutines.PassthroughConnectionPool;

public final class PoolInvoker implements Supplier {

    public final PassthroughConnectionPool pool;

    public PoolInvoker(PassthroughConnectionPool passthroughconnectionpool) {
        pool = passthroughconnectionpool;
    }

    @Override
    public final Object invoke() {
        PassthroughConnectionPool connectionPool = pool;
        return connectionPool.巘.鬤(connectionPool.曫);
    }
}

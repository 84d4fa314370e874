/*
 * Calls wrapper.open(":memory:") on each invoke and returns its result.
 */
package unnamed;

import androidx.room.BaseRoomConnectionManager;

/// Opens an in-memory database connection.
public final class InMemoryConnectionFactory implements Supplier {
    public final BaseRoomConnectionManager.DriverWrapper wrapper;

    public InMemoryConnectionFactory(BaseRoomConnectionManager.DriverWrapper driver) {
        this.wrapper = driver;
    }

    @Override
    public final Object invoke() {
        // No connection is cached here, so each call reaches the driver again.
        return wrapper.open(":memory:");
    }
}

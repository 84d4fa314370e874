/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and records the answer
 * in hasSqlDateTypes. When it can, the three factory fields point at the SQL date, timestamp and
 * shared adapter factories. Otherwise all three are null, so readers must check hasSqlDateTypes or
 * null first.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlDateTypes {
    public static final boolean hasSqlDateTypes;
    public static SqlDateAdapter$Factory dateTypeAdapter;
    public static SqlTimestampAdapter$Factory timestampTypeAdapter;
    public static TimestampAdapterFactory sqlTypeFactory;

    static {
        boolean hasSqlDateTypes2;
        try {
            // Only ClassNotFoundException is caught; any other loading error propagates and fails
            // initialization of this class.
            Class.forName("java.sql.Date");
            hasSqlDateTypes2 = true;
        } catch (ClassNotFoundException unused) {
            hasSqlDateTypes2 = false;
        }
        hasSqlDateTypes = hasSqlDateTypes2;
        if (hasSqlDateTypes2) {
            new SqlDateType(Date.class, (byte) 0);
            new SqlDateType(Timestamp.class, (byte) 1);
            dateTypeAdapter = SqlDateAdapter.FACTORY;
            timestampTypeAdapter = SqlTimestampAdapter.FACTORY;
            sqlTypeFactory = SqlTypeAdapters.FACTORY;
        } else {
            dateTypeAdapter = null;
            timestampTypeAdapter = null;
            sqlTypeFactory = null;
        }
    }
}

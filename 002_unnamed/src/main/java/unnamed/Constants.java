/*
 * Initializing this class sets DATA_ID to 0 and registers "Data" once.
 */
package unnamed;

public abstract class Constants {
    public static final int DATA_ID;

    static {
        DATA_ID = 0;
        StatementUtil.register("Data");
    }
}

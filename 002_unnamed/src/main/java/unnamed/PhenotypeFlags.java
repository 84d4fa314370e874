/*
 * A static initializer builds one flag configuration and builder, then registers a flag store and
 * a server-token flag on that builder. The token defaults to an empty string, and getServerToken
 * reads the flag again on each call.
 */
package unnamed;

public abstract class PhenotypeFlags {
    public static final Dispatcher2 flagStore;
    public static final FlagValue serverToken;
    public static volatile String cachedToken;

    static {
        FlagSource source = FlagSource.INSTANCE;
        int version = FlagDefaults.VERSION;
        FlagFormat format = FlagFormat.DEFAULT;
        FlagConfig config = new FlagConfig(source, true, format);
        FlagBuilder builder = new FlagBuilder();
        builder.config = config;
        // The store and the token flag share this builder, so both use the same config.
        flagStore = new Dispatcher2(builder, (byte) 10);
        serverToken = new FlagValue("__phenotype_server_token", builder, "");
        cachedToken = null;
    }

    public static String getServerToken() {
        return (String) PhenotypeFlags.serverToken.get();
    }
}

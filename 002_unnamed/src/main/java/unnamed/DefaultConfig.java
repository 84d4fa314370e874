package unnamed;

public abstract class DefaultConfig {
    /**
     * Built once during class initialization from a kind-2 factory.
     */
    public static final MutableStateFactory defaultInstance;

    static {
        ConfigFactory factory = new ConfigFactory((byte) 2);
        defaultInstance = new MutableStateFactory(factory, (byte) 0);
    }
}

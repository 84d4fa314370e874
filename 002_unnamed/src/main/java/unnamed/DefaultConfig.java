package unnamed;

public abstract class DefaultConfig {
    // A Compose composition-local default of another version (its ConfigFactory stands in
    // neither part); version A doesn't use it (see README).
    // /**
     // * Built once during class initialization from a kind-2 factory.
     // */
    // public static final MutableStateFactory defaultInstance;

    // static {
        // ConfigFactory factory = new ConfigFactory((byte) 2);
        // defaultInstance = new MutableStateFactory(factory, (byte) 0);
    // }
}

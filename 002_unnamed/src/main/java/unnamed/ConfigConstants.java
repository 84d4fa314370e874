package unnamed;

public interface ConfigConstants {
    public static final ConfigDefaults DEFAULT = ConfigDefaults.INSTANCE;
}

package unnamed;

/**
 * Thread-pool sizes of AppExecutors' executor on Android, from the number of processors: the
 * processor count plus one core threads, and at most twice the count plus one.
 */
public final class ExecutorConfig {
    public static final ExecutorConfig INSTANCE = new ExecutorConfig();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
}

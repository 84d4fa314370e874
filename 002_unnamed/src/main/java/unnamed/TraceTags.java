package unnamed;

public abstract class TraceTags {
    public static final int defaultType;

    static {
        defaultType = 0;
        // Loading this class makes WorkManager's log tag once, with the name "InputMerger".
        androidx.work.Logger.tagWithPrefix("InputMerger");
    }
}

package unnamed;

public abstract class NoOpHooks {
    public static void onCreateHook() {
        //do nothing

    }

    public static void onDestroyHook() {
        //do nothing
    }
}

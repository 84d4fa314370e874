package unnamed;

public interface StartupGate {
	
	final boolean begin = begin();

    public static boolean begin() {
        // reading the field makes sure StartupHook is initialized
        StartupHook hook = StartupHook.INSTANCE;
        return true;
    }
}

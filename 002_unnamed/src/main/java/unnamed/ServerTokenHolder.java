/*
 * Static holder for the phenotype server token preference and its flag settings, both built once
 * at class load. The preference and the TaggedHolder share one LazyValueHolder whose state is a
 * TargetHolder.
 */
package unnamed;

public abstract class ServerTokenHolder {
    public static final TaggedHolder flagSettings;
    public static final StringPreference serverTokenFlag;
    public static volatile String cachedToken;

    public static String getServerToken() {
        // Each call reads the preference afresh; cachedToken is not used here.
        return (String) serverTokenFlag.get();
    }

    static {
        TransitionInvoker executor = TransitionInvoker.DEFAULT_EXECUTOR;
        int flag = AbstractSet2.FALSE;
        RegularImmutableSet elements = RegularImmutableSet.EMPTY_SET;

        TargetHolder target = new TargetHolder(executor, true, elements);

        LazyValueHolder holder = new LazyValueHolder();
        // The same holder instance backs both flagSettings and serverTokenFlag below.
        holder.state = target;

        flagSettings = new TaggedHolder(holder, (byte) 10);

        serverTokenFlag = new StringPreference("__phenotype_server_token", holder, "");
        cachedToken = null;
    }
}

/*
 * Captures the arguments of one Delay.render call so a composer can run it later. invoke casts the
 * second argument without using its value, derives the changed flags from 1, and returns the Unit
 * singleton.
 */
package unnamed;

public final class MessageDispatchFunction implements BinaryFunction {
    public final long timestamp;
    public final Composable payload;
    public final AppInfoSet source;
    public final String tag;

    public MessageDispatchFunction(String tag, AppInfoSet source, long timestamp, Composable payload, int changed) {
        this.tag = tag;
        this.source = source;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = Logger6.updateChangedFlags(1);
        Delay.render(this.tag, this.source, this.timestamp, this.payload, composer, flags);
        return KotlinUnit.INSTANCE;
    }
}

/*
 * Requests focus on a FocusTargetNode2 with the stored byte, stores the boolean outcome in the
 * target holder's currentConfig, and returns the same outcome.
 */
package unnamed;

public final class FlagAssigner implements ObjectFunction {
    public final byte flag;
    public final ChannelHolder3 target;

    public FlagAssigner(ChannelHolder3 target, int flag) {
        this.target = target;
        this.flag = (byte) flag;
    }

    @Override
    public Object invoke(Object obj) {
        byte b = flag;
        boolean it = ((FocusTargetNode2) obj).requestFocus(b);

        target.currentConfig = Boolean.valueOf(it);
        return Boolean.valueOf(it);
    }
}

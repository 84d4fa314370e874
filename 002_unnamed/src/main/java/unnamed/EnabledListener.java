/*
 * When invoked with a LifecycleHolder, applies the stored flag to both the callbacks and the
 * channel of the owner. It then returns a Disposer that pairs the lifecycle holder with that
 * owner. Both setEnabled calls run before the Disposer is built.
 */
package unnamed;

public final class EnabledListener implements ObjectFunction {
    public final ChannelHolder owner;
    public final boolean configChanges;

    public EnabledListener(ChannelHolder channelHolder, boolean enabled) {
        this.owner = channelHolder;
        this.configChanges = enabled;
    }

    @Override
    public final Object invoke(Object p1) {
        LifecycleHolder lifecycleHolder1 = (LifecycleHolder) p1;
        ChannelHolder holder = this.owner;
        holder.callbacks.setEnabled(this.configChanges);
        holder.channel.setEnabled(this.configChanges);
        return new Disposer(lifecycleHolder1, holder);
    }
}

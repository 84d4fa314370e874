package unnamed;

public final class SignalQueues {

    /**
     * Two distinct ConfigKey instances, each built from byte 10.
     */
    public final ConfigKey first = new ConfigKey((byte) 10);
    public final ConfigKey second = new ConfigKey((byte) 10);
}

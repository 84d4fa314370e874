/*
 * State factory whose equality is identity, with a fixed hash to match. It creates a SessionImpl
 * bound to itself and stores whichever state is set, cast to SessionImpl.
 */
package unnamed;

public final class SessionState extends StateFactory {
    public SessionImpl session;
    public ConfigStore config;

    @Override public boolean equals(Object obj)
    {
        return obj == this;
    }

    @Override public int hashCode()
    {
        return 0xEA;
    }

    @Override public BaseEvent createState()
    {
        return new SessionImpl(this);
    }

    @Override public void setState(BaseEvent val)
    {
        this.session = (SessionImpl)val;
    }
}

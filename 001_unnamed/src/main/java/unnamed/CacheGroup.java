package unnamed;

/**
 * A row of the _group table: an app group's id (gid), its name and whether the user created it
 * (the two default groups are not user created).
 */
public final class CacheGroup {
    public final long id;
    public final String name;
    public final boolean userCreated;

    public CacheGroup(long id, String name, boolean userCreated) {
        this.id = id;
        this.name = name;
        this.userCreated = userCreated;
    }

    /**
     * A new group that the user names; the database gives it its id.
     */
    public CacheGroup(String name) {
        this(0L, name, true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheGroup)) return false;
        CacheGroup group = (CacheGroup) other;
        return id == group.id && name.equals(group.name) && userCreated == group.userCreated;
    }

    @Override
    public final int hashCode() {
        return ((int) (id ^ (id >>> 32)) * 31 + name.hashCode()) * 31 + (userCreated ? 1231 : 1237);
    }

    /** The group's name, as the clear-cache widget window's group list shows it. */
    @Override
    public final String toString() {
        return name;
    }
}

package unnamed;

import java.util.Collection;

public abstract class PersistentCollection implements Collection, ReadOnlyMarker {}

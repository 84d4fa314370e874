package unnamed;

public interface Listener {
    // A Compose slot-table callback merged into this interface from library code; nothing in
    // version A calls it and none of the implementers carry it (see README).
    // void onEvent(ValueHolder6 valueHolder6);
}

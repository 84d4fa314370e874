/*
 * Pairs an owning ComponentKey with two hash sets, pendingKeys and activeKeys, both empty at
 * construction.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry3 {

    public final ComponentKey owner;
    public final HashSet pendingKeys = new HashSet<>();
    public final HashSet activeKeys = new HashSet<>();

    public ListenerRegistry3(ComponentKey key) {
        this.owner = key;
    }
}

/*
 * Contract for objects that compare two lists through diff and expose a name.
 */
package unnamed;

import java.util.List;

public interface NamedDiffable {
    void diff(List oldGroup, List newGroup);

    public abstract String getName();
}

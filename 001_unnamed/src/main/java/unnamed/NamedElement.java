/*
 * Named element whose resolveDependencies takes two element lists, a queue and a resolved list.
 */
package unnamed;

import java.util.List;

public interface NamedElement {
    void resolveDependencies(List<NamedElement> queue, List<NamedElement> resolved);

    String getName();
}

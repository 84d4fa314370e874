/*
 * Holds one static, unsynchronized list shared by all code that uses this class.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ComponentRegistry {
    public static final ArrayList registry = new ArrayList();
}

/*
 * Contract for objects that can produce a raw Map view of themselves.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
    Map toMap();
}

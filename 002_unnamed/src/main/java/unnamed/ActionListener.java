/*
 * Action subtype that adds no members of its own.
 */
package unnamed;

import kotlin.Function;

public interface ActionListener extends Function {
}

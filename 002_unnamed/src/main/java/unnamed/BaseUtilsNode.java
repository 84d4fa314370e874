/*
 * Abstract subtype of AppUtils2 that declares no members of its own.
 */
package unnamed;

public abstract class BaseUtilsNode extends AppUtils2 {
}

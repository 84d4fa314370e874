/*
 * Abstract subtype of BaseResultFragment that declares no members.
 */
package unnamed;

public abstract class BaseItem extends BaseResultFragment {
}

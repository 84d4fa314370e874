/*
 * Abstract subclass of BaseDrawable that adds no members of its own.
 */
package unnamed;

public abstract class BaseAnimation extends BaseDrawable {
}

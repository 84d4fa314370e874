/*
 * Labeled type that also exposes an Orientation through getSurface.
 */
package unnamed;

public interface ResultProvider3 extends Labeled {
    Orientation getSurface();
}

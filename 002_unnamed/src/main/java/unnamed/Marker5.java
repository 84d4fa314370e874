/*
 * Extends TaskHost without adding any members, so it serves as a marker type.
 */
package unnamed;

public interface Marker5 extends TaskHost {
}

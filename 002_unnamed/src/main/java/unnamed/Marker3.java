/*
 * Annotation with no members. It declares no retention, so it uses the default CLASS retention.
 */
package unnamed;

public @interface Marker3 {
}

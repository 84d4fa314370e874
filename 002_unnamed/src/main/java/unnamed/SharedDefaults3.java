/*
 * Exposes Dimensions.INSTANCE to implementers as the implicitly static constant defaultMode.
 */
package unnamed;

public interface SharedDefaults3 {
	Dimensions defaultMode = Dimensions.INSTANCE;
}

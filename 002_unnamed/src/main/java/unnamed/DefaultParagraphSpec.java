/*
 * Holds one ParagraphStyleSpec, built once at class load and shared.
 */
package unnamed;

public abstract class DefaultParagraphSpec {

    public static final ParagraphStyleSpec DEFAULT_SPEC = new ParagraphStyleSpec(15, 0, SpecDefaults.DEFAULT);
}

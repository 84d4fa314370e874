/*
 * Annotation carrying a required int tag and an intEncoding defaulting to DEFAULT.
 */
package unnamed;

public @interface FieldTag {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();
}

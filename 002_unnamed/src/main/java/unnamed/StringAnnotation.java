/*
 * Value type that wraps one string as a text annotation. Equality and hashing use only that string.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class StringAnnotation implements AnnotatedString.Annotation {
    public final String value;

    public StringAnnotation(String string) {

        super();
        this.value = string;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean sameType = o instanceof StringAnnotation;

        if (sameType) {
            String otherValue = ((StringAnnotation) o).value;

            // The string is compared through a null-safe helper, so two instances are equal
            // exactly when their strings match.
            if (AppUtils4.equalsNullable(this.value, otherValue)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        String value = this.value;
        // Produces text of the form StringAnnotation(value=...).
        return "StringAnnotation(value=" + value + ")";
    }
}

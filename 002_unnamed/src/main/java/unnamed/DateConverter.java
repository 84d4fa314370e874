/*
 * Abstract base that shares a Date type reference; normalize returns its argument unchanged unless
 * a subclass overrides it.
 */
package unnamed;

import java.util.Date;

public abstract class DateConverter {
    public static final TypeRef DATE_TYPE = new TypeRef(Date.class);

    public DateConverter(Class iClass) {
    }

    public Date normalize(Date date) {
        return date;
    }
}

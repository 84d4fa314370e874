/*
 * Holds one public array of ten consecutive ascending int ids, shared by reference wherever it is
 * read.
 */
package unnamed;

public final class ThemeAttrs {
    public static final int[] attrs = {
            2130969771,
            2130969772,
            2130969773,
            2130969774,
            2130969775,
            2130969776,
            2130969777,
            2130969778,
            2130969779,
            2130969780
    };
}

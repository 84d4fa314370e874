/*
 * Formats date and time arguments into a printer's StringBuilder with Java's %t or %T conversions.
 * The pattern is rebuilt from the option flags and the date spec's conversion character. Arguments
 * that are not a Date, Calendar or Long go to Printer.appendInvalid instead.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class PatternFormatter extends BaseFormatter {
    public final DateSpec spec;

    public PatternFormatter(FormatOptions inner, int arg, DateSpec datePattern) {
        super(inner, arg);
        this.spec = datePattern;
        StringBuilder sb = new StringBuilder(2).append("%");
        inner.appendFlags(sb);
        sb.append(inner.isUpperCase() ? 'T' : 't').append(datePattern.kind);
    }

    @Override
    public final void format(Printer print, Object arg) {
        char kind = this.spec.kind;
        FormatOptions inner = (FormatOptions) options;
        StringBuilder content = (StringBuilder) print.output;
        // Accepts exactly the types String.format supports for %t: Date, Calendar and Long.
        // Anything else, null included, is reported as invalid with the plain lowercase %t pattern
        // and no flags.
        if (arg instanceof Date ? false : !(arg instanceof Calendar) ? !(arg instanceof Long) : false) {
            String value = String.valueOf(kind);
            int length = value.length();
            int length2 = length + 2;
            StringBuilder sb2 = new StringBuilder(length2).append("%t").append(kind);
            String pattern = sb2.toString();
            Printer.appendInvalid(arg, pattern, content);
            return;
        }
        StringBuilder sb3 = new StringBuilder().append("%");
        inner.appendFlags(sb3);
        char prefix = inner.isUpperCase() ? 'T' : 't';
        StringBuilder sb4 = sb3.append(prefix).append(kind);
        String formatPattern = sb4.toString();
        // Uses Formats.LOCALE; for example, no flags, lowercase and kind 'Y' give %tY, a year of
        // at least four digits.
        content.append(String.format(Formats.LOCALE, formatPattern, arg));
    }
}

/*
 * Format specifier that pairs a FormatChar conversion with options and hands values to a
 * FormatVisitor. A table of prebuilt specifiers is created once, when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends FormatSpec {
    /**
     * Maps each FormatChar to an array of 10 specifiers with default options, where slot n holds
     * the one built with index n; the map cannot be modified.
     */
    public static final Map SPECIFIERS_BY_TYPE = makeSpecifiers();
    public final FormatChar conversion;

    public FormatSpecifier(int i, FormatChar formatChar, FormatOptions formatOptions) {
        super(formatOptions, i);
        ServiceLocator.checkNotNull(formatChar, "format char");
        this.conversion = formatChar;
        if (!formatOptions.isDefault()) {
            int i2 = formatChar.character;
            if (formatOptions.isUpperCase()) {
                // Clearing bit 0x20 turns an ASCII lowercase letter into its uppercase form, so
                // 'x' (0x78) becomes 'X' (0x58).
                i2 &= -33;
            }
            StringBuilder sb = new StringBuilder();
            sb.append('%');
            formatOptions.appendFlags(sb);
            sb.append((char) i2);
        }
    }

    private static Map makeSpecifiers() {
        EnumMap enumMap = new EnumMap(FormatChar.class);
        for (FormatChar formatChar : FormatChar.values()) {
            FormatSpecifier[] formatSpecifierArr = new FormatSpecifier[10];
            for (int i = 0; i < 10; i++) {
                formatSpecifierArr[i] = new FormatSpecifier(i, formatChar, FormatOptions.DEFAULT);
            }
            enumMap.put(formatChar, formatSpecifierArr);
        }
        return Collections.unmodifiableMap(enumMap);
    }

    /**
     * Passes the value together with this specifier's conversion and options to the visitor.
     */
    @Override
    public final void appendHex(FormatVisitor visitor, Object obj) {
        visitor.visit(obj, this.conversion, (FormatOptions) this.formatOptions);
    }
}

/*
 * Formats date and time values by building a java.util.Formatter pattern from the flags and the
 * spec's conversion character, then appends the result to the formatter's StringBuilder.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends FormatSpec {
	public final ConversionSpec spec;
	
	public DateTimeConversion(ConverterContext flags, int widthIndex, ConversionSpec spec) {
		super(flags, widthIndex);
		this.spec = spec;
		StringBuilder format = new StringBuilder("%");
		flags.appendFlags(format);
		format.append(flags.isUpperCase() ? 'T' : 't').append(spec.conversion);
	}
	
	@Override
	public final void appendHex(FormattingSink formatter, Object o) {
		char conversion = spec.conversion;
		ConverterContext flags = (ConverterContext) this.formatOptions;
		StringBuilder sb = (StringBuilder) formatter.outputBuffer;
		// Values other than Date, Calendar or Long go to FormattingSink.appendString with a plain
		// lowercase %t pattern, and the flags are dropped.
		if (!(o instanceof Date) && !(o instanceof Calendar) && !(o instanceof Long)) {
			StringBuilder format = new StringBuilder("%");
			format.append('t').append(conversion);
			FormattingSink.appendString(o, format.toString(), sb);
			return;
		}
		// Example: conversion 'Y' with the upper-case flag and no other flags gives "%TY",
		// formatted in FormatDefaults.locale.
		StringBuilder format = new StringBuilder("%");
		flags.appendFlags(format);
		format.append(flags.isUpperCase() ? 'T' : 't').append(conversion);
		sb.append(String.format(FormatDefaults.locale, format.toString(), o));
	}
}

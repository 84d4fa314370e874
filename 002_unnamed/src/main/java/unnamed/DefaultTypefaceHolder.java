/*
 * Shared singleton of the font family base, adding nothing else.
 */
package unnamed;

public final class DefaultTypefaceHolder extends FontFamilyBase {

	public static final DefaultTypefaceHolder INSTANCE = new DefaultTypefaceHolder();

}

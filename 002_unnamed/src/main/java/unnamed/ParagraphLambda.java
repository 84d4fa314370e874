/*
 * Holds every argument of one TextKt.renderText call so the call can be replayed when invoked with
 * a Composer, returning Unit. Two int parameters are kept as booleans and turned back into 1 or 0
 * at call time.
 */
package unnamed;

public final class ParagraphLambda implements SuspendFunction {
	public final Bounds2 bounds;
	public final Density density;
	public final FontFamilyRef fontFamily;
	public final long endOffset;
	public final String text;
	public final long startOffset;
	public final ParagraphStyle paragraphStyle;
	public final long lineHeight;
	public final long letterSpacing;
	public final int keyHash;
	public final boolean softWrap;
	public final int maxLines;
	public final boolean ellipsize;
	public final int changedFlags;
	public final int defaultFlags;
	public final boolean includeFontPadding;

	public ParagraphLambda(String text, Bounds2 bounds, long startOffset, long endOffset, ParagraphStyle paragraphStyle, long lineHeight, Density density, long letterSpacing, int softWrap, boolean includeFontPadding, int maxLines, int ellipsize, FontFamilyRef fontFamily, int changedFlags, int defaultFlags, int keyHash) {
		super();
		this.text = text;
		this.bounds = bounds;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.paragraphStyle = paragraphStyle;
		this.lineHeight = lineHeight;
		this.density = density;
		this.letterSpacing = letterSpacing;
		// Any nonzero int means true. In invoke, true becomes 1, so a value like 2 comes back as
		// 1.
		this.softWrap = softWrap != 0;
		this.includeFontPadding = includeFontPadding;
		this.maxLines = maxLines;
		this.ellipsize = ellipsize != 0;
		this.fontFamily = fontFamily;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
		this.keyHash = keyHash;
	}

	@Override
	public final Object invoke(Object composerArg, Object flagsArg) {
		Composer composer = (Composer) composerArg;
		((Integer) flagsArg).intValue();
		// Bit 0 is forced on before mixBits, so the changed mask sent on replay always includes
		// it; for example, 4 becomes 5.
		int changed = EncoderBase.mixBits(this.changedFlags | 1);
		int defaults = EncoderBase.mixBits(this.defaultFlags);
		TextKt.renderText(this.text, this.bounds, this.startOffset, this.endOffset, this.paragraphStyle, this.lineHeight, this.density, this.letterSpacing, this.softWrap ? 1 : 0, this.includeFontPadding, this.maxLines, this.ellipsize ? 1 : 0, this.fontFamily, composer, changed, defaults, this.keyHash);
		return Unit.INSTANCE;
	}
}

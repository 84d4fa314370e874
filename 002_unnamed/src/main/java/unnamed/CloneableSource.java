/*
 * Paragraph style wrapping a Source: getSource returns it, and clone delegates to copy.
 */
package unnamed;

public final class CloneableSource extends ParagraphStyleBase implements SourceProvider {

	public CloneableSource(Source source) {
		super(source);
	}

	@Override
	public final Source getSource() {
		return source;
	}

	@Override
	public final Object clone() {
		return copy();
	}

}

/*
 * Single-method contract that takes a TextSplitter and input text and returns a raw, untyped
 * Iterator.
 */
package unnamed;

import java.util.Iterator;

/** Produces an iterator over the given text. */
public interface PatternMatcher {

  Iterator findAll( TextSplitter splitter, CharSequence input );
}

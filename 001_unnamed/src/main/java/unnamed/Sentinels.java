/*
 * Two shared BracketedText markers, labelled NULL and UNINITIALIZED.
 */
package unnamed;

public final class Sentinels {
    public static final BracketedText NULL_MARKER = new BracketedText("NULL");
    public static final BracketedText UNINITIALIZED_MARKER = new BracketedText("UNINITIALIZED");
}

/*
 * Holds a string and renders it in toString through a helper that is given a builder seeded with
 * "<" and '>' as the trailing character.
 */
package unnamed;

public final class BracketedText {
    public final String text;

    public BracketedText(String s) {
        text = s;
    }

    @Override
    public final String toString() {
        return CommonUtil.appendStringAndChar(new StringBuilder("<"), text, '>');
    }
}

/*
 * Serializable wrapper around a compiled Pattern. It can find the first match as a Kotlin
 * MatchResult and split text with an optional piece limit.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class RegexSplitter implements Serializable {
    public final Pattern pattern;

    /**
     * Searches from index 0 and yields Kotlin's first match, or null when nothing matches.
     */
    public static MatchResult match(RegexSplitter splitter, CharSequence input) {
        return new Regex(splitter.pattern).find(input, 0);
    }

    public RegexSplitter(String p) {
        this(Pattern.compile(p));
    }

    public RegexSplitter(Pattern nativePattern) {
        this.pattern = nativePattern;
    }

    public String toString() {
        return this.pattern.toString();
    }

    /**
     * nextStart is the piece limit, where 0 means no limit and a negative value is rejected by the
     * check below.
     */
    public List split(int nextStart, String input) {
        StringsKt.requireNonNegativeLimit(nextStart);
        Matcher matcher = this.pattern.matcher(input);
        // A limit of 1, or input with no match, returns the whole input as the only element.
        if (nextStart == 1 || !matcher.find()) {
            return Collections.singletonList(input.toString());
        }
        // The initial capacity is the limit when it lies between 1 and 10, and 10 otherwise,
        // including when there is no limit.
        ArrayList result = new ArrayList(nextStart > 0 && nextStart <= 10 ? nextStart : 10);
        int index = 0;
        int limit = nextStart - 1;
        do {
            result.add(input.subSequence(index, matcher.start()).toString());
            index = matcher.end();
            // Once limit-1 pieces exist, everything after the current match becomes the last
            // piece. For example, limit 2 splitting "a,b,c" on "," gives ["a", "b,c"].
            if (limit < 0 || result.size() != limit) {
            } else {
                result.add(input.subSequence(index, input.length()).toString());
                return result;
            }
        } while (matcher.find());
        // Text after the last match is always appended, so trailing empty pieces are kept: "a,b,"
        // gives ["a", "b", ""].
        result.add(input.subSequence(index, input.length()).toString());
        return result;
    }
}

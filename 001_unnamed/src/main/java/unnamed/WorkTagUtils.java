package unnamed;

import java.util.Set;

/**
 * Work keys from a work request's tags: the tags that the app added itself, that is without the
 * worker class name that WorkManager adds and without ":"-prefixed data tags such as ":ind:".
 */
public final class WorkTagUtils {

    public static String joinTags(String separator, Set<String> tags) {
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            if (tag.startsWith(":") || tag.indexOf('.') >= 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(tag);
        }
        return sb.toString();
    }

    /** The work's name: the simple name of its worker class tag, else its own tags joined. */
    public static CharSequence getTagName(Set<String> tags) {
        for (String tag : tags) {
            if (!tag.startsWith(":") && tag.indexOf('.') >= 0) {
                return tag.substring(tag.lastIndexOf('.') + 1);
            }
        }
        return joinTags(",", tags);
    }
}

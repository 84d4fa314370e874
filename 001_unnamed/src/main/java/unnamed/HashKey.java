/*
 * Key holding items, separator, weight, prefix and name. Its hash uses only separator, name and
 * prefix, so items and weight do not affect it.
 */
package unnamed;

import java.util.ArrayList;

public final class HashKey
{
    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String prefix;
    public final String name;

    public HashKey(ArrayList items, char separator, double weight, String prefix, String name)
    {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.prefix = prefix;
        this.name = name;
    }

    /**
     * Combines name with separator * 31 through hashCombine, then adds prefix's hash; a null
     * prefix throws NullPointerException.
     */
    public static int computeHash(char separator, String name, String prefix)
    {
        int hash = TextUtils2.hashCombine(name, separator * 31, 31);
        return prefix.hashCode() + hash;
    }

    @Override
    public int hashCode()
    {
        String name = this.name;
        String prefix = this.prefix;
        return computeHash(this.separator, name, prefix);
    }
}

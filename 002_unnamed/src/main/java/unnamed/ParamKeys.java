package unnamed;

/**
 * Holds one ConfigHolder5 built once, when the class loads, from five short JSON key strings.
 */
public abstract class ParamKeys {
    public static final ConfigHolder5 keys;

    static {
        keys = ConfigHolder5.ofJsonStrings("nm", "p", "s", "hd", "d");
    }
}

/*
 * Holds one shared constant: a ListHolder of three short suffix strings.
 */
package unnamed;

public abstract class FileExtensions {
    public static final ListHolder SUFFIXES = ListHolder.of("nm", "mm", "hd");
}

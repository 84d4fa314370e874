/*
 * Holds one shared constant: a ListHolder of three short suffix strings.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FileExtensions {
    public static final JsonReader.Options SUFFIXES = JsonReader.Options.of("nm", "mm", "hd");
}

/*
 * Lists two file formats; each prints as its dot-prefixed extension, e.g. ZIP as .zip.
 */
package unnamed;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}

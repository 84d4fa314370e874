/*
 * Export file types, each carrying its extension, leading dot included, which toString returns.
 */
package unnamed;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");
    
    public final String extension;

    @Override
    public String toString() {
        return extension;
    }

    ExportFormat(String extension) {
        this.extension = extension;
    }
}

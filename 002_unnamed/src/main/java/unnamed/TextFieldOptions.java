/*
 * Mutable bag of text field display settings; each field starts at its Java default.
 */
package unnamed;

public final class TextFieldOptions {
    public String title;
    public String subtitle;
    public boolean visible;
    public FileMetadata icon;
    public String label;
    public boolean enabled;
    public boolean checked;
}

package unnamed;

import java.util.Date;

/**
 * A file or folder of the import/export folder (the document tree one is {@link SafFile}): its
 * name, path, size, date and children, as the import and export screens list and read them.
 */
public abstract class DrawerItem {

    /** Decides which entries of a folder listing are kept. */
    public interface EligibilityCheck {
        boolean isEligible(SafFile file);
    }

    public abstract String getName();

    /** The path as shown to the user. */
    public abstract String getPath2();

    public abstract long getLength();

    /** The child of that name, or null. */
    public abstract DrawerItem getChild(String name);

    /** A new file of that name in this folder, or null when it cannot be made. */
    public abstract DrawerItem createChild(String name);

    /** Time of the last change in ms since the epoch, 0 when unknown. */
    public abstract long lastModified();

    public final Date getDate() {
        return new Date(lastModified());
    }

    /** Entries are ordered by their date. */
    public final Long getSortKey() {
        return lastModified();
    }
}

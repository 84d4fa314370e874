/*
 * An immutable value pairing an importing flag with the last imported directory. equals and
 * hashCode use both fields, and the directory may be null.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import unnamed.AppUtils4;
import unnamed.DrawerItem;

public final class ImportStatus {
    public final boolean importing;
    public final DrawerItem lastImportedDir;

    public ImportStatus(boolean importing, DrawerItem lastImportedDir) {
        this.importing = importing;
        this.lastImportedDir = lastImportedDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The directory is compared through a null-aware helper, so two statuses with null
            // directories and the same flag are equal.
            return (obj instanceof ImportStatus)
                && importing == ((ImportStatus) obj).importing
                && AppUtils4.equalsNullable(lastImportedDir, ((ImportStatus) obj).lastImportedDir);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, importing true with a null directory gives Boolean.hashCode(true) = 1231,
        // times 31 = 38161.
        return (Boolean.hashCode(importing) * 31)
            + (lastImportedDir == null ? 0 : lastImportedDir.hashCode());
    }

    @Override
    public final String toString() {
        return "ImportStatus(m_bImporting=" + importing
            + ", m_dfLastImportedDir=" + lastImportedDir + ")";
    }
}

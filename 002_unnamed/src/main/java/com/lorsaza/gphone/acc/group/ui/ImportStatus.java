/*
 * Immutable value pairing an in-progress import flag with the last imported directory; equality,
 * hashing and text all use both fields, so two statuses with the same flag and directory are
 * interchangeable.
 */
package com.lorsaza.gphone.acc.group.ui;

import unnamed.Equality;
import unnamed.FileStore;

public final class ImportStatus {
    public final boolean m_bImporting;
    public final FileStore m_dfLastImportedDir;

    public ImportStatus(boolean m_bImporting, FileStore m_dfLastImportedDir) {
        this.m_bImporting = m_bImporting;
        this.m_dfLastImportedDir = m_dfLastImportedDir;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImportStatus) {
                // The directory is compared null-aware, so two statuses without a directory are
                // equal when their flags match.
                if (this.m_bImporting == ((ImportStatus)other).m_bImporting && Equality.equalsNullable(this.m_dfLastImportedDir, ((ImportStatus)other).m_dfLastImportedDir)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: for example, true with no directory gives 1231 * 31 + 0 = 38161.
        int result = Boolean.hashCode(this.m_bImporting) * 31;
        return result + (this.m_dfLastImportedDir == null ? 0 : this.m_dfLastImportedDir.hashCode());
    }

    @Override
    public final String toString() {
        return "ImportStatus(m_bImporting=" + this.m_bImporting + ", m_dfLastImportedDir=" + this.m_dfLastImportedDir + ")";
    }
}

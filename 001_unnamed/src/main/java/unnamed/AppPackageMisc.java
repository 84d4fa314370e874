/*
 * Holds five immutable values: a locale string, a boot count, a sequence number, an update time
 * and a record id. Equality, hashing and the text form all use these five fields. The masked
 * constructor zeroes selected arguments and always sets the record id to 1, so two objects built
 * that way differ only in locale, counts and time.
 */
package unnamed;

public final class AppPackageMisc {
	public final String locale;
	public final int bootCount;
	public final int sequenceNum;
	public final long updateTime;
	public final int recordId;

	public AppPackageMisc(int bootCount, int sequenceNum, int recordId, long updateTime, String locale) {
		this.locale = locale;
		this.bootCount = bootCount;
		this.sequenceNum = sequenceNum;
		this.updateTime = updateTime;
		this.recordId = recordId;
	}

	// Bits of nDefaultMask select default values for the arguments
	public AppPackageMisc(String strNameLocale, int nBootCount, int nSequenceNum, long lUpdateTime, int nDefaultMask, int marker) {
		// Bit 2 zeroes the boot count, bit 4 the sequence number and bit 8 the update time. For
		// example, mask 6 gives boot count 0 and sequence number 0, keeps lUpdateTime, and sets
		// record id 1.
		this((nDefaultMask & 2) != 0 ? 0 : nBootCount, (nDefaultMask & 4) != 0 ? 0 : nSequenceNum, 1, (nDefaultMask & 8) != 0 ? 0L : lUpdateTime, strNameLocale);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof AppPackageMisc)) {
			return false;
		} else {
			AppPackageMisc misc = (AppPackageMisc) other;
			// The locale goes through CompareUtils.safeEquals, while the numeric fields use plain
			// ==.
			if (!CompareUtils.safeEquals(locale, misc.locale)) {
				return false;
			} else if (bootCount != misc.bootCount) {
				return false;
			} else if (sequenceNum != misc.sequenceNum) {
				return false;
			} else if (updateTime != misc.updateTime) {
				return false;
			} else {
				return recordId == misc.recordId;
			}
		}
	}

	@Override
	public final int hashCode() {
		int result = locale.hashCode();
		result = result * 31 + bootCount;
		result = result * 31 + sequenceNum;
		result = result * 31;
		long lUpdateTime = updateTime;
		// Folds the long into an int by XORing its high and low 32-bit halves before the last
		// multiply by 31.
		return (result + (int) (lUpdateTime ^ (lUpdateTime >>> 32))) * 31 + recordId;
	}

	@Override
	public final String toString() {
		StringBuilder rhsBuilder = new StringBuilder("AppPkgsMisc(m_strNameLocale=");
		rhsBuilder.append(locale);
		rhsBuilder.append(", m_nBootCount=");
		rhsBuilder.append(bootCount);
		rhsBuilder.append(", m_nSequenceNum=");
		rhsBuilder.append(sequenceNum);
		rhsBuilder.append(", m_lUpdateTime=");
		rhsBuilder.append(updateTime);
		rhsBuilder.append(", m_nId=");
		return FragmentStrings.appendIntChar(rhsBuilder, recordId, ')');
	}
}

package unnamed;

/**
 * Immutable value holder. Equality and hash use all nine fields, including the id, so two records
 * of one package with different ids are unequal.
 */
public final class AppPackageInfo {
	/**
	 * Package name.
	 */
	public final String m_strPkgName;
	/**
	 * App name.
	 */
	public final String m_strAppName;
	/**
	 * Version code.
	 */
	public final long m_lVersionCode;
	/**
	 * Version name.
	 */
	public final String m_strVersionName;
	/**
	 * Last update time.
	 */
	public final long m_lUpdateTime;
	/**
	 * First install time.
	 */
	public final long m_lFirstInstallTime;
	/**
	 * Application flags.
	 * See ApplicationInfo flags.
	 */
	public final int m_nAIFlags;
	/**
	 * Whether this app is installed.
	 */
	public final boolean m_bInstalled;
	/**
	 * Data id.
	 */
	public final long m_lId;

	public AppPackageInfo(final String m_strPkgName,
	                      final String m_strAppName,
	                      final long m_lVersionCode,
	                      final String m_strVersionName,
	                      final long m_lUpdateTime,
	                      final long m_lFirstInstallTime,
	                      final int m_nAIFlags,
	                      final boolean m_bInstalled,
	                      final long m_lId) {
		this.m_strPkgName = m_strPkgName;
		this.m_strAppName = m_strAppName;
		this.m_lVersionCode = m_lVersionCode;
		this.m_strVersionName = m_strVersionName;
		this.m_lUpdateTime = m_lUpdateTime;
		this.m_lFirstInstallTime = m_lFirstInstallTime;
		this.m_nAIFlags = m_nAIFlags;
		this.m_bInstalled = m_bInstalled;
		this.m_lId = m_lId;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) return true;
		if (!(other instanceof AppPackageInfo)) return false;
		final AppPackageInfo objPkg = (AppPackageInfo) other;
		// Strings are compared with CompareUtils.safeEquals, and primitives are compared directly.
		if (!CompareUtils.safeEquals(m_strPkgName, objPkg.m_strPkgName)) return false;
		if (!CompareUtils.safeEquals(m_strAppName, objPkg.m_strAppName)) return false;
		if (m_lVersionCode != objPkg.m_lVersionCode) return false;
		if (!CompareUtils.safeEquals(m_strVersionName, objPkg.m_strVersionName)) return false;
		if (m_lUpdateTime != objPkg.m_lUpdateTime) return false;
		if (m_lFirstInstallTime != objPkg.m_lFirstInstallTime) return false;
		if (m_nAIFlags != objPkg.m_nAIFlags) return false;
		if (m_bInstalled != objPkg.m_bInstalled) return false;
		if (m_lId != objPkg.m_lId) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Requires a non-null package name; a null one throws NullPointerException.
		int result = m_strPkgName.hashCode() * 31;
		result = HashUtils.mixHash(m_strAppName, result, 31);
		result = HashUtils.mixHash(m_strVersionName,
				(result + (int) (m_lVersionCode ^ (m_lVersionCode >>> 32))) * 31, 31);
		result = (result + (int) (m_lUpdateTime ^ (m_lUpdateTime >>> 32))) * 31;
		result = (result + (int) (m_lFirstInstallTime ^ (m_lFirstInstallTime >>> 32))) * 31;
		result = (result + m_nAIFlags) * 31;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = (result + (m_bInstalled ? (1231) : (1237))) * 31;
		return result + (int) (m_lId ^ (m_lId >>> 32));
	}

	@Override
	public final String toString() {
		return  "AppPkg(m_strPkgName=" + m_strPkgName
				+ ", m_strAppName=" + m_strAppName
				+ ", m_lVersionCode=" + m_lVersionCode
				+ ", m_strVersionName=" + m_strVersionName
				+ ", m_lUpdateTime=" + m_lUpdateTime
				+ ", m_lFirstInstallTime=" + m_lFirstInstallTime
				+ ", m_nAIFlags=" + m_nAIFlags
				+ ", m_bInstalled=" + m_bInstalled
				+ ", m_lId=" + m_lId + ')';
	}
}

/*
 * Immutable record of one app package: its name, label, version, install and update times, flags,
 * installed state and data id. Each record is built once through the constructor and is then only
 * read, compared or hashed. Two records are equal only when all nine fields match.
 */
package unnamed;

public final class AppPackageInfo {
	/**
	 * Package name.
	 */
	public final String packageName;
	/**
	 * App name.
	 */
	public final String appName;
	/**
	 * Version code.
	 */
	public final long versionCode;
	/**
	 * Version name.
	 */
	public final String versionName;
	/**
	 * Last update time.
	 */
	public final long updateTime;
	/**
	 * First install time.
	 */
	public final long installTime;
	/**
	 * Application flags.
	 * See ApplicationInfo flags.
	 */
	public final int aiFlags;
	/**
	 * Whether this app is installed.
	 */
	public final boolean installed;
	/**
	 * Data id.
	 */
	public final long id;

	/**
	 * Stores each argument as given without checks; hashCode needs a non-null package name,
	 * because it calls hashCode on it directly.
	 */
	public AppPackageInfo(final String m_strPkgName,
	                      final String m_strAppName,
	                      final long m_lVersionCode,
	                      final String m_strVersionName,
	                      final long m_lUpdateTime,
	                      final long m_lFirstInstallTime,
	                      final int m_nAIFlags,
	                      final boolean m_bInstalled,
	                      final long m_lId) {
		this.packageName = m_strPkgName;
		this.appName = m_strAppName;
		this.versionCode = m_lVersionCode;
		this.versionName = m_strVersionName;
		this.updateTime = m_lUpdateTime;
		this.installTime = m_lFirstInstallTime;
		this.aiFlags = m_nAIFlags;
		this.installed = m_bInstalled;
		this.id = m_lId;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) return true;
		if (!(other instanceof AppPackageInfo)) return false;
		final AppPackageInfo objPkg = (AppPackageInfo) other;
		// String fields are compared with CompareUtils.safeEquals, while numeric and boolean
		// fields are compared directly.
		if (!CompareUtils.safeEquals(packageName, objPkg.packageName)) return false;
		if (!CompareUtils.safeEquals(appName, objPkg.appName)) return false;
		if (versionCode != objPkg.versionCode) return false;
		if (!CompareUtils.safeEquals(versionName, objPkg.versionName)) return false;
		if (updateTime != objPkg.updateTime) return false;
		if (installTime != objPkg.installTime) return false;
		if (aiFlags != objPkg.aiFlags) return false;
		if (installed != objPkg.installed) return false;
		if (id != objPkg.id) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Fields are folded in declaration order, multiplying the running value by 31 between
		// steps; appName and versionName are mixed in through HashUtils.mixHash.
		int result = packageName.hashCode() * 31;
		result = HashUtils.mixHash(appName, result, 31);
		// Each long is cut to an int by XOR-ing its high and low halves, e.g. versionCode
		// 0x100000002 gives 1 ^ 2 = 3.
		result = HashUtils.mixHash(versionName,
				(result + (int) (versionCode ^ (versionCode >>> 32))) * 31, 31);
		result = (result + (int) (updateTime ^ (updateTime >>> 32))) * 31;
		result = (result + (int) (installTime ^ (installTime >>> 32))) * 31;
		result = (result + aiFlags) * 31;
		// A boolean adds 1231 or 1237, the same constants that Boolean.hashCode uses.
		result = (result + (installed ? (1231) : (1237))) * 31;
		return result + (int) (id ^ (id >>> 32));
	}

	@Override
	public final String toString() {
		return  "AppPkg(m_strPkgName=" + packageName
				+ ", m_strAppName=" + appName
				+ ", m_lVersionCode=" + versionCode
				+ ", m_strVersionName=" + versionName
				+ ", m_lUpdateTime=" + updateTime
				+ ", m_lFirstInstallTime=" + installTime
				+ ", m_nAIFlags=" + aiFlags
				+ ", m_bInstalled=" + installed
				+ ", m_lId=" + id + ')';
	}
}

/*
 * Value key built from a name, a CacheType, a version and a Function0, with equality and hashing
 * over all four.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public class CacheKey2 {
	public final String name;
	public final CacheType type;
	public final int version;
	public final Function0 extra;

	public CacheKey2(String str, CacheType cacheType, int i, Function0 function0) {
		this.name = str;
		this.type = cacheType;
		this.version = i;
		this.extra = function0;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof CacheKey2)) {
			return false;
		}
		// Each field is compared null-safe, so two keys whose names or types are both null can
		// still be equal.
		if (!Intrinsics.areEqual(getName(), ((CacheKey2) thatObject).getName()) ||
			!Intrinsics.areEqual(getType(), ((CacheKey2) thatObject).getType()) ||
			getVersion() != ((CacheKey2) thatObject).getVersion() ||
			!Intrinsics.areEqual(this.extra, ((CacheKey2) thatObject).extra)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Joins the four parts by the usual multiply-by-31 chain; a null type adds 0, but name and
		// extra are dereferenced and must be non-null.
		return ((((getName().hashCode() * 31) + (getType() != null ? getType().hashCode() : 0)) * 31) + AnchorTypeUtil.hashVersion(getVersion())) * 31 + this.extra.hashCode();
	}

	public CacheType getType() {
		return this.type;
	}

	public int getVersion() {
		return this.version;
	}

	public String getName() {
		return this.name;
	}
}

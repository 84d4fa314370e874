/*
 * Holds a set of optional device and advertising identifiers, along with their scope, creation
 * times and tracking flags, and tags each public field with a @JsonKey string that differs from
 * the field name. Every field starts as null and stays null until a caller assigns it, because
 * neither constructor sets anything. equals, hashCode and toString all walk the same fifteen
 * fields in declaration order, so a field that is added or removed must be handled in all three to
 * keep equal objects hashing alike and printing fully.
 */
package unnamed;

public final class PersonallyIdentifiableInformation {

    /**
     * Boxed types let an unset value stay null instead of becoming 0 or false, but hashCode maps a
     * null field to 0, which is the same contribution as an Integer or Long holding 0.
     */
    @JsonKey("pvid")
    public String appSetId = null;
    @JsonKey("pvid_s")
    public Integer appSetIdScope = null;
    @JsonKey("paidv1_id_android")
    public String perAppIdV1 = null;
    /**
     * Creation time is kept twice, here in milliseconds and in seconds in the next field, and
     * nothing in this class converts or checks one against the other.
     */
    @JsonKey("paidv1_creation_time_android")
    public Long paidV1CreationTimeMilliseconds = null;
    @JsonKey("paidv1_creation_time_android_seconds")
    public Long paidV1CreationTimeSeconds = null;
    @JsonKey("paidv2_id_android")
    public String perAppIdV2 = null;
    @JsonKey("paidv2_creation_time_android")
    public Long paidV2CreationTimeMilliseconds = null;
    @JsonKey("paidv2_user_option_android")
    public Boolean paidV2UserOption = null;
    @JsonKey("paidv2_pub_option_android")
    public Boolean paidV2PubOption = null;
    @JsonKey("rdid")
    public String adId = null;
    @JsonKey("is_lat")
    public Boolean isLimitedAdTracking = null;
    @JsonKey("idtype")
    public String idTypeParameter = null;
    @JsonKey("adsid")
    public String adsId = null;
    @JsonKey("afai")
    public String amazonFireAdId = null;
    @JsonKey("is_afai_lat")
    public Boolean isAmazonFireAdIdLimitAdTracking = null;

    /**
     * Delegates with 0, so both constructors leave every field at its null initializer.
     */
    public PersonallyIdentifiableInformation() {
        this(0);
    }

    public PersonallyIdentifiableInformation(int mask) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison one-sided.
        if (!(other instanceof PersonallyIdentifiableInformation)) return false;

        PersonallyIdentifiableInformation that = (PersonallyIdentifiableInformation) other;
        // Compares fields one at a time in declaration order and returns false at the first
        // mismatch, so once an earlier field differs the later fields are never examined.
        if (!CommonUtils.equalsNullSafe(this.appSetId, that.appSetId)) return false;
        if (!CommonUtils.equalsNullSafe(this.appSetIdScope, that.appSetIdScope)) return false;
        if (!CommonUtils.equalsNullSafe(this.perAppIdV1, that.perAppIdV1)) return false;
        if (!CommonUtils.equalsNullSafe(this.paidV1CreationTimeMilliseconds, that.paidV1CreationTimeMilliseconds)) return false;
        if (!CommonUtils.equalsNullSafe(this.paidV1CreationTimeSeconds, that.paidV1CreationTimeSeconds)) return false;
        if (!CommonUtils.equalsNullSafe(this.perAppIdV2, that.perAppIdV2)) return false;
        if (!CommonUtils.equalsNullSafe(this.paidV2CreationTimeMilliseconds, that.paidV2CreationTimeMilliseconds)) return false;
        if (!CommonUtils.equalsNullSafe(this.paidV2UserOption, that.paidV2UserOption)) return false;
        if (!CommonUtils.equalsNullSafe(this.paidV2PubOption, that.paidV2PubOption)) return false;
        if (!CommonUtils.equalsNullSafe(this.adId, that.adId)) return false;
        if (!CommonUtils.equalsNullSafe(this.isLimitedAdTracking, that.isLimitedAdTracking)) return false;
        if (!CommonUtils.equalsNullSafe(this.idTypeParameter, that.idTypeParameter)) return false;
        if (!CommonUtils.equalsNullSafe(this.adsId, that.adsId)) return false;
        if (!CommonUtils.equalsNullSafe(this.amazonFireAdId, that.amazonFireAdId)) return false;
        if (!CommonUtils.equalsNullSafe(this.isAmazonFireAdIdLimitAdTracking, that.isAmazonFireAdIdLimitAdTracking)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 0 and folds in each field as 31 * hash + fieldHash, letting int overflow
        // wrap. With every field null the result is 0. With only isAmazonFireAdIdLimitAdTracking
        // set to Boolean.TRUE, every earlier step stays 0 and the result is 1231.
        int hash = 0;
        hash = (31 * hash) + (appSetId != null ? appSetId.hashCode() : 0);
        hash = (31 * hash) + (appSetIdScope != null ? appSetIdScope.hashCode() : 0);
        hash = (31 * hash) + (perAppIdV1 != null ? perAppIdV1.hashCode() : 0);
        hash = (31 * hash) + (paidV1CreationTimeMilliseconds != null ? paidV1CreationTimeMilliseconds.hashCode() : 0);
        hash = (31 * hash) + (paidV1CreationTimeSeconds != null ? paidV1CreationTimeSeconds.hashCode() : 0);
        hash = (31 * hash) + (perAppIdV2 != null ? perAppIdV2.hashCode() : 0);
        hash = (31 * hash) + (paidV2CreationTimeMilliseconds != null ? paidV2CreationTimeMilliseconds.hashCode() : 0);
        hash = (31 * hash) + (paidV2UserOption != null ? paidV2UserOption.hashCode() : 0);
        hash = (31 * hash) + (paidV2PubOption != null ? paidV2PubOption.hashCode() : 0);
        hash = (31 * hash) + (adId != null ? adId.hashCode() : 0);
        hash = (31 * hash) + (isLimitedAdTracking != null ? isLimitedAdTracking.hashCode() : 0);
        hash = (31 * hash) + (idTypeParameter != null ? idTypeParameter.hashCode() : 0);
        hash = (31 * hash) + (adsId != null ? adsId.hashCode() : 0);
        hash = (31 * hash) + (amazonFireAdId != null ? amazonFireAdId.hashCode() : 0);
        hash = (31 * hash) + (isAmazonFireAdIdLimitAdTracking != null ? isAmazonFireAdIdLimitAdTracking.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as the text null and writes each identifier
        // value in full, in declaration order.
        return "PersonallyIdentifiableInformation(appSetId=" + appSetId + ", appSetIdScope=" + appSetIdScope + ", perAppIdV1=" + perAppIdV1
                + ", paidV1CreationTimeMilliseconds=" + paidV1CreationTimeMilliseconds + ", paidV1CreationTimeSeconds=" + paidV1CreationTimeSeconds
                + ", perAppIdV2=" + perAppIdV2 + ", paidV2CreationTimeMilliseconds=" + paidV2CreationTimeMilliseconds + ", paidV2UserOption=" + paidV2UserOption
                + ", paidV2PubOption=" + paidV2PubOption + ", adId=" + adId + ", isLimitedAdTracking=" + isLimitedAdTracking
                + ", idTypeParameter=" + idTypeParameter + ", adsId=" + adsId + ", amazonFireAdId=" + amazonFireAdId
                + ", isAmazonFireAdIdLimitAdTracking=" + isAmazonFireAdIdLimitAdTracking + ")";
    }
}

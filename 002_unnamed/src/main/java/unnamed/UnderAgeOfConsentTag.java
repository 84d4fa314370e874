/*
 * Three-valued tag for under-age-of-consent treatment: unspecified, false or true.
 */
package unnamed;

public enum UnderAgeOfConsentTag {
    TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED(-1),
    TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE(0),

    TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE(1);

    UnderAgeOfConsentTag(int value) {

    }
}

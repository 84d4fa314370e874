/*
 * Builds two JSON array strings of consent-related keys and returns the result of getFlagValue for
 * a named flag, cast to String. Each call passes the freshly serialized array along with the flag
 * key. Entries are JsonObjectNode values collected in a JsonArrayNode and turned into text with
 * toString. The first builder writes its fields inline. The second builder gets every entry from
 * buildConsentEntry, which turns a small code into the stored type value.
 */
package unnamed;

public final class ConsentParams extends FlagProvider {

	public ConsentParams(final Object o, final byte b) {
		super(o, b);
	}
    
	/**
	 * Adds two entries, each with a key, the string it must match and a type of 1. The array is
	 * rebuilt and serialized on every call, before the flag lookup.
	 */
	public final String buildFullConsentCheckMap() {
		final JsonArrayNode entries = new JsonArrayNode();

		final JsonObjectNode entry = new JsonObjectNode();
		entry.putString("consent_key", "gad_has_consent_for_cookies");
		entry.putString("consent_value_match", "0");
		entry.putValue(1, "consent_value_type");
		entries.add(entry);

		final JsonObjectNode entry2 = new JsonObjectNode();
		entry2.putString("consent_key", "IABTCF_gdprApplies");
		entry2.putString("consent_value_match", "1");
		entry2.putValue(1, "consent_value_type");
		entries.add(entry2);

		return (String) getFlagValue("gads:full_consent_check_map", entries.toString(), dramerex.is.a$25);
	}

	public final String buildSpJsonString() {
		final JsonArrayNode entries = new JsonArrayNode();

		// Adds nineteen entries in a fixed order, each with its type code. For example, code 3 for
		// IABTCF_gdprApplies is stored as type 1.
		entries.add(buildConsentEntry(2, "IABTCF_AddtlConsent"));
		entries.add(buildConsentEntry(4, "IABConsent_CMPPresent"));
		entries.add(buildConsentEntry(3, "IABTCF_CmpSdkID"));
		entries.add(buildConsentEntry(2, "IABConsent_ConsentString"));
		entries.add(buildConsentEntry(3, "IABTCF_gdprApplies"));
		entries.add(buildConsentEntry(2, "IABGPP_HDR_GppString"));
		entries.add(buildConsentEntry(2, "IABGPP_GppSID"));
		entries.add(buildConsentEntry(3, "gad_has_consent_for_cookies"));
		entries.add(buildConsentEntry(2, "IABConsent_ParsedPurposeConsents"));
		entries.add(buildConsentEntry(2, "personalized_ad_status"));
		entries.add(buildConsentEntry(3, "IABTCF_PolicyVersion"));
		entries.add(buildConsentEntry(2, "IABUSPrivacy_String"));
		entries.add(buildConsentEntry(2, "IABTCF_PurposeConsents"));
		entries.add(buildConsentEntry(3, "gad_rdp"));
		entries.add(buildConsentEntry(2, "IABConsent_SubjectToGDPR"));
		entries.add(buildConsentEntry(2, "IABTCF_TCString"));
		entries.add(buildConsentEntry(2, "IABConsent_ParsedVendorConsents"));
		entries.add(buildConsentEntry(3, "UMP_cmss"));
		entries.add(buildConsentEntry(2, "UMP_eids"));

		return (String) getFlagValue("gads:sp:json_string", entries.toString(), dramerex.is.a$25);
	}

	/**
	 * Writes the key under both bk and sk. Codes 1 to 4 map to types -1 to 2, so type is n - 2;
	 * for example, n = 4 gives type 2. Any other code reaches throw null, which throws a
	 * NullPointerException.
	 */
	public static JsonObjectNode buildConsentEntry(final int n, final String key) {
		final JsonObjectNode entry = new JsonObjectNode();
		entry.putString("bk", key);
		entry.putString("sk", key);
		final int type;
		switch (n) {
			case 1:
				type = -1;
				break;
			case 2:
				type = 0;
				break;
			case 3:
				type = 1;
				break;
			case 4:
				type = 2;
				break;
			default:
				throw null;
		}
		entry.putValue(type, "type");
		return entry;
	}

}

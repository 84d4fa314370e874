/*
 * Groups consent types into two categories; each constant holds the array of ConsentType values it
 * covers.
 */
package unnamed;

public enum ConsentType2 {
    STORAGE(new ConsentType[]{ConsentType.configChanges, ConsentType.ANALYTICS_STORAGE}),
    DMA(new ConsentType[]{ConsentType.AD_USER_DATA});

    public final ConsentType[] consentTypes;

    private ConsentType2(ConsentType... consentTypes) {
        this.consentTypes = consentTypes;
    }
}

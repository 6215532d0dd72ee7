/*
 * Maps each consent category to its signals. STORAGE covers ad and analytics storage, and DMA
 * covers ad user data.
 */
package app.measurement;

public enum ConsentType2 {
    STORAGE(new ConsentSignal[]{ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE}),
    DMA(new ConsentSignal[]{ConsentSignal.AD_USER_DATA});

    public final ConsentSignal[] consentKeys;

    private ConsentType2(ConsentSignal... consentSignalArr) {
        this.consentKeys = consentSignalArr;
    }
}

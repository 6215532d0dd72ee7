/*
 * Continuation for SettingsRepository.fetchKeyPair that also carries an EncryptionKeys state
 * field. On resume it stores the value, sets the sign bit of label and calls fetchKeyPair again
 * with itself. The suspension marker is returned unchanged; anything else is wrapped in a new
 * fc.l_2.
 */
package app.find.repository;

import app.ble.model.EncryptionKeys;

public final class DelegatingContinuation extends lc.c_2 {
    public EncryptionKeys state;
    public Object result;
    public int label;
    public final SettingsRepository owner;

    public DelegatingContinuation(SettingsRepository settingsRepository, lc.c_2 continuation) {
        super(continuation);
        this.owner = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchKeyPair(null, this);
        if (value == kc.a.COROUTINE_SUSPENDED) {
            return value;
        }
        return new fc.l_2<>(value);
    }
}

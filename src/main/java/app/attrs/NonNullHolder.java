/*
 * Keeps one BinderObject in target after PreconditionChecks.checkNotNull has run on it. Both
 * switch branches do the same steps, so the int argument never changes the result.
 */
package app.attrs;

import binder.BinderObject;
import checks.PreconditionChecks;

public final class NonNullHolder {
    public final BinderObject target;

    public NonNullHolder(BinderObject binderObject, int i) {
        switch (i) {
            case 1:
                PreconditionChecks.checkNotNull(binderObject);
                this.target = binderObject;
                return;
            default:
                PreconditionChecks.checkNotNull(binderObject);
                this.target = binderObject;
                return;
        }
    }
}

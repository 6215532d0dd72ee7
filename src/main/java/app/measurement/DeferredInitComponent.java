/*
 * Base for components whose performInit must run once before use. The constructor counts the
 * component as registered on the shared context, and initialize counts it as initialized.
 */
package app.measurement;

public abstract class DeferredInitComponent extends BaseComponent {
    public boolean initialized;

    public DeferredInitComponent(ServiceContext serviceContext) {
        super(serviceContext);
        this.serviceContext.registeredComponentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If performInit throws, neither the count nor the flag changes, so initialize can be
        // called again.
        this.performInit();
        this.serviceContext.initializedComponentCount++;
        this.initialized = true;
    }

    public abstract void performInit();
}

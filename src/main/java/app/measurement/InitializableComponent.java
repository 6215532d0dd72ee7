/*
 * Base for components that register with a MeasurementRuntime and need a one-time setup step. Here
 * performInit returns a boolean, and initialization counts only when that result is false.
 */
package app.measurement;

import app.task2.ConcurrentMapWrapper;

public abstract class InitializableComponent extends ConcurrentMapWrapper {
    public boolean initialized;

    public InitializableComponent(MeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
        ((MeasurementRuntime) this.data).registeredComponentCount++;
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
        // A true result leaves the component uninitialized and uncounted, so initialize may be
        // called again. The atomic counter can be shared across threads.
        if (!this.performInit()) {
            ((MeasurementRuntime) this.data).initializedComponentCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean performInit();
}

/*
 * Holds a current reading with its fixed minimum variation and an adjustable multiplier that
 * starts at 1.0.
 */
package app.find.nearby;

public final class Measurement {
    public double currentValue;
    public final double minVariation;
    public double multiplier;

    public Measurement(double value, double minVariation) {
        this.currentValue = value;
        this.minVariation = minVariation;
        this.multiplier = 1.0;
    }
}

/*
 * Pairs a Transformer with the source and target classes that ItemList.findConverters matches
 * against.
 */
package app.convert;

public final class ConverterEntry {
    public final Transformer converter;
    public final Class fromType;
    public final Class toType;

    public ConverterEntry(Class fromType, Class toType, Transformer converter) {
        this.fromType = fromType;
        this.toType = toType;
        this.converter = converter;
    }
}

/*
 * Zero-argument Kotlin function that returns Unit and does nothing else; the shared INSTANCE
 * avoids allocating one per use.
 */
package bririlor;

public final class UnitLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public UnitLambda(int arity) {
        super(arity);
    }
}

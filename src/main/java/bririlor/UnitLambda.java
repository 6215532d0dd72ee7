package bririlor;

/**
 * Shared no-argument lambda that only returns Unit.
 */
public final class UnitLambda extends uc.l_2 implements tc.a {
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    @Override
    public final Object a() {
        return fc.y_2.a;
    }

    public UnitLambda(int arity) {
        super(arity);
    }
}

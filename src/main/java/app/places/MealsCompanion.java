package app.places;

public final class MealsCompanion {
    /**
     * Returns the shared MealsSerializer singleton.
     */
    public final Zd.a serializer() {
        return MealsSerializer.INSTANCE;
    }
}

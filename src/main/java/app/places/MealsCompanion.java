/*
 * Returns the shared MealsSerializer instance for Meals values.
 */
package app.places;

public final class MealsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return MealsSerializer.INSTANCE;
    }
}

package app.places;

/**
 * FoodAndDrink's companion: hands out the single shared FoodAndDrinkSerializer.
 */
public final class FoodAndDrinkCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return FoodAndDrinkSerializer.INSTANCE;
    }
}

/*
 * Groups four optional nested sections of a place's data, and each of them may be null.
 * FeaturesSerializer builds it with a bit mask that marks which sections were read, and any
 * section whose bit is clear is stored as null. equals and hashCode compare and combine the same
 * four fields, with null matching null and hashing to 0.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class Features {

    public static final FeaturesCompanion Companion = new FeaturesCompanion();

    public final Payment payment;

    public final FoodAndDrink foodAndDrink;

    public final Services services;

    public final Amenities amenities;

    /**
     * Bits 1, 2, 4 and 8 gate payment, foodAndDrink, services and amenities. Example: mask 10
     * (binary 1010) keeps foodAndDrink and amenities and sets the other two to null.
     */
    public Features(int mask, Payment payment, FoodAndDrink foodAndDrink, Services services, Amenities amenities) {


        if ((mask & 1) == 0) {
            this.payment = null;
        } else {
            this.payment = payment;
        }
        if ((mask & 2) == 0) {
            this.foodAndDrink = null;
        } else {
            this.foodAndDrink = foodAndDrink;
        }
        if ((mask & 4) == 0) {
            this.services = null;
        } else {
            this.services = services;
        }
        if ((mask & 8) != 0) {
            this.amenities = amenities;
        } else {
            this.amenities = null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Features)) {
            return false;
        }
        Features features = (Features) other;
        return Intrinsics.areEqual(this.payment, features.payment) &&
                Intrinsics.areEqual(this.foodAndDrink, features.foodAndDrink) &&
                Intrinsics.areEqual(this.services, features.services) &&
                Intrinsics.areEqual(this.amenities, features.amenities);
    }

    @Override
    public final int hashCode() {
        Payment payment = this.payment;
        // A standard chain with multiplier 31, ((p*31 + f)*31 + s)*31 + a, where each null section
        // counts as 0.
        int paymentHash = (payment == null ? 0 : payment.hashCode()) * 31;
        FoodAndDrink foodAndDrink = this.foodAndDrink;
        int foodAndDrinkHash = (paymentHash + (foodAndDrink == null ? 0 : foodAndDrink.hashCode())) * 31;
        Services services = this.services;
        int servicesHash = (foodAndDrinkHash + (services == null ? 0 : services.hashCode())) * 31;
        Amenities amenities = this.amenities;
        return servicesHash + (amenities != null ? amenities.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Features(payment=" + this.payment + ", foodAndDrink=" + this.foodAndDrink + ", services=" + this.services + ", amenities=" + this.amenities + ")";
    }
}

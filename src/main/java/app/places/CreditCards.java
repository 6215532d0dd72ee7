/*
 * Records five card-acceptance flags as an immutable value that kotlinx.serialization reads and
 * writes through its companion's serializer. Every flag defaults to false, both in the mask
 * constructor and as the value the serializer leaves out, and equality compares all five flags.
 */
package app.places;

import app.pool.StringUtil;

@kotlinx.serialization.Serializable
public final class CreditCards {

    public static final CreditCardsCompanion Companion = new CreditCardsCompanion();
    public final boolean acceptsCreditCards;
    public final boolean discover;
    public final boolean visa;
    public final boolean dinersClub;
    public final boolean masterCard;

    // Bit n of the mask marks element n as present; absent elements default to false.
    public CreditCards(int i, boolean acceptsCreditCards, boolean discover, boolean visa, boolean dinersClub, boolean masterCard) {
        // Example: mask 5 (binary 00101) keeps acceptsCreditCards and visa as passed and forces
        // the other three flags to false.
        this.acceptsCreditCards = (i & 1) != 0 ? acceptsCreditCards : false;
        this.discover = (i & 2) != 0 ? discover : false;
        this.visa = (i & 4) != 0 ? visa : false;
        this.dinersClub = (i & 8) != 0 ? dinersClub : false;
        this.masterCard = (i & 16) != 0 ? masterCard : false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditCards)) {
            return false;
        }
        CreditCards creditCards = (CreditCards) obj;
        return this.acceptsCreditCards == creditCards.acceptsCreditCards && this.discover == creditCards.discover && this.visa == creditCards.visa && this.dinersClub == creditCards.dinersClub && this.masterCard == creditCards.masterCard;
    }

    @Override
    public int hashCode() {
        // Starts from acceptsCreditCards' hash times 31, folds in discover, visa and dinersClub
        // through the StringUtil helpers, then adds masterCard's hash, so the order of the fields
        // affects the result.
        return Boolean.hashCode(this.masterCard) + StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(Boolean.hashCode(this.acceptsCreditCards) * 31, 31, this.discover), 31, this.visa), 31, this.dinersClub);
    }

    @Override
    public String toString() {
        StringBuilder s = StringUtil.startFields(this.acceptsCreditCards, "CreditCards(acceptsCreditCards=", ", discover=", ", visa=", this.discover);
        StringUtil.appendFields(s, this.visa, ", dinersClub=", this.dinersClub, ", masterCard=");
        return StringUtil.endFormat(s, this.masterCard, ")");
    }
}

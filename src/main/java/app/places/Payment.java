/*
 * Groups the payment types a place accepts: a CreditCards value and a DigitalWallet value. Either
 * one stays null when its presence bit is clear. equals compares both, and the companion supplies
 * PaymentSerializer.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class Payment {
    public static final PaymentCompanion Companion = new PaymentCompanion();
    public final CreditCards creditCards;
    public final DigitalWallet digitalWallet;

    // Bits of seen mark the properties that were present; the others stay null.
    public Payment(int seen, CreditCards creditCards, DigitalWallet digitalWallet) {
        if ((seen & 1) == 0) {
            this.creditCards = null;
        } else {
            this.creditCards = creditCards;
        }
        if ((seen & 2) == 0) {
            this.digitalWallet = null;
        } else {
            this.digitalWallet = digitalWallet;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payment)) {
            return false;
        }
        Payment payment = (Payment) obj;
        if (!Intrinsics.areEqual(this.creditCards, payment.creditCards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.digitalWallet, payment.digitalWallet)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the card hash by 31 and adds a wallet term taken from its acceptsNfc flag alone;
     * a null part counts as 0. Example: no cards and a wallet with acceptsNfc true gives 0 * 31 +
     * 1231 = 1231.
     */
    public final int hashCode() {
        CreditCards cards = this.creditCards;
        int walletHash = 0;
        int hashCode = (cards == null ? 0 : cards.hashCode()) * 31;
        DigitalWallet wallet = this.digitalWallet;
        if (wallet != null) {
            walletHash = Boolean.hashCode(wallet.acceptsNfc);
        }
        return hashCode + walletHash;
    }

    public final String toString() {
        // String concatenation prints a null part as the text null.
        return "Payment(creditCards=" + this.creditCards + ", digitalWallet=" + this.digitalWallet + ")";
    }
}

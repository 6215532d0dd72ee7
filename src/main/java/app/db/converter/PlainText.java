package app.db.converter;

import uc.k_2;

public final class PlainText {
    private String value;

    public PlainText(String str) {
        k_2.f(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}

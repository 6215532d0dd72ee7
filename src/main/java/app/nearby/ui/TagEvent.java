/*
 * Carries a raw event JSON string and turns it into an EventData. fromJson parses the text into a
 * gson object and looks for the keys anti-tracking, search-public-tag and unknown-tag-search in
 * that order. It hands the first one found to parseResult along with its matching GattCallbackStub
 * type. parseResult requires privateId and serviceData and returns the type with serviceData. Each
 * failure (bad JSON, no known key or a missing field) ends in IllegalArgumentException.
 */
package app.nearby.ui;

import java.lang.reflect.Type;
import java.util.Set;

public final class TagEvent {
    public final String json;
    public final int kind;

    /**
     * Kind 1 stores the string as given; any other kind first passes it to uc.k_2.f with the name
     * arguments.
     */
    public TagEvent(String str, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.json = str;
                return;
            default:
                uc.k_2.f(str, "arguments");
                this.json = str;
                return;
        }
    }

    public static EventData parseResult(GattCallbackStub gattCallbackStub, com.google.gson.o_2 obj) {
        com.google.gson.internal.n_2 members = obj.a;
        // privateId is checked before serviceData, so an object missing both reports privateId in
        // the exception message.
        boolean hasPrivateId = members.containsKey("privateId");
        if (hasPrivateId) {
            boolean hasServiceData = members.containsKey("serviceData");
            if (hasServiceData) {
                String privateId = obj.g("privateId").d();
                String serviceData = obj.g("serviceData").d();
                com.google.gson.l_2 disableImageUrl = obj.g("disableImageUrl");
                if (disableImageUrl != null) {
                    disableImageUrl.d();
                }

                com.google.gson.l_2 iconUrl = obj.g("iconUrl");
                if (iconUrl != null) {
                    iconUrl.d();
                }

                com.google.gson.l_2 deviceFeaturesElement = obj.g("deviceFeatures");
                String deviceFeatures;
                // A missing or null deviceFeatures value becomes an empty string before parsing.
                if (deviceFeaturesElement == null || (deviceFeatures = deviceFeaturesElement.d()) == null) {
                    deviceFeatures = "";
                }

                try {
                    Type type = new FeatureSetTypeToken().b;
                    Set featureSet = (Set) new com.google.gson.j().d(deviceFeatures, new b5.a<>(type));
                } catch (com.google.gson.q_2 unused) {
                }

                uc.k_2.c(privateId);
                uc.k_2.c(serviceData);
                return new EventData(gattCallbackStub, serviceData);
            }
        }
        throw new IllegalArgumentException("No such element: " + (hasPrivateId ? "serviceData" : "privateId"));
    }

    public final EventData fromJson() {
        try {
            String str = this.json;
            com.google.gson.j gson = new com.google.gson.j();
            com.google.gson.o_2 root = (com.google.gson.o_2) gson.d(str, new b5.a<>(com.google.gson.o_2.class));
            // A null parse result gets the same message as JSON with none of the known keys.
            if (root == null) {
                throw new IllegalArgumentException("No event pre-defined.");
            }
            // Keys are tried in this fixed order, so an object holding both anti-tracking and
            // search-public-tag yields UnknownTagAlert.
            com.google.gson.l_2 antiTracking = root.g("anti-tracking");
            if (antiTracking != null) {
                return parseResult(GattCallbackStub.UnknownTagAlert, antiTracking.b());
            }
            com.google.gson.l_2 searchPublicTag = root.g("search-public-tag");
            if (searchPublicTag != null) {
                return parseResult(GattCallbackStub.FoundAndLostMessage, searchPublicTag.b());
            }
            com.google.gson.l_2 unknownTagSearch = root.g("unknown-tag-search");
            if (unknownTagSearch != null) {
                return parseResult(GattCallbackStub.UnknownTagSearch, unknownTagSearch.b());
            }
            throw new IllegalArgumentException("No event pre-defined.");
        } catch (com.google.gson.q_2 unused) {
            throw new IllegalArgumentException("wrong format!");
        }
    }

    @Override
    public final String toString() {
        // Kind 1 prints the JSON in angle brackets, so {} becomes <{}>; other kinds use
        // Object.toString.
        switch (this.kind) {
            case 1:
                return "<" + this.json + '>';
            default:
                return super.toString();
        }
    }
}

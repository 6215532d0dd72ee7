package com.samsung.scsp.odm.dos.product;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's SCSP ODM-DOS SDK (not served): the second product-list answer, products keyed by the
 * requested model, and the requested models the server does not know.
 */
public class ProductInfoV2 {
    @SerializedName("unregistered")
    public List<String> unregistered;
    @SerializedName("products")
    public Map<String, Product> products;

    public static class Product {
        @SerializedName("modelCode")
        public String modelCode;
        @SerializedName("modelName")
        public String modelName;
        @SerializedName("modifiedAt")
        public String modifiedAt;
        @SerializedName("division")
        public String division;
        @SerializedName("color")
        public String color;
        @SerializedName("marketingName")
        public String marketingName;
        @SerializedName("keySpec")
        public String keySpec;
        @SerializedName("images")
        public List<ProductInfo.Item> images;
    }
}

/*
 * Gson model of a product response. It holds a list of plain strings under "unregistered" and a
 * list of products. Each product has text fields and image items, and each image item points to a
 * ProductFile.
 */
package com.samsung.scsp.odm.dos.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductInfo {
    /**
     * Gson leaves a field null when its key is missing from the JSON, so callers must check these
     * lists before use.
     */
    @SerializedName(value = "unregistered")
    public List<String> unregistered;
    @SerializedName(value = "products")
    public List<Product> products;

    public static class Product {
        @SerializedName(value = "modelName")
        public String modelName;
        @SerializedName(value = "marketingName")
        public String marketingName;
        @SerializedName(value = "modelCode")
        public String modelCode;
        /**
         * The date stays a raw string and is never parsed in this model.
         */
        @SerializedName(value = "modifiedDate")
        public String modifiedDate;
        @SerializedName(value = "keySpec")
        public String keySpec;
        @SerializedName("division")
        public String division;
        @SerializedName("color")
        public String color;
        @SerializedName(value = "images")
        public List<Item> images;
    }

    /**
     * One image entry of a product; "file" nests the full ProductFile object.
     */
    public static class Item {
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name;
        @SerializedName(value = "file")
        public ProductFile file;
    }
}

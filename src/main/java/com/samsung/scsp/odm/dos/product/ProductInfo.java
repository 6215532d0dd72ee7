package com.samsung.scsp.odm.dos.product;

import kotlinx.serialization.SerialName;

import java.util.List;

/**
 * Response body listing products; SerialName keys must match the server's JSON exactly, so
 * renaming a field is safe but changing a key is not.
 */
public class ProductInfo {
    /**
     * Identifiers the server could not match, reported apart from the matched entries in products.
     */
    @SerialName(value = "unregistered")
    public List<String> unregistered;
    @SerialName(value = "products")
    public List<Product> products;

    public static class Product {
        @SerialName(value = "modelName")
        public String modelName;
        @SerialName(value = "marketingName")
        public String marketingName;
        @SerialName(value = "modelCode")
        public String modelCode;
        @SerialName(value = "modifiedDate")
        public String modifiedDate;
        @SerialName(value = "keySpec")
        public String keySpec;
        @SerialName("division")
        public String division;
        @SerialName("color")
        public String color;
        @SerialName(value = "images")
        public List<Item> images;
    }

    /**
     * One image entry; the actual file data sits in the nested ProductFile.
     */
    public static class Item {
        @SerialName("type")
        public String type;
        @SerialName("name")
        public String name;
        @SerialName(value = "file")
        public ProductFile file;
    }
}

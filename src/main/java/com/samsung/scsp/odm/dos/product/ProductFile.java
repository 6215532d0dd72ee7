/*
 * Gson model of a product image file: adds the JSON "mimeType" field to the inherited file fields.
 */
package com.samsung.scsp.odm.dos.product;

import com.google.gson.annotations.SerializedName;

import com.samsung.scsp.odm.dos.common.OdmDosFileItem;

public class ProductFile extends OdmDosFileItem {
    @SerializedName(value = "mimeType")
    public String mimeType;
}

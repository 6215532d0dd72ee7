package com.samsung.scsp.odm.dos.product;

import kotlinx.serialization.SerialName;

import com.samsung.scsp.odm.dos.common.OdmDosFileItem;

/**
 * Adds only the mime type to the common file fields inherited from OdmDosFileItem; the JSON key
 * must stay "mimeType".
 */
public class ProductFile extends OdmDosFileItem {
    @SerialName(value = "mimeType")
    public String mimeType;
}

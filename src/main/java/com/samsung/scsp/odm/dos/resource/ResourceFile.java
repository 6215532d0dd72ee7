/*
 * Gson model of one resource file. It adds a numeric end date, a name and a tag to the inherited
 * file fields.
 */
package com.samsung.scsp.odm.dos.resource;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;
import com.samsung.scsp.odm.dos.common.OdmDosFileItem;

public class ResourceFile extends OdmDosFileItem {
    @SerializedName(value = "endDate")
    public long endDate;
    @SerializedName(value = "name")
    public String name;
    /**
     * Held as a raw JsonObject, so tag keys of any shape load without a matching class.
     */
    @SerializedName(value = "tag")
    public JsonObject tag;
}

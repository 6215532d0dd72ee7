package com.samsung.scsp.odm.dos.resource;

import kotlinx.serialization.SerialName;

import com.google.gson.o_2;
import com.samsung.scsp.odm.dos.common.OdmDosFileItem;

public class ResourceFile extends OdmDosFileItem {
    /**
     * Primitive long, so a missing "endDate" key leaves 0 rather than null.
     */
    @SerialName(value = "endDate")
    public long endDate;
    @SerialName(value = "name")
    public String name;
    /**
     * Kept as a raw Gson element so its structure is not fixed here.
     */
    @SerialName(value = "tag")
    public o_2 tag;
}

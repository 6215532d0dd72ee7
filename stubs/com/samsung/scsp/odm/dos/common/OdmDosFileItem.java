package com.samsung.scsp.odm.dos.common;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the maker's SCSP ODM-DOS SDK (not served): the common fields of a downloadable file entry
 * (where to fetch it, its extension, size in bytes and revision), as the product and resource files use them.
 */
public class OdmDosFileItem {
    @SerializedName("downloadApi")
    public String downloadApi;
    @SerializedName("extension")
    public String extension;
    @SerializedName("size")
    public long size;
    @SerializedName("revision")
    public int revision;
}

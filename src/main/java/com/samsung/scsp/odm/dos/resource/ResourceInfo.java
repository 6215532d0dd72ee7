/*
 * Gson model of a resource response: the inherited OdmDosVo fields plus the ResourceFile entries
 * under "resources".
 */
package com.samsung.scsp.odm.dos.resource;

import com.google.gson.annotations.SerializedName;

import com.samsung.scsp.odm.dos.common.OdmDosVo;

import java.util.List;

public class ResourceInfo extends OdmDosVo {
    @SerializedName(value = "resources")
    public List<ResourceFile> resources;
}

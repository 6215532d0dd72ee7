package com.samsung.scsp.odm.dos.common;

/**
 * Stand-in for the maker's SCSP ODM-DOS SDK (not served): the base of its response objects (the
 * resource list extends it); no member of it is read in this tree.
 */
public class OdmDosVo {
}

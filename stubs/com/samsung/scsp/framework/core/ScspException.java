package com.samsung.scsp.framework.core;

/**
 * Stand-in for the maker's SCSP SDK error (not served): a failed cloud call, with its result code and message.
 */
public class ScspException extends RuntimeException {
    public final int rcode;
    public final String rmsg;

    public ScspException(int rcode, String rmsg) {
        super(rcode + " " + rmsg);
        this.rcode = rcode;
        this.rmsg = rmsg;
    }
}

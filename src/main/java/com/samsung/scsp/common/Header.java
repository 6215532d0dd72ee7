/*
 * Header names and token values shared by HTTP code. HTTP header names match case-insensitively,
 * so the lower-case and capitalised forms here behave the same.
 */
package com.samsung.scsp.common;

public interface Header {
    String ACCEPT_ENCODING    = "Accept-Encoding";
    String ETAG               = "etag";
    String IF_NONE_MATCH      = "if-none-match";
    String LOCATION           = "location";
    String GZIP               = "gzip";
    String CONTENT_ENCODING   = "Content-Encoding";
    String CONTENT_RANGE      = "Content-Range";
    String BOUNDARY           = "boundary";
    String CONTENT_LENGTH     = "Content-Length";
    String RANGE              = "Range";
    String BYTES              = "bytes";
    String INVOKER            = "x-sc-agent-invoker";
}

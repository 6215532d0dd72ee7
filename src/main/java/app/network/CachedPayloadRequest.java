/*
 * Wraps a Volley request in one of two modes picked by the constructor. Mode 0 downloads with GET
 * and writes the response bytes to a file. Mode 1 sends a raw byte body and hands back the
 * response as text. Volley calls getBody, getBodyContentType and getHeaders while sending, then
 * parseNetworkResponse off the main thread, then deliverResponse with the parsed result, and each
 * of these switches on mode. The fields fileName, payload and tag mean different things in each
 * mode, so each must be cast to the type that mode stored.
 */
package app.network;

import com.android.volley.NetworkResponse;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.HttpHeaderParser;

import android.os.Environment;
import android.os.StatFs;

import app.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class CachedPayloadRequest extends Request {
    public final Response.Listener listener;
    /**
     * Set only by the constructors: 0 for a file download, 1 for a body upload. Any value other
     * than 0 is parsed and delivered as text.
     */
    public int mode;
    // Mode 0: target file name; mode 1: lock guarding the listener
    public final Object fileName;
    // Mode 0: target directory path; mode 1: request body
    public final Serializable payload;
    /**
     * In mode 1 this is the content type returned by getBodyContentType. In mode 0 it is the log
     * tag used by writeToFile.
     */
    public final String tag;

    public CachedPayloadRequest(int method, String url, byte[] body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mode = 1;
        this.fileName = new Object();
        this.listener = listener;
        this.tag = "application/json; charset=utf-8";
        this.payload = body;
    }

    public CachedPayloadRequest(String url, String fileName, String directory, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's GET, so the download constructor sends no body of its own.
        super(0, url, errorListener);
        this.mode = 0;
        this.tag = CachedPayloadRequest.class.getSimpleName();
        this.listener = listener;
        this.fileName = fileName;
        this.payload = directory;
    }

    @Override // T1.j
    protected final void deliverResponse(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 passes the saved File straight to the listener, without the lock or the
                // null check used for text responses.
                this.listener.onResponse((File) obj);
                return;
            default:
                String response = (String) obj;
                Response.Listener currentListener;
                // Reads the listener under the lock object that mode 1 keeps in fileName. If the
                // listener is null, the response is dropped without any call.
                synchronized (this.fileName) {
                    currentListener = this.listener;
                }
                if (currentListener != null) {
                    currentListener.onResponse(response);
                    return;
                }
                return;
        }
    }

    @Override // T1.j
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        switch (this.mode) {
            case 1:
                return (byte[]) this.payload;
            default:
                return super.getBody();
        }
    }

    @Override // T1.j
    public String getBodyContentType() {
        switch (this.mode) {
            case 1:
                return this.tag;
            default:
                return super.getBodyContentType();
        }
    }

    @Override // T1.j
    public Map getHeaders() throws com.android.volley.AuthFailureError {
        switch (this.mode) {
            case 1:
                HashMap hashMap = new HashMap();
                // The returned map holds only this header, so no base-class headers are sent in
                // mode 1. The content type comes from getBodyContentType instead.
                hashMap.put("Content-Encoding", "gzip");
                return hashMap;
            default:
                return super.getHeaders();
        }
    }

    @Override // T1.j
    protected final Response parseNetworkResponse(NetworkResponse response) {
        Cache.Entry cacheEntry;
        switch (this.mode) {
            case 0:
                byte[] data = response.data;
                int length = data.length;
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long blockSizeLong = statFs.getBlockSizeLong();
                // Free space must exceed 2.5 times the payload size
                if (statFs.getAvailableBlocksLong() * blockSizeLong <= length * 2.5d) {
                    return Response.error(new DiskFullError());
                }
                try {
                    // writeToFile returns null when the directory cannot be created, and that case
                    // is reported as an error.
                    File savedFile = writeToFile(data);
                    if (savedFile == null) {
                        return Response.error(new VolleyError("fail to make dirs"));
                    }
                    // Cache headers are parsed only after the file is written, so a failed write
                    // returns an error and no cache entry.
                    cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    return Response.success(savedFile, cacheEntry);
                } catch (IOException e) {
                    return Response.error(new VolleyError(e.getMessage()));
                }
            default:
                String text;
                try {
                    // Decodes with the charset named in the response headers. If that name is
                    // unsupported, the platform default charset is used.
                    text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                } catch (UnsupportedEncodingException e) {
                    text = new String(response.data);
                }
                cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(text, cacheEntry);
        }
    }

    public File writeToFile(byte[] data) throws IOException {
        // Precondition: mode 0, because only then does payload hold the directory path as a
        // String.
        File directory = new File((String) this.payload);
        boolean exists = directory.exists();
        String tag = this.tag;
        if (!exists && !directory.mkdirs()) {
            Logger2.i(tag, "fail to make dirs");
            return null;
        }
        FileOutputStream outputStream = null;
        File outputFile;
        try {
            // Joins the directory and the file name with '/'. FileOutputStream truncates any
            // existing file with that name.
            outputFile = new File(((String) this.payload) + "/" + ((String) this.fileName));
            Logger2.i(tag, "File : " + outputFile.getAbsolutePath());
            outputStream = new FileOutputStream(outputFile);
            outputStream.write(data, 0, data.length);
        } catch (Throwable e) {
            if (outputStream != null) {
                outputStream.close();
            }
            throw e;
        }
        outputStream.close();
        return outputFile;
    }
}

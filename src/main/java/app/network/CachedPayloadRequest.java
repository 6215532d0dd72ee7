package app.network;

import Ja.d_2;

import T1.b_2;
import T1.j;
import T1.k_2;
import T1.n_2;

import U1.f;

import android.os.Environment;
import android.os.StatFs;

import i3.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * One request type with two modes: mode 0 downloads a payload to a file, mode 1 posts a
 * gzip-encoded body and returns text.
 */
public final class CachedPayloadRequest extends j {
    public final f listener;
    public int mode;
    // Mode 0: target file name; mode 1: lock guarding the listener
    public final Object fileName;
    // Mode 0: target directory path; mode 1: request body
    public final Serializable payload;
    public final String tag;

    public CachedPayloadRequest(int method, String url, byte[] body, f listener, f errorListener) {
        super(method, url, errorListener);
        this.mode = 1;
        // In mode 1 the fileName field holds a fresh lock object, not a name.
        this.fileName = new Object();
        this.listener = listener;
        this.tag = "application/json; charset=utf-8";
        this.payload = body;
    }

    public CachedPayloadRequest(String url, String fileName, String directory, f listener, f errorListener) {
        super(0, url, errorListener);
        this.mode = 0;
        this.tag = CachedPayloadRequest.class.getSimpleName();
        this.listener = listener;
        this.fileName = fileName;
        this.payload = directory;
    }

    @Override // T1.j
    public final void b(Object obj) {
        switch (this.mode) {
            case 0:
                this.listener.c((File) obj);
                return;
            default:
                String response = (String) obj;
                f currentListener;
                // Reads the listener under the lock so delivery sees a consistent reference.
                synchronized (this.fileName) {
                    currentListener = this.listener;
                }
                if (currentListener != null) {
                    currentListener.c(response);
                    return;
                }
                return;
        }
    }

    @Override // T1.j
    public byte[] d() {
        switch (this.mode) {
            case 1:
                return (byte[]) this.payload;
            default:
                return super.d();
        }
    }

    @Override // T1.j
    public String e() {
        switch (this.mode) {
            case 1:
                return this.tag;
            default:
                return super.e();
        }
    }

    @Override // T1.j
    public Map g() {
        switch (this.mode) {
            case 1:
                HashMap hashMap = new HashMap();
                // Mode 1 declares its body gzip-encoded; the body bytes are sent as given.
                hashMap.put("Content-Encoding", "gzip");
                return hashMap;
            default:
                return super.g();
        }
    }

    @Override // T1.j
    public final k_2 m(d_2 response) {
        b_2 cacheEntry;
        switch (this.mode) {
            case 0:
                byte[] data = (byte[]) response.c;
                int length = data.length;
                File dataDirectory = Environment.getDataDirectory();
                StatFs statFs = new StatFs(dataDirectory.getPath());
                long blockSizeLong = statFs.getBlockSizeLong();
                // Free space must exceed 2.5 times the payload size
                if (statFs.getAvailableBlocksLong() * blockSizeLong <= length * 2.5d) {
                    return new k_2(new DiskFullError());
                }
                try {
                    // writeToFile returns null when the directory cannot be created, and that null
                    // is passed on as the result.
                    File savedFile = writeToFile(data);
                    cacheEntry = Fb.b_2.M(response);
                    return new k_2(savedFile, cacheEntry);
                } catch (IOException e) {
                    return new k_2(new n_2(e.getMessage()));
                }
            default:
                String text;
                try {
                    text = new String((byte[]) response.c, Fb.b_2.N((Map) response.d));
                } catch (UnsupportedEncodingException e) {
                    text = new String((byte[]) response.c);
                }
                cacheEntry = Fb.b_2.M(response);
                return new k_2(text, cacheEntry);
        }
    }

    public File writeToFile(byte[] data) throws IOException {
        File directory = new File((String) this.payload);
        boolean exists = directory.exists();
        String tag = this.tag;
        if (!exists && !directory.mkdirs()) {
            e_2.j(tag, "fail to make dirs");
            return null;
        }
        FileOutputStream outputStream = null;
        File outputFile;
        try {
            // Path is the directory and file name joined with "/"; an existing file is
            // overwritten.
            outputFile = new File(((String) this.payload) + "/" + ((String) this.fileName));
            e_2.j(tag, "File : " + outputFile.getAbsolutePath());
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

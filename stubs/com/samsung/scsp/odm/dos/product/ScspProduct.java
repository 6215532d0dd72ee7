package com.samsung.scsp.odm.dos.product;

import com.google.gson.Gson;
import com.samsung.scsp.common.Invoker;
import com.samsung.scsp.framework.core.ScspException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's SCSP ODM-DOS product SDK (not served). It asks the product server for product data of
 * model codes and ids and downloads product files. The server is the one the JVM system property
 * {@code find.scsp.url} names (in runs and tests the local server stand-in); with none set every call fails with
 * an {@link ScspException}, as the SDK does when the server cannot be reached.
 */
public class ScspProduct {
    private static final int NETWORK_ERROR = 40000000;
    private final Gson gson = new Gson();

    public ProductInfoV2 listV2(String[] modelCodes, String[] modelIds) {
        StringBuilder query = new StringBuilder("/odm/dos/v2/products?");
        append(query, "modelCode", modelCodes);
        append(query, "modelId", modelIds);
        HttpURLConnection connection = open(query.toString());
        try (InputStream in = connection.getInputStream()) {
            return gson.fromJson(new String(readAll(in), StandardCharsets.UTF_8), ProductInfoV2.class);
        } catch (IOException e) {
            throw new ScspException(NETWORK_ERROR, e.getMessage());
        } finally {
            connection.disconnect();
        }
    }

    /** Downloads the item's file into {@code path}; true when the whole file was written. */
    public boolean download(ProductInfo.Item item, String path, Invoker invoker) {
        if (item == null || item.file == null || item.file.downloadApi == null) {
            return false;
        }
        HttpURLConnection connection = open(item.file.downloadApi);
        connection.setRequestProperty("x-sc-invoker", String.valueOf(invoker));
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(path))) {
            byte[] body = readAll(in);
            out.write(body);
            return item.file.size <= 0 || body.length == item.file.size;
        } catch (IOException e) {
            return false;
        } finally {
            connection.disconnect();
        }
    }

    private static void append(StringBuilder query, String name, String[] values) {
        if (values == null) {
            return;
        }
        for (String value : values) {
            if (value != null) {
                query.append(name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8)).append('&');
            }
        }
    }

    private static HttpURLConnection open(String pathOrUrl) {
        String base = System.getProperty("find.scsp.url");
        if (!pathOrUrl.startsWith("http") && (base == null || base.isEmpty())) {
            throw new ScspException(NETWORK_ERROR, "no product server set (find.scsp.url)");
        }
        try {
            return (HttpURLConnection) new URL(pathOrUrl.startsWith("http") ? pathOrUrl : base.replaceAll("/+$", "") + pathOrUrl).openConnection();
        } catch (IOException e) {
            throw new ScspException(NETWORK_ERROR, e.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

/*
 * Collects string fields and stream fields and serializes them into a multipart/form-data body.
 * The random boundary is chosen once per instance and exposed through getBodyContentType, so the
 * header and the body agree. getBody writes the opening boundary, then each string part, then each
 * file part, and rewrites the last boundary as the closing one. It uses the body field as a
 * scratch buffer, so addUrlPart, addFilePart and the boundary writers work only while getBody is
 * running. File streams are read and closed as the body is built.
 */
package com.common.framework.network.volley;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：设置http上传参数，文件等<br>
 */


public class AjaxParams {
    /**
     * String fields and stream fields live in separate maps, so one key can appear in both; remove
     * clears the key from each.
     */
    protected ConcurrentHashMap<String, String> urlParams;
    protected ConcurrentHashMap<String, FilePart> fileParams;

    private String boundary = null;
    /**
     * 64 characters allowed in a multipart boundary; generateBoundary draws 30 of them at random.
     */
    private final static char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public AjaxParams() {
        urlParams = new ConcurrentHashMap<String, String>();
        fileParams = new ConcurrentHashMap<String, AjaxParams.FilePart>();
        initBoundary();
    }

    private void initBoundary() {
        generateBoundary();
    }

    /**
     * 生成30位随机的multipart边界值
     */
    private void generateBoundary() {
        final StringBuilder buf = new StringBuilder();
        final Random rand = new Random();
        for (int i = 0; i < 30; i++) {
            buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        this.boundary = buf.toString();
    }

    /**
     * 方便的构造器, 只复制String类型的参数,不复制文件.
     */
    public AjaxParams(final Map<String, String> source) {
        // Chained so that the maps and the boundary exist before put is called.
        this();

        for (Map.Entry<String, String> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 方便的构造器, 设置一个String类型的参数,不复制文件. 如果key/value中有null,则忽略该参数
     *
     * @param key   键
     * @param value 值
     */
    public AjaxParams(final String key, final String value) {
        this();
        put(key, value);
    }

    /**
     * 方便的构造器,参数必须是成对的. 所有的key/value都会转换成字符串.
     *
     * @param keysAndValues 键值对数组
     */
    public AjaxParams(Object... keysAndValues) {
        this();
        int len = keysAndValues.length;
        // String.valueOf turns a null key or value into the text null, so unlike put(String,
        // String) nothing is skipped: ("a", 1, "b", null) stores a=1 and b=null. An odd count such
        // as ("a") throws.
        if (len % 2 != 0)
            throw new IllegalArgumentException("Supplied arguments must be even");
        for (int i = 0; i < len; i += 2) {
            String key = String.valueOf(keysAndValues[i]);
            String val = String.valueOf(keysAndValues[i + 1]);
            put(key, val);
        }
    }

    /**
     * 添加string类型的参数，key或value为null时忽略
     * @param key   键
     * @param value 值
     */
    public void put(String key, String value) {
        // A null key or value is dropped silently; a repeated key replaces the earlier value.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /**
     * 添加文件类型的参数
     * @param key   键
     * @param file  文件
     */
    public void put(String key, File file) throws FileNotFoundException {
        // The file is opened here, so a missing file fails at put time; the stream stays open
        // until getBody writes and closes it.
        put(key, new FileInputStream(file), file.getName());
    }

    /**
     * 添加流类型的参数
     * @param key    键
     * @param stream 输入流
     */
    public void put(String key, InputStream stream) {
        put(key, stream, null);
    }

    public void put(String key, InputStream stream, String fileName) {
        put(key, stream, fileName, null);
    }

    public void put(String key, InputStream stream, String fileName, String contentType) {
        if (key != null && stream != null) {
            // A null stream is dropped; FilePart fills in a missing name and type.
            fileParams.put(key, new FilePart(stream, fileName, contentType));
        }
    }

    public void remove(String key) {
        urlParams.remove(key);
        fileParams.remove(key);
    }

    @Override
    public String toString() {
        // Plain key=value pairs joined by & for logging. Values are not URL-encoded, file entries
        // show only their content type and name, and the map order is not fixed.
        StringBuilder result = new StringBuilder();

        // add the string params
        for (ConcurrentHashMap.Entry<String, String> entry : urlParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        // add the file params
        for (ConcurrentHashMap.Entry<String, FilePart> entry : fileParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue().toString());
        }
        return result.toString();
    }

    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * Scratch buffer that is non-null only while getBody runs; the part writers below write into
     * it.
     */
    ByteArrayOutputStream body;

    /* 根据添加的文件参数和字符串参数，创建请求体 */
    public byte[] getBody() {
        byte[] entityBytes = null;
        // With no fields at all the method returns null, not an empty array.
        if (!fileParams.isEmpty() || !urlParams.isEmpty()) {
            body = new ByteArrayOutputStream();
            try {
                // first
                writeFirstBoundary();
                // string param
                for (ConcurrentHashMap.Entry<String, String> entry : urlParams.entrySet()) {
                    addUrlPart(entry.getKey(), entry.getValue());
                }

                // file param
                for (ConcurrentHashMap.Entry<String, FilePart> entry : fileParams.entrySet()) {
                    FilePart value = entry.getValue();
                    if (value.stream != null) {
                        addFilePart(entry.getKey(), value.getFilename(), value.stream, value.contentType);
                    }
                }
                // The last boundary closes the body: "--boundary--".
                byte[] parts = body.toByteArray();
                body.reset();
                // Each part ends with CRLF --boundary CRLF, so dropping the final two bytes leaves
                // --boundary, and the appended -- CRLF closes the body. With boundary abc, the
                // tail goes from --abc CRLF to --abc-- CRLF.
                body.write(parts, 0, parts.length - 2);
                body.write("--\r\n".getBytes("UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the partial body is discarded, so the caller receives an empty
                // array instead of a truncated one.
                body.reset();
            } finally {
                entityBytes = body.toByteArray();
                try {
                    body.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                body = null;
            }
        }
        return entityBytes;
    }

    /*包装字符串参数*/
    public void addUrlPart(String key, String value) throws Exception {
        // String parts carry no Content-Type header; the key and the value are written as UTF-8.
        body.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n").getBytes("UTF-8"));
        body.write(value.getBytes("UTF-8"));
        writeBoundary();
    }

    /*包装文件参数*/
    public void addFilePart(String key, String fileName, InputStream fin,
                            String type) throws Exception {
        try {
            // When called from getBody the type is never null, because FilePart fills in a
            // default.
            type = "Content-Type: " + type + "\r\n";
            body.write(("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName
                    + "\"\r\n").getBytes("UTF-8"));
            body.write(type.getBytes("UTF-8"));
            body.write("Content-Transfer-Encoding: binary\r\n\r\n".getBytes("UTF-8"));

            final int bufferSize = 1024 * 4;
            byte[] buffer = new byte[bufferSize];
            int count = 0;
            // Copies the stream in 4 KB chunks until read returns -1.
            while ((count = fin.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            writeBoundary();
            body.flush();
        } catch (Exception e) {
            // Rethrown so getBody's catch discards the partial body; the finally block still
            // closes the stream either way.
            throw e;
        } finally {
            try {
                fin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 写入第一个boundary
     */
    public void writeFirstBoundary() throws Exception {
        // Layout: --boundary CRLF, then each part followed by CRLF --boundary CRLF, so each
        // boundary ends one part and opens the next; getBody turns the last into --boundary--.
        body.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
    }

    public void writeBoundary() throws Exception {
        body.write(("\r\n--" + boundary + "\r\n").getBytes("UTF-8"));
    }

    private static class FilePart {
        public String filename;
        public InputStream stream;
        public String contentType;

        public FilePart(InputStream stream, String filename, String contentType) {
            super();
            this.stream = stream;
            // A missing name defaults to nofilename and a missing type to
            // application/octet-stream.
            this.filename = filename == null ? "nofilename" : filename;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
        }

        public String getFilename() {
            return filename;
        }

        @Override
        public String toString() {
            return "contentType:" + contentType + ",filename:" + filename;
        }
    }
}

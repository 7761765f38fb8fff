/*
 * Static helpers: the MD5 hex of a text, the screen height in pixels, and the text of an asset
 * file.
 */
package com.brivelin.mjmk.ui.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /** 32 位小写十六进制 MD5 */
    public static String encryptionMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // Signum 1 keeps the 16-byte digest positive, and %032x pads leading zeros; a digest
            // starting with byte 0x0a would give only 31 hex digits without the padding.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 屏幕高度（px） */
    public static int getScreenSize(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 读取 assets 下文件的文本 */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, ends in '\n', so CRLF becomes '\n'; an
                // IOException such as a missing file returns whatever text was read so far.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}

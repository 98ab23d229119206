package com.gw.hmjcplaylet.free.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件操作工具类
 */
public class FileUtil {

    /**
     * Units step by 1024. For example, 512 gives "512Byte", 1536 gives "1.50K", and 0 or negative
     * gives "0K". The decimal separator follows the default locale.
     */
    public static String formatFileSize(long length) {
        if (length > 0) {
            double kb = length / 1024.0;
            if (kb < 1.0 && kb > 0.0) {
                return length + "Byte";
            }
            double mb = kb / 1024.0;
            if (mb < 1.0) {
                return String.format("%.2f", kb) + "K";
            }
            double gb = mb / 1024.0;
            if (gb < 1.0) {
                return String.format("%.2f", mb) + "M";
            }
            double tb = gb / 1024.0;
            if (tb < 1.0) {
                return String.format("%.2f", gb) + "G";
            }
            return String.format("%.2f", tb) + "T";
        }
        return "0K";
    }

    /**
     * Writes text as UTF-8 to path, creating the parent folders and replacing any older file.
     */
    public static void saveFile(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole file as UTF-8 text, or null when it does not exist or cannot be read.
     */
    public static String readFromFile(String path) {
        File file = new File(path);
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes everything inside the folder at path; the folder itself stays.
     */
    public static void deleteFileUnderDir(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteFile(child);
        }
    }

    /**
     * Deletes a file, or a folder with all its contents.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) deleteFileUnderDir(file.getPath());
        file.delete();
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

}

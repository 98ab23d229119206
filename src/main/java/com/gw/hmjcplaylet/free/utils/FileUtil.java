package com.gw.hmjcplaylet.free.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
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
        FileIOUtils.writeFileFromBytesByStream(path, text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The whole file as UTF-8 text, or null when it does not exist or cannot be read.
     */
    public static String readFromFile(String path) {
        return FileIOUtils.readFile2String(path, "UTF-8");
    }

    /**
     * Deletes everything inside the folder at path; the folder itself stays.
     */
    public static void deleteFileUnderDir(String path) {
        FileUtils.deleteAllInDir(path);
    }

    /**
     * Deletes a file, or a folder with all its contents.
     */
    public static void deleteFile(File file) {
        FileUtils.delete(file);
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

}

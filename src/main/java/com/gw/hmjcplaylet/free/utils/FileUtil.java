package com.gw.hmjcplaylet.free.utils;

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

}

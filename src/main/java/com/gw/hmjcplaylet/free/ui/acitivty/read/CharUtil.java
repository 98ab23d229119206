/*
 * Classifies characters into seven types and uses a fixed table to decide whether two adjacent
 * characters should stay joined as one word. The types cover Chinese ideographs, Latin letters,
 * digits, opening brackets or quotes, closing punctuation, connectors and everything else.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

public class CharUtil {

    //这个是符号左边的
    private static final String sLeft = "(<[{‘“〔［〈《「『【＜（〖｛";

    //这个是标点符号右边的
    private static final String sRight = "\n \"!),:;>]}·”’∶\u3000、。〉》」』】〕〗！＂），．：；＞？］｝…%";

    //连接符号
    private static final String symbol = ".'";

    /*
     * 字符类型:
     * 汉字0
     * 英文字母1
     * 数字2
     * 左符号3
     * 右符号4
     * 连接符号5
     * 其他的就是6
     * fusion[前一个字符类型][后一个字符类型] 表示两个字符是否连在一起
     */
    private static final boolean[][] fusion = {
            //          0      ,  1      ,  2      ,  3      ,  4      ,   5      ,  6
            /*0*/{false, false, false, false, true, true, false},
            /*1*/{false, true, true, false, true, true, false},
            /*2*/{false, true, true, false, true, true, false},
            /*3*/{true, true, true, true, true, true, true},
            /*4*/{false, false, false, false, true, true, false},
            /*5*/{false, true, true, false, true, true, false},
            /*6*/{false, false, false, false, true, true, false}
    };


    /*
     * 判断两个字符是否可以连词
     */
    public static boolean fusion(char p1, char p2) {
        // For example, 'a' then '1' gives types 1 and 2, so the result is true, while two
        // ideographs give types 0 and 0, so it is false.
        return fusion[getType(p1)][getType(p2)];
    }

    private static int getType(char ch) {
        // The checks run in this order, so a character that appears in more than one set takes the
        // first matching type.
        if (19968 <= (int) ch && (int) ch <= 40891) return 0;  // CJK Unified Ideographs
        if (('a' <= ch && ch <= 'z') || ('A' <= ch && ch <= 'Z')) return 1;
        if ('0' <= ch && ch <= '9') return 2;
        if (sLeft.indexOf(ch) > -1) return 3;
        // This set also holds the newline, the space and the full-width space, so they count as
        // closing characters and join the text before them.
        if (sRight.indexOf(ch) > -1) return 4;
        if (symbol.indexOf(ch) > -1) return 5;
        return 6;
    }

    public static boolean isSright(char c) {
        return sRight.indexOf(c) > -1;
    }

    public static boolean isSleft(char c) {
        return sLeft.indexOf(c) > -1;
    }
}

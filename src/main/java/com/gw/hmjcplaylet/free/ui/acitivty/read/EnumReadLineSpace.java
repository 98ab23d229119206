package com.gw.hmjcplaylet.free.ui.acitivty.read;

/**
 * Line spacing steps, stored by id (0 to 5). The rate scales the font size into the extra space
 * between page lines (ReadManager) and is the line-spacing multiplier of the scroll list
 * (ReadZhuItemAdapter).
 */
public enum EnumReadLineSpace {

    SPACE0(0, 1.0f),
    SPACE1(1, 1.1f),
    SPACE2(2, 1.2f),
    SPACE3(3, 1.3f),
    SPACE4(4, 1.4f),
    SPACE5(5, 1.5f);

    private final int id;
    private final float rate;

    EnumReadLineSpace(int id, float rate) {
        this.id = id;
        this.rate = rate;
    }

    public int getId() {
        return id;
    }

    public float getRate() {
        return rate;
    }

    /**
     * An unknown id (ReadConfig's default is 30) falls back to the middle step, SPACE2.
     */
    public static EnumReadLineSpace getEnum(int id) {
        for (EnumReadLineSpace item : values()) {
            if (item.id == id) {
                return item;
            }
        }
        return SPACE2;
    }
}

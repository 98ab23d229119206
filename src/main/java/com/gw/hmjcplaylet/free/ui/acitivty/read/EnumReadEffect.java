package com.gw.hmjcplaylet.free.ui.acitivty.read;

/**
 * Page-turn effects, stored by id. ReadView draws EFFECT0 as a slide, EFFECT1 as a page curl and
 * EFFECT2 as a cover turn; BaseReadActivity shows EFFECT2 as the scrolling chapter list.
 */
public enum EnumReadEffect {

    EFFECT0(0),
    EFFECT1(1),
    EFFECT2(2);

    private final int id;

    EnumReadEffect(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * An unknown id falls back to EFFECT1, the effect ReadConfig stores by default.
     */
    public static EnumReadEffect getEnum(int id) {
        for (EnumReadEffect item : values()) {
            if (item.id == id) {
                return item;
            }
        }
        return EFFECT1;
    }
}

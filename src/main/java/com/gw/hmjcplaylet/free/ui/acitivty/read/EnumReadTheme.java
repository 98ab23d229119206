/*
 * Defines three reader themes, each pairing an id and label with a background image resource, a
 * background color and a text color. The setters change the enum constant itself, so every user of
 * that theme sees the change for the rest of the process.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import com.gw.hmjcplaylet.free.R;

public enum EnumReadTheme {

    THEME0(0,"默认",0, R.color.white,R.color.color_333),
    THEME1(1,"护眼",0, R.color.color_F1F1E3,R.color.color_333),
    THEME2(2,"女频",0, R.color.color_E2E8DB,R.color.color_333);

    private int id;
    private String ext;
    private int bgImage;
    private int bgColor;
    private int textColor;

    public int getBgImage() {
        return bgImage;
    }

    public void setBgImage(int bgImage) {
        this.bgImage = bgImage;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    EnumReadTheme(int id, String ext, int bgImage, int bgColor, int textColor) {
        this.id = id;
        this.ext = ext;
        this.bgImage = bgImage;
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Scans the constants in declaration order for a matching id. An unknown id, such as 7, falls
     * back to THEME0 rather than null.
     */
    public static EnumReadTheme getEnum(int id){
        for (EnumReadTheme item : EnumReadTheme.values()){
            if (item.getId()==id){
                return item;
            }
        }
        return THEME0;
    }
}

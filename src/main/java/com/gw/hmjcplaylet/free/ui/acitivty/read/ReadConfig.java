/*
 * Static accessors that save reader preferences through ConfigService, storing enums by their
 * integer id and rebuilding them with each enum's getEnum. Getters supply first-run defaults: font
 * size 16, line-space id 30, page-effect id 1, theme id 0 and brightness -1.0. Night mode and
 * auto-buy are read with the boolean getter, which takes no default here. The string literals in
 * the methods match the private key constants.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

public class ReadConfig {
    private static final String READ_AUTO_BUY = "read_auto_buy";
    private static final String READ_FONT_SIZE = "read_font_size";
    private static final String READ_LINE_SPACE = "read_line_space";
    private static final String READ_NIGHT_MODEL = "read_night_model";
    private static final String READ_PAGE_EFFECT = "read_page_effect";
    private static final String READ_PAGE_THEME = "read_page_theme";
    private static final String READ_SCREEN_LIGHT = "read_screen_light";
    public static final int DEFAULT_FONT_SIZE = 16;

    public ReadConfig() {
    }

    public static int getFontSize() {
        // The value is in dp; ReadManager converts it to pixels with dip2px. The default equals
        // DEFAULT_FONT_SIZE.
        return ConfigService.getIntValue("read_font_size", 16);
    }

    public static void saveFontSize(int fontSize) {
        ConfigService.saveValue("read_font_size", fontSize);
    }

    public static EnumReadLineSpace getLineSpace() {
        // The stored int is an EnumReadLineSpace id, written by saveLineSpace through getId.
        return EnumReadLineSpace.getEnum(ConfigService.getIntValue("read_line_space", 30));
    }

    public static void saveLineSpace(EnumReadLineSpace lineSpace) {
        ConfigService.saveValue("read_line_space", lineSpace.getId());
    }

    public static void saveBrightness(float brightness) {
        ConfigService.saveValue("read_screen_light", brightness);
    }

    public static float getBrightness() {
        // Returns -1.0F until a brightness has been saved.
        return ConfigService.getFloatValue("read_screen_light", -1.0F);
    }

    public static void savePageEffect(EnumReadEffect readEffect) {
        ConfigService.saveValue("read_page_effect", readEffect.getId());
    }

    public static EnumReadEffect getPageEffect() {
        return EnumReadEffect.getEnum(ConfigService.getIntValue("read_page_effect", 1));
    }

    public static void savePageTheme(EnumReadTheme readTheme) {
        ConfigService.saveValue("read_page_theme", readTheme.getId());
    }

    public static EnumReadTheme getPageTheme() {
        return EnumReadTheme.getEnum(ConfigService.getIntValue("read_page_theme", 0));
    }

    /**
     * Toggles by reading the current flag and writing its negation, so two calls restore the
     * original value.
     */
    public static void changeNightModel() {
        boolean nightModel = ConfigService.getBooleanValue("read_night_model");
        ConfigService.saveValue("read_night_model", !nightModel);
    }

    public static boolean getNightModel() {
        return ConfigService.getBooleanValue("read_night_model");
    }

    public static boolean getAutoBuy() {
        return ConfigService.getBooleanValue("read_auto_buy");
    }

    public static void setAutoBuy(boolean autoPaid) {
        ConfigService.saveValue("read_auto_buy", autoPaid);
    }
}

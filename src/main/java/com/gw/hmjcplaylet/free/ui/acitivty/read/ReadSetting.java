/*
 * Declares the callbacks that a reading screen's controls fire: saving or cancelling a collection,
 * back and share actions, chapter stepping and lists, brightness, font size, page effect, theme
 * and line-spacing changes, and list refreshes. Implementers carry out each action. The interface
 * holds no state and requires no call order.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean;

import java.util.List;

public interface ReadSetting {
    void saveCollection();

    void cancleCollection();

    void clickSetting();

    void clickBack();

    void gotoShare();

    void gotoXiaZai();

    void goReadDetais();

    void clickPreChapter();

    void clickNextChapter();

    void clickChapterList();

    void clickDarOrNinght();

    void brightnessChange(float brightness);

    void fontSizeChange(int position);

    void pageEffectChange(EnumReadEffect efect);

    void pageThemeChange(EnumReadTheme enumTheme);

    void lineSpaceChange(EnumReadLineSpace lineSpace);

    void shuaxinScView();

    void kaiguan(boolean isOn);

    void goMuluRead(int position);

    void shuaxinSRecycler();

    /*** 听书 */
    void GotoTing();

    void gengxinCtaList(List<ChapterSucBean.ChapterListBean> mListBean);
}

/*
 * Immutable pair of a tab's title and an int image value, set once in the constructor and read
 * through the two getters.
 */
package com.quaneno.app.util;

/**
 * 标签页的标题和图标（会员特权页的每个 Tab）
 */
public class TabItemModel {
    private final String tabTitle;
    private final int tabImgResd;

    public TabItemModel(String tabTitle, int tabImgResd) {
        this.tabTitle = tabTitle;
        this.tabImgResd = tabImgResd;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public int getTabImgResd() {
        return tabImgResd;
    }
}

package com.lorvatix.ma_remote.bean;

/**
 * One optional My Music tab, saved as JSON in the display-dimension setting. The title is the
 * localized tab name, which is also what the tabs are matched by.
 */
public class MyMusicTabBean {
    private String title;

    /**
     * Tabs are matched by this localized title, so a change of app language changes the match key.
     */
    public MyMusicTabBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

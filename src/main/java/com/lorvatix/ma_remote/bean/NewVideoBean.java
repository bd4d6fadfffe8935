package com.lorvatix.ma_remote.bean;

import java.util.List;

/**
 * One page of the help-video feed: the videos in items, an empty list past the last page.
 */
public class NewVideoBean {
    /**
     * Empty past the last page. It is null if the reply has no items key, so check both.
     */
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public static class Items {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}

package com.lorvatix.ma_remote.qobuz.domian;

import java.util.List;

/**
 * The reply of playlist/getTags: the tags featured playlists are grouped by.
 */
public class QobuzPlaylistTagsBean {

    /**
     * Only set from the parsed reply; nothing in this class assigns it, so it stays null when the
     * reply has no tags.
     */
    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * One tag. name_json is a JSON object of the tag's name per language, for example
     * {"en":"Focus",...}; slug is the key sent back when asking for the tag's playlists.
     */
    public static class TagsBean {

        private String slug;
        private String name_json;

        public String getSlug() {
            return slug;
        }

        public String getName_json() {
            return name_json;
        }
    }
}

package com.lorvatix.ma_remote.moudle.service.bean;

import java.util.List;

/**
 * fanart.tv music artist reply; only the artist thumbnails are read. The list is absent when the
 * artist has no thumbnail.
 */
public class ArtistImgBean {

    /**
     * This is null rather than empty for an artist without thumbnails, so check for null before
     * calling size() or get(0).
     */
    private List<ArtistthumbBean> artistthumb;

    public List<ArtistthumbBean> getArtistthumb() {
        return artistthumb;
    }

    public static class ArtistthumbBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

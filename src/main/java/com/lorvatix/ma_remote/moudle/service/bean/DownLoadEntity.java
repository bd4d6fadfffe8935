package com.lorvatix.ma_remote.moudle.service.bean;

import java.util.List;

/**
 * Last.fm album.getinfo reply; only the album's image list (small to mega) is read.
 */
public class DownLoadEntity {

    private AlbumBean album;

    public AlbumBean getAlbum() {
        return album;
    }

    public static class AlbumBean {
        /**
         * A size with no image still has an entry, whose URL is empty.
         */
        private List<ImageBean> image;

        public List<ImageBean> getImage() {
            return image;
        }
    }
}

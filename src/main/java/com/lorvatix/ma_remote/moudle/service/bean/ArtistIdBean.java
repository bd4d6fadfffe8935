package com.lorvatix.ma_remote.moudle.service.bean;

import java.util.List;

/**
 * MusicBrainz artist search reply; id is the artist's MBID, which the fanart.tv lookup takes.
 */
public class ArtistIdBean {

    /**
     * This stays null unless the reply fills it, and it may be empty when no artist matches.
     */
    private List<ArtistsBean> artists;

    public List<ArtistsBean> getArtists() {
        return artists;
    }

    public static class ArtistsBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}

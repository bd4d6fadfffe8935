/*
 * One entry in a playlist detail list, told apart by viewType. Type 0 is the playlist header, 1 is
 * a track wrapped in TidalMyTrack, and 2 is a mix detail. Each constructor sets only its own
 * payload, so a reader should branch on viewType before reading a getter. The other getters return
 * null unless a setter was called.
 */
package com.lorvatix.ma_remote.tidal.domain;

public class TidalPlaylistDetailItem {
    private TidalArtist tidalArtist;
    private TidalAlbum tidalAlbum;
    private TidalMyTrack tidalTrack;
    private TidalMyTrack tidalTrack1;
    private TidalMixDetail tidalMixDetail;

    private TidalPlayList playList;

    public TidalPlayList getPlayList() {
        return playList;
    }

    public void setPlayList(TidalPlayList playList) {
        this.playList = playList;
    }

    /**
     * Set by the constructors to 0, 1 or 2, matching the payload each one stores.
     */
    private int viewType;

    public TidalPlaylistDetailItem(TidalPlayList playList) {
        this.viewType = 0;
        this.playList = playList;
    }

    /**
     * Takes TidalMyTrack rather than TidalTrack, so the created and uuid fields come along with
     * the track.
     */
    public TidalPlaylistDetailItem(TidalMyTrack tidalTrack) {
        this.viewType = 1;
        this.tidalTrack = tidalTrack;
    }

    public TidalPlaylistDetailItem(TidalMixDetail tidalMixDetail) {
        this.viewType = 2;
        this.tidalMixDetail = tidalMixDetail;
    }


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * No constructor sets the artist or the album, so they are null unless their setters are used.
     */
    public TidalArtist getTidalArtist() {
        return tidalArtist;
    }

    public void setTidalArtist(TidalArtist tidalArtist) {
        this.tidalArtist = tidalArtist;
    }

    public TidalAlbum getTidalAlbum() {
        return tidalAlbum;
    }

    public void setTidalAlbum(TidalAlbum tidalAlbum) {
        this.tidalAlbum = tidalAlbum;
    }

    public TidalMyTrack getTidalTrack() {
        return tidalTrack;
    }

    public void setTidalTrack(TidalMyTrack tidalTrack) {
        this.tidalTrack = tidalTrack;
    }

    public TidalMixDetail getTidalMixDetail() {
        return tidalMixDetail;
    }

    public void setTidalMixDetail(TidalMixDetail tidalMixDetail) {
        this.tidalMixDetail = tidalMixDetail;
    }
}

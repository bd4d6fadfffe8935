/*
 * Holds one result set of search hits, with one response for each kind: artists, albums, tracks
 * and playlists. These match the four types in TIDAL_SEARCH_TYPE_ALL. Each field stays null until
 * its setter is called.
 */
package com.lorvatix.ma_remote.tidal.domain;

public class TidalSearchDomain {
    private TidalArtistResponse artists;
    private TidalAlbumResponse albums;
    private TidalTrackResponse tracks;
    private TidalPlayListResponse playlists;

    public TidalArtistResponse getArtists() {
        return artists;
    }

    public void setArtists(TidalArtistResponse artists) {
        this.artists = artists;
    }

    public TidalAlbumResponse getAlbums() {
        return albums;
    }

    public void setAlbums(TidalAlbumResponse albums) {
        this.albums = albums;
    }

    public TidalTrackResponse getTracks() {
        return tracks;
    }

    public void setTracks(TidalTrackResponse tracks) {
        this.tracks = tracks;
    }

    public TidalPlayListResponse getPlaylists() {
        return playlists;
    }

    public void setPlaylists(TidalPlayListResponse playlists) {
        this.playlists = playlists;
    }
}

/*
 * Declares the Retrofit endpoints of a music catalogue web API, each returning an RxJava
 * Observable that the presenters subscribe to. The calls cover login and logout, and lookups by
 * id. They also cover browsing lists (search, featured, genres, moods, master, rising) paged by
 * limit and offset, and per-user favourites and playlists keyed by a numeric user id. Writes add,
 * remove, create or update favourites and playlists. Relative paths resolve against the base URL
 * of the Retrofit instance that RetrofitUtils.createTidalService builds, while one call carries an
 * absolute URL instead.
 */
package com.lorvatix.ma_remote.tidal.network;

import com.lorvatix.ma_remote.tidal.base.ResponseEmpty;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumResponse;
import com.lorvatix.ma_remote.tidal.domain.TidalArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalMixDetail;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;
import com.lorvatix.ma_remote.tidal.domain.TidalSearchDomain;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyAlbumResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyArtistResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyPlayListResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyTrackResponse;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TidalApiService {
    /**
     * Username and password are sent as form fields in the POST body, so they stay out of the URL
     * and its query string.
     */
    @FormUrlEncoded
    @POST("login/username/")
    Observable<TidalLoginInfo> loginWithUsername(
            @Field("username") String username,
            @Field("password") String password);

    @POST("logout/")
    Observable<ResponseEmpty> logout();

    /**
     * All four values become query parameters; limit and offset page through the results, so limit
     * 50 with offset 100 starts after the first 100 items.
     */
    @GET("search")
    Observable<TidalSearchDomain> search(
            @Query("query") String keyword,
            @Query("types") String types,
            @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The id is substituted into the path segment, so trackById(42) requests tracks/42 relative to
     * the base URL.
     */
    @GET("tracks/{trackId}")
    Observable<TidalTrack> trackById(@Path("trackId") long trackId);

    @GET("albums/{albumId}")
    Observable<TidalAlbum> albumById(@Path("albumId") long albumId);

    /**
     * albumTracks and getAlbumTracks map to the same path and return the same type, so either one
     * sends the same request.
     */
    @GET("albums/{albumId}/tracks")
    Observable<TidalTrackResponse> albumTracks(@Path("albumId") long albumId);

    @GET("artists/{artistId}")
    Observable<TidalArtist> artists(@Path("artistId") long artistId);

    /**
     * Unlike albumById and albumTracks, which fetch in a single call, artist lists take limit and
     * offset for paging.
     */
    @GET("artists/{artistId}/albums")
    Observable<TidalAlbumResponse> artistAlbums(@Path("artistId") long artistId,
                                                @Query("limit") int limit, @Query("offset") int offset);

    @GET("artists/{artistId}/toptracks")
    Observable<TidalTrackResponse> artistTracks(@Path("artistId") long artistId,
                                                @Query("limit") int limit, @Query("offset") int offset);

    @GET("albums/{albumId}/tracks")
    Observable<TidalTrackResponse> getAlbumTracks(@Path("albumId") long albumId);

    /**
     * The body is read as a list itself rather than as a wrapper response, as with featured,
     * genres and moods.
     */
    @GET("mixes/daily/track")
    Observable<List<TidalMix>> getMixes();

    /**
     * Mix ids are strings here, unlike the numeric ids used for tracks, albums and artists.
     */
    @GET("mixes/{mixId}/items")
    Observable<TidalMixDetail> getMixesItems(@Path("mixId") String mixId);

    /**
     * Playlists are addressed by a string uuid rather than a numeric id.
     */
    @GET("playlists/{uuid}")
    Observable<TidalPlayList> playlistInfo(@Path("uuid") String uuid);

    @GET("featured")
    Observable<List<TidalSummary>> featured();

    /**
     * The path segment takes a category key; the three featured list calls differ only in the item
     * type they return.
     */
    @GET("featured/{featured}/playlists")
    Observable<TidalPlayListResponse> featuredPlaylists(@Path("featured") String featured, @Query("limit") int limit, @Query("offset") int offset);

    @GET("featured/{featured}/albums")
    Observable<TidalAlbumResponse> featuredAlbums(@Path("featured") String featured, @Query("limit") int limit, @Query("offset") int offset);

    @GET("featured/{featured}/tracks")
    Observable<TidalTrackResponse> featuredTracks(@Path("featured") String featured, @Query("limit") int limit, @Query("offset") int offset);

    @GET("genres")
    Observable<List<TidalSummary>> genres();

    /**
     * The parameter is named featured but fills the genres path segment; these three genre calls
     * mirror the featured ones.
     */
    @GET("genres/{genres}/playlists")
    Observable<TidalPlayListResponse> genresPlaylist(@Path("genres") String featured, @Query("limit") int limit, @Query("offset") int offset);

    @GET("genres/{genres}/albums")
    Observable<TidalAlbumResponse> genresAlbums(@Path("genres") String featured, @Query("limit") int limit, @Query("offset") int offset);

    @GET("genres/{genres}/tracks")
    Observable<TidalTrackResponse> genresTracks(@Path("genres") String featured, @Query("limit") int limit, @Query("offset") int offset);

    @GET("moods")
    Observable<List<TidalSummary>> moods();

    @GET("moods/{moods}/playlists")
    Observable<TidalPlayListResponse> moodsPlaylist(@Path("moods") String featured, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Master and rising lists take no category key, only paging values.
     */
    @GET("master/recommended/playlists")
    Observable<TidalPlayListResponse> masterPlaylist(@Query("limit") int limit, @Query("offset") int offset);

    @GET("master/recommended/albums")
    Observable<TidalAlbumResponse> masterAlbums(@Query("limit") int limit, @Query("offset") int offset);

    @GET("rising/new/albums")
    Observable<TidalAlbumResponse> risingAlbums(@Query("limit") int limit, @Query("offset") int offset);

    @GET("rising/new/tracks")
    Observable<TidalTrackResponse> risingNewTracks(@Query("limit") int limit, @Query("offset") int offset);

    /* MY MUSIC */
    @GET("users/{userId}/playlists")
    Observable<TidalPlayListResponse> userPlaylists(@Path("userId") long userId, @Query("limit") int limit, @Query("offset") int offset,
                                                    @Query("order") String order, @Query("orderDirection") String orderDirection);

    /**
     * order and orderDirection are passed through unchecked as query parameters; the favourites
     * calls return response types from the presenter package.
     */
    @GET("users/{userId}/favorites/playlists")
    Observable<TidalMyPlayListResponse> favoriteMyPlaylists(@Path("userId") long userId, @Query("limit") int limit, @Query("offset") int offset,
                                                            @Query("order") String order, @Query("orderDirection") String orderDirection);

    @GET("users/{userId}/favorites/artists")
    Observable<TidalMyArtistResponse> favoriteArtists(@Path("userId") long userId, @Query("limit") int limit, @Query("offset") int offset,
                                                      @Query("order") String order, @Query("orderDirection") String orderDirection);

    @GET("users/{userId}/favorites/tracks")
    Observable<TidalMyTrackResponse> favoriteTracks(@Path("userId") long userId, @Query("limit") int limit, @Query("offset") int offset,
                                                    @Query("order") String order, @Query("orderDirection") String orderDirection);

    @GET("users/{userId}/favorites/albums")
    Observable<TidalMyAlbumResponse> favoriteAlbums(@Path("userId") long userId, @Query("limit") int limit, @Query("offset") int offset,
                                                    @Query("order") String order, @Query("orderDirection") String orderDirection);

    /**
     * Same paging and ordering parameters as the favourites calls, but keyed by playlist id
     * instead of user id.
     */
    @GET("playlists/{playListId}/items")
    Observable<TidalMyTrackResponse> playlistTracks(@Path("playListId") String playListId, @Query("limit") int limit, @Query("offset") int offset,
                                                    @Query("order") String order, @Query("orderDirection") String orderDirection);

    /**
     * Takes only the user id and no paging values.
     */
    @GET("users/{userId}/favorites/ids")
    Observable<TidalFavoriteIds> userFavoriteIds(@Path("userId") long userId);

    /**
     * Adding sends the id as a form field named trackIds in the POST body, while removing puts the
     * id in the DELETE path; the id is a long here but a String in removeFavoriteTracks.
     */
    @FormUrlEncoded
    @POST("users/{userId}/favorites/tracks")
    Observable<ResponseEmpty> addFavoriteTracks(@Path("userId") long userId, @Field("trackIds") long trackId);

    @DELETE("users/{userId}/favorites/tracks/{trackId}")
    Observable<ResponseEmpty> removeFavoriteTracks(@Path("userId") long userId, @Path("trackId") String trackId);

    /**
     * The albums, artists and playlists pairs follow the same shape: add posts one String form
     * field, and remove deletes by an id in the path.
     */
    @FormUrlEncoded
    @POST("users/{userId}/favorites/albums")
    Observable<ResponseEmpty> addFavoriteAlbums(@Path("userId") long userId, @Field("albumIds") String albumId);
    @DELETE("users/{userId}/favorites/albums/{albumId}")
    Observable<ResponseEmpty> removeFavoriteAlbums(@Path("userId") long userId, @Path("albumId") long albumId);
    @FormUrlEncoded
    @POST("users/{userId}/favorites/artists")
    Observable<ResponseEmpty> addFavoriteArtists(@Path("userId") long userId, @Field("artistIds") String artistIds);
    @DELETE("users/{userId}/favorites/artists/{artistId}")
    Observable<ResponseEmpty> removeFavoriteArtists(@Path("userId") long userId, @Path("artistId") long artistId);
    @FormUrlEncoded
    @POST("users/{userId}/favorites/playlists")
    Observable<ResponseEmpty> addFavoritePlaylists(@Path("userId") long userId, @Field("uuids") String uuids);
    @DELETE("users/{userId}/favorites/playlists/{uuid}")
    Observable<ResponseEmpty> removeFavoritePlaylists(@Path("userId") long userId, @Path("uuid") String uuid);
    /**
     * The annotation holds an absolute URL, which Retrofit uses in place of the base URL, so this
     * request targets a versioned path outside the shared base; itemUuids travels as a form field
     * in the PUT body.
     */
    @FormUrlEncoded
    @PUT("https://api.tidal.com/v2/playlists/{uuid}/items/remove")
    Observable<ResponseEmpty> removeFromPlaylist(@Path("uuid") String uuid, @Field("itemUuids") String itemUuids);
    /**
     * Returns the created playlist as a TidalPlayList rather than an empty response.
     */
    @FormUrlEncoded
    @POST("users/{userId}/playlists")
    Observable<TidalPlayList> createPlaylist(@Path("userId") long userId, @Field("title") String title, @Field("description") String description);

    @DELETE("playlists/{uuid}")
    Observable<ResponseEmpty> deletePlaylists(@Path("uuid") String uuid);
    /**
     * Updates use POST on the playlist path, with title and description as form fields.
     */
    @FormUrlEncoded
    @POST("playlists/{uuid}")
    Observable<ResponseEmpty> updatePlaylist(@Path("uuid") String uuid, @Field("title") String title, @Field("description") String description);
    /**
     * itemIds is a single String value and toIndex an int position, both sent as form fields.
     */
    @FormUrlEncoded
    @POST("playlists/{uuid}/items")
    Observable<ResponseEmpty> addTracksToPlaylist(@Path("uuid") String uuid, @Field("itemIds") String trackIds, @Field("toIndex") int index);

}

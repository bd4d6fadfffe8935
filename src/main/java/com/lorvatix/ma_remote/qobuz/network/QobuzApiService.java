/*
 * Declares, for Retrofit, the Qobuz web API calls the app makes: search, album, track, artist and
 * playlist lookups, featured lists, favorites and edits to the user's playlists. Each method maps
 * to one GET on a path relative to the base URL set where the service is built, and each parameter
 * becomes a query value under the name in its annotation. Every method returns an RxJava
 * Observable of a response bean, which presenters such as QobuzAlbumDetailPresenter pass to
 * addSubscription with a DefaultSubscriber. Several paths are bound by more than one method; these
 * differ only in the parameters sent or the bean the JSON is read into, so the method chosen
 * decides the parsed type. Nearly every call carries app_id and user_auth_token, and paged calls
 * add limit and offset.
 */
package com.lorvatix.ma_remote.qobuz.network;

import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzTracksBean;
import com.lorvatix.ma_remote.qobuz.domian.MyPlayListBean;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistTagsBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchArtistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchTrackBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.view.ResponseEmpty;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface QobuzApiService {

    /**
     * Searches albums by the free text in query and parses the reply into QobuzSearchAlbumBean.
     * limit and offset are sent exactly as given, so the caller keeps track of its paging
     * position.
     */
    @GET("album/search ")
    Observable<QobuzSearchAlbumBean> getSearchAlbum(@Query("app_id") String app_id,
                                                    @Query("user_auth_token") String user_auth_token,
                                                    @Query("query") String query,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset
    );

    /**
     * Takes the same parameters as the album search; only the path and the parsed type,
     * QobuzSearchTrackBean, change.
     */
    @GET("track/search ")
    Observable<QobuzSearchTrackBean> getSearchTrack(@Query("app_id") String app_id,
                                                    @Query("user_auth_token") String user_auth_token,
                                                    @Query("query") String query,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset
    );

    /**
     * Artist form of the search calls, read into QobuzSearchArtistBean. Because limit and offset
     * are ints, Retrofit always writes them into the URL, even when they are zero.
     */
    @GET("artist/search ")
    Observable<QobuzSearchArtistBean> getSearchArtist(@Query("app_id") String app_id,
                                                      @Query("user_auth_token") String user_auth_token,
                                                      @Query("query") String query,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset
    );

    /**
     * Playlist form of the search calls, read into QobuzSearchPlaylistBean.
     */
    @GET("playlist/search ")
    Observable<QobuzSearchPlaylistBean> getSearchPlaylist(@Query("app_id") String app_id,
                                                          @Query("user_auth_token") String user_auth_token,
                                                          @Query("query") String query,
                                                          @Query("limit") int limit,
                                                          @Query("offset") int offset
    );

    /**
     * Loads one playlist by playlist_id, with extra passed through as a raw string and limit and
     * offset paging the result. The token comes after the ids here, unlike the search calls, so
     * argument order differs between methods that look alike.
     */
    @GET("playlist/get")
    Observable<QobuzPlaylistBean> getPlaylistDetail(@Query("app_id") String app_id,
                                                    @Query("playlist_id") String playlist_id,
                                                    @Query("extra") String extra,
                                                    @Query("user_auth_token") String user_auth_token,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset
    );

    /**
     * Fetches one album by album_id, with no paging parameters, and parses it into TrackBean. All
     * three loaders in QobuzAlbumDetailPresenter call this method.
     */
    @GET("album/get")
    Observable<TrackBean> getAlbumTrack(@Query("app_id") String app_id,
                                        @Query("album_id") String album_id,
                                        @Query("user_auth_token") String user_auth_token
    );

    /**
     * Fetches one track; the value of the parameter named album_id is sent as track_id. The result
     * has the same ItemsBean type as the track entries of a playlist, so a single track and a
     * playlist row share one model.
     */
    @GET("track/get")
    Observable<QobuzPlaylistBean.TracksBean.ItemsBean> getTrack(@Query("app_id") String app_id,
                                                                @Query("track_id") String album_id,
                                                                @Query("user_auth_token") String user_auth_token
    );

    /**
     * This is the only call here without a user token: the tag list is requested with app_id
     * alone.
     */
    @GET("playlist/getTags")
    Observable<QobuzPlaylistTagsBean> getPlayListTags(@Query("app_id") String app_id);

    /**
     * Marks tracks as favorites by sending the track_ids string unchanged as one query value, and
     * reads the reply as ResponseEmpty. setFavoriteAlbums and setFavoriteArtist reuse this path
     * and differ only in the name of the id parameter.
     */
    @GET("favorite/create")
    Observable<ResponseEmpty> setFavoriteTracks(
            @Query("app_id") String app_id,
            @Query("track_ids") String track_ids,
            @Query("user_auth_token") String user_auth_token

    );

    /**
     * Inverse of setFavoriteTracks: it calls favorite/delete with the same track_ids parameter.
     */
    @GET("favorite/delete")
    Observable<ResponseEmpty> deleteFavoriteTracks(
            @Query("app_id") String app_id,
            @Query("track_ids") String track_ids,
            @Query("user_auth_token") String user_auth_token

    );

    /**
     * Album form of favorite/create; the parameter named track_ids is sent under the key
     * album_ids.
     */
    @GET("favorite/create")
    Observable<ResponseEmpty> setFavoriteAlbums(
            @Query("app_id") String app_id,
            @Query("album_ids") String track_ids,
            @Query("user_auth_token") String user_auth_token

    );

    /**
     * Removes albums from favorites, as the album_ids counterpart of setFavoriteAlbums.
     */
    @GET("favorite/delete")
    Observable<ResponseEmpty> deleteFavoriteAlbums(
            @Query("app_id") String app_id,
            @Query("album_ids") String album_ids,
            @Query("user_auth_token") String user_auth_token

    );

    /**
     * Artist form of favorite/create; the value of track_ids goes out under the key artist_ids.
     */
    @GET("favorite/create")
    Observable<ResponseEmpty> setFavoriteArtist(
            @Query("app_id") String app_id,
            @Query("artist_ids") String track_ids,
            @Query("user_auth_token") String user_auth_token

    );

    /**
     * Removes artists from favorites by artist_ids.
     */
    @GET("favorite/delete")
    Observable<ResponseEmpty> deleteFavoriteArtist(
            @Query("app_id") String app_id,
            @Query("artist_ids") String artist_ids,
            @Query("user_auth_token") String user_auth_token

    );

    /**
     * Asks whether one item is a favorite and parses the answer into QobuzStatus. type names the
     * kind of item that item_id refers to, so one call covers each kind the server accepts.
     */
    @GET("favorite/status")
    Observable<QobuzStatus> getIsFavorite(
            @Query("app_id") String app_id,
            @Query("type") String type,
            @Query("item_id") String item_id,
            @Query("user_auth_token") String user_auth_token

    );

    /**
     * Lists the user's favorites of the kind named by type, paged by limit and offset.
     * getFavoritesArtist and getFavoritesAlbum hit the same path with the same parameters and
     * differ only in the bean, so the type value should agree with the bean the chosen method
     * parses into.
     */
    @GET("favorite/getUserFavorites")
    Observable<UserQobuzTracksBean> getFavoritesTrack(
            @Query("app_id") String app_id,
            @Query("user_auth_token") String user_auth_token,
            @Query("type") String type,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Artist form of getUserFavorites, parsed into UserQobuzArtistsBean.
     */
    @GET("favorite/getUserFavorites")
    Observable<UserQobuzArtistsBean> getFavoritesArtist(
            @Query("app_id") String app_id,
            @Query("user_auth_token") String user_auth_token,
            @Query("type") String type,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Album form of getUserFavorites, parsed into UserQobuzAlbumsBean.
     */
    @GET("favorite/getUserFavorites")
    Observable<UserQobuzAlbumsBean> getFavoritesAlbum(
            @Query("app_id") String app_id,
            @Query("user_auth_token") String user_auth_token,
            @Query("type") String type,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Lists featured albums of the given type and genre_ids, paged. Passing null for genre_ids or
     * type makes Retrofit leave that key out of the URL. featuredAlbumsGenre has the same path and
     * parameters.
     */
    @GET("album/getFeatured")
    Observable<NewReleasesBean> featuredAlbums(@Query("app_id") String app_id,
                                               @Query("type") String type,
                                               @Query("genre_ids") String genre_ids,
                                               @Query("user_auth_token") String user_auth_token,
                                               @Query("limit") int limit,
                                               @Query("offset") int offset
    );

    /**
     * Same as featuredAlbums under another name; both return NewReleasesBean.
     */
    @GET("album/getFeatured")
    Observable<NewReleasesBean> featuredAlbumsGenre(@Query("app_id") String app_id,
                                                    @Query("type") String type,
                                                    @Query("genre_ids") String genre_ids,
                                                    @Query("user_auth_token") String user_auth_token,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset
    );

    /**
     * Featured playlists filtered by tags, with no genre_ids parameter. It parses into SceneBean,
     * like the two variants that follow.
     */
    @GET("playlist/getFeatured")
    Observable<SceneBean> featuredPlaylist(@Query("app_id") String app_id,
                                           @Query("type") String type,
                                           @Query("user_auth_token") String user_auth_token,
                                           @Query("tags") String tags,
                                           @Query("limit") int limit,
                                           @Query("offset") int offset
    );

    /**
     * Featured playlists with both genre_ids and tags; a null for either one drops that filter
     * from the URL.
     */
    @GET("playlist/getFeatured")
    Observable<SceneBean> featuredPlaylistGenre(@Query("app_id") String app_id,
                                                @Query("type") String type,
                                                @Query("genre_ids") String genre_ids,
                                                @Query("user_auth_token") String user_auth_token,
                                                @Query("tags") String tags,
                                                @Query("limit") int limit,
                                                @Query("offset") int offset
    );

    /**
     * Featured playlists filtered by genre_ids, with no tags parameter.
     */
    @GET("playlist/getFeatured")
    Observable<SceneBean> featureHomedPlaylist(@Query("app_id") String app_id,
                                               @Query("type") String type,
                                               @Query("genre_ids") String genre_ids,
                                               @Query("user_auth_token") String user_auth_token,
                                               @Query("limit") int limit,
                                               @Query("offset") int offset
    );

    /**
     * Creates a playlist called name. The reply is a single ItemsBean, the same type as each entry
     * listed by getAddPlaylist, so a new playlist fits wherever listed ones are used.
     */
    @GET("playlist/create")
    Observable<MyPlayListBean.PlaylistsBean.ItemsBean> createPlaylist(@Query("app_id") String app_id,
                                                                      @Query("user_auth_token") String user_auth_token,
                                                                      @Query("name") String name
    );

    /**
     * Lists the user's playlists into MyPlayListBean, using only app_id and the token, with no
     * sort or paging.
     */
    @GET("playlist/getUserPlaylists")
    Observable<MyPlayListBean> getAddPlaylist(@Query("app_id") String app_id,
                                              @Query("user_auth_token") String user_auth_token
    );


    /**
     * Sorted, paged listing of the user's playlists, parsed into UserQobuzPlayListBean; sort and
     * order are passed through as raw strings.
     */
    @GET("playlist/getUserPlaylists ")
    Observable<UserQobuzPlayListBean> getFavoritesPlaylist(@Query("app_id") String app_id,
                                                           @Query("user_auth_token") String user_auth_token,
                                                           @Query("sort") String sort,
                                                           @Query("order") String order,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset
    );

    /**
     * Subscribes the user to the playlist named by playlist_id.
     */
    @GET("playlist/subscribe")
    Observable<ResponseEmpty> subscribePlayList(@Query("app_id") String app_id,
                                                @Query("playlist_id") String playlist_id,
                                                @Query("user_auth_token") String user_auth_token
    );

    /**
     * Undoes subscribePlayList for the same playlist_id.
     */
    @GET("playlist/unsubscribe")
    Observable<ResponseEmpty> unsubscribePlayList(@Query("app_id") String app_id,
                                                @Query("playlist_id") String playlist_id,
                                                @Query("user_auth_token") String user_auth_token
    );

    /**
     * Deletes a playlist. Here the token comes before playlist_id, the reverse of the order in the
     * subscribe calls.
     */
    @GET("playlist/delete ")
    Observable<ResponseEmpty> deletePlaylist(@Query("app_id") String app_id,
                                             @Query("user_auth_token") String user_auth_token,
                                             @Query("playlist_id") String playlist_id
    );

    /**
     * Adds the tracks in track_ids to playlist_id, with the ids sent as a single string.
     */
    @GET("playlist/addTracks")
    Observable<ResponseEmpty> addTracksPlaylist(@Query("app_id") String app_id,
                                                @Query("playlist_id") String playlist_id,
                                                @Query("track_ids") String track_ids,
                                                @Query("user_auth_token") String user_auth_token
    );

    /**
     * Renames playlist_id to name.
     */
    @GET("playlist/update ")
    Observable<ResponseEmpty> resetNamePlaylist(@Query("app_id") String app_id,
                                                @Query("user_auth_token") String user_auth_token,
                                                @Query("playlist_id") String playlist_id,
                                                @Query("name") String name
                                                
    );

    /**
     * Removes entries from a playlist. The ids go under playlist_track_ids, a different key from
     * the track_ids used by addTracksPlaylist.
     */
    @GET("playlist/deleteTracks ")
    Observable<ResponseEmpty> removeTrackPlaylist(@Query("app_id") String app_id,
                                                  @Query("user_auth_token") String user_auth_token,
                                                  @Query("playlist_id") String playlist_id,
                                                  @Query("playlist_track_ids") String playlist_track_ids
    );

    /**
     * Fetches an artist along with the sections named in extra. Unlike the two variants below,
     * limit is a String and there is no offset; QobuzArtistDetailPresenter passes "albums,tracks"
     * and "5".
     */
    @GET("artist/get")
    Observable<QobuzArtistAlbumBean> getArtistAlbumAndTrack(@Query("app_id") String app_id,
                                                            @Query("user_auth_token") String user_auth_token,
                                                            @Query("artist_id") String artist_id,
                                                            @Query("extra") String extra,
                                                            @Query("limit") String limit
    );

    /**
     * Artist lookup with an int limit and offset, paging the section named by extra. The presenter
     * calls it with extra "albums" and limit 100.
     */
    @GET("artist/get")
    Observable<QobuzArtistAlbumBean> getArtistAlbum(@Query("app_id") String app_id,
                                                    @Query("user_auth_token") String user_auth_token,
                                                    @Query("artist_id") String artist_id,
                                                    @Query("extra") String extra,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset
    );

    /**
     * Same path and parameters as getArtistAlbum but used with extra "tracks"; both parse into
     * QobuzArtistAlbumBean.
     */
    @GET("artist/get")
    Observable<QobuzArtistAlbumBean> getArtistTrack(@Query("app_id") String app_id,
                                                    @Query("user_auth_token") String user_auth_token,
                                                    @Query("artist_id") String artist_id,
                                                    @Query("extra") String extra,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset
    );
}

/*
 * Favorites view callbacks: the favorite id set, whether an item is a favorite, remove and delete
 * success, and request failure.
 */
package com.lorvatix.ma_remote.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;

public interface ITidalFavoritesView extends IBaseView{

    void getTidalFavorites(TidalFavoriteIds tidalFavoriteIds);

    void setTidalFavoritesData(boolean isFavorite);

    void removeSuccess();

    void deleteSuccess();

    void requestFailed(String errorCode, String message);


}

/*
 * Callbacks for a features screen: the feature item list, one featured item's id at a list
 * position, or a failure.
 */
package com.lorvatix.ma_remote.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;

import java.util.List;

public interface INewView extends IBaseView{
    void getFeaturesSuccess(List<TidalGenresSecondItem> itemList);

    void getFeaturedItemSuccess(int position, String featuredItemId);

    void requestFailed(String errorCode, String message);
}

/*
 * One entry in an artist detail list. Each of the three constructors fills a different subset of
 * fields and leaves the rest null. viewType, set by the second and third constructors, is what
 * tells the kinds of entry apart.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import java.util.List;

public class QobuzArtistDetailItem {
    private String title;
    private QobuzArtistAlbumBean qobuzArtistAlbumBean;
    /**
     * Elements may be of any type, so callers must cast each one.
     */
    private List<Object> qobuzArtistAlbumTack;
    private String viewType;

    /**
     * viewType stays null with this constructor, so code that branches on viewType must handle
     * null for entries built this way.
     */
    public QobuzArtistDetailItem(QobuzArtistAlbumBean qobuzArtistAlbumBean) {
        this.qobuzArtistAlbumBean = qobuzArtistAlbumBean;
    }

    public QobuzArtistDetailItem(String title, String viewType) {
        this.title = title;
        this.viewType = viewType;
    }

    public QobuzArtistDetailItem(List<Object> qobuzArtistAlbumTack, String viewType) {
        this.qobuzArtistAlbumTack = qobuzArtistAlbumTack;
        this.viewType = viewType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QobuzArtistAlbumBean getQobuzArtistAlbumBean() {
        return qobuzArtistAlbumBean;
    }

    public void setQobuzArtistAlbumBean(QobuzArtistAlbumBean qobuzArtistAlbumBean) {
        this.qobuzArtistAlbumBean = qobuzArtistAlbumBean;
    }

    public List<Object> getQobuzArtistAlbumTack() {
        return qobuzArtistAlbumTack;
    }

    public void setQobuzArtistAlbumTack(List<Object> qobuzArtistAlbumTack) {
        this.qobuzArtistAlbumTack = qobuzArtistAlbumTack;
    }
}

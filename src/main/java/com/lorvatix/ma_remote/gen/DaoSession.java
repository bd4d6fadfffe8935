/*
 * Builds one DAO per entity type from the configs that DaoMaster prepared and keeps them for the
 * life of the session. Each config is cloned before its identity scope is set, so the scope chosen
 * here belongs to this session's copy and not to the map that DaoMaster keeps. The DAOs are also
 * registered by entity class, which lets the inherited generic methods that take only an entity
 * find the right DAO. clear empties all twelve caches in one call. Callers such as the manage
 * classes reach each table through its getter.
 */
package com.lorvatix.ma_remote.gen;

import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdComposerBean;
import com.lorvatix.ma_remote.bean.MpdDateBean;
import com.lorvatix.ma_remote.bean.MpdGenreBean;
import com.lorvatix.ma_remote.bean.MpdLabelBean;
import com.lorvatix.ma_remote.bean.MpdPerformer;
import com.lorvatix.ma_remote.bean.MusicTrackBean;
import com.lorvatix.ma_remote.bean.Stats;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of DaoMaster's configs, and each one carries the identity scope
     * its DAO uses.
     */
    private final DaoConfig artistsBeanDaoConfig;
    private final DaoConfig favoritesAlbumDaoConfig;
    private final DaoConfig favoritesArtistDaoConfig;
    private final DaoConfig favoritesTrackDaoConfig;
    private final DaoConfig mpdAlbumBeanDaoConfig;
    private final DaoConfig mpdComposerBeanDaoConfig;
    private final DaoConfig mpdDateBeanDaoConfig;
    private final DaoConfig mpdGenreBeanDaoConfig;
    private final DaoConfig mpdLabelBeanDaoConfig;
    private final DaoConfig mpdPerformerDaoConfig;
    private final DaoConfig musicTrackBeanDaoConfig;
    private final DaoConfig statsDaoConfig;

    /**
     * One DAO per table, created in the constructor and returned by the getters.
     */
    private final ArtistsBeanDao artistsBeanDao;
    private final FavoritesAlbumDao favoritesAlbumDao;
    private final FavoritesArtistDao favoritesArtistDao;
    private final FavoritesTrackDao favoritesTrackDao;
    private final MpdAlbumBeanDao mpdAlbumBeanDao;
    private final MpdComposerBeanDao mpdComposerBeanDao;
    private final MpdDateBeanDao mpdDateBeanDao;
    private final MpdGenreBeanDao mpdGenreBeanDao;
    private final MpdLabelBeanDao mpdLabelBeanDao;
    private final MpdPerformerDao mpdPerformerDao;
    private final MusicTrackBeanDao musicTrackBeanDao;
    private final StatsDao statsDao;

    /**
     * The type argument chooses the caching mode for every DAO in the session;
     * DaoMaster.newSession() passes Session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // If a DAO class was not registered in DaoMaster, get returns null and the clone call
        // throws, so the two registration lists must match.
        artistsBeanDaoConfig = daoConfigMap.get(ArtistsBeanDao.class).clone();
        artistsBeanDaoConfig.initIdentityScope(type);

        favoritesAlbumDaoConfig = daoConfigMap.get(FavoritesAlbumDao.class).clone();
        favoritesAlbumDaoConfig.initIdentityScope(type);

        favoritesArtistDaoConfig = daoConfigMap.get(FavoritesArtistDao.class).clone();
        favoritesArtistDaoConfig.initIdentityScope(type);

        favoritesTrackDaoConfig = daoConfigMap.get(FavoritesTrackDao.class).clone();
        favoritesTrackDaoConfig.initIdentityScope(type);

        mpdAlbumBeanDaoConfig = daoConfigMap.get(MpdAlbumBeanDao.class).clone();
        mpdAlbumBeanDaoConfig.initIdentityScope(type);

        mpdComposerBeanDaoConfig = daoConfigMap.get(MpdComposerBeanDao.class).clone();
        mpdComposerBeanDaoConfig.initIdentityScope(type);

        mpdDateBeanDaoConfig = daoConfigMap.get(MpdDateBeanDao.class).clone();
        mpdDateBeanDaoConfig.initIdentityScope(type);

        mpdGenreBeanDaoConfig = daoConfigMap.get(MpdGenreBeanDao.class).clone();
        mpdGenreBeanDaoConfig.initIdentityScope(type);

        mpdLabelBeanDaoConfig = daoConfigMap.get(MpdLabelBeanDao.class).clone();
        mpdLabelBeanDaoConfig.initIdentityScope(type);

        mpdPerformerDaoConfig = daoConfigMap.get(MpdPerformerDao.class).clone();
        mpdPerformerDaoConfig.initIdentityScope(type);

        musicTrackBeanDaoConfig = daoConfigMap.get(MusicTrackBeanDao.class).clone();
        musicTrackBeanDaoConfig.initIdentityScope(type);

        statsDaoConfig = daoConfigMap.get(StatsDao.class).clone();
        statsDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, because each DAO keeps the
        // scope it finds in its config when it is constructed.
        artistsBeanDao = new ArtistsBeanDao(artistsBeanDaoConfig, this);
        favoritesAlbumDao = new FavoritesAlbumDao(favoritesAlbumDaoConfig, this);
        favoritesArtistDao = new FavoritesArtistDao(favoritesArtistDaoConfig, this);
        favoritesTrackDao = new FavoritesTrackDao(favoritesTrackDaoConfig, this);
        mpdAlbumBeanDao = new MpdAlbumBeanDao(mpdAlbumBeanDaoConfig, this);
        mpdComposerBeanDao = new MpdComposerBeanDao(mpdComposerBeanDaoConfig, this);
        mpdDateBeanDao = new MpdDateBeanDao(mpdDateBeanDaoConfig, this);
        mpdGenreBeanDao = new MpdGenreBeanDao(mpdGenreBeanDaoConfig, this);
        mpdLabelBeanDao = new MpdLabelBeanDao(mpdLabelBeanDaoConfig, this);
        mpdPerformerDao = new MpdPerformerDao(mpdPerformerDaoConfig, this);
        musicTrackBeanDao = new MusicTrackBeanDao(musicTrackBeanDaoConfig, this);
        statsDao = new StatsDao(statsDaoConfig, this);

        // Maps each entity class to its DAO so that inherited session methods given only an entity
        // object can pick the matching DAO.
        registerDao(ArtistsBean.class, artistsBeanDao);
        registerDao(FavoritesAlbum.class, favoritesAlbumDao);
        registerDao(FavoritesArtist.class, favoritesArtistDao);
        registerDao(FavoritesTrack.class, favoritesTrackDao);
        registerDao(MpdAlbumBean.class, mpdAlbumBeanDao);
        registerDao(MpdComposerBean.class, mpdComposerBeanDao);
        registerDao(MpdDateBean.class, mpdDateBeanDao);
        registerDao(MpdGenreBean.class, mpdGenreBeanDao);
        registerDao(MpdLabelBean.class, mpdLabelBeanDao);
        registerDao(MpdPerformer.class, mpdPerformerDao);
        registerDao(MusicTrackBean.class, musicTrackBeanDao);
        registerDao(Stats.class, statsDao);
    }

    /**
     * Empties each DAO's cache so that later loads build fresh objects from the database, while
     * the rows themselves are untouched. This also drops cached objects left behind by bulk SQL
     * deletes, such as those in the manage classes.
     */
    public void clear() {
        artistsBeanDaoConfig.clearIdentityScope();
        favoritesAlbumDaoConfig.clearIdentityScope();
        favoritesArtistDaoConfig.clearIdentityScope();
        favoritesTrackDaoConfig.clearIdentityScope();
        mpdAlbumBeanDaoConfig.clearIdentityScope();
        mpdComposerBeanDaoConfig.clearIdentityScope();
        mpdDateBeanDaoConfig.clearIdentityScope();
        mpdGenreBeanDaoConfig.clearIdentityScope();
        mpdLabelBeanDaoConfig.clearIdentityScope();
        mpdPerformerDaoConfig.clearIdentityScope();
        musicTrackBeanDaoConfig.clearIdentityScope();
        statsDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call for the life of this session.
     */
    public ArtistsBeanDao getArtistsBeanDao() {
        return artistsBeanDao;
    }

    public FavoritesAlbumDao getFavoritesAlbumDao() {
        return favoritesAlbumDao;
    }

    public FavoritesArtistDao getFavoritesArtistDao() {
        return favoritesArtistDao;
    }

    public FavoritesTrackDao getFavoritesTrackDao() {
        return favoritesTrackDao;
    }

    public MpdAlbumBeanDao getMpdAlbumBeanDao() {
        return mpdAlbumBeanDao;
    }

    public MpdComposerBeanDao getMpdComposerBeanDao() {
        return mpdComposerBeanDao;
    }

    public MpdDateBeanDao getMpdDateBeanDao() {
        return mpdDateBeanDao;
    }

    public MpdGenreBeanDao getMpdGenreBeanDao() {
        return mpdGenreBeanDao;
    }

    public MpdLabelBeanDao getMpdLabelBeanDao() {
        return mpdLabelBeanDao;
    }

    /**
     * PerformerManage reaches the performer table through this getter.
     */
    public MpdPerformerDao getMpdPerformerDao() {
        return mpdPerformerDao;
    }

    /**
     * MusicTrackManage reaches the track table through this getter.
     */
    public MusicTrackBeanDao getMusicTrackBeanDao() {
        return musicTrackBeanDao;
    }

    /**
     * StatsManage reaches the Stats table only through this getter.
     */
    public StatsDao getStatsDao() {
        return statsDao;
    }

}

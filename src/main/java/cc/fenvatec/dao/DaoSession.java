/*
 * Builds one greenDAO session over a database. For each of the three DAO classes it copies the
 * config that DaoMaster registered, gives that copy an identity scope of the requested type and
 * creates the DAO from it. The getters then return those same three DAO instances for the life of
 * the session.
 */
package cc.fenvatec.dao;

import cc.fenvatec.bean.SearchTag;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.bean.response.VideoInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final SearchTagDao searchTagDao;
    private final CmsVodInfoDao cmsVodInfoDao;
    private final VideoInfoDao videoInfoDao;

    private final DaoConfig searchTagIdentity;
    private final DaoConfig cmsVodInfoIdentity;
    private final DaoConfig videoInfoIdentity;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache separate from other sessions built from the
        // same map. get returns null for any class that DaoMaster did not register.
        searchTagIdentity = daoConfigMap.get(SearchTagDao.class).clone();
        searchTagIdentity.initIdentityScope(type);

        cmsVodInfoIdentity = daoConfigMap.get(CmsVodInfoDao.class).clone();
        cmsVodInfoIdentity.initIdentityScope(type);

        videoInfoIdentity = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoIdentity.initIdentityScope(type);

        searchTagDao = new SearchTagDao(searchTagIdentity, this);
        cmsVodInfoDao = new CmsVodInfoDao(cmsVodInfoIdentity, this);
        videoInfoDao = new VideoInfoDao(videoInfoIdentity, this);


        // Registering by entity class lets the session's generic methods, such as insert(entity),
        // find the matching DAO.
        registerDao(SearchTag.class, searchTagDao);
        registerDao(CmsVodInfo.class, cmsVodInfoDao);
        registerDao(VideoInfo.class, videoInfoDao);
    }

    public CmsVodInfoDao getCmsVodInfoDao() {
        return cmsVodInfoDao;
    }

    public SearchTagDao getSearchTagDao() {
        return searchTagDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

}

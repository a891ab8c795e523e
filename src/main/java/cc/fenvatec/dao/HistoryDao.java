/*
 * Keeps three history tables: searched tags, CMS video play records and video info, each reached
 * through a DAO taken from App's DaoSession. Writes look up an existing row first and then insert
 * or update it, keyed on tag name, vod id, or detail/room id, so a key normally maps to one row.
 * Tag and CmsVodInfo changes post a MessageEvent on the default EventBus afterwards so listeners
 * can reload, while VideoInfo writes post nothing.
 */
package cc.fenvatec.dao;

import android.util.Log;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.SearchTag;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.bean.response.VideoInfo;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Static helpers over the three greenDAO tables; every method runs its query on the calling thread
 * against the DAOs of the current App session.
 */
public class HistoryDao {
    /**
     * 添加历史记录到历史记录表
     */
    public static class SearchTagSql {
        /**
         * Moves a tag to the newest position and trims the table. Any stored row with the same
         * name is deleted first (only the first match). If more than eight rows remain, the one
         * with the lowest _id is dropped, and then the tag is inserted. Example: nine stored tags
         * with no match gives 9 > 8, so the oldest is removed and the insert brings the count back
         * to nine.
         */
        public static final void addSearchTag(SearchTag searchTag) {
            QueryBuilder qb = searchTagDao().queryBuilder();
            qb.where(cc.fenvatec.dao.SearchTagDao.Properties.TagName.eq(searchTag.getTagName()));
            List<SearchTag> tagList = qb.list();
            if (tagList != null && tagList.size() != 0 && tagList.get(0).get_id() != null) {
                searchTagDao().delete(tagList.get(0));
            }
            QueryBuilder qb2 = searchTagDao().queryBuilder();
            qb2.orderAsc(cc.fenvatec.dao.SearchTagDao.Properties._id);
            List<SearchTag> l = qb2.list();
            if (l.size() > 8) {
                searchTagDao().delete(l.get(0));
            }
            searchTagDao().insert(searchTag);
            // Posted after the insert, so a listener that reloads through loadAll sees the new
            // tag.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageStatus.INSET_TAG_UPDATE,null));
        }


        public static final void deleteAll() {
            searchTagDao().deleteAll();
        }

        public static final List<SearchTag> loadAll() {
            QueryBuilder qb = searchTagDao().queryBuilder();
            // Highest _id first, the reverse of the order that addSearchTag uses to choose the row
            // to evict.
            qb.orderDesc(cc.fenvatec.dao.SearchTagDao.Properties._id);
            return qb.list();
        }
    }


    /**
     * 插入视频到CmsVodInfo历史记录表
     */
    public static class CmsVodInfoSql {

        /**
         * Upserts a play record keyed by VodId. A new VodId is inserted as given. For an existing
         * one, only the non-null fields of the argument overwrite the stored row, so a caller can
         * pass a partial object, such as one carrying only currentPlayTime, without wiping other
         * columns. Either way DataTime is set to now, and queryPage sorts on that column.
         */
        public static final void insert(final CmsVodInfo cmsVodInfo) {

            WhereCondition p = CmsVodInfoDao.Properties.VodId.eq(cmsVodInfo.getVodId());
            QueryBuilder qb = cmsVodInfoDao().queryBuilder();
            qb.where(p);
            List<CmsVodInfo> cmsVodInfoList = qb.list();
            if (cmsVodInfoList == null || cmsVodInfoList.size() == 0) {
                //记录时间并插入
                cmsVodInfo.setDataTime(new Date().getTime());
                cmsVodInfoDao().insert(cmsVodInfo);
                Log.e(TAG, "执行insert");
            } else {
                //用传入的非空字段更新已有记录
                CmsVodInfo dataSour = cmsVodInfoList.get(0);
                if (cmsVodInfo.getUrlPosition() != null) {
                    dataSour.setUrlPosition(cmsVodInfo.getUrlPosition());
                }
                if (cmsVodInfo.getVodPlayListPosition() != null) {
                    dataSour.setVodPlayListPosition(cmsVodInfo.getVodPlayListPosition());
                }
                if (cmsVodInfo.getVodPic() != null) {
                    dataSour.setVodPic(cmsVodInfo.getVodPic());
                }
                if (cmsVodInfo.getUrlPosition() != null) {
                    dataSour.setUrlPosition(cmsVodInfo.getUrlPosition());
                }
                if (cmsVodInfo.getCurrentPlayTime() != null) {
                    dataSour.setCurrentPlayTime(cmsVodInfo.getCurrentPlayTime());
                }
                if (cmsVodInfo.getVodName() != null) {
                    dataSour.setVodName(cmsVodInfo.getVodName());
                }
                if (cmsVodInfo.getRemark() != null) {
                    dataSour.setRemark(cmsVodInfo.getRemark());
                }
                if (cmsVodInfo.getDuration() != null) {
                    dataSour.setDuration(cmsVodInfo.getDuration());
                }
                if (cmsVodInfo.getCurrentPosition() != null) {
                    dataSour.setCurrentPosition(cmsVodInfo.getCurrentPosition());
                }
                if (cmsVodInfo.getTopTime() != null) {
                    dataSour.setTopTime(cmsVodInfo.getTopTime());
                }
                if (cmsVodInfo.getAfterTime() != null) {
                    dataSour.setAfterTime(cmsVodInfo.getAfterTime());
                }
                Log.e(TAG, "执行update");
                if (cmsVodInfo.isTopAfterEnable() != null){
                    Log.e(TAG, "z执行isTopAfterEnable");
                    dataSour.setTopAfterEnable(cmsVodInfo.isTopAfterEnable());
                }
                // Refreshing DataTime on every update moves this record to the front of
                // queryPage's results.
                dataSour.setDataTime(new Date().getTime());
                cmsVodInfoDao().update(dataSour);
            }
            // Posted on both the insert and the update paths.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_DB_UPDATE_GETVIDEOINFOLIMIT,null));
            Log.e(TAG, "CmsVodInfoSql insert: " + cmsVodInfo.getVodId() + "添加成功 ");

        }

        /**
         * currentPage counts from 1. Page 3 with pageSize 10 gives offset 20 and returns the 21st
         * to 30th most recently touched records.
         */
        public static final List<CmsVodInfo> queryPage(int currentPage, int pageSize) {
            QueryBuilder qb = cmsVodInfoDao().queryBuilder();
            qb.orderDesc(CmsVodInfoDao.Properties.DataTime);
            qb.offset((currentPage-1)*pageSize);
            qb.limit(pageSize);
            return qb.list();
        }

        /**
         * Posts the update event only when a row was found and deleted. An unknown id does
         * nothing.
         */
        public static final void deleteByVodId(long vodId) {
            CmsVodInfo cmsVodInfo = findByVodId(vodId);
            if (cmsVodInfo != null) {
                cmsVodInfoDao().delete(cmsVodInfo);
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_DB_UPDATE_GETVIDEOINFOLIMIT,null));
            }
        }

        /**
         * Posts the event every time, even when the table was already empty.
         */
        public static final void deleteAll() {
            cmsVodInfoDao().deleteAll();
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_DB_UPDATE_GETVIDEOINFOLIMIT,null));
        }

        /**
         * Returns the first row with the id, or null when there is none.
         */
        public static final CmsVodInfo findByVodId(Long vodId) {
            QueryBuilder qb = cmsVodInfoDao().queryBuilder();
            qb.where(CmsVodInfoDao.Properties.VodId.eq(vodId));
            List<CmsVodInfo> l = qb.list();
            if (l == null || l.size() == 0) {
                return null;
            } else {
                return l.get(0);
            }
        }
    }


    public static class VideoInfoSql {
        /**
         * Upserts by a key that depends on the entry type: getIsLive() equal to 1 matches on
         * RoomId, and any other value matches on VDetailId. On a match only one column changes.
         * Non-live entries take the argument's vRemake, even when it is null, while live entries
         * get VCreateTime set to the current epoch milliseconds as a string. Every other field of
         * the argument is ignored, and no event is posted.
         */
        public static final void insert(final VideoInfo videoInfo) {
            WhereCondition p;
            if (videoInfo.getIsLive() != 1) {
                p = cc.fenvatec.dao.VideoInfoDao.Properties.VDetailId.eq(videoInfo.getVDetailId());
            } else {
                p = cc.fenvatec.dao.VideoInfoDao.Properties.RoomId.eq(videoInfo.getRoomId());
            }

            QueryBuilder qb = videoInfoDao().queryBuilder();
            qb.where(p);
            List<VideoInfo> videoInfoList = qb.list();
            if (videoInfoList == null || videoInfoList.size() == 0) {
                videoInfoDao().insert(videoInfo);

            } else {
                VideoInfo dataSour = videoInfoList.get(0);
                if (videoInfo.getIsLive() != 1) {
                    dataSour.setvRemake(videoInfo.getvRemake());
                } else {
                    dataSour.setVCreateTime(new Date().getTime() + "");
                }

                videoInfoDao().update(dataSour);
            }
        }

        public static final void delete(VideoInfo videoInfo) {
            videoInfoDao().delete(videoInfo);
        }

        public static final void update(VideoInfo videoInfo) {

            videoInfoDao().update(videoInfo);
        }


    }

    public static String TAG = "DBUtils";
    /**
     * Taken from the current App's DaoSession on every call, so a restart's new session is used.
     */
    private static cc.fenvatec.dao.SearchTagDao searchTagDao() { return App.getInstance().getDaoSession().getSearchTagDao(); }
    private static cc.fenvatec.dao.VideoInfoDao videoInfoDao() { return App.getInstance().getDaoSession().getVideoInfoDao(); }
    private static CmsVodInfoDao cmsVodInfoDao() { return App.getInstance().getDaoSession().getCmsVodInfoDao(); }

}

package cc.fenvatec.dao.local;

import cc.fenvatec.dao.HistoryDao;

/**
 * The VIDEO_INFO store under the name the older screens use; insert(VideoInfo) is
 * HistoryDao.VideoInfoSql.insert.
 */
public class VideoInfoDao extends HistoryDao.VideoInfoSql {
}

package cc.fenvatec.bean.cms;

/**
 * 观看历史记录表实体类: one row per video, keyed on vodId and stored by CmsVodInfoDao.
 **/
public class CmsVodInfo {

    private Long vodId;
    private String vodName;
    private String vodPic;
    /**
     * Name of the episode last watched.
     */
    private String remark;
    private Integer vodPlayListPosition;
    private Integer urlPosition;
    /**
     * Playback position and length in milliseconds.
     */
    private Long currentPosition;
    private Long duration;
    private Long currentPlayTime;
    /**
     * Seconds to skip at the start and at the end when skipping is on.
     */
    private Integer topTime;
    private Integer afterTime;
    private Boolean topAfterEnable;
    /**
     * Epoch milliseconds of the last change; the history list is newest first by this.
     */
    private Long dataTime;

    /**
     * List selection state on screen only; not stored.
     */
    public boolean isSelected;

    public CmsVodInfo() {
    }

    public Long getVodId() {
        return vodId;
    }

    public void setVodId(Long vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getVodPlayListPosition() {
        return vodPlayListPosition;
    }

    public void setVodPlayListPosition(Integer vodPlayListPosition) {
        this.vodPlayListPosition = vodPlayListPosition;
    }

    public Integer getUrlPosition() {
        return urlPosition;
    }

    public void setUrlPosition(Integer urlPosition) {
        this.urlPosition = urlPosition;
    }

    public Long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(Long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getCurrentPlayTime() {
        return currentPlayTime;
    }

    public void setCurrentPlayTime(Long currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    public Integer getTopTime() {
        return topTime;
    }

    public void setTopTime(Integer topTime) {
        this.topTime = topTime;
    }

    public Integer getAfterTime() {
        return afterTime;
    }

    public void setAfterTime(Integer afterTime) {
        this.afterTime = afterTime;
    }

    public Boolean isTopAfterEnable() {
        return topAfterEnable;
    }

    public void setTopAfterEnable(Boolean topAfterEnable) {
        this.topAfterEnable = topAfterEnable;
    }

    public Long getDataTime() {
        return dataTime;
    }

    public void setDataTime(Long dataTime) {
        this.dataTime = dataTime;
    }
}

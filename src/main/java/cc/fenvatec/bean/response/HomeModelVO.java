/*
 * Carries the same home-module data as HomeModelBean: icon, name, category id, the VideoInfo list,
 * and the SortBean list, more flag and moreType for the "more" view. Unlike HomeModelBean, it
 * keeps every field private, so all access goes through the getters and setters. It has no
 * recommendType field.
 */
package cc.fenvatec.bean.response;

import java.util.List;

public class HomeModelVO {
    private String iconPic;    //首页每条模块的图标
    private String modelName;  //首页每条模块名称
    private String type;     //首页每条模块的分类id
    private List<VideoInfo> dataInfoList;

    /**
     * 首页更多TVlist
     */
    private List<SortBean> tvSortBean;        //首页更多视频列表参数
    private boolean more;                   // 是否更多参数
    private String moreType; //接口调用参考参数

    /**
     * Sets only the display fields; tvSortBean and moreType stay null and more stays false until
     * their setters run.
     */
    public HomeModelVO(String iconPic, String modelName, String type,
               List<VideoInfo> dataInfoList) {
        this.iconPic = iconPic;
        this.modelName = modelName;
        this.type = type;
        this.dataInfoList = dataInfoList;
    }

    public HomeModelVO() {
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's contents.
     */
    public List<VideoInfo> getDataInfoList() {
        return dataInfoList;
    }

    public String getIconPic() {
        return iconPic;
    }

    public String getModelName() {
        return modelName;
    }

    public String getMoreType() {
        return moreType;
    }

    public List<SortBean> getTvSortBean() {
        return tvSortBean;
    }

    public String getType() {
        return type;
    }

    public boolean isMore() {
        return more;
    }

    public void setDataInfoList(List<VideoInfo> dataInfoList) {
        this.dataInfoList = dataInfoList;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setMoreType(String moreType) {
        this.moreType = moreType;
    }

    public void setTvSortBean(List<SortBean> tvSortBean) {
        this.tvSortBean = tvSortBean;
    }

    public void setType(String type) {
        this.type = type;
    }

}

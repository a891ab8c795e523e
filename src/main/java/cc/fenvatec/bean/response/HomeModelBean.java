/*
 * Describes one home-screen module: an icon, a module name, a category id and the VideoInfo items
 * it lists, plus a SortBean list, a more flag and moreType for a "more" view, and a recommendType.
 * Every field is public, and all but recommendType also have a getter and setter, so code may use
 * either route and both reach the same field. The four-argument constructor fills only the display
 * fields.
 */
package cc.fenvatec.bean.response;

import java.util.List;

public class HomeModelBean {
    public String iconPic;    //首页每条模块的图标
    public String modelName;  //首页每条模块名称
    public String type;     //首页每条模块的分类id
    public List<VideoInfo> dataInfoList;


    /**
     * 首页更多TVlist
     */
    public List<SortBean> tvSortBean;        //首页更多视频列表参数
    public  boolean more;                   // 是否更多参数
    public String moreType; //接口调用参考参数
    /**
     * Has no getter or setter, so it is reached only through the public field and stays 0 unless
     * assigned.
     */
    public int recommendType;

    public HomeModelBean(String iconPic, String modelName, String type,
                         List<VideoInfo> dataInfoList) {
        this.iconPic = iconPic;
        this.modelName = modelName;
        this.type = type;
        this.dataInfoList = dataInfoList;
    }

    /**
     * Leaves every field at its Java default: null references, more false and recommendType 0.
     */
    public HomeModelBean() {
    }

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

/*
 * Describes one playable source: a tile, a jxUrl, a typeId and a list of vipVideoUrlList entries,
 * plus selection state (previousIsSelectIndex, isSelected, isChange, position) and extra strings.
 * All fields are public, and only position also has a getter and setter. Four constructors set
 * overlapping subsets of these fields and leave the rest at their defaults.
 */
package cc.fenvatec.bean.response;

import java.io.Serializable;
import java.util.List;

public class VideoUrl implements Serializable {
    public String tile;
    public String jxUrl;
    public int typeId;
    public List<vipVideoUrlList> vipVideoUrlLists;
    public int previousIsSelectIndex;
    public boolean isSelected;
    public boolean isChange;
    public int position;
    public String url_count;
    public String show;
    public String headers;
    public String niId;

    /**
     * The only constructor that sets tile; the others leave it null.
     */
    public VideoUrl(String tile, String jxUrl, List<vipVideoUrlList> vipVideoUrlLists, int typeId) {
        this.tile = tile;
        this.jxUrl = jxUrl;
        this.vipVideoUrlLists = vipVideoUrlLists;
        this.typeId = typeId;
    }



    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Omits url_count, show, headers and niId, so those never appear in this text.
     */
    @Override
    public String toString() {
        return "VideoUrl{" +
                "tile='" + tile + '\'' +
                ", jxUrl='" + jxUrl + '\'' +
                ", typeId=" + typeId +
                ", vipVideoUrlLists=" + vipVideoUrlLists +
                ", previousIsSelectIndex=" + previousIsSelectIndex +
                ", isSelected=" + isSelected +
                ", isChange=" + isChange +
                ", position=" + position +
                '}';
    }

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public VideoUrl() {
    }

    public VideoUrl(String jxUrl, List<vipVideoUrlList> vipVideoUrlLists, int typeId) {
        this.jxUrl = jxUrl;
        this.vipVideoUrlLists = vipVideoUrlLists;
        this.typeId = typeId;
    }

    public VideoUrl(String jxUrl, List<vipVideoUrlList> vipVideoUrlLists, int typeId, int previousIsSelectIndex) {
        this.jxUrl = jxUrl;
        this.vipVideoUrlLists = vipVideoUrlLists;
        this.typeId = typeId;
        this.previousIsSelectIndex = previousIsSelectIndex;
    }

    /**
     * change is a boxed Boolean assigned to a primitive field, so passing null throws
     * NullPointerException during construction.
     */
    public VideoUrl(String jxUrl, List<vipVideoUrlList> vipVideoUrlLists, int typeId, int previousIsSelectIndex,Boolean change) {
        this.jxUrl = jxUrl;
        this.vipVideoUrlLists = vipVideoUrlLists;
        this.typeId = typeId;
        this.previousIsSelectIndex = previousIsSelectIndex;
        this.isChange=change;
    }
}

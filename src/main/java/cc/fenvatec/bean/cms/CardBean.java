/*
 * Serializable card that holds a titled list of videos plus a page counter. It can be filled by
 * Gson or by the two-argument constructor.
 */
package cc.fenvatec.bean.cms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardBean implements Serializable {
    private static final long serialVersionUID = -2762598421940579987L;

    /**
     * Gson calls the no-arg constructor, so page stays 1 unless the data supplies it.
     */
    private int page = 1;
    /**
     * When reading, Gson fills title from "name" or "cat_name". When writing, it emits "name".
     */
    @SerializedName(value = "name", alternate = "cat_name")
    private String title;
    private List<VodBean> vods;

    public CardBean() {
    }

    public int getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public List<VodBean> getVods() {
        return vods;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVods(List<VodBean> vods) {
        this.vods = vods;
    }

    public CardBean(String title, List<VodBean> vods) {
        this.title = title;
        this.vods = vods;
    }
}

package cc.fenvatec.bean.response;

import java.io.Serializable;

/**
 * One episode of a playback source: its title and play url.
 */
public class vipVideoUrlList implements Serializable {
    public String vTitle;
    public String vUrl;
    public boolean isSelect;
    /**
     * Marks a blank placeholder cell in the episode grid.
     */
    public boolean fag;
    /**
     * 1 lays the picker out in one column for long titles; otherwise three.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}

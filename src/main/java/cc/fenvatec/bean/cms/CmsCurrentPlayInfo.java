/*
 * Pairs one play list with one URL, both typed by StickyTitleAdapter.CmsDetailInfo. This lets the
 * two be passed around and replaced together as the current play choice.
 */
package cc.fenvatec.bean.cms;

import cc.fenvatec.adapter.StickyTitleAdapter;

public class CmsCurrentPlayInfo {
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList playList;
    private StickyTitleAdapter.CmsDetailInfo.Url url;

    /**
     * Stores both values as given, and nothing here checks that url comes from playList.
     */
    public CmsCurrentPlayInfo(StickyTitleAdapter.CmsDetailInfo.VodPlayList playList, StickyTitleAdapter.CmsDetailInfo.Url url) {
        this.playList = playList;
        this.url = url;
    }

    public StickyTitleAdapter.CmsDetailInfo.VodPlayList getPlayList() {
        return playList;
    }

    public StickyTitleAdapter.CmsDetailInfo.Url getUrl() {
        return url;
    }

    public void setPlayList(StickyTitleAdapter.CmsDetailInfo.VodPlayList playList) {
        this.playList = playList;
    }

    public void setUrl(StickyTitleAdapter.CmsDetailInfo.Url url) {
        this.url = url;
    }
}

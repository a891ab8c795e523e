package cc.fenvatec.bean.cms;

import cc.fenvatec.adapter.StickyTitleAdapter;

import java.util.List;

/**
 * One page of comments on a video.
 */
public class CommentListBean {

    public List<StickyTitleAdapter.CmsDetailInfo.CommentList> comment_list;
}

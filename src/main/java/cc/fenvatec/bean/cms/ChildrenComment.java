/*
 * Holder for child comments, typed by StickyTitleAdapter's nested CommentList.
 */
package cc.fenvatec.bean.cms;

import cc.fenvatec.adapter.StickyTitleAdapter;

import java.util.List;

public class ChildrenComment {
    public List<StickyTitleAdapter.CmsDetailInfo.CommentList> children_comment_list;
}

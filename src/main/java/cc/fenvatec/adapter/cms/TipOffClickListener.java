/*
 * Handles a tap on a comment's report icon by showing an XPopup confirm dialog built from the
 * comment's name and content. Confirming hands control to TipOffConfirmListener, which reads
 * adapter and commentList from this listener.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;

import cc.fenvatec.adapter.StickyTitleAdapter;

import com.lxj.xpopup.XPopup;

class TipOffClickListener implements View.OnClickListener{
    final StickyTitleAdapter.CmsDetailInfo.CommentList commentList;
    final ReviewnfoChildAdapter adapter;
    TipOffClickListener(ReviewnfoChildAdapter adapter,StickyTitleAdapter.CmsDetailInfo.CommentList commentList){
        this.adapter=adapter;
        this.commentList=commentList;
    }
    @Override
    public void onClick(View v) {
        String message="确定举报"+commentList.getComment_name()+":"+commentList.getComment_content()+"？";

        XPopup.Builder builder = new XPopup.Builder(adapter.getAdapterContext());
        // With isDestroyOnDismiss set, the popup is released when it closes, and each tap builds a
        // new dialog.
        builder.isDestroyOnDismiss(true);
        // No cancel listener is given, so cancelling only closes the dialog; false for
        // isHideCancel keeps the cancel button visible.
        builder.asConfirm("提示", message,
                        "取消", "确定", new TipOffConfirmListener(this), null, false)
                .show();
    }
}

/*
 * On confirmation, reports the comment held by the originating TipOffClickListener through that
 * listener's adapter, passing the comment's id to commentTipOff.
 */
package cc.fenvatec.adapter.cms;

import com.lxj.xpopup.interfaces.OnConfirmListener;

class TipOffConfirmListener implements OnConfirmListener{
    final TipOffClickListener clickListener;
    TipOffConfirmListener(TipOffClickListener clickListener){
        this.clickListener=clickListener;
    }
    @Override
    public void onConfirm() {
        clickListener.adapter.commentTipOff(clickListener.commentList.getComment_id());

    }
}

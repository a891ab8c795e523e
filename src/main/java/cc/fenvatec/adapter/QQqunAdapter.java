/*
 * Lists QqGroupItem entries as item_qun_type rows, showing only each item's name.
 */
package cc.fenvatec.adapter;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.ui.dialog.QqGroupDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QQqunAdapter extends BaseQuickAdapter<QqGroupDialog.QqGroupItem, BaseViewHolder> {

    public QQqunAdapter(@Nullable List<QqGroupDialog.QqGroupItem> data) {
        super(R.layout.item_qun_type, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, QqGroupDialog.QqGroupItem item) {
        // Only the name is bound, so the layout's other views keep whatever the layout defines.
        helper.setText(R.id.tv_qq_name,item.name);
    }


}

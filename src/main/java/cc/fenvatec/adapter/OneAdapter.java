/*
 * Shows strings as rows of item_one, writing each into tv_name; it starts with no data, since null
 * is passed as the initial list.
 */
package cc.fenvatec.adapter;

import cc.fenvatec.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One text row per string (item_one).
 */
public class OneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OneAdapter() {
        super(R.layout.item_one, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}

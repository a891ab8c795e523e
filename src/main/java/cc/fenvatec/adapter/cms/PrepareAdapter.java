/*
 * Shows each plain string as a tag in an item_video_type_tag2 row.
 */
package cc.fenvatec.adapter.cms;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrepareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PrepareAdapter(@Nullable List<String> data) {
        super(R.layout.item_video_type_tag2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_tg_name) ;
        helper.setText(R.id.tv_tg_name , item);
    }

}

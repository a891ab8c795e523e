/*
 * Renders video type tags in item_video_type_tag rows and marks checked tags through the
 * TextView's selected state.
 */
package cc.fenvatec.adapter.cms;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.NewTypeTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewVideoTypeAdapter extends BaseQuickAdapter<NewTypeTagBean, BaseViewHolder> {

    public NewVideoTypeAdapter(@Nullable List<NewTypeTagBean> data) {
        super(R.layout.item_video_type_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTypeTagBean item) {
        TextView textView = helper.getView(R.id.tv_tg_name) ;
        // Both branches set the state so that a recycled tag never keeps another item's highlight.
        if(item.ischecked) {
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
        helper.setText(R.id.tv_tg_name , item.name);
    }

}

/*
 * Binds each device from the given list to one row of the item_video_resouce_dialog_type layout
 * and writes the label into tv_num.
 */
package cc.fenvatec.adapter;

import androidx.annotation.Nullable;

import cc.fenvatec.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Lists cast target devices; each row shows the device's name followed by its uid.
 */
public class DeviceDialogAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {
    public DeviceDialogAdapter(@Nullable List<LelinkServiceInfo> data) {
        super(R.layout.item_video_resouce_dialog_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        helper.setText(R.id.tv_num, item.getName()+" uid:"+item.getUid());
    }
}

/*
 * When the bottom sheet is created, it fills a ListView with ClingManager's DMR devices and shows
 * tv_no_devices while the list is empty. A tap stores the chosen device in ClingManager, posts
 * PLAY_PROJECTION_SCREEN_SUCCESS with true on the default EventBus, and closes the sheet.
 */
package cc.fenvatec.toupin.dlan;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.DeviceListAdapter;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;

import com.lxj.xpopup.core.BottomPopupView;
import com.nesp.android.cling.service.manager.ClingManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet listing the DLNA renderers found on the network. Choosing one selects it for casting
 * and posts event 9004 (casting on), so the player sends the current episode to it.
 */
public class DlanListPopBack extends BottomPopupView {

    public DlanListPopBack(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DeviceListAdapter adapter = new DeviceListAdapter(getContext());
        ListView listView = findViewById(R.id.lv_devices);
        listView.setEmptyView(findViewById(R.id.tv_no_devices));
        listView.setAdapter(adapter);
        // searchDevices starts a search, but the adapter is filled once, right after, with what
        // getDmrDevices returns at that moment. Nothing here adds devices found later.
        ClingManager.getInstance().searchDevices();
        adapter.addAll(ClingManager.getInstance().getDmrDevices());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter, which holds exactly the devices added above.
                ClingManager.getInstance().setSelectedDevice(adapter.getItem(position));
                // The device is set before the event is posted, so a handler that reads
                // ClingManager's selection sees this device.
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_PROJECTION_SCREEN_SUCCESS, true));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dlan_list;
    }
}

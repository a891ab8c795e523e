/*
 * Playback-speed picker that shows a fixed list of six speeds in a RecyclerView. A click stores
 * the row index as speedPosition in the shared player settings and flags only that row as
 * selected. It then turns the label into a float and posts it as PLAY_SPEED_MESSAGE. initView must
 * run before initData, which builds the list and restores the stored position.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsSpeedAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.SpeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @dec 倍速设置
 **/
public class SpeedSettingPage extends BaseProgressView {

    private LinearLayout topLayout;
    private RecyclerView recyclerView;
    private Context hostContext;
    private CmsSpeedAdapter speedAdapter;

    public SpeedSettingPage(Context context) {
        super(context);
        hostContext = context;
    }

    /**
     * This page reacts to no bus events.
     */
    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }

    @Override
    public void initData() {
        super.initData();
        // speedPosition stores an index into this list, so the order is part of the stored
        // setting: 0 is 2.0X and 3 is 1.00X. Reordering the list changes what saved values mean.
        List<SpeedBean> data = new ArrayList<>();
        data.add(new SpeedBean("2.0X"));
        data.add(new SpeedBean("1.5X"));
        data.add(new SpeedBean("1.25X"));
        // 1.00X is the only entry created already selected.
        data.add(new SpeedBean("1.00X", true));
        data.add(new SpeedBean("0.75X"));
        data.add(new SpeedBean("0.5X"));
        speedAdapter = new CmsSpeedAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                App.getPlayerSettingInfo().speedPosition = position;
                SpeedBean bean = (SpeedBean) adapter.getData().get(position);
                // Clearing every flag before setting one keeps exactly one row selected;
                // notifyDataSetChanged redraws all six rows.
                for (SpeedBean datum : (List<SpeedBean>) adapter.getData()) {
                    datum.isSelected = false;
                }
                bean.isSelected = true;
                adapter.notifyDataSetChanged();
                // Removing "X" leaves the number, so "1.25X" becomes 1.25f. A label that is not a
                // number followed by X makes Float.valueOf throw NumberFormatException.
                float speed = Float.valueOf(bean.speedName.replace("X", ""));
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, speed));
            }
        });
        // The stored speedPosition is passed to the adapter after the click listener is in place.
        speedAdapter.setOnItemClick(recyclerView, App.getPlayerSettingInfo().speedPosition);
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.video_setting_play_setting_page_speed, null);
        recyclerView = view.findViewById(R.id.video_setting_play_setting_page_speed_recycler_view);
        topLayout = view.findViewById(R.id.ll_top);
        // The shared layout's top bar is hidden on this page.
        topLayout.setVisibility(View.GONE);
        return view;
    }
}

/*
 * Shows a full-width dialog that lists cast receivers found by LelinkSourceSDK and connects to the
 * one tapped. The constructor first builds the views and the adapter over deviceList. It then
 * routes the SDK's browse, connect and play callbacks, plus a network broadcast receiver, into
 * deviceListener and starts browsing. Browse results replace deviceList on the handler's thread.
 * On connect the receiver is stored in CastHelper, a DLL_OK event is posted and the dialog closes.
 * Closing the dialog by any path unregisters the network receiver through the dismiss listener.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.DeviceDialogAdapter;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.toupin.CastHelper;
import cc.fenvatec.toupin.CastListener;
import cc.fenvatec.toupin.NetworkReceiver;
import cc.fenvatec.toupin.manager.CastListenerManager;
import cc.fenvatec.toupin.manager.CastStateManager;
import cc.fenvatec.util.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

//========= 自定义全屏的dialog =================================================================================
public class DeviceDialog extends BaseDialog {
    DeviceDialogAdapter adapter;
    /**
     * Receiver chosen in the list; it is set before connect is called and is attached to each play
     * request.
     */
    LelinkServiceInfo selectedInfo;

    /**
     * Bound to the looper of the thread that constructs the dialog, so posted list updates run
     * there; messages get no handling of their own.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };
    private NetworkReceiver networkReceiver;
    RecyclerView devicesRecyclerView;

    /**
     * This is the same list instance the adapter is given, so it must be changed in place, never
     * reassigned.
     */
    private List<LelinkServiceInfo> deviceList = new ArrayList<>();

    private final CastListener deviceListener = new CastListener() {
        @Override
        public void onNetworkConnected() {

        }

        @Override
        public void onNetworkDisconnected() {

        }

        @Override
        public void onBrowse(List<LelinkServiceInfo> list) {
            // The list is replaced in place because the adapter holds this same list instance; the
            // replacement and redraw are posted to the handler.
            final List<LelinkServiceInfo> result = new ArrayList<>(list);
            Log.e("TGA", list.size() + "-----");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deviceList.clear();
                    deviceList.addAll(result);
                    adapter.notifyDataSetChanged();

                }
            });
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info) {

        }

        // Stores the connected receiver in CastHelper, announces it over EventBus and dismisses,
        // which also fires the dismiss listener set in initCast.
        @Override
        public void onConnect(LelinkServiceInfo info) {
            CastHelper.getInstance().setServiceInfo(info);
            EventBus.getDefault().post(new MessageEvent(MessageStatus.DLL_OK, null));
            dismiss();
        }

    };

    /**
     * initViews must come before initCast, because browse results posted after browsing starts use
     * the adapter created in initViews.
     */
    public DeviceDialog(Context context) {
        super(context);
        this.initViews();
        this.initCast();
    }

    private void initViews() {
        TextView tvDiss = this.dialog.findViewById(R.id.tv_diss);
        TextView tvdevices = this.dialog.findViewById(R.id.tv_devices);

        View button = this.dialog.findViewById(R.id.btn_play);
        devicesRecyclerView = this.dialog.findViewById(R.id.rm_devices);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts a fixed demo URL as type 102 through selectedInfo; with type 102 the album
                // details in play are skipped.
                play("http://cdn.hpplay.com.cn/demo/demo_01_1080.mp4", 102, false);
            }
        });
        tvDiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing here also unregisters the network receiver through the listener set
                // in initCast, and CastHelper is released as well.
                dialog.dismiss();
                CastHelper.getInstance().release();
            }
        });
        //投屏dialog
        devicesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DeviceDialogAdapter(deviceList);
        devicesRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped receiver before asking the SDK to connect; the outcome comes
                // back later through the connect listener routed to deviceListener.
                selectedInfo = deviceList.get(position);
                LelinkSourceSDK.getInstance().connect(deviceList.get(position));
            }
        });
    }

    private void initCast() {
        CastListenerManager listenerManager = CastListenerManager.getInstance();
        // The manager's browse, connect and play listeners are handed to the SDK below and report
        // to deviceListener.
        listenerManager.setCastListener(deviceListener);
        //获取初始化实例:
        LelinkSourceSDK lelinkPlayer = LelinkSourceSDK.getInstance();
        lelinkPlayer.setBrowseResultListener(listenerManager.getBrowseListener());
        lelinkPlayer.setConnectListener(listenerManager.getConnectListener());
        lelinkPlayer.setPlayListener(listenerManager.getPlayerListener());
        lelinkPlayer.setRelevantInfoListener(CastStateManager.getInstance().getStateListener());
        lelinkPlayer.setSdkInitInfo(context, AppConfig.getChannelCredentials().getAppId(), AppConfig.getChannelCredentials().getAppKey());
        lelinkPlayer.bindSdk();
        networkReceiver = new NetworkReceiver();
        // Network changes reach the same deviceListener, whose network callbacks do nothing.
        networkReceiver.setCastListener(deviceListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is registered on the given context and unregistered when the dialog closes.
        context.registerReceiver(networkReceiver, filter);
        // A Dialog keeps a single dismiss listener, so setting another one elsewhere would stop
        // the receiver from being unregistered.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                releaseReceiver();
            }
        });

        LelinkSourceSDK.getInstance().startBrowse(true, true);
    }

    /**
     * Builds the play request; when isLocal is false the URL is passed to setUrl, otherwise it goes
     * to setLocalPath.
     */
    private void play(String url, int type, boolean isLocal) {
        // Only type 101 gets the album, artist and creator fields; the 102 sent from the play
        // button leaves the asset with just its name.
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        if (isLocal) {//本地资源 需要添加本地服务地址
            info.setLocalPath(url);
        } else {//互联网资源
            info.setUrl(url);
        }
        info.setType(type);
        // The URL is set here again after the branch, whatever isLocal is.
        info.setUrl(url);
        MediaAssetBean bean = new MediaAssetBean();
        bean.setName("测试资源");
        if (type == 101) {
            bean.setAlbum("专辑-xxx");
            bean.setAlbumArtURI("https://img2.baidu.com/it/u=2192265457,2884791613&fm=26&fmt=auto");
            bean.setActor("艺术家-xxx");
            bean.setCreator("创造者-xxx");
        }
        info.setMediaAsset(bean);
        // selectedInfo stays null until an item is tapped, so a play before that passes no
        // receiver.
        info.setLelinkServiceInfo(selectedInfo);
        LelinkSourceSDK.getInstance().startPlayMedia(info);
    }


    /**
     * Clearing the field makes repeated dismissals skip unregisterReceiver, which throws for a
     * receiver that is no longer registered.
     */
    private void releaseReceiver() {
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * Called from the BaseDialog constructor, before this class's own fields are initialized.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.devices_dialog;
    }
}

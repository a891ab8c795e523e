/*
 * Lists the entries of one category in a two-column grid fetched page by page from the server. The
 * category id and title arrive under the "id" and "title" keys that HuyaTypeAc puts in the
 * launching intent. setAdapter triggers an automatic refresh, so onRefresh resets page_index to 1
 * and calls getZhanQiGamesType, and load-more calls the same method for the next page. A tap on an
 * entry whose isLive is not 1 hands it to HomeFragment2.getVideoUrlList.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.HuyaRoomAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.HomeFragment2;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.util.SpaceDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HuYaTypeInfoAc extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.info_list)
    RecyclerView infoList;
    @BindView(R.id.info_smartrefresh)
    SmartRefreshLayout infoSmartrefresh;
    /**
     * Wraps roomData, which is the list that the success callback clears and fills before it
     * notifies the adapter.
     */
    HuyaRoomAdapter zhanQiRoomAdapter;
    List<VideoInfo> roomData = new ArrayList<>();
    /**
     * Only page_index goes into the request. It is 1-based and moves forward only after a
     * successful response.
     */
    int page_size = 20, load_size = 20, page_index = 1;
    /**
     * The category id sent as "gameId". It stays an empty string until initData reads the
     * launching extras.
     */
    String id = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int intView() {
        return R.layout.ac_huya;
    }

    @Override
    protected void initData() {
        // Sets up the immersion bar around the toolbar, with keyboard handling, before the title
        // and the list are set up.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
        id = getStringIntData("id");
        String title = getStringIntData("title");
        toolbar.setTitle(title);
        setAdapter();
    }

    @Override
    public void getActivityMsgEvent(MessageEvent message) {

    }

    @Override
    protected void initEvent() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void initSubViews() {

    }


    //视频类型主页面数据
    private void getZhanQiGamesType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", id);
        map.put("page", page_index);
        RestClientBuilder request = RestClient.builder();
        request.url("webvip/v3/app/getHuyaInfoList");
        request.params(map);
        request.success(new IHttpCallBack<IResponse<List<VideoInfo>>>() {
            @Override
            public void onSuccess(IResponse<List<VideoInfo>> lrListIResponse) {
                hideProgress();
                if (lrListIResponse.isSuccess()) {
                    // Only page 1 stops the refresh spinner and clears the old rows, so a refresh
                    // replaces the list while load-more appends to it.
                    if (page_index == 1) {
                        infoSmartrefresh.finishRefresh();
                        roomData.clear();
                    }
                    // Advancing only on success means a failed or rejected request leaves
                    // page_index alone, so the next load asks for the same page again.
                    page_index++;
                    roomData.addAll(lrListIResponse.data);
                    zhanQiRoomAdapter.notifyDataSetChanged();
                    infoSmartrefresh.finishLoadMore(true);
                } else {
                    BaseApplication.showToast(lrListIResponse.message);
                    infoSmartrefresh.finishRefresh(false);
                    infoSmartrefresh.finishLoadMore(false);
                }
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                hideProgress();
                infoSmartrefresh.finishRefresh(false);
                infoSmartrefresh.finishLoadMore(false);
            }
        });
        request.build().post();
    }

    private void setAdapter() {
        zhanQiRoomAdapter = new HuyaRoomAdapter(roomData);
        infoSmartrefresh.setOnRefreshListener(this);
        infoSmartrefresh.setOnLoadMoreListener(this);
        // A two-column grid with a SpaceDecoration of 10 matches the 2 used for the span count.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        infoList.addItemDecoration(new SpaceDecoration(2, 10, false));
        infoList.setLayoutManager(manager);
        infoList.setNestedScrollingEnabled(false);
        infoList.setAdapter(zhanQiRoomAdapter);
        // autoRefresh runs the refresh listener set above, and that call loads page 1. The
        // listeners have to be attached before this call.
        infoSmartrefresh.autoRefresh();
        zhanQiRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoInfo roomInfo = roomData.get(position);
                // Copies createTime and id into the creat-time and VDetailId fields before the
                // entry is passed on. This is done for every tap, including entries that are not
                // looked up.
                roomInfo.setCreatTime(roomInfo.getCreateTime());
                roomInfo.setVDetailId(roomInfo.getId());
                // Only entries whose isLive is not 1 go on to the URL lookup. The loading message
                // is shown only for those taps.
                if (roomInfo.getIsLive() != 1) {
                    LoadingUtils.showWithMessage(HuYaTypeInfoAc.this, "加载中...");
                    HomeFragment2.getVideoUrlList(roomInfo, HuYaTypeInfoAc.this);
                }
            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getZhanQiGamesType();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the paging for a fresh first page. Only page_index reaches the request.
        page_size = 20;
        load_size = 20;
        page_index = 1;
        getZhanQiGamesType();
    }
}

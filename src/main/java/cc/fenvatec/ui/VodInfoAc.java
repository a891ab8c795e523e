package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsNewVideoAdapterNewOther;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.SystemHotLevelBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热播列表: 首页 "热播剧" 一行的更多, 分页列出 systemHotLevelVodList 的影片; 标题来自 extra "title"。
 */
public class VodInfoAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    CmsNewVideoAdapterNewOther videoAdapter;
    /**
     * Next page to request; it advances only after a successful page.
     */
    private int page_index = 1;
    List<VodBean> vodBeans = new ArrayList<>();

    @Override
    protected int intView() {
        return R.layout.ac_vod_info;
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        initImmersionBar();
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            toolbar.setTitle(title);
        }
        videoAdapter = new CmsNewVideoAdapterNewOther(vodBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VodBean bean = vodBeans.get(position);
                PlayerActivityJavaPip.start(VodInfoAc.this, bean.getVod_id(), bean.getVod_name(), false);
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page_index = 1;
        hotLevelVodList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        hotLevelVodList();
    }

    private void finishLoading() {
        if (page_index == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void hotLevelVodList() {
        HashMap params = new HashMap<>();
        params.put("page", "" + page_index);
        QJHttpMethod.systemHotLevelVodList(params, new IHttpCallBack<QJHttpResult<SystemHotLevelBean>>() {
            @Override
            public void onSuccess(QJHttpResult<SystemHotLevelBean> t) {
                finishLoading();
                if (!t.isSuccessful()) {
                    BaseApplication.showToast(t.msg);
                    return;
                }
                List<VodBean> list = t.data == null ? null : t.data.getSystem_hot_level_list();
                if (page_index == 1) {
                    vodBeans.clear();
                    if (list != null) {
                        vodBeans.addAll(list);
                    }
                    tv_no_data.setVisibility(vodBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    videoAdapter.notifyDataSetChanged();
                } else if (list == null || list.isEmpty()) {
                    BaseApplication.showToast("数据为全部加载完成");
                } else {
                    int start = vodBeans.size();
                    vodBeans.addAll(list);
                    videoAdapter.notifyItemRangeInserted(start, list.size());
                }
                page_index++;
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishLoading();
            }
        }, new IError() {
            @Override
            public void onError(int code, String error) {
                finishLoading();
            }
        });
    }
}

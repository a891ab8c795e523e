/*
 * Shows the videos of one topic in a vertical list with pull-to-refresh and load-more paging, and
 * opens the player when a row is tapped. initData reads the topic id, name and blurb from the
 * launching intent. It builds the adapter over the shared videoDeailBeans list, adds a header
 * showing the blurb, and calls autoRefresh, which runs onRefresh and so loads page 1. onRefresh
 * and onLoadMore both go through topicVodList. Its callbacks use page_index to decide whether to
 * replace or append rows and which indicator to finish.
 */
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
import cc.fenvatec.bean.cms.CmsTopicListBean;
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

public class TopicListAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final int PERMISSIONS_REQUEST_CODE = 0x64;
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView         recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout   smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView             tv_no_data;
    CmsNewVideoAdapterNewOther videoAdapter;
    String topic_id;
    String topic_name;
    String topic_blurb;
    /**
     * Next page to request. onRefresh resets it to 1 and each successful response advances it by
     * one. A failed or unsuccessful call leaves it unchanged, so the next load-more asks for the
     * same page again.
     */
    private int  page_index = 1;
    /**
     * Backing list passed to the adapter at construction; the request callbacks clear or extend it
     * and then notify the adapter.
     */
    List<VodBean> videoDeailBeans      = new ArrayList<>();

    @Override
    protected int intView() {
        return R.layout.ac_topic_list;
    }

    @Override
    protected void initData() {
        initImmersionBar();
        topic_id = getIntent().getStringExtra("topic_id");
        topic_name = getIntent().getStringExtra("topic_name");
        topic_blurb = getIntent().getStringExtra("topic_blurb");
        toolbar.setTitle(topic_name);
        videoAdapter = new CmsNewVideoAdapterNewOther(videoDeailBeans);
        View headView = getLayoutInflater().inflate(R.layout.item_topic_list_header, null);
        TextView tvName = headView.findViewById(R.id.tv_topic_list_header_name);
        tvName.setText(topic_blurb);
        videoAdapter.addHeaderView(headView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VodBean bean = videoDeailBeans.get(position);
                PlayerActivityJavaPip.start(TopicListAc.this, bean.getVod_id(), bean.getVod_name(), false);
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Starts the refresh animation and fires onRefresh, which performs the first page load.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setTitle("专题集锦");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        topicVodList();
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
        topicVodList();
    }

    private void finishLoading() {
        // Picks the indicator from page_index: page 1 means a refresh is running, and any later
        // page means a load-more.
        if (page_index == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 专题集锦
     */
    public void topicVodList() {
        HashMap params = new HashMap<>();
        params.put("page", "" + page_index);
        params.put("topic_id",  topic_id);
        // Requests the current page of this topic; the three callbacks cover a parsed result, a
        // failed call and an error with a code.
        QJHttpMethod.topicVodList(params, new IHttpCallBack<QJHttpResult<CmsTopicListBean>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsTopicListBean> t) {
                if (t.isSuccessful()) {
                    // Row count before this page is applied, used only on later pages to work out
                    // the inserted range.
                    int pre_index = videoDeailBeans.size();
                    if (page_index == 1) {
                        // A first-page response replaces everything, so rows from before the
                        // refresh are dropped.
                        videoDeailBeans.clear();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    // A null or empty page shows the no-data view on page 1 and an all-loaded
                    // toast on later pages; page_index still advances afterwards.
                    if (t.data.getTopic_vod_list() == null || t.data.getTopic_vod_list().size()==0) {
                        if(page_index == 1) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        }else {
                            BaseApplication.showToast("数据为全部加载完成");
                        }
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                        videoDeailBeans.addAll(t.data.getTopic_vod_list());
                    }
                    int cur_index = videoDeailBeans.size();
                    // Example: with 10 rows loaded and page 2 returning 10 more, pre_index is 10
                    // and cur_index 20, so adapter positions 11 to 20 are reported as inserted.
                    // Page 1 redraws the whole list instead.
                    if (page_index == 1) {
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        // The new rows follow the header row.
                        videoAdapter.notifyItemRangeInserted(pre_index + 1, cur_index - pre_index);
                    }
                    // The refresh or load-more indicator is also finished by the unsuccessful,
                    // failure and error paths.
                    page_index++;
                } else {
                    // An unsuccessful result only stops the running indicator and shows the server
                    // message; the list and page_index are kept.
                    finishLoading();
                    BaseApplication.showToast(t.msg);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishLoading();
                BaseApplication.showToast("加载失败");
            }
        }, new IError() {
            @Override
            public void onError(int code, String error) {
                finishLoading();
                BaseApplication.showToast("加载失败" + code);
            }
        });
    }
}

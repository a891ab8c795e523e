/*
 * Shows a vertical list of recommended videos fetched page by page from
 * "/webvip/v3/app/getVideoRecommendedNew" with recommendType 3. A pull-to-refresh sets page_index
 * to 1, while a load-more keeps the current page_index. Both paths go through
 * getVideoRecommendedNew. Its success callback replaces or appends items in videoDeailBeans,
 * notifies the adapter and then advances page_index. count_index, taken from the size of the
 * response's navigatepageNums, decides when load-more stops requesting pages. initAdapter must
 * create videoAdapter before any refresh fires, because every response notifies it.
 */
package cc.fenvatec.fragement;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.AllVideoInfoAdapterNew;
import cc.fenvatec.adapter.TypeAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.base.HomeFragment2;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.response.RecommendBean;
import cc.fenvatec.bean.response.RoomInfo;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompetitionFg extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mIv)
    ImageView mIv;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initAdapter from videoDeailBeans and notified from the request callback after
     * that list changes.
     */
    private AllVideoInfoAdapterNew videoAdapter;
    TypeAdapter adapter;
    /**
     * Sent as pageSize on every request; onRefresh sets it back to 20.
     */
    int page_size = 20;
    int load_size = 20;
    /**
     * Page number for the next request: starts at 0, is set to 1 by onRefresh and grows by one
     * after each successful response, so after a refresh and two load-mores it is 4.
     */
    int page_index = 0;

    /**
     * Holds navigatepageNums.size() from the last response; starting at 1 lets the first guard
     * check through even when page_index is still 0.
     */
    int count_index = 1;

    List<RoomInfo> data = new ArrayList<>();
    List<VideoInfo> videoDeailBeans = new ArrayList<>();

    /**
     * Attaches a vertical LinearLayoutManager and the adapter to recyclerView, opens a video on
     * item tap, and starts an automatic refresh, which goes through onRefresh to load page 1.
     */
    private void initAdapter() {
        videoAdapter = new AllVideoInfoAdapterNew(videoDeailBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes videoDeailBeans directly, so that list and what the adapter
                // shows must stay in step.
                VideoInfo videoInfo = videoDeailBeans.get(position);
                // The loading dialog and the URL lookup run only when isLive is not 1.
                if (videoInfo.getIsLive() != 1) {
                    LoadingUtils.showLoading(context, "加载中");
                    HomeFragment2.getVideoUrlList(videoInfo,context);
                }

            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }


    /**
     * Converts dp to pixels with the screen density and rounds to nearest for positive values by
     * adding 0.5 before the int cast; for example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }

    /**
     * Requests page page_index unless load-more has gone past the page count, and finishes the
     * matching refresh or load-more animation on every outcome.
     */
    public void getVideoRecommendedNew() {

        // 已超出总页数时不再请求
        if (page_index != 1 && count_index < page_index) {
            // Example: with count_index 3 after the third page, page_index is 4, so 3 < 4 ends
            // paging; page_index 1 always passes, so a refresh is never blocked.
            BaseApplication.showToast("全部加载完成");
            refreshLayout.finishLoadMore(1000);
        } else {

            // Values are sent as strings except recommendType, which goes in as an Integer.
            HashMap<String, Object> par = new HashMap<>();
            par.put("pageSize", "" + page_size);
            par.put("currentPage", "" + page_index);
            par.put("recommendType", recommendType);
            RestClientBuilder request = RestClient.builder();
            request.url("/webvip/v3/app/getVideoRecommendedNew");
            request.params(par);
            request.success(new IHttpCallBack<IResponse<RecommendBean>>() {
                        @Override
                        public void onSuccess(IResponse<RecommendBean> stringIResponse) {
                            // Updated on every successful response, refresh included, so the stop
                            // check uses the latest navigation size.
                            count_index = stringIResponse.data.navigatepageNums.size();

                            // start is read before any clear and is used only on the load-more
                            // branch, as the first inserted position.
                            int start = videoDeailBeans.size();
                            // page_index 1 means this response answers a refresh: old items are
                            // dropped and the refresh header is closed.
                            if (page_index == 1) {
                                videoDeailBeans.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // An empty or missing list still counts as a page, because page_index
                            // advances below and the next load-more asks for the following page.
                            if (stringIResponse.data.list == null || stringIResponse.data.list.size() == 0) {
                                BaseApplication.showToast("数据为空,请联系管理员！");
                            } else {
                                videoDeailBeans.addAll(stringIResponse.data.list);
                            }
                            int end = videoDeailBeans.size();
                            Log.e("wwh---1", " start " + start + " end " + end);
                            // A refresh rebinds everything because items were both removed and
                            // added; a load-more reports only the appended block.
                            if (page_index == 1) {
                                videoAdapter.notifyDataSetChanged();
                            } else {
                                // The second argument to notifyItemRangeInserted is an item count,
                                // not an end index. For example, with start 20 and end 40, it
                                // covers 20 items from position 20.
                                videoAdapter.notifyItemRangeInserted(start, end - start);
                            }


                            // Advanced only on success; the failure and error callbacks leave it
                            // as is, so a retry requests the same page.
                            page_index++;
                        }
                    }
            );

            // Both failure paths finish the refresh or load-more so the spinner is stopped here.
            request.failure(
                    new FailureCallback() {
                        @Override
                        public void onFailure() {
                            BaseApplication.showToast("加载失败");
                            if (page_index == 1) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

            );
            // Same handling as the failure callback; the code and message passed in are not used.
            request.error(
                    new ErrorCallback() {
                        @Override
                        public void onError(int i, String s) {
                            BaseApplication.showToast("加载失败");
                            if (page_index == 1) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

            );


            // The request is sent only after all three callbacks are attached to the builder.
            RestClient build = request.build();
            build.execute();
        }
    }

    /**
     * Message events are ignored by this screen.
     */
    @Override
    public void getActivityMsgEvent(MessageEvent event) {

    }

    /**
     * Loads the header image into mIv, builds the list, then registers both refresh and load-more
     * listeners before an automatic refresh; load-more is enabled only here.
     */
    @Override
    public void initData() {
        Glide.with(this).asBitmap().load(R.drawable.mine_top_bg).apply(new RequestOptions().placeholder(R.drawable.mine_top_bg)).into(mIv);
        initAdapter();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    /**
     * Requests the page in page_index without resetting it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        getVideoRecommendedNew();
    }

    /**
     * Resets paging to page 1 so the success callback clears the list instead of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        page_size = 20;
        load_size = 20;
        page_index = 1;

        getVideoRecommendedNew();
    }

    @Override
    public int initView() {
        return R.layout.ac_competition;
    }


    /**
     * Sent as the recommendType request parameter; as an instance field it is set when the object
     * is built, before initData runs.
     */
    private int recommendType = 3;
}

/*
 * Shows the user's collected videos in a paged list with pull-to-refresh and load-more, and lets
 * the user remove one video or all of them. page_index drives paging: onRefresh resets it to 1,
 * apiCollectionList loads that page, clears or appends homeModelBeans, notifies the adapter and
 * advances the page, and finishLoading reads it to close the right indicator on error. Tapping a
 * row plays the video. A long press or the row's delete control opens setDelDialog for that item,
 * while the bottom bar's delete asks about all of them. Confirming calls apiDeleteCollect with the
 * position, or -1 for all. ll_edit toggles an edit mode that selects every row and shows the
 * bottom bar.
 */
package cc.fenvatec.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsCollectAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsCollectList;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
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

public class MyCollectionAc2 extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.info_smartrefresh)
    SmartRefreshLayout infoSmartrefresh;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.cv_view_diss)
    CardView cv_view_diss;
    @BindView(R.id.cv_view_del)
    CardView cv_view_del;
    /**
     * Next page to request. The value 1 also marks a refresh, both for clearing the list and for
     * choosing which indicator to finish.
     */
    int page_index = 1;
    private CmsCollectAdapter videoAdapter;
    /**
     * 0 is normal mode and 1 is edit mode. ll_edit flips it, and cv_view_diss, also reached after
     * delete-all, resets it to 0.
     */
    private int buttonState = 0;
    /**
     * Handed to CmsCollectAdapter when the adapter is built. The paging code clears and fills this
     * list and then calls the adapter's notify methods.
     */
    private List<CmsCollectList.CmsCollectListInfo> homeModelBeans = new ArrayList<>();


    private void initAdapter() {
        videoAdapter = new CmsCollectAdapter(homeModelBeans);
        LinearLayoutManager android_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(android_manager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    // If getVod gives null for a video that is gone, the next call throws; the
                    // catch turns any exception here into a toast instead of a crash.
                    VodBean vod = homeModelBeans.get(position).getVod();
                    PlayerActivityJavaPip.start(MyCollectionAc2.this,vod.getVod_id(), vod.getVodName(), false);

                }catch (Exception e){
                    BaseApplication.showToast("视频已经被删除");
                }
            }
        });

        // Listeners are attached before autoRefresh, so the automatic refresh reaches onRefresh
        // and loads page 1.
        infoSmartrefresh.setOnRefreshListener( this);
        infoSmartrefresh.setOnLoadMoreListener( this);
        infoSmartrefresh.autoRefresh();

        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips 0 to 1 or 1 to 0. Entering edit mode marks every loaded row selected, and
                // leaving it clears them all.
                buttonState = buttonState == 0 ? 1 : 0;
                for (CmsCollectList.CmsCollectListInfo info : videoAdapter.getData()) {
                    if (buttonState == 1) {
                        info.isSelected = true; // 进入编辑模式，选中所有项
                    } else {
                        info.isSelected = false; // 取消编辑模式，清除所有选中状态
                    }
                }
                // 刷新列表
                videoAdapter.notifyDataSetChanged();
                if (buttonState == 1) {
                    ll_bottom.setVisibility(View.VISIBLE); // 显示删除按钮
                } else {
                    ll_bottom.setVisibility(View.GONE); // 隐藏删除按钮
                }
            }
        });

        cv_view_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null id with position -1 asks, then deletes all collections.
                setDelDialog(null, "", -1);
            }
        });

        cv_view_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消编辑, 取消选中所有项
                buttonState = 0;
                // Clears the selection on every loaded row. A successful delete-all also reaches
                // here through callOnClick.
                for (CmsCollectList.CmsCollectListInfo info : videoAdapter.getData()) {
                    info.isSelected = false;
                }
                ll_bottom.setVisibility(View.GONE); // 隐藏删除按钮
                videoAdapter.notifyDataSetChanged();
            }
        });


        videoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press reads the row from the adapter's data and asks about that one
                // video, passing its id, name and position.
                CmsCollectList.CmsCollectListInfo model = (CmsCollectList.CmsCollectListInfo) adapter.getData().get(position);
                setDelDialog(model.getVod_id(), model.vod.getVod_name(),position);
                return true;
            }
        });

        videoAdapter.setOnDelClickListener(new CmsCollectAdapter.DelClickListener() {
            @Override
            public void onDelClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row's delete control opens the same one-item dialog as a long press.
                CmsCollectList.CmsCollectListInfo model = (CmsCollectList.CmsCollectListInfo) baseQuickAdapter.getData().get(position);
                setDelDialog(model.getVod_id(), model.vod.getVod_name(),position);
                BaseApplication.showToast("删除");
            }
        });

    }


    /**
     * 取消收藏
     *
     * @param name
     */
    private void setDelDialog(Long id, String name,int position) {
        // A null id comes from the bottom delete button, so the message asks about all
        // collections; otherwise it names the video.
        String msg ="";
        if (id ==null) {
            msg = "是否取消全部的收藏";
        }else{
            msg ="是否取消【" + name + "】收藏" ;
        }

            //初始化AlertDialog的建造器
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //给建造器配置这些属性
            builder.setMessage(msg);
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // id and position pass through unchanged, so a null id with -1 becomes a
                    // delete-all request.
                    apiDeleteCollect(id,position);
                }
            });

            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            //使用建造器，构建出一个对话框对象
            AlertDialog dialog = builder.create();
            dialog.show();

    }

    public void apiCollectionList() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the page number is sent; no page size goes with it.
        map.put("page", page_index);
        QJHttpMethod.collectionList(map, new IHttpCallBack<QJHttpResult<CmsCollectList>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsCollectList> getQjHttpResult) {
                if (getQjHttpResult.isSuccessful()) {
                    // The size is taken before any clear, for the insert range on later pages.
                    // Example: with 20 rows shown and 20 more on page 2, positionStart is 20 and
                    // itemCount is 40, so rows 20 to 39 are announced as inserted.
                    int positionStart = homeModelBeans.size();
                    if (page_index == 1) {
                        homeModelBeans.clear();
                        infoSmartrefresh.finishRefresh();
                    } else {
                        infoSmartrefresh.finishLoadMore();
                    }
                    // An empty page shows the no-data text on page 1 and a toast on later pages;
                    // page_index is still incremented below in both cases.
                    if (getQjHttpResult.data.collect_list == null || getQjHttpResult.data.collect_list.size() == 0) {
                        if (page_index == 1) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            BaseApplication.showToast("数据为全部加载完成");
                        }
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                        homeModelBeans.addAll(getQjHttpResult.data.collect_list);
                    }

                    int itemCount = homeModelBeans.size();
                    if (page_index == 1) {
                        videoAdapter.notifyDataSetChanged(); // 刷新全部数据
                    } else {
                        videoAdapter.notifyItemRangeInserted(positionStart, itemCount - positionStart);
                    }
                    // Only a successful response advances the page, so after a failure the next
                    // load-more asks for the same page again.
                    page_index = page_index + 1;
                } else {
                    // On a server error the refresh or load-more indicator is finished as failed.
                    finishLoading();
                    BaseApplication.showToast(getQjHttpResult.msg);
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
            public void onError(int error_code, String msg) {
                finishLoading();
                BaseApplication.showToast(msg);
            }
        });
    }

    /**
     * Passing false finishes the active indicator as failed. Page 1 means the pull-to-refresh
     * header, and any later page means the load-more footer.
     */
    private void finishLoading() {
        if (page_index == 1) {
            infoSmartrefresh.finishRefresh(false);
        } else {
            infoSmartrefresh.finishLoadMore(false);
        }
    }

    /**
     * 删除
     */
    public void apiDeleteCollect(Long vodId,int position) {
        HashMap<String, Object> map = new HashMap<>();
        // For delete-all, vodId is null and goes into the map as such.
        map.put("vod_id", vodId);
        QJHttpMethod.deleteCollect(map, new IHttpCallBack<QJHttpResult<CmsUserPointsLog>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserPointsLog> getQjHttpResult) {
                if (getQjHttpResult.isSuccessful()) {
                    toast("取消成功");
                    // A real position removes just that row. -1 empties the adapter's list,
                    // redraws it and clicks cv_view_diss to reset buttonState and hide the bottom
                    // bar.
                    if (position != -1){
                        videoAdapter.remove(position);
                    }else {
                        videoAdapter.getData().clear();
                        videoAdapter.notifyDataSetChanged();
                        cv_view_diss.callOnClick();
                    }

                } else {
                    toast("取消失败" + getQjHttpResult.msg);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                hideProgress();
                toast("取消失败");
            }
        }, new IError() {
            @Override
            public void onError(int error_code, String msg) {
                hideProgress();
                toast("取消失败" + msg);
            }
        });
    }


    @Override
    protected int intView() {
        return R.layout.ac_collect;
    }


    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    protected void initEvent() {

        //Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setTitle("我的收藏");


    }

    @Override
    protected void initSubViews() {
        initImmersionBar();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests page_index as it stands, already advanced past the last page that loaded.
        apiCollectionList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the item still goes on to the superclass.
        if (id == android.R.id.home) { // 返回键
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, so the response replaces the list instead of appending to it.
        page_index = 1;
        apiCollectionList();
    }

    @Override
    public void getActivityMsgEvent(MessageEvent getMessageEvent) {

    }
}

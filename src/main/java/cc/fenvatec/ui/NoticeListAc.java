package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.NoticeListAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.NoticeCount;
import cc.fenvatec.bean.cms.NoticeListBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListAc extends BaseActivity implements OnRefreshListener {

    private static final int PERMISSIONS_REQUEST_CODE = 100;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int page_index = 1;
    private NoticeListAdapter noticeListAdapter;
    private List<NoticeListBean> noticeDataList = new ArrayList<>();

    @Override
    protected int intView() {
        return R.layout.ac_notice_list;
    }

    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        int code = messageEvent.message;
    }


    @Override
    protected void initData() {
        initImmersionBar();
        noticeListAdapter = new NoticeListAdapter(noticeDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(noticeListAdapter);
        noticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NoticeListBean bean = noticeDataList.get(position);
                Map<String, String> params2 = new HashMap<>();
                params2.clear();
                if (bean.getId() == 1) {
                    GoIntentNoFinish(NoticeListAc.this, AppNoticeAc.class, null);
                }else if (bean.getId() == 2){
                    params2.put("type", "2");
                    params2.put("title", "求片找片");
                    GoIntentNoFinish(NoticeListAc.this, HelpNoticeAc.class, params2);
                }else if (bean.getId() == 3){
                    params2.put("type", "1");
                    params2.put("title", "反馈报错");
                    GoIntentNoFinish(NoticeListAc.this, HelpNoticeAc.class, params2);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {   //判断被点击的是那个菜单项
            finish();  //结束当前活动
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        noticeDataList.clear();
        noticeDataList.add(new NoticeListBean(1, "官方公告", "点击查看官方公告", R.drawable.ic_notice, false));
        String txt = "";
        if (App.getCmsUserInfo() == null) {
            txt = "请登录后查看";
        } else {
            txt = "您暂时没有未读消息";
        }
        noticeDataList.add(new NoticeListBean(2, "求片找片", txt, R.drawable.ic_cx, false));
        noticeDataList.add(new NoticeListBean(3, "反馈报错", txt, R.drawable.ic_jy, false));

        if (App.getCmsUserInfo() != null) {
            userNoticeType();
        } else {
            refreshLayout.finishRefresh(500);
            noticeListAdapter.notifyDataSetChanged();
        }

    }

    private void userNoticeType() {
        Map<String, String> params = new HashMap<>();
        QJHttpMethod.userNoticeType(params,
                new IHttpCallBack<QJHttpResult<NoticeCount>>() {
                    @Override
                    public void onSuccess(QJHttpResult<NoticeCount> data) {
                        refreshLayout.finishRefresh(500);
                        if (data.isSuccessful() && null != data.getData()) {
                            int find_count = data.getData().getFind_count();
                            int suggest_count = data.getData().getSuggest_count();
                            if (find_count != 0) {
                                noticeDataList.get(1).setMsg("您有" + find_count + "个求片未读消息");
                                noticeDataList.get(1).setRed(true);
                            }
                            if (suggest_count != 0) {
                                noticeDataList.get(2).setMsg("您有" + suggest_count + "个反馈未读消息");
                                noticeDataList.get(2).setRed(true);
                            }
                            noticeListAdapter.notifyDataSetChanged();
                        }
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure() {
                        refreshLayout.finishRefresh(500);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError(int i, String s) {
                        refreshLayout.finishRefresh(500);
                    }
                });
    }

}

/*
 * Shows the available categories in a four-column grid. getHuyaType fetches the HTML category page
 * and reads one entry from each li under the element with id js-game-list. The list is loaded by
 * an automatic pull-to-refresh when the screen opens. Tapping a category opens HuYaTypeInfoAc with
 * the category's id and title as extras.
 */
package cc.fenvatec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.HuyaTypeAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.HuyaTypeBean;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.util.SpaceDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.net.callback.SuccessCallback;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HuyaTypeAc extends BaseActivity implements OnRefreshListener, View.OnClickListener {
    @BindView(R.id.info_list)
    RecyclerView infoList;
    @BindView(R.id.info_smartrefresh)
    SmartRefreshLayout infoSmartrefresh;
    HuyaTypeAdapter huyaTypeAdapter;
    /**
     * Filled only by a successful parse in getHuyaType. The item click handler reads id and title
     * from it by position.
     */
    List<HuyaTypeBean> titleData = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int intView() {
        return R.layout.ac_huya_type;
    }

    @Override
    protected void initData() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
        huyaTypeAdapter = new HuyaTypeAdapter(titleData);
        infoSmartrefresh.setOnRefreshListener(this);
        // A four-column grid, with a SpaceDecoration of 10 that matches the span count.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        infoList.addItemDecoration(new SpaceDecoration(4, 10, false));
        infoList.setLayoutManager(manager);
        infoList.setNestedScrollingEnabled(false);
        infoList.setAdapter(huyaTypeAdapter);
        // autoRefresh runs onRefresh, which calls getHuyaType. The listener has to be attached
        // before this call.
        infoSmartrefresh.autoRefresh();
        huyaTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HuyaTypeAc.this, HuYaTypeInfoAc.class);
                Bundle bundle = new Bundle();
                // HuYaTypeInfoAc reads these two keys to build its request and its toolbar title.
                bundle.putString("id", titleData.get(position).id);
                bundle.putString("title", titleData.get(position).title);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getActivityMsgEvent(MessageEvent message) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initSubViews() {
        // Installs the toolbar as the action bar with an up arrow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHuyaType();
    }

    @Override
    public void onClick(View v) {
    }

    //获取全部类型
    private void getHuyaType() {
        // Sends a GET for the page with an empty parameter map and parses the response body as
        // HTML.
        RestClientBuilder request = RestClient.builder();
        request.url("https://www.huya.com/g");
        request.params(new HashMap<>());
        request.success(new SuccessCallback() {
            @Override
            public void onSuccess(String s) {
                Element gameList = Jsoup.parse(s).getElementById("js-game-list");
                // If the container element is missing, the load is treated as failed, and the
                // categories already shown stay in place.
                if (gameList == null) {
                    BaseApplication.showToast("加载失败..");
                    infoSmartrefresh.finishRefresh(false);
                    return;
                }
                // The list is cleared only after the container is found, so a failed load leaves
                // the previous categories visible.
                titleData.clear();
                for (Element tuijianEle : gameList.select("li")) {
                    // Jsoup's attr returns an empty string when the attribute is absent, so an li
                    // without a link or an image still adds an entry, with an empty gid or image
                    // URL.
                    String gid = tuijianEle.select("a").attr("data-gid");
                    String addHeImg = tuijianEle.select("img").attr("src");
                    String title = tuijianEle.select("p").text();
                    titleData.add(new HuyaTypeBean(gid, title, addHeImg));
                }
                huyaTypeAdapter.notifyDataSetChanged();
                infoSmartrefresh.finishRefresh(true);
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败..");
                infoSmartrefresh.finishRefresh(false);
            }
        });
        request.build().get();
    }

}

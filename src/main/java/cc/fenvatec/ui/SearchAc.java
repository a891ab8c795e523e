/*
 * Runs a keyword search screen for videos: it shows past searches loaded from HistoryDao, plus
 * suggested strings passed in the intent, and on submit it fetches paged results into a
 * pull-to-refresh list. The OK button, the keyboard's search action and suggestion tags all go
 * through search(). When search verification is on, search() may first demand a slider captcha;
 * then searchData() records the keyword and calls autoRefresh, whose onRefresh resets page_index
 * to 1 and calls getVideoListType. History tags repeat those steps inline without recording the
 * keyword again, and onLoadMore fetches later pages using page_index as advanced by each
 * successful response. The fields tagName, code and uuid carry the keyword and captcha credentials
 * between these steps.
 */
package cc.fenvatec.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsNewVideoAdapterNewOther;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.SearchTag;
import cc.fenvatec.bean.cms.CmsSearchListBean;
import cc.fenvatec.bean.cms.StartupBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.dialog.PwdDialog;
import cc.fenvatec.ui.dialog.SliderCaptchaDialog;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.AdState;
import cc.fenvatec.util.AppConfig;
import cc.fenvatec.util.CacheUtils;
import cc.fenvatec.util.DeviceUtil;
import cc.fenvatec.util.KeyboardUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.ErrorCallBack;
import com.uex.robot.core.net.callback.FailureCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Receives pull-to-refresh and load-more callbacks itself; both end in getVideoListType, and only
 * page_index tells the response handler which indicator to stop.
 */
public class SearchAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    /**
     * History tag adapter, created in setHrs over datas; getActivityMsgEvent and setDialog change
     * datas and then call notifyDataChanged on it, so it must exist before either runs.
     */
    TagAdapter<String> adapter;
    /**
     * Suggested keywords from the intent extra "strList", shown in search_tagfl; tapping one
     * copies it into the search box and searches.
     */
    private List<String> strList;
    private TagAdapter<String> strListAdapter;
    @BindView(R.id.im_del)
    ImageView imDel;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_history_tag)
    LinearLayout ll_history_tag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tagfl)
    TagFlowLayout tagfl;
    @BindView(R.id.search_tagfl)
    TagFlowLayout search_tagfl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.info_smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.im_del_ed)
    ImageView im_del_ed;

    /**
     * Result adapter built over videoDeailBeans; getVideoListType changes that list in place and
     * then notifies this adapter, so the list must never be swapped for a new one.
     */
    CmsNewVideoAdapterNewOther videoAdapter;
    List<VodBean> videoDeailBeans = new ArrayList<>();
    int page_size = 20, load_size = 20;
    /**
     * Page number sent to the server: set to 1 by onRefresh and incremented after each successful
     * response, so it names the next page to request.
     */
    int page_index = 0;
    /**
     * Captcha answer sent as "code" when verification is on; read from the cache in search() or
     * set by a slider captcha callback.
     */
    private String code;
    /**
     * Optional hint from the intent; a blank search falls back to whatever hint the box shows.
     */
    String name;
    @BindView(R.id.av_native_ad)
    FrameLayout av_native_ad;
    @BindView(R.id.av_native_ad_information)
    FrameLayout av_native_ad_information;
    /**
     * Read once in initData; when true every request carries code and key, and a missing cached
     * value forces a captcha before searching.
     */
    boolean app_search_verify;

    @Override
    protected int intView() {
        return R.layout.ac_search;
    }

    /**
     * Keyword of the current search; set before each refresh and reused by load-more, so later
     * pages query the same keyword even if the box text has since changed.
     */
    String tagName;

    /**
     * Wires the results RecyclerView as a vertical list and registers this activity for refresh
     * and load-more; tapping a row opens the player with that row's id and name.
     */
    private void initAdapter() {
        videoAdapter = new CmsNewVideoAdapterNewOther(videoDeailBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击列表
                VodBean bean = videoDeailBeans.get(position);
                PlayerActivityJavaPip.start(SearchAc.this, bean.getVod_id(), bean.getVod_name(), false);
            }
        }));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    /**
     * Shows the intent-supplied suggestions; a tap writes the suggestion into the search box
     * first, so that searchData then reads it as the keyword.
     */
    private void initSear() {
        strListAdapter = new TagAdapter<String>(strList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchAc.this)
                        .inflate(R.layout.item_tag, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        search_tagfl.setAdapter(strListAdapter);
        search_tagfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                edSelect.setText(strList.get(position));
                search();
                return false;
            }
        });
    }

    /**
     * With verification on, uses the cached "et_verify_code" and "uuid" when both exist; otherwise
     * it shows a slider captcha and searches only after it reports success. The verified values
     * are kept in fields, not written back to the cache here.
     */
    private void search() {
        if (app_search_verify) {
            code = CacheUtils.getString("et_verify_code");
            uuid = CacheUtils.getString("uuid");
            if (code == null || uuid == null) {
                SliderCaptchaDialog sliderDialog = new SliderCaptchaDialog(this);
                sliderDialog.setVerifyListener(new SliderCaptchaDialog.OnCaptchaVerifyListener() {
                    @Override
                    public void onVerified(String code, String uuid) {
                        SearchAc.this.code = code;
                        SearchAc.this.uuid = uuid;
                        searchData();
                        sliderDialog.dismiss();
                    }
                });
                sliderDialog.show();
            } else {
                searchData();
            }
        } else {
            searchData();
        }
    }

    /**
     * Backing list for the history TagAdapter: setHrs fills it, getActivityMsgEvent rebuilds it
     * and setDialog empties it.
     */
    List<String> datas = new ArrayList<>();

    /**
     * Picks the keyword, records it in history, swaps the history panel for the results and starts
     * a refresh. The keyword is the trimmed box text, or the hint when that is blank: hint "abc"
     * with text "  " searches "abc".
     */
    private void searchData() {
        tagName = edSelect.getHint().toString();
        if (edSelect.getText().toString().trim().length() != 0) {
            tagName = edSelect.getText().toString().trim();
        }
        // The visible list is reloaded from the database by the 4001 event this posts.
        HistoryDao.SearchTagSql.addSearchTag(new SearchTag(null, tagName));
        KeyboardUtils.hideKeyboard(edSelect);
        llHistory.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        //获取视频带参
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Handler for the four ids bound in SearchAc_ViewBinding. Clearing the box lets the text
     * watcher bring back the history panel, and the trash icon asks before deleting anything.
     */
    @OnClick({R.id.im_del_ed, R.id.tv_exit, R.id.im_del, R.id.im_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.im_ok:
                search();
                break;
            case R.id.im_del_ed:
                edSelect.setText("");
                break;
            case R.id.tv_exit:
                //退出
                this.finish();
                break;
            case R.id.im_del:
                //弹窗提示是否确定删除纪录
                setDialog();
                break;
        }
    }

    /**
     * Only the positive button deletes every stored search tag and empties the on-screen tag list;
     * the negative button just closes the dialog.
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否清除标签");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //是
                HistoryDao.SearchTagSql.deleteAll();
                datas.clear();
                adapter.notifyDataChanged();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //否
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * On INSET_TAG_UPDATE, rebuilds datas from the database in the order loadAll returns and
     * refreshes the tag view; when the table is empty it hides the history tag section and returns
     * early.
     */
    @Override
    public void getActivityMsgEvent(MessageEvent event) {
        if (event.message == MessageStatus.INSET_TAG_UPDATE) {
            datas.clear();
            //更新搜索记录
            List<SearchTag> tag = HistoryDao.SearchTagSql.loadAll();
            if (tag == null || tag.size() == 0) {
                ll_history_tag.setVisibility(View.GONE);
                return;
            } else {
                ll_history_tag.setVisibility(View.VISIBLE);
            }
            if (tag != null && tag.size() != 0) {
                for (SearchTag tag1 : tag) {
                    datas.add(tag1.tagName);
                }
            }
            adapter.notifyDataChanged();
        }
    }

    /**
     * Initial history setup, called once from initData: appends stored tag names to datas, shows
     * or hides the tag section, creates the adapter later updates rely on, applies the intent hint
     * and shows the history panel.
     */
    private void setHrs() {
        List<SearchTag> tag = HistoryDao.SearchTagSql.loadAll();
        if (tag == null || tag.size() == 0) {
            ll_history_tag.setVisibility(View.GONE);
        } else {
            ll_history_tag.setVisibility(View.VISIBLE);
        }
        if (tag != null && tag.size() != 0) {
            for (SearchTag tag1 : tag) {
                datas.add(tag1.tagName);
            }
        }
        // The adapter is built over datas, so later clears and additions followed by
        // notifyDataChanged show up without a new adapter.
        adapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchAc.this).inflate(R.layout.item_tag, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        tagfl.setAdapter(adapter);
        // Only a non-empty name replaces the layout's own hint.
        if (name != null && name.length() != 0) {
            edSelect.setHint(name);
        }
        // A history tag tap repeats searchData's steps inline (text, cursor, keyboard, keyword,
        // refresh) but does not add the keyword to history again. With verification on and no
        // cached credentials, these steps run only after the captcha succeeds.
        tagfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (app_search_verify) {
                    code = CacheUtils.getString("et_verify_code");
                    uuid = CacheUtils.getString("uuid");
                    if (code == null || uuid == null) {
                        SliderCaptchaDialog sliderDialog = new SliderCaptchaDialog(SearchAc.this);
                        sliderDialog.setVerifyListener(new SliderCaptchaDialog.OnCaptchaVerifyListener() {
                            @Override
                            public void onVerified(String code, String uuid) {
                                SearchAc.this.code = code;
                                SearchAc.this.uuid = uuid;
                                edSelect.setText(datas.get(position));
                                // Places the cursor after the inserted tag text.
                                edSelect.setSelection(edSelect.getText().toString().length());
                                KeyboardUtils.hideKeyboard(edSelect);
                                llHistory.setVisibility(View.GONE);
                                tagName = edSelect.getHint().toString();
                                if (edSelect.getText().toString().trim().length() != 0) {
                                    tagName = edSelect.getText().toString().trim();
                                }
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                //获取视频带参
                                smartRefreshLayout.autoRefresh();
                                sliderDialog.dismiss();
                            }
                        });
                        sliderDialog.show();
                    } else {
                        edSelect.setText(datas.get(position));
                        edSelect.setSelection(edSelect.getText().toString().length());
                        KeyboardUtils.hideKeyboard(edSelect);
                        llHistory.setVisibility(View.GONE);
                        tagName = edSelect.getHint().toString();
                        if (edSelect.getText().toString().trim().length() != 0) {
                            tagName = edSelect.getText().toString().trim();
                        }
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        //获取视频带参
                        smartRefreshLayout.autoRefresh();
                    }
                } else {
                    edSelect.setText(datas.get(position));
                    edSelect.setSelection(edSelect.getText().toString().length());
                    KeyboardUtils.hideKeyboard(edSelect);
                    llHistory.setVisibility(View.GONE);
                    tagName = edSelect.getHint().toString();
                    if (edSelect.getText().toString().trim().length() != 0) {
                        tagName = edSelect.getText().toString().trim();
                    }
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    //获取视频带参
                    smartRefreshLayout.autoRefresh();
                }
                return false;
            }
        });
        llHistory.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initSubViews() {
        initImmersionBar();
    }

    @Override
    protected void initEvent() {

        // Opens the keyboard on the search box as the screen's events are wired.
        KeyboardUtils.showKeyboard(this, edSelect);
        // The keyboard's search action runs the same search() as the OK button, and other actions
        // are ignored. Returning false leaves the action unconsumed, so the editor's default
        // handling still runs.
        edSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        break;
                }
                return false;
            }
        });

        edSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit, checks the configured password module. When its status is 1 and
                // its description splits on "#" into exactly three parts, text equal to the third
                // part opens PwdDialog; for "a#b#c" the box must read exactly "c", untrimmed.
                if (AppConfig.getModulePwd() != null) {
                    StartupBean.AdsBean.ServiceQqBean serviceQqBean = AppConfig.getModulePwd();
                    if (serviceQqBean != null
                            && serviceQqBean.getStatus() == 1
                    ) {
                        String[] result = serviceQqBean.getDescription().split("#");
                        if (result != null && result.length == 3) {
                            if (edSelect.getText().toString().equals(result[2])) {//搜索内容出现和口令一样
                                PwdDialog pwdDialog = new PwdDialog(SearchAc.this);
                                pwdDialog.show();
                            }
                        }
                    }
                }
                // An empty box switches back to the history panel and hides the results and the
                // clear icon; any text only shows the clear icon and leaves both panels as they
                // are.
                if (edSelect.getText().toString().length() == 0) {
                    llHistory.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    im_del_ed.setVisibility(View.GONE);
                } else {
                    im_del_ed.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Captcha key sent as "key" alongside code; it comes from the same sources as code.
     */
    private String uuid;

    /**
     * Requests one page for tagName with type_id 0 and the current page_index, adding code and key
     * only when verification is on. On success the page is merged into the list; a
     * captcha-rejection message reopens the captcha; any other outcome shows a message and stops
     * the spinner.
     */
    public void getVideoListType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", tagName);
        params.put("type_id", "0");
        params.put("page", "" + page_index);
        if (app_search_verify) {
            params.put("code", code);
            params.put("key", uuid);
        }
        QJHttpMethod.searchList(params, new IHttpCallBack<QJHttpResult<CmsSearchListBean>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsSearchListBean> result) {
                if (result.isSuccessful()) {
                    // Size before this page, used as the insertion start for load-more; page 1
                    // clears the list first, so it gets a full refresh instead.
                    int position = videoDeailBeans.size();
                    if (page_index == 1) {
                        videoDeailBeans.clear();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    // An empty or null page shows the no-data text only on page 1; on later pages
                    // it means everything is loaded, so only a toast appears.
                    if (result.getData().getSearch_list() != null && result.data.getSearch_list().size() != 0) {
                        tv_no_data.setVisibility(View.GONE);
                        videoDeailBeans.addAll(result.getData().getSearch_list());
                    } else {
                        //暂无数据
                        if (page_index == 1) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            BaseApplication.showToast("数据为全部加载完成");
                        }
                    }
                    // Example: page 1 with 20 items gives size 20 and a full refresh, and
                    // page_index becomes 2; a next page of 15 gives position 20, size 35,
                    // notifyItemRangeInserted(20, 15), and page_index 3.
                    int itemCount = videoDeailBeans.size();
                    if (page_index == 1) {
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        videoAdapter.notifyItemRangeInserted(position, itemCount - position);
                    }
                    // Advanced only on success, so a failed or rejected request asks for the same
                    // page next time.
                    page_index++;
                } else if ("验证码不正确".equals(result.msg)) {
                    // When the server rejects the captcha, a new slider is shown; on success it
                    // stores the fresh code and uuid and repeats the same page request.
                    SliderCaptchaDialog sliderDialog = new SliderCaptchaDialog(SearchAc.this);
                    sliderDialog.setVerifyListener(new SliderCaptchaDialog.OnCaptchaVerifyListener() {
                        @Override
                        public void onVerified(String code, String uuid) {
                            SearchAc.this.code = code;
                            SearchAc.this.uuid = uuid;
                            getVideoListType();
                            sliderDialog.dismiss();
                        }
                    });
                    // The dialog's update click only closes the load-more indicator.
                    sliderDialog.setUpdateListener(new SliderCaptchaDialog.OnUpdateClickListener() {
                        @Override
                        public void onUpdateClick() {
                            smartRefreshLayout.finishLoadMore();
                        }
                    });
                    sliderDialog.show();
                } else {
                    BaseApplication.showToast(result.msg);
                    if (page_index == 1) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }

            }
        }, new FailureCallBack() {
            // Network failure: shows a toast and stops the indicator that page_index implies, page
            // 1 meaning the refresh.
            @Override
            public void onFailure() {
                BaseApplication.showToast("网络请求失败");
                if (page_index == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }, new ErrorCallBack() {
            // Server error: the same cleanup as a failure, showing the server's message.
            @Override
            public void onError(int code, String message) {
                BaseApplication.showToast(message);
                if (page_index == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * Order matters: the verification flag is read before any search can start, and name must be
     * set before setHrs applies the hint. The history, suggestion and result views are all set up
     * before any ads load.
     */
    @Override
    protected void initData() {
        app_search_verify = App.getAppHomeConfig().getConfig().isSystem_search_verify_status();
        name = (String) getIntent().getSerializableExtra("name");
        strList = (List<String>) getIntent().getSerializableExtra("strList");
        setHrs();
        initSear();
        //设置搜索列表
        initAdapter();
        // The feed ad slot is filled only when the search information status is on; otherwise it
        // is hidden.
        boolean isclose_ad = App.getAdConfig().getInformation_config().getSearch_information_status();
        // The banner slot works the same way under the search banner flag.
        if (App.getAdConfig().getSplash_banner_cd_config().getSearch_banner_status()) {
            AdServiceLocator.getInstance().showBanner(this, av_native_ad, null);
        } else {
            av_native_ad.setVisibility(View.GONE);
        }
        if (isclose_ad) {
            AdServiceLocator.getInstance().showFeed(this, av_native_ad_information, null);
        } else {
            av_native_ad_information.setVisibility(View.GONE);
        }
        // Tablets and phones check different interstitial flags but share AdState's due check and
        // timestamp, which is updated just before the full-screen ad is requested.
        if (DeviceUtil.isTablet(SearchAc.this)) {
            //显示平板广告
            if (App.getAdConfig().getInterstitial_config().getHome_pad_interstitial_status() && AdState.isSearchInterstitialDue()) {
                // The interstitial time is stored in seconds, in the same units
                // AdState.isSearchInterstitialDue compares against.
                AdState.lastSearchInterstitialTime = new Date().getTime() / 1000;
                AdServiceLocator.getInstance().showFullScreenVideo(this, null, null);
            }
        } else {
            //显示手机广告
            if (App.getAdConfig().getInterstitial_config().getHome_interstitial_status() && AdState.isSearchInterstitialDue()) {
                AdState.lastSearchInterstitialTime = new Date().getTime() / 1000;
                AdServiceLocator.getInstance().showFullScreenVideo(this, null, null);
            }
        }
    }


    /**
     * Loads the page in page_index, keeping tagName from the last search.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getVideoListType();
    }

    /**
     * Resets paging to the first page, so the success handler clears the list before adding
     * results.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page_size = 20;
        load_size = 20;
        page_index = 1;
        getVideoListType();
    }
}

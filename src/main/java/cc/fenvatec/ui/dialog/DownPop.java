/*
 * Shows the episodes of one play list in a two-column grid inside a bottom popup, and queues the
 * chosen episode with VideoDownloadManager. A click calls downInfo directly, or first goes through
 * the ad prompt when AdState says an ad is due (loginDailog, AdConfirmListener, AdCallback, then
 * downInfo). downInfo rejects titles that are already queued, then either downloads the stored url
 * or, for parse type "1", resolves an address through apiJx. Progress appears in one shared
 * loading popup: apiJx sets the "1/3" title, downInfo sets "2/3", and mListener sets "3/3".
 */
package cc.fenvatec.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.PopDownAdapter;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.cms.Urlparse;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.DownVideoInfoAc;
import cc.fenvatec.util.AdState;
import cc.fenvatec.util.CryptoUtil;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.LoadingDialogUtil;

import java.util.HashMap;
import java.util.List;

public class DownPop extends BottomPopupView {

    private static final String TAG = "DownPop";
    private RecyclerView recyclerView;
    private TextView tv_jx_msg;
    private TextView tv_souce_msg;
    private TextView tv_down_pop_start;
    private TextView tv_souce_num;
    /**
     * Loading popup built once in onCreate and reused for every step. apiJx, downInfo and
     * mListener all retitle and show it, so none of them may run before onCreate.
     */
    LoadingPopupView popupView;
    private PopDownAdapter popDownAdapter;


    public DownPop(@NonNull Context context, StickyTitleAdapter.CmsDetailInfo.VodPlayList vodPlayList, VodBean vodBean) {
        super(context);
        this.vodPlayList = vodPlayList;
        this.vodBean = vodBean;
    }

    private VodBean vodBean;
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList vodPlayList;

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_pop_video_list_expand);
        tv_down_pop_start = findViewById(R.id.tv_down_pop_start);

        // Built before initData is called, so popupView already exists when the item clicks and
        // mListener first use it.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.navigationBarColor(-1);
        builder.hasShadowBg(Boolean.FALSE);
        popupView = builder.asLoading();
        findViewById(R.id.im_diss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initData();
    }

    private int index = 0;

    /**
     * Package-private so AdCallback can resume the download after the ad. The title joins the vod
     * name, the player's show label and the episode name, e.g. "Film|HD | EP1". It is the only key
     * for the duplicate check, so the same episode from a player with a different show label
     * counts as a new task.
     */
    final void downInfo(int position) {
        StickyTitleAdapter.CmsDetailInfo.Url item = popDownAdapter.getItem(position);
        String url = item.getUrl();

        StickyTitleAdapter.CmsDetailInfo.PlayerInfo player_info = vodPlayList.getPlayer_info();
        String show = player_info.getShow();

        String title = vodBean.getVodName() + "|" + show + " | " + item.getName();

        // Linear scan of every existing task, comparing titles exactly; the first match stops the
        // loop.
        List<VideoTaskItem> videoTaskItemList = VideoDownloadManager.getInstance().getVideoTaskItemList();
        boolean isExist = false;
        for (VideoTaskItem videoTaskItem : videoTaskItemList) {
            if (title.equals(videoTaskItem.getTitle())) {
                isExist = true;
                break;
            }
        }

        if (isExist) {
            BaseApplication.showToast("当前集数已经存在下载列表中，如需重新下载请先去下载列表删除该集数。");
            return;
        }

        // Any value other than "1", including null, takes the direct branch, because the string
        // literal's equals tolerates null.
        if ("1".equals(player_info.getParse_type())) {  //通过解析接口获取下载地址
            apiJx(url, item.getToken(),title);
        } else {//直接下载
            popupView.setTitle("2/3:下载地址获取成功,开始添加任务").show();
            // The task is tagged "group-2" with the vod id as a string; apiJx builds the task the
            // same way after parsing.
            final VideoTaskItem item1 = new VideoTaskItem(url, vodBean.getVodPic(), title, "group-2", vodBean.getVod_id() + "");
            VideoDownloadManager.getInstance().startDownload(item1);
        }
    }


    /**
     * Runs once from onCreate, after recyclerView and tv_down_pop_start have been found.
     */
    private void initData() {
        popDownAdapter = new PopDownAdapter(vodPlayList.getUrls());
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Adds 8 px on every side of each cell, so neighbouring cells end up 16 px apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = 8;
                outRect.right = 8;
                outRect.bottom = 8;
                outRect.top = 8;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(popDownAdapter);
        popDownAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The ad prompt decides per click; a click that needs no ad goes straight to
                // downInfo with the same adapter position.
                if (AdState.isDownIncentiveDue()) {
                    DownPop.this.loginDailog(position);
                } else {
                    downInfo(position);
                }
            }
        });
        popDownAdapter.notifyDataSetChanged();

        tv_down_pop_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download list activity, then closes this popup.
                getContext().startActivity(new Intent(getContext(), DownVideoInfoAc.class));
                dismiss();
            }
        });
        // Sets mListener as the manager's global download listener. The final 3/3 step of both
        // download paths is shown only through it.
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener);
    }


    /**
     * Asks before showing the ad. "是" hands the position to AdConfirmListener; "否" only closes the
     * dialog, so nothing is downloaded.
     */
    private void loginDailog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("为了减轻服务器压力，需要观看30S广告后才可以下载哦!!!");
        builder.setPositiveButton("是", new AdConfirmListener(this, position));
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create(); // 创建AlertDialog对象
        alertDialog.show();// 显示对话框
    }

    /**
     * Similar prompt whose positive button only shows the loading dialog; it requests no ad and
     * starts no download.
     */
    private void setDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("为了减小服务器的压力和活下去，请观看30s的广告后获得下载次数。\n【广告观看完后,下载次数新增后在下载。】");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoadingDialogUtil.show(getContext());
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create(); // 创建AlertDialog对象
        alertDialog.show();// 显示对话框
    }


    /**
     * Step 1/3. Sends the parse endpoint, the encrypted url, the token and the player parse type.
     * When the player parse type is "2" it also sends base_api, which is the parse endpoint with
     * the raw url appended: parse "P" and url "U" give "PU".
     */
    public void apiJx(String url, String token, final String title) {
        popupView.setTitle("1/3:正在获取下载地址").show();
        HashMap map = new HashMap<String, String>();
        map.put("parse_api", vodPlayList.getPlayer_info().getParse());
        // If encryption throws, only the stack trace is printed; the map then has no "url" entry
        // and the request is still sent.
        try {
            map.put("url", CryptoUtil.encrypt(url, "YOUR_SECRET_KEY_","YOUR_SECRET_KEY_"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("token", token);
        map.put("player_parse_type", vodPlayList.getPlayer_info().getPlayer_parse_type());
        if ("2".equals(vodPlayList.getPlayer_info().getPlayer_parse_type())) {
            map.put("base_api", vodPlayList.getPlayer_info().getParse() + url);
        }


        QJHttpMethod.getVodParse(map, new IHttpCallBack<QJHttpResult<Urlparse>>() {
            @Override
            public void onSuccess(QJHttpResult<Urlparse> data) {
                // Success requires three things: an outer isSuccessful, a non-empty result.json,
                // and an inner code of 200. Each failure shows data.msg and dismisses the popup.
                // On success the popup stays open until mListener retitles it.
                if (data.isSuccessful()) {
                    Urlparse result = data.getData();
                    try {
                        // The null test comes first so that result.json is never read on a null
                        // result.
                        if (result == null || result.json.length() == 0) {
                            BaseApplication.showToast("下载失败：" + data.msg);
                            popupView.dismiss();
                        } else {
                            JSONObject jsonObject = JSONObject.parseObject(result.json);
                            String url = jsonObject.getString("url");
                            // fastjson returns null when "code" is missing. Comparing null with
                            // 200 then throws during unboxing, and the catch below turns that into
                            // a failure toast.
                            Integer code = jsonObject.getInteger("code");
                            if (code == 200) {
                                final VideoTaskItem item1 = new VideoTaskItem(url, vodBean.getVodPic(), title, "group-2", vodBean.getVod_id() + "");
                                VideoDownloadManager.getInstance().startDownload(item1);
                            } else {
                                BaseApplication.showToast("下载失败：" + data.msg);
                                popupView.dismiss();
                            }
                        }

                    } catch (Exception e) {
                        e.getMessage();
                        BaseApplication.showToast("下载失败：" + e.getMessage());
                        popupView.dismiss();
                    }
                } else {
                    BaseApplication.showToast("下载失败：" + data.msg);
                    popupView.dismiss();
                }
            }
        }, new FailureCallback() {

            @Override
            public void onFailure() {
                popupView.dismiss();
                BaseApplication.showToast("下载失败 : onFailure");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                popupView.dismiss();
                BaseApplication.showToast("下载失败：" + msg + " " + code);
            }
        });

    }

    /**
     * Only prepare and error touch the UI; the other callbacks only log, and progress is ignored.
     */
    private DownloadListener mListener = new DownloadListener() {
        @Override
        public void onDownloadDefault(VideoTaskItem videoTaskItem) {
            LogUtils.w(TAG, "onDownloadDefault: " + videoTaskItem);
        }

        @Override
        public void onDownloadPending(VideoTaskItem videoTaskItem) {
            LogUtils.w(TAG, "onDownloadPending: " + videoTaskItem);
        }

        @Override
        public void onDownloadPrepare(VideoTaskItem videoTaskItem) {
            if (videoTaskItem.getTaskState() == 1) {//准备成功
                // Shows step 3/3 and hides the popup after 1500 ms; other prepare states only log.
                popupView.setTitle("3/3:添加任务成功,开始下载").show().delayDismiss(1500);
                BaseApplication.showToast("添加任务成功:" + videoTaskItem.getTitle());
            }
            LogUtils.w(TAG, "onDownloadPrepare: " + videoTaskItem);
        }

        @Override
        public void onDownloadStart(VideoTaskItem videoTaskItem) {
            LogUtils.w(TAG, "开始下载 onDownloadStart: " + videoTaskItem);
        }

        @Override
        public void onDownloadProgress(VideoTaskItem videoTaskItem) {
        }

        @Override
        public void onDownloadSpeed(VideoTaskItem videoTaskItem) {
            LogUtils.w(TAG, " onDownloadSpeed: " + videoTaskItem);
        }

        @Override
        public void onDownloadSuccess(VideoTaskItem videoTaskItem) {
            LogUtils.w(TAG, "成功 onDownloadSuccess: " + videoTaskItem);
        }

        @Override
        public void onDownloadPause(VideoTaskItem videoTaskItem) {
            LogUtils.w(TAG, "暂停 onDownloadSpeed: " + videoTaskItem);
        }

        @Override
        public void onDownloadError(VideoTaskItem videoTaskItem) {
            LogUtils.w(TAG, "失败 onDownloadError: " + videoTaskItem);
            BaseApplication.showToast("添加任务失败:" + videoTaskItem.getTitle());
            // Reuses the shared popup to report the failure, then closes it after 1000 ms.
            popupView.setTitle("3/3:添加任务失败").show().delayDismiss(1000);
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_wind_dwon_info;
    }


    private boolean isCheckVideo(String url) {
        return false;
    }

}

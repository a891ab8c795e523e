/*
 * Renders one title row for the video in homeVO and manages its collected state through three REST
 * calls. For a non-live video, the bind fills in the name, the score and a class/blurb line, then
 * asks the server whether the video is already collected. It also sets click handlers: play and
 * episodes post EventBus MessageEvents, share calls AppConfig, more opens a DeviceDialog, and
 * collect chooses add or delete from homeVO's collect flag. Each request's success callback
 * updates the top drawable of the collect TextView together with that flag, so the flag read on
 * the next tap reflects the last successful response. Live videos (isLive 1) get only the name and
 * an empty detail line, and no handlers.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.ui.dialog.DeviceDialog;
import cc.fenvatec.util.AppConfig;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class VideoInforStickyTitleAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Fixed row count; this adapter always shows a single title row.
     */
    private int mCount = 1;
    private VideoInfo homeVO;
    /**
     * Stored by setMoreCallback; StickyTitleMoreCallback declares no methods.
     */
    private StickyTitleMoreCallback moreCallback;

    public VideoInforStickyTitleAdapter(Context mContext, LayoutHelper mLayoutHelper, VideoInfo homeVO) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.homeVO = homeVO;



    }

    /**
     * Adds info to the logged-in user's collection. With no App.liveUser it shows a "not logged
     * in" toast and sends nothing. On a success response the ic_sc_1 icon goes on top of view and
     * info's collect flag becomes true, so the next tap deletes instead. Failure and error only
     * show a toast and leave icon and flag as they were.
     */
    public void addVideoCollectList(VideoInfo info, TextView view) {
        if (App.liveUser == null) {
            BaseApplication.showToast("未登录");
            return;

        }
        // setCompoundDrawables draws a drawable with the bounds it already has, so they are set to
        // its minimum size here; without this the icon would not appear.
        Drawable imgCollect = mContext.getResources().getDrawable(R.drawable.ic_sc_1);
        imgCollect.setBounds(0, 0, imgCollect.getMinimumWidth(), imgCollect.getMinimumHeight());
        // Add, delete and get all send the same two parameters: the user id and the video's detail
        // id.
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("userId", App.liveUser.id);
        postMap.put("vDetailId", info.getVDetailId());
        RestClientBuilder tRequest = RestClient.builder();
        tRequest.url("webvip/v1/app/add/videoCollect");
        tRequest.params(postMap);
        tRequest.success(new IHttpCallBack<IResponse<List<VideoInfo>>>() {
            @Override
            public void onSuccess(IResponse<List<VideoInfo>> response) {
                if (response.isSuccess()) {
                    view.setCompoundDrawables(null, imgCollect, null, null);
                    info.setCollect(true);
                }
            }
        });

        tRequest.failure(new FailureCallback(){
            @Override
            public void onFailure() {
                BaseApplication.showToast("收藏失败");
            }
        });
        tRequest.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("收藏失败");
            }
        });

        // The request runs asynchronously; the callbacks above fire later and update the captured
        // view and info.
        tRequest.build().execute();
    }

    /**
     * Removes the video from the collection. Unlike adding, a missing user returns silently; the
     * icon and flag reset only when the response reports success.
     */
    public void deleteVideoCollectList(VideoInfo info, TextView view) {
        if (App.liveUser == null) {
            return;
        }
        // Same request shape as add, but this endpoint swaps in the ic_sc_0 icon and clears the
        // flag.
        Drawable imgCollect = mContext.getResources().getDrawable(R.drawable.ic_sc_0);
        imgCollect.setBounds(0, 0, imgCollect.getMinimumWidth(), imgCollect.getMinimumHeight());
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("userId", App.liveUser.id);
        postMap.put("vDetailId", info.getVDetailId());
        RestClientBuilder tRequest = RestClient.builder();
        tRequest.url("webvip/v1/app/delete/videoCollect");
        tRequest.params(postMap);
        // The response payload is typed as Integer, but only isSuccess is read.
        tRequest.success(new IHttpCallBack<IResponse<Integer>>() {
            @Override
            public void onSuccess(IResponse<Integer> response) {
                if (response.isSuccess()) {
                    view.setCompoundDrawables(null, imgCollect, null, null);
                    info.setCollect(false);
                }
            }
        });

        tRequest.failure(new FailureCallback(){
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
            }
        });
        tRequest.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("加载失败");
            }
        });

        tRequest.build().execute();
    }

    /**
     * Asks whether info is already in the user's collection and returns silently with no logged-in
     * user. The callback only ever sets the state to collected: a null or empty data list leaves
     * the icon and homeVO unchanged. The flag is set on homeVO rather than info; the one call here
     * passes homeVO, so they are the same object.
     */
    public void getVideoCollectList(VideoInfo info, TextView view) {
        if (App.liveUser == null) {
            return;
        }
        Drawable imgCollect = mContext.getResources().getDrawable(R.drawable.ic_sc_1);
        imgCollect.setBounds(0, 0, imgCollect.getMinimumWidth(), imgCollect.getMinimumHeight());
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("userId", App.liveUser.id);
        postMap.put("vDetailId", info.getVDetailId());
        RestClientBuilder tRequest = RestClient.builder();
        tRequest.url("webvip/v1/app/get/videoCollect");
        tRequest.params(postMap);
        tRequest.success(new IHttpCallBack<IResponse<List<VideoInfo>>>() {
            @Override
            public void onSuccess(IResponse<List<VideoInfo>> response) {
                // data is read as a plain Object and cast to List<?>, so only its size is checked,
                // not its elements.
                Object data = response.data;
                // a non-empty result means the video is already collected
                if (data != null && ((List<?>) data).size() != 0) {
                    view.setCompoundDrawables(null, imgCollect, null, null);
                    homeVO.setCollect(true);
                }
            }
        });

        tRequest.failure(new FailureCallback(){
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
            }
        });
        tRequest.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("加载失败");
            }
        });

        tRequest.build().execute();
    }

    /**
     * Live and non-live videos take separate branches. The live branch sets no click listeners, so
     * the collect, share, play, more and episodes views keep whatever listeners they already had.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TitleViewHolder titleHolder = (TitleViewHolder) holder;
        if (homeVO.getIsLive() == 1) {
            titleHolder.nameView.setText(homeVO.getVName());
            titleHolder.detailView.setText("");
        } else {

            titleHolder.nameView.setText(homeVO.getVName());

            // A null score shows as "0.0分  "; a score of 8.5 shows as "8.5分  ", each with two
            // trailing spaces.
            if (homeVO.getvScore() == null) {
                titleHolder.scoreView.setText("0.0" + "分" + "  ");
            } else
                titleHolder.scoreView.setText(homeVO.getvScore() + "分" + "  ");

            // Builds "class 丨 blurb" and drops either part when it is null. For example, class "A"
            // with blurb "B" gives "A 丨 B", a null class gives just "B", and both null give an
            // empty line.
            StringBuffer sb = new StringBuffer();
            if (homeVO.getvClass() != null)
                sb.append(homeVO.getvClass() + " 丨 ");
            if (homeVO.getvBlurb() != null) {
                sb.append(homeVO.getvBlurb());

            }
            // Every bind sends a new collect query, so a rebind repeats the network call.
            getVideoCollectList(homeVO, titleHolder.collectView);


            titleHolder.detailView.setText(sb.toString());

            // 2001 carries no payload and 3003 carries homeVO; subscribers registered on the
            // default EventBus handle them.
            titleHolder.playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent(2001, null));
                }
            });
            titleHolder.shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.shareToQq(mContext, homeVO.getvName());

                }
            });
            titleHolder.collectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The choice depends on homeVO.isCollect, which changes only when a response
                    // succeeds. Two quick taps before a reply therefore send the same request
                    // twice.
                    if(homeVO.isCollect()){
                        deleteVideoCollectList(homeVO,titleHolder.collectView);
                    }else {
                        addVideoCollectList(homeVO,titleHolder.collectView);

                    }

                }
            });

            titleHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceDialog deviceDialog = new DeviceDialog(mContext);
                    deviceDialog.show();

                }
            });

            titleHolder.episodesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent(3003, homeVO));

                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_infor_sticky, parent, false));
    }

    public void setMoreCallback(StickyTitleMoreCallback moreCallback) {
        this.moreCallback = moreCallback;
    }

    public interface StickyTitleMoreCallback {
    }

    /**
     * Holds the title row views.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * collectView also shows the collected state through its top drawable; episodesView is the
         * clickable container that posts event 3003.
         */
        private TextView nameView, detailView, shareView, collectView, moreView, playView, scoreView;
        private LinearLayout episodesView;


        public TitleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_v_name);
            detailView = itemView.findViewById(R.id.tv_v_detail);
            collectView = itemView.findViewById(R.id.tv_v_collect);
            shareView = itemView.findViewById(R.id.tv_v_share);
            collectView = itemView.findViewById(R.id.tv_v_collect);
            TextView jushuView = itemView.findViewById(R.id.tv_jushu);
            TextView lineView = itemView.findViewById(R.id.tv_line);
            moreView = itemView.findViewById(R.id.tv_tq);
            playView = itemView.findViewById(R.id.tv_v_play);
            scoreView = itemView.findViewById(R.id.tv_score);
            episodesView = itemView.findViewById(R.id.ll_jushu);
        }
    }
}

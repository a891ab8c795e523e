/*
 * Shows download tasks as rows with cover, title, a progress bar and status texts, plus a delete
 * button per row. convert wires each row, then calls setStateText for the status label and
 * setDownloadInfoText for progress and size; both switch on the task state. Deleting shows a
 * loading, removes the task through VideoDownloadManager and refetches the task list with
 * mInfosCallback. notifyChanged swaps an updated task into the list by equality and redraws the
 * whole list.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.down.DownloadFetchCallback;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.VideoStorageUtils;

import java.util.List;

public class DownAdapter extends BaseQuickAdapter<VideoTaskItem, BaseViewHolder> {
    public DownAdapter(@Nullable List<VideoTaskItem> data) {
        super(R.layout.item_video_down_info,data);
    }



    /**
     * 设置下载状态
     */
    private void setStateText(TextView tv_jd1,VideoTaskItem videoDownInfo,LinearProgressIndicator linearProgressIndicator) {
        // Only the state value picks the label. -1 and 1 both read waiting, 2 and 3 both read
        // downloading, and any unlisted state reads not downloaded. The paused and complete labels
        // append the downloaded size.
        switch (videoDownInfo.getTaskState()) {
            case -1:
            case 1:
                tv_jd1.setText("等待中");
                break;
            case 2:
            case 3:
                tv_jd1.setText("下载中...");
                break;
            case 7:
                tv_jd1.setText("下载暂停, 已下载=" + videoDownInfo.getDownloadSizeString());
                break;
            case 5:
                tv_jd1.setText("下载完成, 总大小=" + videoDownInfo.getDownloadSizeString());
                break;
            case 6:
                tv_jd1.setText("下载错误");
                break;
            case -12:
                tv_jd1.setText("解析成功-开始下载");
                break;
            case -11:
                tv_jd1.setText("开始解析");
                break;
            case -10:
                tv_jd1.setText("未解析");
                break;
            default:
                tv_jd1.setText("未下载");
                break;
        }
    }

    /**
     * 修改下载进度和大小
     */
    private void setDownloadInfoText(TextView tv_jd, VideoTaskItem videoDownInfo, LinearProgressIndicator linearProgressIndicator, BaseViewHolder helper) {
        TextView tv_jd3 = helper.getView(R.id.tv_jd_3);
        // Only states 3, 7 and 5 touch the bar and the texts; other states leave them as they
        // were. The percent is cast to int, so 42.7 shows as 42 on the bar, whose max convert sets
        // to 100.
        switch (videoDownInfo.getTaskState()) {
            case 3:
                linearProgressIndicator.setProgress((int) videoDownInfo.getPercent());
                tv_jd3.setText(videoDownInfo.getPercentString());
                // While downloading, tv_jd shows speed, downloaded size and total size on three
                // lines.
                tv_jd.setText(" 速度:"+videoDownInfo.getSpeedString()+"\n 已下载:"+videoDownInfo.getDownloadSizeString()+" \n 文件大小："+VideoStorageUtils.getSizeStr(videoDownInfo.getTotalSize()));

                break;
            case 7:
                linearProgressIndicator.setProgress((int) videoDownInfo.getPercent());
                tv_jd3.setText(videoDownInfo.getPercentString());

                tv_jd.setText("进度:" + videoDownInfo.getPercentString());
                break;
            case 5:
                linearProgressIndicator.setProgress((int) videoDownInfo.getPercent());
                tv_jd3.setText(videoDownInfo.getPercentString());
                tv_jd.setText("进度:" + videoDownInfo.getPercentString());
                break;
            default:
                break;
        }
    }


    /**
     * Compares each position of data with the adapter item at the same index, so data must be the
     * adapter's list or line up with it. Every equal item is replaced, and each match triggers a
     * full refresh.
     */
    public void notifyChanged(List<VideoTaskItem> data,VideoTaskItem videoDownInfo){
        // 遍历找到对应的值更新
        for (int i = 0;i<data.size();i++){
            VideoTaskItem item = getItem(i);
            if(item.equals(videoDownInfo)){
                // 把新的值 赋值给 adapter 的值
                data.set(i,videoDownInfo);
                // 刷新整体 列表
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Passed to fetchDownloadItems after a delete; it closes the loading the delete showed.
     */
    private DownloadFetchCallback mInfosCallback = new DownloadFetchCallback() {
        @Override
        public void onFetched() {
            com.uex.robot.core.utils.file.LoadingUtils.hideLoading();
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, VideoTaskItem item) {
        //设置影片图片
        ImageView im_pic = helper.getView(R.id.im_pic);
        LinearProgressIndicator linearProgressIndicator = helper.getView(R.id.linear_determinate);

        ImageLoader.loadImage(mContext,item.getCoverUrl(),im_pic);
        helper.setText(R.id.tv_remake, item.getTitle());

        linearProgressIndicator.setMax(100);
        TextView tv_jd1 = helper.getView(R.id.tv_jd1);
        TextView tv_jd = helper.getView(R.id.tv_jd);

        TextView tv_del = helper.getView(R.id.tv_del);
        // A new listener is set on every bind, so it captures the row's current item.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示loading
                com.uex.robot.core.utils.file.LoadingUtils.showLoading(mContext);

                // Posting defers the delete to a later pass of the view's main-thread queue, after
                // this click handler returns and the loading has been requested.
                tv_del.post(new Runnable() {
                    @Override
                    public void run() {
                        VideoDownloadManager.getInstance().deleteVideoTask(item,true);
                        // The fetch runs after the delete, and its callback is what closes the
                        // loading.
                        VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback);
                    }
                });


            }
        });

        setStateText(tv_jd1,item,linearProgressIndicator);
        setDownloadInfoText(tv_jd,item,linearProgressIndicator,helper);


    }

    private void dele(VideoTaskItem pVideoDownInfo){

    }
}

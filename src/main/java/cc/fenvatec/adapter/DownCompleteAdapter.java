/*
 * Lists finished downloads with cover, title and downloaded size, and gives each row a button that
 * saves the video file through ShareUtils. The save observable is subscribed on the io scheduler
 * and observed on the main thread, so the loading and toasts are handled there. The loading is
 * shown before the chain is built, and success, a chain error and a thrown exception each hide it
 * and show a toast.
 */
package cc.fenvatec.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.util.ImageLoader;
import cc.fenvatec.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.VideoStorageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownCompleteAdapter extends BaseQuickAdapter<VideoTaskItem, BaseViewHolder> {
    public DownCompleteAdapter(@Nullable List<VideoTaskItem> data) {
        super(R.layout.item_video_down_info_complete,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTaskItem item) {
        //设置影片图片
        ImageView im_pic = helper.getView(R.id.im_pic);

        ImageLoader.loadImage(mContext,item.getCoverUrl(),im_pic);
        helper.setText(R.id.tv_remake, item.getTitle());
        // The size shown is the downloaded byte count, formatted by VideoStorageUtils.
        helper.setText(R.id.tv_file_size, "文件大小:"+ VideoStorageUtils.getSizeStr(item.getDownloadSize()));
      TextView textView =   helper.getView(R.id.tv_dwon_exo);
        // Rebound on each convert, so the click saves the file path of the row's current item.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch only covers errors thrown while building the chain; later errors reach
                // the error handler passed to subscribe.
                try{
                    com.uex.robot.core.utils.file.LoadingUtils.showLoading(mContext);
                    // Nothing runs until subscribe; the work goes to the io scheduler and the
                    // callbacks come back on the main thread, so they can touch the loading and
                    // toasts.
                    ShareUtils.createVideoSaveObservable(item.getFilePath(),mContext,"").subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Uri>() {
                                @Override
                                public void accept(Uri uri) throws Exception {
                                    // Hides loading on success.
                                    com.uex.robot.core.utils.file.LoadingUtils.hideLoading();
                                    BaseApplication.showToast("保存成功");
                                }
                            }, new Consumer<Throwable>() {
                                // Failures inside the chain land here, with their message appended
                                // to 保存失败 (save failed).
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    com.uex.robot.core.utils.file.LoadingUtils.hideLoading();
                                    BaseApplication.showToast("保存失败:"+e.getMessage());
                                }
                            });
                }catch (Exception e){
                    com.uex.robot.core.utils.file.LoadingUtils.hideLoading();
                    BaseApplication.showToast("保存失败:"+e.getMessage());
                }

            }
        });

    }
}

/*
 * Share screen for one item, whose name and picture URL come from the launching intent. It shows
 * the name and loads the picture twice: as a rounded, cross-faded background of the root layout
 * and into the card image. When the app config has share text, that text is encoded as a QR code.
 * Tapping the share button captures the card view to a PNG off the main thread through getImgFile,
 * then hands the saved Uri to ShareUtils.shareImage while a loading indicator is shown.
 */
package cc.fenvatec.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.ui.weight.RoundedCornersTransform;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;
import cc.fenvatec.util.ImageUtils;
import cc.fenvatec.util.ShareUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.uex.robot.core.utils.file.LoadingUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareAc extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_vod_name)
    TextView tv_vod_name;
    @BindView(R.id.iv_share_pic)
    ImageView iv_share_pic;
    @BindView(R.id.cv_share_pic)
    CardView cv_share_pic;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;

    private String vodPic, vodName;

    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
    }

    @Override
    protected int intView() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        // The configured share text becomes the QR payload further down.
        String appShareImage = App.getAppHomeConfig().getConfig().getApp_share_text();

        // The intent extras "vodName" and "vodPic" supply the item; a missing extra yields null.
        vodName = getIntent().getStringExtra("vodName");
        vodPic = getIntent().getStringExtra("vodPic");
        tv_vod_name.setText(vodName);
        DrawableCrossFadeFactory.Builder factory = new DrawableCrossFadeFactory.Builder();
        factory.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory transition = factory.build();

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_pc_error1)
                .error(R.drawable.ic_pc_error1);
        RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCornersTransform(this));

        // Loaded into a custom target rather than an ImageView so that the rounded, cross-faded
        // drawable can become the root layout's background.
        Glide.with(this)
                .load(vodPic)
                .apply(transform)
                .transition(DrawableTransitionOptions.withCrossFade(transition))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                  @Nullable Transition<? super Drawable> transition) {
                        rlRoot.setBackground(resource);
                    }
                });

        ImageLoader.loadImage(this, vodPic, iv_share_pic);
        // 生成二维码
        if (appShareImage != null && appShareImage.length() != 0) {
            try {
                com.journeyapps.barcodescanner.BarcodeEncoder barcodeEncoder = new com.journeyapps.barcodescanner.BarcodeEncoder();
                // 200 dp is turned into pixels so the QR bitmap matches the screen density.
                int width2 = dip2px(this, 200);
                int height2 = dip2px(this, 200);
                Bitmap bitmapQR = barcodeEncoder.encodeBitmap(appShareImage, BarcodeFormat.QR_CODE, width2, height2);
                ivQrcode.setImageBitmap(bitmapQR);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Converts dp to pixels by screen density, adding 0.5 before truncation to round to the
     * nearest pixel. For example, at density 1.5, 3 dp is 4.5 and becomes 5.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void initSubViews() {
        initImmersionBar();
        // The toolbar becomes the action bar before its up button is enabled; home clicks are
        // handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void initEvent() {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen, and the call still reaches the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_share_down})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_down: {

                // The loading indicator is dismissed when a URI is emitted or the capture fails.
                LoadingUtils.showWithMessage(ShareAc.this,"生成图片中...");
                // Capture and file save run on the io scheduler, while sharing runs back on the
                // main thread.
                getImgFile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri file) throws Exception {
                        LoadingUtils.dismiss();
                        ShareUtils.shareImage(ShareAc.this,file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingUtils.dismiss();
                        // A failure is only logged; the user sees no message beyond the indicator
                        // closing.
                        throwable.printStackTrace();
                    }
                });

            }
            break;

        }

    }

    /**
     * Emits one URI of the saved card capture, or calls onError if capturing or saving fails; it
     * never calls onComplete. The work runs on whatever scheduler the subscriber chooses.
     */
    public Observable<Uri> getImgFile() {
        return new Observable<Uri>() {
            @Override
            protected void subscribeActual(Observer<? super Uri> observer) {
                // A no-op disposable means a capture cannot be stopped by disposing once it has
                // started.
                observer.onSubscribe(Disposables.empty());
                try {
                    // The card view is drawn on the subscribing thread, which is the io scheduler
                    // when called from onclick.
                    Bitmap bitmap = ImageUtils.captureView(cv_share_pic);
                    String time = DateUtil.getCurrentDateTime();
                    // The file name embeds the current time string from DateUtil.
                    String fileName = "qiji_app_img_"+time+".png";
                    Uri uri = ImageUtils.saveBitmap(ShareAc.this, bitmap,fileName);
                    if (uri == null) {
                        observer.onError(new NullPointerException("saved image uri is null"));
                        return;
                    }
                    observer.onNext(uri);
                } catch (Throwable e) {
                    observer.onError(e);
                }
            }
        };
    }

}

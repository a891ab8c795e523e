// A small replacement of uCrop's crop screen: crops the centre of the image to the asked ratio and size at once, written for this project.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey(UCrop.Options.EXTRA_STATUS_BAR_COLOR)) {
            // Only the status bar colour is used here. The toolbar colour and allowed gestures are
            // ignored because no crop screen is shown. uCrop shows a screen where the user adjusts
            // the crop.
            getWindow().setStatusBarColor(extras.getInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR));
        }
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap cropped = crop(input, extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y),
                    extras.getInt(UCrop.EXTRA_MAX_SIZE_X), extras.getInt(UCrop.EXTRA_MAX_SIZE_Y));
            try (OutputStream out = open(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the output Uri is returned here. uCrop also adds the crop's aspect ratio, size
            // and offset to the result.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** Decodes the source upright, cuts the largest centred part of ratio x:y, and scales it down to fit maxW x maxH. */
    private Bitmap crop(Uri input, float x, float y, int maxW, int maxH) throws IOException {
        int rotation;
        try (InputStream in = read(input)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = read(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxW > 0 && maxH > 0 && bounds.outWidth / (options.inSampleSize * 2) >= maxW
                && bounds.outHeight / (options.inSampleSize * 2) >= maxH) {
            options.inSampleSize *= 2;
        }
        Bitmap source;
        try (InputStream in = read(input)) {
            source = BitmapFactory.decodeStream(in, null, options);
        }
        if (source == null) {
            throw new IOException("Cannot decode " + input);
        }
        int w = source.getWidth(), h = source.getHeight();
        if (rotation % 180 != 0) {
            w = source.getHeight();
            h = source.getWidth();
        }
        int cropW = w, cropH = h;
        if (x > 0 && y > 0) {
            if (w * y > h * x) {
                cropW = Math.round(h * x / y);
            } else {
                cropH = Math.round(w * y / x);
            }
        }
        float scale = 1f;
        if (maxW > 0 && maxH > 0 && (cropW > maxW || cropH > maxH)) {
            scale = Math.min((float) maxW / cropW, (float) maxH / cropH);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        matrix.reset();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(upright, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH, matrix, true);
    }

    private InputStream read(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(new File(uri.getPath())) : getContentResolver().openInputStream(uri);
    }

    private OutputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileOutputStream(new File(uri.getPath())) : getContentResolver().openOutputStream(uri);
    }
}

// A small replacement of zzhoujay's RichText (HTML into a TextView, images loaded by Glide), written for this project.
package com.zzhoujay.richtext;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {
    /** Image loads started for each TextView, so clear can cancel them. */
    private static final Map<Object, List<CustomTarget<Drawable>>> LOADS = new WeakHashMap<>();

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Shows the HTML in the view; each img is fetched by Glide and fitted to the view's width when it arrives. */
    public RichText into(final TextView textView) {
        clear(textView);
        final List<CustomTarget<Drawable>> loads = new ArrayList<>();
        LOADS.put(textView, loads);
        Html.ImageGetter imageGetter = source -> {
            final LevelListDrawable holder = new LevelListDrawable();
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                    if (width > 0 && w > 0 && h > 0) {
                        h = h * width / w;
                        w = width;
                    }
                    holder.addLevel(1, 1, resource);
                    holder.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
                    holder.setLevel(1);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            loads.add(target);
            Glide.with(textView).load(source).into(target);
            return holder;
        };
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** Cancels the image loads started for the given TextView (also safe from an activity's onDestroy). */
    public static void clear(Object tag) {
        List<CustomTarget<Drawable>> loads = LOADS.remove(tag);
        if (loads != null && tag instanceof TextView) {
            for (CustomTarget<Drawable> target : loads) {
                Glide.with(((TextView) tag).getContext().getApplicationContext()).clear(target);
            }
        }
    }
}

package com.welveria.android.ocean.shell.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds a bitmap's corners and rings it with a border. Radius and width are in the bitmap's
 * pixels; a radius of half the side or more gives a circle.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.welveria.android.ocean.shell.util.GlideRoundTransform";

    private final int radius;
    private final int borderColor;
    private final int borderWidth;

    public GlideRoundTransform(Context context, int radius, String borderColor, int borderWidth) {
        this.radius = radius;
        this.borderColor = Color.parseColor(borderColor);
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The border is stroked on its centre line, so the shape is inset by half its width.
        float inset = borderWidth / 2f;
        RectF rect = new RectF(inset, inset, width - inset, height - inset);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);

        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        canvas.drawRoundRect(rect, radius, radius, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + borderColor + borderWidth).getBytes(CHARSET));
    }
}

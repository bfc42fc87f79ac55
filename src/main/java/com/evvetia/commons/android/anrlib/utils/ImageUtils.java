/*
 * Bitmap helpers for avatars and overlays. decodeBase64 maps an avatar string to a predefined
 * drawable or decodes it from Base64 image bytes, and encodeTobase64 turns a bitmap back into
 * Base64 PNG text. getSquareFromBitmap crops a centred square and can scale it. takeScreenshot and
 * darken together produce the dimmed backgrounds that DialogHelper.showInfoLayer uses.
 */
package com.evvetia.commons.android.anrlib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.database.UtilisateurDaoAdapter.PredefinedAvatar;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public class ImageUtils {

	/**
	 * Null or empty gives the default avatar; predefined names must match the PredefinedAvatar
	 * constant names exactly, case included.
	 */
	public static Bitmap decodeBase64(Resources resources, String avatar) {
        try {
            if (avatar == null || avatar.isEmpty()) {
                return BitmapFactory.decodeResource(resources, R.drawable.avatar_default);
            } else if (avatar.equals(PredefinedAvatar.BLUE.name())) {
                return BitmapFactory.decodeResource(resources, R.drawable.avatar_blue);
            } else if (avatar.equals(PredefinedAvatar.GREEN.name())) {
                return BitmapFactory.decodeResource(resources, R.drawable.avatar_green);
            } else if (avatar.equals(PredefinedAvatar.GREY.name())) {
                return BitmapFactory.decodeResource(resources, R.drawable.avatar_grey);
            } else if (avatar.equals(PredefinedAvatar.RED.name())) {
                return BitmapFactory.decodeResource(resources, R.drawable.avatar_red);
            } else if (avatar.equals(PredefinedAvatar.YELLOW.name())) {
                return BitmapFactory.decodeResource(resources, R.drawable.avatar_yellow);
            } else {
                byte[] decodedAvatar;
                // Tries the standard alphabet first and falls back to URL_SAFE when decode throws.
                // If that also fails, the outer catch returns the default avatar.
                try {
                    decodedAvatar = Base64.decode(avatar, Base64.DEFAULT);
                } catch (Exception e) {
                    decodedAvatar = Base64.decode(avatar, Base64.URL_SAFE);
                }
                // decodeByteArray returns null for bytes that are not an image, so this path can
                // return null instead of the default avatar.
                return BitmapFactory.decodeByteArray(decodedAvatar, 0, decodedAvatar.length);
            }
        } catch (Exception e) {
            Timber.e("decodeBase64");
            Timber.e(e);
            return BitmapFactory.decodeResource(resources, R.drawable.avatar_default);
        }
    }
	
	public static String encodeTobase64(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * Crops a centred square of the shorter side. For 400x300, dimension is 300, xPiece
	 * (400-300)/2=50 and yPiece 0. For 300x400, xPiece is 0 and yPiece is 50.
	 */
	public static Bitmap getSquareFromBitmap(Bitmap image, int maxDim) {
        boolean isRescaled = true;

        final int imgWidth = image.getWidth();
        final int imgHeight = image.getHeight();

        int xPiece = 0;
        int yPiece = 0;
        int dimension = isRescaled ? imgHeight : imgWidth;

        if (imgWidth < imgHeight) {
            dimension = imgWidth;
            isRescaled = !isRescaled;
        }

        xPiece = (isRescaled ? (imgWidth - imgHeight) / 2 : 0);
        yPiece = (isRescaled ? 0 : (imgHeight - imgWidth) / 2);

        Bitmap before = Bitmap.createBitmap(image, xPiece, yPiece, dimension, dimension);

        // A maxDim of zero or less skips scaling and returns the crop at its own size.
        if (maxDim > 0) {
            return Bitmap.createScaledBitmap(before, maxDim, maxDim, true);
        } else {
            return before;
        }

    }
	
	/**
	 * Function to darken a bitmap
	 * @param bitmap : bitmap source
	 * @param value between 0 (black) and 255 (not darkened at all)
	 * @return the same bitmap, darkened
	 */
	public static Bitmap darken(Bitmap bitmap,  int value){
		// Each RGB channel is multiplied by value/255 and black is added, so alpha is untouched;
		// at 64, a channel of 255 becomes 64.
		LightingColorFilter filter = new LightingColorFilter (Color.rgb(value, value, value), Color.BLACK);
		Paint paint= new Paint();
		paint.setColorFilter(filter);
		// The bitmap is drawn onto itself, so it must be mutable, which takeScreenshot's bitmap
		// is. The source is changed in place.
		Canvas canvas= new Canvas(bitmap);
		canvas.drawBitmap(bitmap, new Matrix(), paint);
		return bitmap;
	}
	
	/**
	 * @param rootView view to draw into a new bitmap
	 */
	public static Bitmap takeScreenshot(View rootView) {
	    // The view's width and height must be above zero, or createBitmap throws.
	    Bitmap b = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas c = new Canvas(b);
	    rootView.draw(c);
	    return b;
	}
}

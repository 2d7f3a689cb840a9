/*
 * Helpers for images: launching the gallery picker, choosing a URL from a list of key-to-URL maps,
 * loading a remote image into an ImageView through the application's shared Volley ImageLoader,
 * and decoding a content Uri into a down-sampled Bitmap. getBitmapFromUri feeds the screen size to
 * getSmallBitmap. getSmallBitmap runs calculateInSampleSize between a bounds-only decode and the
 * real decode.
 */
package com.common.framework.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.common.app.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class ImageUtil {
    /**
     * These are request codes. pickPicture passes ACTION_PICK, so a caller's onActivityResult can
     * match on it.
     */
    public static final int ACTION_CAPTURE = 0x01;//拍照
    public static final int ACTION_PICK = 0x02;//相册获取
    public static final int ACTION_CROP_PHOTO = 0x03;

    public static final String KEY_BIG_IMAGE = "large";
    public static final String KEY_MIDLE_IMAGE = "bak";
    public static final String KEY_SMALL_BAK = "thumbnail";

    public static final String KEY_HEAD_MIDLE_IMAGE = "200.134";
    public static final String KEY_HEAD_BIG_IMAGE = "564.378";
    public static final String KEY_HEAD_SMALL_BAK = "bak";

    public static void pickPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, ACTION_PICK);
    }

    public static void pickPicture(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, ACTION_PICK);
    }

    /**
     * Returns the value from the first map, in list order, that contains keyName. It returns an
     * empty string if the list is null or empty or no map has the key, and it returns null if the
     * key is mapped to null.
     */
    public static String getImageUrl(List<Map<String, String>> imageUrls, String keyName) {
        if (imageUrls == null || imageUrls.size() == 0) {
            return "";
        }
        String url = "";
        for (Map<String, String> imgMap : imageUrls) {
            if (imgMap.containsKey(keyName)) {
                url = imgMap.get(keyName);
                break;
            }
        }
        return url;
    }

    public static void loadImage(String url, ImageView imageView, int defaultImageResId, int errImageResId) {
        AspLog.v("ImageUtil", "json imageUrl:" + url);
        // A null or empty URL does nothing, so the ImageView keeps whatever it already shows.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader imageLoader = BaseApplication.getInstance().getImageLoader();
            ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(imageView,
                    defaultImageResId, errImageResId);
            imageLoader.get(url, imageListener);
        }
    }

    public static void loadImage(ImageView imageView, String url){
        loadImage(url, imageView, 0, 0);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight, width = options.outWidth;
        int inSampleSize = 1;

        // Worked example: a 4000x3000 image with reqWidth 1080 and reqHeight 1920 gives
        // heightRatio round(1.5625)=2 and widthRatio round(3.70)=4, so 2 is returned. An image
        // already within both bounds keeps 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // Uses the default display's width and height as the target, so the decoded bitmap is
        // scaled roughly to the screen.
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        return getSmallBitmap(uri, context, windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight());
    }

    public static Bitmap getSmallBitmap(Uri uri, Context context, int reqWidth, int reqHeight) {
        // 首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        // 此时仅会将图片信息会存到options对象内
        Bitmap bitmap = null;
        ContentResolver contentResolver = context.getContentResolver();
        // First pass: with inJustDecodeBounds set, decodeStream returns null and only fills
        // outWidth and outHeight.
        try (InputStream in = contentResolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 动态计算inSampleSize的值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize再次解析图片
        options.inJustDecodeBounds = false;
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, and it drops the
        // alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The stream from the first pass has been consumed, so the Uri is opened again. The result
        // is null if this decode fails or throws IOException.
        try (InputStream in = contentResolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static final String appStorageDir = Environment.getExternalStorageDirectory() + "/edu369/";
}

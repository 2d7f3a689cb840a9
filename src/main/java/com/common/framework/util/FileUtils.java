/*
 * Static file helpers: reading and writing UTF-8 text in the app's private files, listing the
 * regular files of a directory, and turning a File into a Uri that view or camera intents can
 * carry. getUriForFile is the shared step for the intent launchers: on Android N and later it asks
 * FileProvider for a content Uri under the caller's authority, and earlier it wraps the file in a
 * file Uri. getFileByUri goes the other way, mapping a file or content Uri back to a File through
 * MediaStore. No state is shared between calls.
 */
package com.common.framework.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 读取私有目录下的文件
     **/
    public static String readFileData(
            Context context, String fileName) {
        // Reads the whole file as UTF-8. A missing file, an I/O error or any other exception all
        // return an empty string, so a failure looks the same as an empty file.
        FileInputStream inStream = null;
        try {
            inStream = context.openFileInput(fileName);
            byte[] data = new byte[inStream.available()];
            inStream.read(data);
            return new String(data, "UTF-8");
        } catch (FileNotFoundException e1) {
            AspLog.w(TAG, fileName + " open failed: no such file");
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * MODE_PRIVATE truncates any existing file, so the text replaces earlier content. Any
     * exception, including one from a null data string, makes the result false, and the stream is
     * closed either way.
     */
    public static boolean writeFileData(Context context, String fileName, String data) {
        boolean ret = true;
        FileOutputStream outStream = null;
        try {
            outStream = context.openFileOutput(fileName,
                    Context.MODE_PRIVATE);
            outStream.write(data.getBytes("UTF-8"));
        } catch (FileNotFoundException e1) {
            ret = false;
            e1.printStackTrace();
        } catch (IOException e) {
            ret = false;
            e.printStackTrace();
        } catch (Exception e2) {
            ret = false;
            e2.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * 获取文件列表
     */
    public static List<File> getFileList(String pathString) {
        List<File> filelist = new ArrayList<File>();
        File[] files = new File(pathString).listFiles();
        // listFiles returns null for a missing path or a non-directory, and the loop guard turns
        // that into an empty list. Subdirectories are skipped, not descended into.
        for (int i = 0; files != null && i < files.length; i++) {
            File f = files[i];
            if (f.isFile()) {
                filelist.add(f);
            }
        }
        return filelist;
    }

    /**
     * 获取文件列表
     */
    public static List<String> getFilePathList(String pathString) {
        List<String> filelist = new ArrayList<String>();
        File filePath = new File(pathString);
        if (filePath.exists()) {
            File[] files = filePath.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    if (f.isFile()) {
                        // Stores the path as File.toString gives it, which is the directory path
                        // joined with the file name.
                        filelist.add(f.toString());
                    }
                }
            }
        }
        return filelist;
    }

    public static void startActionFile(Context context, File file, String authority, String mimeType)
            throws ActivityNotFoundException {
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // setFlags replaces all flags, so it has to come before addFlags. The grants let the
            // viewer open a FileProvider content Uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = getUriForFile(context, file, authority);
            intent.setDataAndType(uri, mimeType);
            // Starting an activity from a non-Activity context without NEW_TASK makes
            // startActivity throw.
            if(!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

    }

    public static void startActionCapture(Activity activity, File file, String authority, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = getUriForFile(activity, file, authority);
            // The camera writes the picture to this Uri, and the result comes back to
            // onActivityResult with requestCode.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActionCapture(Fragment fragment, File file, String authority, int requestCode) {
		if (fragment != null) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// If the fragment is not attached, getContext returns null and getUriForFile throws
			// NullPointerException.
			Uri uri = getUriForFile(fragment.getContext(), file, authority);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			fragment.startActivityForResult(intent, requestCode);
		}
    }

    public static void openActionCapture(Activity activity, File file, String authority, int requestCode) {
        if (activity != null) {
            // No EXTRA_OUTPUT is set, so the picture comes back only through the result intent.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void openActionCapture(Fragment fragment, File file, String authority, int requestCode) {
        if (fragment != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static Uri getUriForFile(Context context, File file, String authority) {
        // authority is used only on N and later, and it has to match a FileProvider the app
        // declares.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        // From N on, handing a file Uri to another app can raise FileUriExposedException, so a
        // content Uri is built instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 根据uri来获得文件路径
     */
    public static File getFileByUri(ContentResolver cr, Uri uri){
        File file = null;

        // For a file Uri, the decoded path is matched against MediaStore images. path ends up as
        // the DATA value of the last matching row, or stays the decoded path when nothing matches,
        // so a File is returned in both cases.
        if(ContentResolver.SCHEME_FILE.equals(uri.getScheme())){
            String path=uri.getEncodedPath();
            if(path != null){
                path = Uri.decode(path);

                StringBuffer buff = new StringBuffer();
                // The selection (DATA=?) passes the path as a bound argument instead of splicing
                // it into the SQL.
                buff.append("("
                        ).append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");

                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] {
                            MediaStore.Images.ImageColumns._ID,
                            MediaStore.Images.ImageColumns.DATA
                        },
                        buff.toString(),
                        new String[] { path },
                        null);

                cur.moveToFirst();
                while(cur.isAfterLast() == false) {
                    int index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    int dataIndex = cur.getColumnIndex(
                        MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIndex);
                    cur.moveToNext();
                }

                cur.close();
            }

            if(path != null){
                file = new File(path);
            }
        }else if(ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())){
            Cursor cur = cr.query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null,null,null);
            String path = null;
            // Only the first row is read. An empty cursor leaves path null, and the method returns
            // null.
            if(cur.moveToFirst()){
                int column_index = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cur.getString(column_index);
            }

            cur.close();
            if(path != null){
                file = new File(path);
            }
        }else{
            // Other schemes are only logged, and null is returned.
            AspLog.i(TAG, "Uri Scheme:" + uri.getScheme());
        }

        return file;
    }

}

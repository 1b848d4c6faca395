/*
 * Helpers that translate between content Uris, file paths, file names and File objects. They use
 * the ContentResolver and the MediaStore images table. getFileByUri builds on getRealPathFromURI,
 * which reads the DATA column of the first matching row. Each query reads at most one row and
 * closes its cursor before returning.
 */
package com.rennolio.commlib.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class UriTofilePath {


    /**
     * Returns null when no path is found for the Uri.
     */
    public static File getFileByUri(Context context, Uri uri) {
        String path = getRealPathFromURI(context, uri);
        if (path != null) {
            return new File(path);
        }
        return null;
    }

    /**
     * 根据文件名称获取文件
     *
     * @param fileName
     * @return
     */
    public static Uri getImageStreamFromExternal(String fileName) {
        Uri uri = null;
        // Looks only in the public Pictures directory and returns a file Uri only if that file
        // exists; otherwise it returns null.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(directory, fileName);
        if (imageFile.exists()) {
            uri = Uri.fromFile(imageFile);
        }
        return uri;
    }

    /**
     * 通过文件路径获取文件Uri
     *
     * @param context
     * @param imagePath
     * @return
     */
    public static Uri getMediaUriFromPath(Context context, String imagePath) {
        Uri mediaUri = null;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Matching is by display name alone, meaning the text after the last "/". So
        // "/sdcard/DCIM/a.jpg" searches for "a.jpg", and among same-named images the first row
        // wins.
        Cursor cursor = context.getContentResolver().query(uri, null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?", new String[]{imagePath.substring(imagePath.lastIndexOf("/") + 1)}, null);
        if (cursor.moveToFirst()) {
            // 获取图片对应的ID
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            // 根据图片ID构建和原图关联的Uri
            mediaUri = ContentUris.withAppendedId(uri, id);
        }
        cursor.close();
        return mediaUri;
    }

    /**
     * 通过uri 获取名称
     *
     * @param mContext
     * @param uri
     * @return
     */
    public static String getFileNameByUri(Context mContext, Uri uri) {
        String[] projection = {MediaStore.Images.ImageColumns.DISPLAY_NAME};
        Cursor cursor = mContext.getContentResolver().query(uri, projection, null, null, null);
        String fileName = null;
        // Returns null when the query yields no rows.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);
            fileName = cursor.getString(columnIndex);
        }
        cursor.close();
        return fileName;
    }

    public static String getFileNameByFile(String path) {
        // Only builds the name from the path string; the file need not exist.
        return new File(path).getName();
    }

    /**
     * @param ctx
     * @param uri
     * @return
     */
    public static String getRealPathFromURI(Context ctx, Uri uri) {
        String filePath = null;
        // A null Uri returns null without querying.
        if (uri != null) {
            Cursor cursor = ctx.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(column_index);
            }
            cursor.close();
        }
        return filePath;
    }

}

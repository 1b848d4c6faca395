/*
 * Compresses image files into the app's external cache directory and posts them in one multipart
 * request, reporting the outcome through a LoaderCallBack. The Uri and single-File overloads turn
 * their input into a File array and pass it to the File[] overload. That overload compresses on a
 * background task, and on success hands the compressed list to uploadImage, which parses the
 * server's JSON reply. updateUserHead chains a second request that stores the first returned
 * access path at a fixed endpoint.
 */
package com.rennolio.commlib.utils.imageupload;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.MyParamsBuilder;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.UriTofilePath;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.task.AbsTask;
import org.xutils.common.util.FileUtil;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

import top.zibin.luban.Luban;

/**
 * 图片上传功能
 */
public class ImageUpLoader {

    /**
     * Eager singleton returned by getInstance; it keeps no per-upload state, the static name field
     * being the only shared value.
     */
    private static ImageUpLoader upLoadImage = new ImageUpLoader();

    /**
     * Read again before each upload, then sent as driverId, so it follows the driver logged in.
     */
    private static String name = MMKV.defaultMMKV().getString("USER_NAME_FLAG", "");

    /**
     * onSuccess receives the parsed reply only when its code is "200"; onError carries no cause,
     * so compression failure, network failure and a non-200 code look the same to the caller.
     */
    public interface LoaderCallBack {
        void onSuccess(LoaderResult loaderResult);

        void onError();
    }

    public static ImageUpLoader getInstance() {
        return upLoadImage;
    }

    public void uploadFiles(Context context, String url, Uri file, LoaderCallBack loaderCallBack) {
        uploadFiles(context, url, new File[]{UriTofilePath.getFileByUri(context, file)}, loaderCallBack);
    }

    public void uploadFiles(Context context, String url, Uri[] files, LoaderCallBack loaderCallBack) {
        // Each Uri is resolved in order, so resolvedFiles[i] matches files[i] and later becomes
        // form field "file"+i.
        File[] resolvedFiles = new File[files.length];
        for (int i = 0; i < files.length; i++) {
            resolvedFiles[i] = UriTofilePath.getFileByUri(context, files[i]);
        }
        uploadFiles(context, url, resolvedFiles, loaderCallBack);
    }

    public void uploadFiles(Context context, String url, File file, LoaderCallBack loaderCallBack) {
        uploadFiles(context, url, new File[]{file}, loaderCallBack);
    }

    /**
     * 上传图片文件（先压缩到缓存目录，再上传）
     */
    public void uploadFiles(Context context, final String url, final File[] files, final LoaderCallBack loaderCallBack) {
        final List<File> lubanFiles = new ArrayList<>();
        // Fixed-size list view over the caller's array, only read here.
        final List<File> oldFiles = Arrays.asList(files);
        x.task().start(new AbsTask<List<File>>() {
            @Override
            protected List<File> doBackground() throws Throwable {
                String targetDir = context.getExternalCacheDir().getPath();
                for (int i = 0; i < oldFiles.size(); i++) {
                    try {
                        // Luban writes its output under its own file name, so the result is copied
                        // to the original name in the cache dir (photo.jpg becomes
                        // <cache>/photo.jpg) and the server receives the original name.
                        File compressedFile = new File(targetDir + "/" + oldFiles.get(i).getName());
                        // get() compresses synchronously on this background thread; get(0) is the
                        // single output for the single file loaded.
                        FileUtil.copy(Luban.with(context).setTargetDir(targetDir).load(oldFiles.get(i)).get().get(0).toString(), compressedFile.toString());
                        lubanFiles.add(compressedFile);
                    } catch (IOException e) {
                        // A picture that can't be compressed or copied fails the whole upload.
                        e.printStackTrace();
                        throw e;
                    }
                }
                // Compressed files come back in input order.
                return lubanFiles;
            }

            @Override
            protected void onSuccess(List<File> s) {
                // The upload starts only after every file has been compressed.
                uploadImage(context, url, s, loaderCallBack);
            }

            @Override
            protected void onError(Throwable throwable, boolean b) {
                if (loaderCallBack != null) loaderCallBack.onError();
            }
        });
    }

    private void uploadImage(Context context, String url, List<File> lubanFiles, final LoaderCallBack loaderCallBack) {

        MyParamsBuilder params = new MyParamsBuilder(url);
        params.setConnectTimeout(60 * 1000);//设置请求超时时间
        // Fixed form fields are sent alongside every upload.
        params.addBodyParameter("orgId", "0");
        params.addBodyParameter("moduleName", "freight");
        name = MMKV.defaultMMKV().getString("USER_NAME_FLAG", "");
        params.addBodyParameter("driverId", name);
        for (int i = 0; i < lubanFiles.size(); i++) {
            // Parts are named file0, file1, ... in list order.
            params.addBodyParameter("file" + i, lubanFiles.get(i));//加入文件
        }
        // Multipart encoding is needed because the body carries File parameters.
        params.setMultipart(true);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoaderResult loaderResult = new Gson().fromJson(result, LoaderResult.class);
                // The code is compared as a string: "200" reaches onSuccess, while any other value
                // such as "500" reaches onError.
                if ("200".equals(loaderResult.getCode())) {
                    if (loaderCallBack != null) loaderCallBack.onSuccess(loaderResult);
                    LogUtil.i("ImageUpLoader:上传成功:" + result);
                } else {
                    if (loaderCallBack != null) loaderCallBack.onError();// 服务器未返回200
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors and the 60-second timeout set above both end here.
                LogUtil.e("ImageUpLoader:上传失败" + ex.getMessage());
                if (loaderCallBack != null) loaderCallBack.onError();
            }

            // A cancelled upload reports nothing to the caller.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Two stages: upload the picture, then post its access path as the user's head image; the
     * caller hears success only after both requests succeed.
     */
    public void updateUserHead(final Context context, String url, Uri file, final LoaderCallBack loaderCallBack) {
        uploadFiles(context, url, file, new LoaderCallBack() {
            @Override
            public void onSuccess(final LoaderResult loaderResult) {
                ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.USER_UPDATEHEADPATH);
                // The upload reply must list at least one result; only the first access path is
                // stored.
                params.addBodyParameterJSON("value", loaderResult.getResults().get(0).getAccessPath());
                x.http().post(params, new Callback.CommonCallback<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // The caller receives the upload result, not the profile reply; this
                        // callback is used without a null check, so it must be supplied.
                        loaderCallBack.onSuccess(loaderResult);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        loaderCallBack.onError();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }

            @Override
            public void onError() {
                if (loaderCallBack != null) loaderCallBack.onError();
            }
        });
    }

    /**
     * 删除缓存图片文件
     */
    private void delCacheImage(List<File> files) {
        // Each listed file still on disk is deleted; files already gone are skipped.
        for (File file : files) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

}

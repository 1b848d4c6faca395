package com.rennolio.commlib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.entity.UpDateEntity;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.x;

public class AppUtils {
    private static final String SERVICE_PHONE_NUM = "SERVICE_PHONE_NUM";

    public interface OnRemoteUrlListener {
        void onSuccess();

        void onError();
    }

    public interface CheckVersionListener {
        void onUpDate(UpDateEntity entity);
    }

    public static String getUserToken() {
        return MMKV.defaultMMKV().getString(APIPublic.USER_TOKEN_FLAG, "");
    }

    /**
     * Sends the push device id for the logged-in user. Nobody logged in: nothing is sent, so the
     * server URLs in APIPublic are not read before the splash has stored them.
     */
    public static void upDateDeviceId(String deviceId) {
        if (TextUtils.isEmpty(getUserToken())) {
            return;
        }
        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.UPDATEDEVICE);
        params.addBodyParameterJSON("deviceId", deviceId);
        x.http().post(params, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Asks the config service for the server addresses and stores them for APIPublic and the socket.
     */
    public static void getRemoteUrl(String appType, int versionCode, final OnRemoteUrlListener listener) {
        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.REMOTE_APP_URL);
        params.addBodyParameterJSON("appType", appType);
        params.addBodyParameterJSON("versionCode", versionCode);
        x.http().post(params, new Callback.CommonCallback<Result<Map<String, String>>>() {
            @Override
            public void onSuccess(Result<Map<String, String>> result) {
                Map<String, String> data = result.getData();
                if (!result.isSuccess() || data == null) {
                    listener.onError();
                    return;
                }
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.putString(APIPublic.REMOTE_URL_FLAG, data.get("url"));
                mmkv.putString(APIPublic.REMOTE_URL_FILE_FLAG, data.get("fileUrl"));
                mmkv.putString(APIPublic.REMOTE_URL_FILE_UP_FLAG, data.get("fileUpUrl"));
                mmkv.putString(APIPublic.REMOTE_URL_SOCKET_FLAG, data.get("socketUrl"));
                listener.onSuccess();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onError();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Calls back only when the server offers an update.
     */
    public static void checkVersionApp(final Activity activity, String appType, int versionCode, final CheckVersionListener listener) {
        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.APP_CHECKVERSION);
        params.addBodyParameterJSON("appType", appType);
        params.addBodyParameterJSON("versionCode", versionCode);
        x.http().post(params, new Callback.CommonCallback<Result<UpDateEntity>>() {
            @Override
            public void onSuccess(Result<UpDateEntity> result) {
                if (result.isSuccess() && result.getData() != null && !activity.isFinishing()) {
                    listener.onUpDate(result.getData());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static void install(Activity activity, String packageName, String apkPath) {
        Uri uri = FileProvider.getUriForFile(activity, packageName + ".fileProvider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Asks for confirmation, then opens the dialer with the number.
     */
    public static void callPhone(final Context context, String label, final String phone) {
        new AlertDialog.Builder(context)
                .setTitle("拨打" + label + "电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }

    public static void callPhone(Context context, String phone) {
        callPhone(context, "", phone);
    }

    /**
     * Dials the service number stored from the server (SERVICE_PHONE_NUM).
     */
    public static void callPhoneList(Activity activity) {
        String phone = MMKV.defaultMMKV().getString(SERVICE_PHONE_NUM, "");
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity.getApplicationContext(), "暂无客服电话", Toast.LENGTH_SHORT).show();
            return;
        }
        callPhone(activity, "客服", phone);
    }

    /**
     * Fetches the service number first; the stored one is used when that fails.
     */
    public static void callServicePhone(final Activity activity) {
        x.http().post(new ParamsJSONBuilder(APIPublic.SERVICE_PHONE), new Callback.CommonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if (result.isSuccess() && !TextUtils.isEmpty(result.getData())) {
                    MMKV.defaultMMKV().putString(SERVICE_PHONE_NUM, result.getData());
                }
                callPhoneList(activity);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callPhoneList(activity);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static SpannableString getColorText(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSizeText(String text, int sizeSp) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

/*
 * A single shared object fetches the driver's order list from the server, holds it, and honours a
 * pause switch. loadMessages throttles calls to one request every five seconds. It reads the
 * leisure status and fctId from MMKV and the last AMap location, then posts them to
 * DRIVER_ORDER_LIST through xUtils. On success it replaces pushMessageList with the returned data
 * and calls showOrder. On error it asks loadDelay for a 2000 ms retry. setPause(true) drops the
 * current message and the list and resets the throttle, while setPause(false) calls showOrder.
 */
package com.rennolio.commlib.push;

import com.amap.api.location.AMapLocation;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.task.AbsTask;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

public class PushService  {

    /**
     * The instance is created eagerly, and the constructor is private, so getInstance always
     * returns this same object.
     */
    private static PushService pushService = new PushService();

    private OrderMessage currentMessage;

    /**
     * Replaced wholesale by each server response and set to null on pause, so any reader has to
     * allow for null.
     */
    private List<OrderMessage> pushMessageList = new ArrayList<>();

    /**用于标记订单是否已经显示或者已经被搶單*/
    private HashMap<String, Long> orderMessageWeakHashMap = new HashMap<>();


    /**
     * Starts paused, so nothing is shown until setPause(false) is called.
     */
    private boolean pause = true;//暂停开关
    //上次加载时间
    private long lastTime = 0l;
    //加载时间间隔
    private long limitTime = 1000 * 5;
    // 拒绝五分钟之后才再显示
    private long rejectLimitTime = 1000 * 5 * 60;
    /**
     * Both fields are overwritten from MMKV at the start of every request that passes the
     * throttle.
     */
    private String fctId;
    private int leisureStatus = 1;

    private AbsTask loadTask;
    private MMKV mmkv;

    /**
     * leisureStatus is read from this store, which has its own ID. fctId is read from the default
     * MMKV store instead.
     */
    private PushService() {
        mmkv = MMKV.mmkvWithID("LOCATION_FW_ID");
    }

    public static PushService getInstance() {
        return pushService;
    }




    public boolean isPause() {
        return pause;
    }

    /**
     * Pausing sets lastTime to 0, so the first load after resuming is not throttled.
     */
    public void setPause(boolean pause) {
        this.pause = pause;

        LogUtil.i("PushService:暂停状态:" + pause);
        if (pause) {
            currentMessage = null;
            pushMessageList = null;
            lastTime = 0l;
        } else {
            showOrder();
        }
    }

    private void loadMessages() {
        long currentTime = new Date().getTime();
        // Example: with lastTime 10000 and a call at 12000, the gap is 2000 ms, which is less than
        // 5000. loadDelay(3000) is called and no request is sent.
        if (currentTime - lastTime < limitTime) {
            loadDelay(limitTime - (currentTime - lastTime));
            return;
        } else {
            // The time is recorded before the request goes out, so a failed request still counts
            // toward the five-second interval.
            lastTime = currentTime;
        }

        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.DRIVER_ORDER_LIST);
        // When no value is stored, the defaults are 1 for leisureStatus and "0" for fctId.
        leisureStatus = mmkv.getInt("leisureStatus", 1);
        fctId = MMKV.defaultMMKV().getString("DRIVER_FCT_ID", "0");

        AMapLocation amapLocation = AMAPLocationUtils.getInstance().getLastLocation();
        // Without a known location, the request body simply leaves out latitude and longitude.
        if (amapLocation != null) {
            params.addBodyParameterJSON("latitude", amapLocation.getLatitude());
            params.addBodyParameterJSON("longitude", amapLocation.getLongitude());
        }
        params.addBodyParameterJSON("leisureStatus", leisureStatus);
        params.addBodyParameterJSON("fctId", fctId);

        x.http().post(params, new Callback.CommonCallback<Result<List<OrderMessage>>>() {
            @Override
            public void onSuccess(Result<List<OrderMessage>> result) {
                LogUtil.i("PushService:" + result.toString());
                pushMessageList = result.getData();
                showOrder();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadDelay(2000l);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void loadDelay(long delay) {

    }

    private void showOrder() {
    }

    public void reject(OrderMessage orderMessage) {
    }

    public void chooseMessage(OrderMessage orderMessage) {
    }

    public void clearOrderMessageWeakHashMap() {
     }

}

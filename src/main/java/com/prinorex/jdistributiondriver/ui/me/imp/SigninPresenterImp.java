/*
 * Backs the clock-in screen by fetching the month's clock-in days and sending a clock-out with the
 * last known position. Both results go to the SigninSync given to the constructor. Each request is
 * posted as JSON with xUtils, and only the success callback reacts. A successful clock also writes
 * the server's next clock type to the default MMKV store under CLOCKTYPE_FLAG.
 */
package com.prinorex.jdistributiondriver.ui.me.imp;

import com.amap.api.location.AMapLocation;
import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.ui.maingroup.entity.DriverClock;
import com.prinorex.jdistributiondriver.ui.me.presenter.SigninPresenter;
import com.prinorex.jdistributiondriver.ui.me.presenter.SigninSync;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.tencent.mmkv.MMKV;

import org.xutils.common.Callback;
import org.xutils.x;

import java.util.List;

public class SigninPresenterImp implements SigninPresenter {
    private SigninSync sync;
    /**
     * Default MMKV instance, opened once in the constructor and used only to store the next clock
     * type.
     */
    private MMKV mmkv;

    public SigninPresenterImp(SigninSync sync) {
        this.sync = sync;
        this.mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void queryMonthlyClockInList() {
        // No body parameters are added, so only the endpoint is posted.
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_QUERYMONTHLYCLOCKINLIST);
        x.http().post(builder, new Callback.CommonCallback<Result<List<String>>>() {
            @Override
            public void onSuccess(Result<List<String>> result) {
                if (result.isSuccess() && result.getData() != null) {
                    // The list becomes a String[] of the same length, so a three-item list gives
                    // an array of length 3. A failed answer or null data hands null to the view,
                    // so showSignin must accept null.
                    sync.showSignin(result.getData().toArray(new String[0]));
                } else {
                    sync.showSignin(null);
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

    /**
     * The clock-out (type 2) of GroupMainPresenterImp.driverClock's request; stores the next type
     * the server answers.
     */
    @Override
    public void driverClock() {
        final int clockType = 2;
        // Takes the cached last fix from the application context instead of waiting for a new one,
        // so the coordinates can be older than the tap.
        AMapLocation aMapLocation = AMAPLocationUtils.getInstance().getLastKnownLocation(x.app());
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_CLOCK);
        builder.addBodyParameterJSON("clockLongitude", aMapLocation.getLongitude());
        builder.addBodyParameterJSON("clockLatitude", aMapLocation.getLatitude());
        // The string concatenation sends clockType as the text "2", while the coordinates go as
        // numbers.
        builder.addBodyParameterJSON("clockType", clockType + "");
        x.http().post(builder, new Callback.CommonCallback<Result<DriverClock>>() {
            @Override
            public void onSuccess(Result<DriverClock> result) {
                if (result.isSuccess()) {
                    // Only a successful answer updates the stored flag and notifies the view. The
                    // server message is toasted on success and failure alike.
                    mmkv.putInt("CLOCKTYPE_FLAG", result.getData().getNext());
                    sync.onClockSuccess();
                }
                sync.showToast(result.getMessage());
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
}

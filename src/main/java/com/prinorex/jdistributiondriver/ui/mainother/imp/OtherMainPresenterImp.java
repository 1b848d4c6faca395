/*
 * Handles two requests of the OTHER main screen on top of GroupMainPresenterImp: switching
 * automatic dispatch and clocking in. Both post JSON through xUtils and report back through
 * OtherMainSync, so every view update happens inside the callbacks. The dispatch flag is read from
 * the LOCATION_FW_ID MMKV store and is never written here. The clock type is read from the default
 * store, and each accepted clock-in writes the next type back there.
 */
package com.prinorex.jdistributiondriver.ui.mainother.imp;

import com.amap.api.location.AMapLocation;
import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.ui.maingroup.entity.DriverClock;
import com.prinorex.jdistributiondriver.ui.maingroup.imp.GroupMainPresenterImp;
import com.prinorex.jdistributiondriver.ui.mainother.presenter.OtherMainPresenter;
import com.prinorex.jdistributiondriver.ui.mainother.sync.OtherMainSync;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.tencent.mmkv.MMKV;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Presenter of the OTHER main screen; the shared calls are GroupMainPresenterImp's.
 */
public class OtherMainPresenterImp extends GroupMainPresenterImp implements OtherMainPresenter {
    /**
     * The sync is kept here as OtherMainSync as well as passed to super, so that onWork and
     * dispatchSuccess can be called.
     */
    private OtherMainSync sync;

    private MMKV mmkv;

    public OtherMainPresenterImp(OtherMainSync sync) {
        super(sync);
        this.sync = sync;
        this.mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void driverDispatch() {
        // The stored flag is the state before the switch was touched; the request asks for the
        // opposite. dispatchSuccess(old) shows the new state, dispatchSuccess(!old) puts the old
        // one back when the server refuses.
        final boolean old = MMKV.mmkvWithID("LOCATION_FW_ID").getBoolean("DISPATCH_SW_FLAG", false);
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_DISPATCH);
        // Example: a stored false sends "1", and a stored true sends "0".
        builder.addBodyParameterJSON("dispatch", old ? "0" : "1");
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Trace with old=false: an accepted request calls dispatchSuccess(false), and a
                // refused one calls dispatchSuccess(true). The message toast shows in both cases.
                sync.dispatchSuccess(result.isSuccess() ? old : !old);
                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure is handled like a refusal: the view is given the value that
                // puts the old state back.
                sync.dispatchSuccess(!old);
                sync.showToast("网络异常，请检查网络！");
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
    public void signIn() {
        // The default of 1 is used until a clock-in has been accepted and has stored a value.
        final int clockType = mmkv.getInt("CLOCKTYPE_FLAG", 1);
        AMapLocation aMapLocation = AMAPLocationUtils.getInstance().getLastKnownLocation(x.app());
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_CLOCK);
        builder.addBodyParameterJSON("clockLongitude", aMapLocation.getLongitude());
        builder.addBodyParameterJSON("clockLatitude", aMapLocation.getLatitude());
        // clockType is sent as a string, while the coordinates are sent as numbers.
        builder.addBodyParameterJSON("clockType", clockType + "");
        x.http().post(builder, new Callback.CommonCallback<Result<DriverClock>>() {
            @Override
            public void onSuccess(Result<DriverClock> result) {
                if (result.isSuccess()) {
                    // The next signIn sends this type. For example, if the server answers next=2
                    // after type 1, the following request posts clockType "2". A refused clock-in
                    // keeps the old type.
                    mmkv.putInt("CLOCKTYPE_FLAG", result.getData().getNext());
                    // Clocked in: the sign-in button goes away.
                    sync.onWork();
                }
                // The toast and onClockSuccess run whether or not the server accepted the
                // clock-in, while onWork runs only on acceptance.
                sync.showToast(result.getMessage());
                sync.onClockSuccess();
            }

            // A network failure shows no toast and does not call onClockSuccess.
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

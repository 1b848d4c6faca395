/*
 * Drives the add-bank-card screen against the server: recognising a card number, adding a card,
 * loading the bank list and sending an SMS verification code. Each request is a POST built with
 * ParamsJSONBuilder and sent through xUtils, and each reply goes back to the view through
 * NewBankCardSync. `getBankList` reads the raw reply and passes its data text to
 * `resolveBankList`, which groups banks into BankItem entries by key. `resolveBankList` hands over
 * that list even when it is empty or only partly parsed. `verCode` checks the phone number locally
 * before any request is made.
 */
package com.prinorex.jdistributiondriver.ui.wallet.imp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankItem;
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankcardParams;
import com.prinorex.jdistributiondriver.ui.wallet.entity.VerBankItem;
import com.prinorex.jdistributiondriver.ui.wallet.presenter.NewBankCardPresenter;
import com.prinorex.jdistributiondriver.ui.wallet.sync.NewBankCardSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class NewBankCardPresenterImp implements NewBankCardPresenter {

    /**
     * View callback shared by all requests; it is set once in the constructor.
     */
    private NewBankCardSync sync;

    public NewBankCardPresenterImp(NewBankCardSync sync) {
        this.sync = sync;
    }

    @Override
    public void getBankcardList() {

    }

    @Override
    public void addBankcard(BankcardParams params) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.BANKCARD_ADD);
        // The whole params object goes into the JSON request body.
        builder.addBodyParameterJSON(params);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    // An empty string is passed as the success argument. The toast on the next
                    // line runs for both outcomes, so the server message shows whether the add
                    // worked or not.
                    sync.onSubmitSuccess("");
                }
                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void verBankCardNum(String bankCardNum) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.BANKCARD_DISTINGUISH);
        builder.addBodyParameterJSON("bcardNum", bankCardNum);
        x.http().post(builder, new Callback.CommonCallback<Result<VerBankItem>>() {
            @Override
            public void onSuccess(Result<VerBankItem> result) {
                // The data is forwarded without checking `isSuccess`, so `showVerBank` also
                // receives the data of a failed reply.
                sync.showVerBank(result.getData());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getBankList(final boolean isFirst) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.BANKCARD_BANKLIST);
        // The reply is taken as a raw String rather than a Result, so that its data field can be
        // parsed by hand in `resolveBankList`.
        x.http().post(builder, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // `optBoolean` defaults to false, so a missing or unconvertible success field
                    // counts as failure and the view gets nothing.
                    if (object.optBoolean("success", false)) {
                        // When data is an array, `optString` returns its JSON text, and
                        // `resolveBankList` parses that text again.
                        String data = object.optString("data");
                        resolveBankList(data, isFirst);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void unbindBankcard(String bankcardId) {

    }

    /**
     * 发送验证码
     *
     * @param telephone 手机号
     */
    @Override
    public void verCode(String telephone) {

        if (TextUtils.isEmpty(telephone)) {
            sync.showToast("请输入手机号码");
            return;
        }

        // Only the length is checked. Any 11-character string passes, such as "abcdefghijk", while
        // 10 or 12 characters get a toast and no request.
        if (telephone.length() != 11) {
            sync.showToast("请输入正确手机号码");
            return;
        }

        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.REGISTER_VERCODE);

        // Both codes are sent as strings, not numbers, on every code request from this screen.
        builder.addBodyParameterJSON("verCodeType", "4");
        builder.addBodyParameterJSON("appType", "2");
        builder.addBodyParameterJSON("telephone", telephone);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // The server message is shown only on failure; on success the view gets just
                // `onCodeSuccess`.
                if (result.isSuccess()) {
                    sync.onCodeSuccess();
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs on the thread that calls it and builds one BankItem per key. For example, source
     * `[{"A":[b1,b2]},{"B":[b3]}]` gives two items: "A" with two banks and "B" with one.
     */
    void resolveBankList(String source, boolean isFirst) {

        List<BankItem> bankItemList = new ArrayList<>();
        try {
            // A source that is not a JSON array throws at once, so the view then gets an empty
            // list.
            JSONArray array = new JSONArray(source);
            for (int i = 0; i < array.length(); i++) {
                // One BankItem is made per key, so an object with keys "A" and "B" adds two
                // entries, each with its own title and banks.
                JSONObject jsonObject = array.optJSONObject(i);
                // Elements that are not objects are skipped, because `optJSONObject` returns null
                // for them.
                if (jsonObject != null) {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        BankItem bankItem = new BankItem();
                        bankItem.setTitle(key);

                        List<BankItem.BankEntity> bankEntityList = new ArrayList<>();
                        JSONArray bankArray = jsonObject.optJSONArray(key);
                        // A key whose value is not an array adds no item. An empty array still
                        // adds an item with an empty bank list.
                        if (bankArray != null) {
                            for (int j = 0; j < bankArray.length(); j++) {
                                // `getString` gives the element's JSON text, which Gson then maps
                                // onto BankEntity. A JSONException here stops all further parsing.
                                BankItem.BankEntity bankEntity = new Gson().fromJson(bankArray.getString(j), BankItem.BankEntity.class);
                                bankEntityList.add(bankEntity);

                            }
                            bankItem.setBankEntity(bankEntityList);
                            bankItemList.add(bankItem);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This call sits after the catch, so it runs even after a parse error. The view then
        // receives whatever items were built before the error, possibly none.
        sync.showBankList(bankItemList, isFirst);
    }
}

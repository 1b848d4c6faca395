/*
 * Acts as both a request-parameter model and the xUtils response parser. checkResponse logs the
 * outgoing headers and body. parse keeps the raw text, reads it with Gson into a Result of the
 * requested type, and for code "802" posts a logout notification carrying the server message. The
 * runtime object's fields can be serialized to JSON or to key-value pairs.
 */
package com.rennolio.commlib.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.observer.ObserverTools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class BaseEntity implements ResponseParser {
     /**
      * Raw response text, written by parse before any decoding.
      */
     private String resultData;
    private UriRequest request = null;

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public Type getClassType() {
        return new TypeToken<BaseEntity>(){}.getType();
    }

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
        this.request = request;
        /*添加参数日志*/
        LogUtil.i("请求Head:"+request.getParams().getHeaders().toString());
        LogUtil.i("请求参数:"+request.getParams().getBodyContent());

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        setResultData(result);
        LogUtil.i("请求返回数据:"+result);
        // resultType must describe Result or a subclass; any other type fails the cast with
        // ClassCastException.
        Result baseEntity = new Gson().fromJson(result, resultType);
        // After the logout notification is posted, the parsed object is still returned to the
        // caller.
        if(baseEntity.getCode().equals("802")){
            analyze802(baseEntity);
        }
        if("200".equals(baseEntity.getCode())) {
            baseEntity = new Gson().fromJson(result, resultType);
        }
        return baseEntity;
    }

    /**
     * 将实体类转化成json
     * @return
     */
    public String getJsonData(){
        return new Gson().toJson(this);
    }


    public String getJsonDataExpose(){
        // Only fields annotated with @Expose are written.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    /**
     * 返回键值对
     * @return
     */
    public List<KeyValue> getKeyValue(){
        List<KeyValue> list = new ArrayList<>();
        // Gson leaves out null fields by default, so they produce no pair. Each top-level value
        // becomes a string; fields name="a" and count=3 give ("name","a") and ("count","3").
        String json = new Gson().toJson(this);
        try {
            JSONObject object = new JSONObject(json);
            Iterator it = object.keys();
            while (it.hasNext()){
                String key = (String) it.next();
                String value= object.getString(key);
                list.add(new KeyValue(key,value));
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Synchronized on this instance; the message goes out under the key
     * "APPLICATION_LOGINOUT_FLAG".
     */
    private synchronized void analyze802(Result baseEntity){
        //发送退出登录通知
       ObserverTools.getInstance().postNotification("APPLICATION_LOGINOUT_FLAG", baseEntity.getMessage());
    }

}

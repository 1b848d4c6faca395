/*
 * Builds xUtils requests whose body is sent as JSON, each carrying the user's token header as read
 * at construction. The body is either set as a whole JSON string or built up key by key in
 * bodyParams. Each call replaces the entire body content.
 */
package com.rennolio.commlib.net;

import com.rennolio.commlib.base.BaseEntity;
import com.rennolio.commlib.utils.AppUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class ParamsJSONBuilder extends RequestParams {
	/**
	 * Each key-value call adds its pair here and then serializes the whole object. For example,
	 * ("a","1") followed by ("b",2) gives {"a":"1","b":2}, and a repeated key replaces its value.
	 */
	private transient JSONObject bodyParams = new JSONObject();
	public ParamsJSONBuilder(String uri) {
		super(uri);
		setAsJsonContent(true);
		addHeader("token", AppUtils.getUserToken());
	}

	public ParamsJSONBuilder() {
		super();
		setAsJsonContent(true);
		addHeader("token", AppUtils.getUserToken());
	}

	/**
	 * Sets the body outright without touching bodyParams, so a later key-value call overwrites
	 * this body with only the accumulated pairs.
	 */
	public void addBodyParameterJSON(BaseEntity data) {
		String body = data.getJsonData();
		setBodyContent(body);
	}

	public void addBodyParameterJSONExpose(BaseEntity data) {
		String body = data.getJsonDataExpose();
		setBodyContent(body);
	}

	public void addBodyParameterJSON(String json) {
		setBodyContent(json);
	}

	public void addBodyParameterJSON(String key, String value) {
		try {
			bodyParams.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setBodyContent(bodyParams.toString());
	}

	public void addBodyParameterJSON(String key, Object value) {
		try {
			bodyParams.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setBodyContent(bodyParams.toString());
	}

	public void printKeyValue(){
		List<KeyValue> params = getBodyParams();
		for(int i=0;i<params.size();i++){
			KeyValue keyValue = params.get(i);
			LogUtil.i(keyValue.key+":"+keyValue.value);
		}
	}

	@Override
	public void addParameter(String key, Object value) {
		// A key equal to "bodyParams" is dropped without notice, and a null key throws
		// NullPointerException here.
		if(key.equals("bodyParams")){
			return;
		}
		super.addParameter(key, value);
	}

	@Override
	public void addBodyParameter(String key, File file) {
		if(key.equals("bodyParams")){
			return;
		}
		super.addBodyParameter(key, file);
	}

	@Override
	public void addHeader(String name, String value) {
		if(name.equals("bodyParams")){
			return;
		}
		super.addHeader(name, value);
	}
}

package com.rennolio.commlib.net;

import com.rennolio.commlib.utils.AppUtils;

import org.xutils.http.RequestParams;

/**
 * Form / multipart request with the user's token header (ParamsJSONBuilder sends JSON bodies).
 */
public class MyParamsBuilder extends RequestParams {
	public MyParamsBuilder(String uri) {
		super(uri);
		addHeader("token", AppUtils.getUserToken());
	}
}

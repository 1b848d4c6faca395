package com.rennolio.commlib.net;

import com.rennolio.commlib.base.BaseEntity;

import org.xutils.http.annotation.HttpResponse;

/**
 * Server answer {"code":"200","message":..,"success":true,"data":..}; BaseEntity parses it.
 */
@HttpResponse(parser = BaseEntity.class)
public class Result<T> {
    private String code;
    private String message;
    private boolean success;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}

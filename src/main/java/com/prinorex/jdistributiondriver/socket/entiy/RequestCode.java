package com.prinorex.jdistributiondriver.socket.entiy;

/**
 * Acknowledgement frame: the codeType received and the answer code.
 */
public class RequestCode {
    private int codeType;
    private int code;

    public RequestCode(int codeType, int code) {
        this.codeType = codeType;
        this.code = code;
    }
}

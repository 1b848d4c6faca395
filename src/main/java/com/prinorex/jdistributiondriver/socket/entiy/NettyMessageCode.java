/*
 * Pairs a connection status code with text for the user, and the constructor fills in that text
 * only for codes 2 and 3.
 */
package com.prinorex.jdistributiondriver.socket.entiy;

public class NettyMessageCode {

    private int code;
    private String message="";

    public NettyMessageCode(int code){
        this.code=code;
        // Code 2 carries a network-error notice saying that reconnection is under way. Code 3 asks
        // the user to enable location service and permission, then start taking orders by hand.
        // Other codes, such as 0, keep the empty text.
        if (code==2){
            message="您的网络异常，正在尝试重新链接.....";
        }
        if (code==3) {
            message ="请检查位置服务及定位权限是否打开；打开权限后，请手动点击开始接单！";
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

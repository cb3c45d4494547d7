/*
 * Carries one message string, which is set by the constructor or setter and read with getMsg.
 */
package com.quaneno.app.bean;

public class MsgEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public MsgEvent(String msg) {
        this.msg = msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/* Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePushError): a push error (the
 * stand-in never fails). */
package com.alivc.live.pusher;

public class AlivcLivePushError {
    private final int code;
    private final String msg;

    public AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "AlivcLivePushError{code=" + code + ", msg=" + msg + "}";
    }
}

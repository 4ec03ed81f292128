/*
 * Immutable event carrying one flag, set at construction and read through getResult.
 */
package com.rentetia.bean.login;

public class LoginOutEvent {
    private boolean isOut ;

    public LoginOutEvent(boolean isOut){
        this.isOut = isOut;
    }

    public boolean getResult(){
        return isOut;
    }

}

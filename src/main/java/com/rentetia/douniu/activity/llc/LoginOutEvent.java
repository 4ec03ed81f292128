/*
 * Immutable holder for one boolean flag, set in the constructor and read back through getResult.
 */
package com.rentetia.douniu.activity.llc;

public class LoginOutEvent {
    private boolean isOut;
    public LoginOutEvent(boolean isOut){
        this.isOut = isOut;
    }
    public boolean getResult(){
        return isOut;
    }

}

/*
 * Holder for one boolean outcome that is set in the constructor, can be changed through setResult
 * and is read back through getResult.
 */
package com.rentetia.douniu.activity.llc;

public class RechargeEvent {
    private boolean isSuccess;
    public RechargeEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }

    public boolean getResult(){
        return isSuccess;
    }

    public void setResult(boolean check){
        this.isSuccess=check;
    }
}

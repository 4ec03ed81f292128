/* Stand-in for OPPO push's PushAdapter (com.coloros.mcssdk.callback): a PushCallback that ignores everything. */
package com.coloros.mcssdk.callback;

import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.List;

public class PushAdapter implements PushCallback {
    @Override
    public void onRegister(int code, String registerId) {
    }

    @Override
    public void onUnRegister(int code) {
    }

    @Override
    public void onGetAliases(int code, List<SubscribeResult> result) {
    }

    @Override
    public void onSetAliases(int code, List<SubscribeResult> result) {
    }

    @Override
    public void onUnsetAliases(int code, List<SubscribeResult> result) {
    }

    @Override
    public void onSetTags(int code, List<SubscribeResult> result) {
    }

    @Override
    public void onUnsetTags(int code, List<SubscribeResult> result) {
    }

    @Override
    public void onGetTags(int code, List<SubscribeResult> result) {
    }

    @Override
    public void onGetPushStatus(int code, int status) {
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
    }

    @Override
    public void onSetPushTime(int code, String result) {
    }
}

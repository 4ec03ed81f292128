package com.rentetia.douniu.internet;

import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.bean.login.LoginResult;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.moudle.datacenter.bean.DragonDetailBean;
import com.rentetia.douniu.moudle.datacenter.bean.FundFlowListBean;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.constant.HostConfig;
import com.rentetia.util.SecurityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** The app's own requests reach the server stand-in through DOUNIU_SERVER, and it answers as the app expects. */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void logsInThroughLoginApiService() {
        assertEquals(System.getenv("DOUNIU_SERVER"), Config.service_host_address_new);
        assertEquals(System.getenv("DOUNIU_SERVER"), HostConfig.service_host_address_new);
        LoginResult ok = NetWorkManager.getApiService()
                .getLoginResult("13800138000", SecurityUtil.md5(SecurityUtil.md5("123456"))).blockingFirst();
        assertEquals("200", ok.code);
        assertEquals("10001", ok.data.ubId);
        assertFalse(ok.data.token.isEmpty());
        LoginResult wrong = NetWorkManager.getApiService()
                .getLoginResult("13800138000", SecurityUtil.md5(SecurityUtil.md5("654321"))).blockingFirst();
        assertEquals("手机号或密码错误", wrong.message);
        assertNull(wrong.data);
    }

    /** The fund flows come two a page: page 2 holds the rest, page 3 is empty. */
    @Test
    public void listsComeInPages() {
        FundFlowListBean first = page(1);
        assertEquals("10", first.businessCode);
        assertEquals(2, first.totalPage);
        assertEquals("贵州茅台", first.capitalFlowEntityList.get(0).stockName);
        assertEquals(2, first.capitalFlowEntityList.size());
        FundFlowListBean second = page(2);
        assertEquals(1, second.capitalFlowEntityList.size());
        assertEquals("招商银行", second.capitalFlowEntityList.get(0).stockName);
        assertEquals(0, page(3).capitalFlowEntityList.size());
    }

    /** An unknown id gets business code 30 with the server's message, which the app's dealErrorCode sees first. */
    @Test
    public void unknownIdGivesTheNotFoundBusinessCode() {
        Map<String, String> params = new HashMap<>();
        params.put("stockCode", "000000");
        assertEquals("30 记录不存在", send("unauth/dataCenter/dragonDetail", params, DragonDetailBean.class)[1]);
    }

    private static FundFlowListBean page(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        return (FundFlowListBean) send("unauth/dataCenter/fundFlow/list", params, FundFlowListBean.class)[0];
    }

    /** Posts as the screens do; returns {the bean, "code message" given to dealErrorCode}. */
    private static <T extends BaseInfoOfResult> Object[] send(String path, Map<String, String> params, Class<T> type) {
        Object[] out = new Object[2];
        boolean[] done = {false};
        new BaseInternetRequestNew<T>(ApplicationProvider.getApplicationContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<T>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(path, e);
            }

            @Override
            public void onResponse(T response, int id) {
                out[0] = response;
                done[0] = true;
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                out[1] = code + " " + message;
                done[0] = true;
                return true;
            }
        }).postSign(path, true, params, type);
        waitUntil(path, () -> done[0]);
        return out;
    }
}

package com.rentetia.douniu.internet;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentetia.douniu.bean.newsexpress.NewsExpressResult;
import com.rentetia.douniu.bean.task.TaskCompleteBean;
import com.rentetia.douniu.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Requests made from several screens: the share task and the news flash list.
 */
public class NewsInterRequestUtils {

    private static final String SHARE_TASK_PATH = "douniu/mission/share";
    private static final String NEWS_EXPRESS_PATH = "news/express/list";
    private static final Gson GSON = new Gson();

    /**
     * Tells the server that the user shared something. The reply
     * {"result":{"code","info"}, "tc_title", "tc_total", "tc_reward_niubi"} reaches the listener
     * only with code "10" (a share task was completed and points given); transport errors go to
     * onError, other codes are dropped.
     */
    public static void shareForNiuBi(final ParseListener<TaskCompleteBean> listener) {
        NewsInternetRequest.postSignRequest(SHARE_TASK_PATH, null, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject result = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("result");
                if (result != null && result.has("code") && "10".equals(result.get("code").getAsString())) {
                    listener.onResponse(listener.getResponse(response, TaskCompleteBean.class));
                }
            }

            @Override
            public String onError(Exception e) {
                return listener.onError(e);
            }
        });
    }

    /**
     * One page of the news flash. The reply is a NewsExpressResult ("error" 0 on success, "msg",
     * "item") plus "totalPage"; only a successful reply reaches the listener, with totalPage as
     * text ("0" when missing). Failures are dropped.
     */
    public static void getNewsExpressInformation(String page, String pageSize, String important,
                                                 final ForNewsExpressInfoListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("important", important);
        new BaseInternetRequest(ContextUtil.getContext(), new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject root;
                NewsExpressResult result;
                try {
                    root = JsonParser.parseString(response).getAsJsonObject();
                    result = GSON.fromJson(root, NewsExpressResult.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (result != null && result.error == 0) {
                    JsonElement totalPage = root.get("totalPage");
                    listener.onResponseMessage(result,
                            totalPage == null || totalPage.isJsonNull() ? "0" : totalPage.getAsString());
                }
            }
        }).get(NEWS_EXPRESS_PATH, true, params);
    }

    public interface ForNewsExpressInfoListener {
        void onResponseMessage(NewsExpressResult bean, String totalPage);
    }
}

package com.rentetia.net.constant;

/**
 * 业务接口请求路径
 *
 */
public class UrlConstant {


    //------------------------------------------------ 首页相关 ------------------------------------------------
    /**
     * 主页热搜，助贴等消息数接口
     */
    public static final String FIRST_PAGE_GET_MSG_COUNT = "firstpage/getMsgCount";
    /**
     * 大盘指数
     */
    public static final String FIRST_PAGE_REFRESH_INDEX = "firstpage/refreshHsIndex";
    /**
     * 获取初始推荐信息
     */
    public static final String FIRST_PAGE_GET_FIRST = "firstpage/getfirst";
    /**
     * 牛人牛文页面初始化接口
     */
    public static final String FIRST_PAGE_INIT_NIUDA = "app/niuda/init";
    /**
     * 历史搜索
     */
    public static final String FIRST_PAGE_SEARCH_HISTORY_LIST = "search/firstPage/history/list";
    /**
     * 保存搜索记录
     */
    public static final String FIRST_PAGE_SEARCH_HISTORY_SAVE = "search/firstPage/history/save";
    /**
     * 清空搜索记录
     */
    public static final String FIRST_PAGE_SEARCH_HISTORY_DEL = "search/firstPage/history/del";

    /***
     * 弹窗
     */
    public static final String FIRST_PAGE_DIALOG_INFO = "msg/popup";

    /***
     * 弹窗记录
     */
    public static final String FIRST_PAGE_DIALOG_RECORD = "msg/popupRecord";


    //------------------------------------------------推送相关------------------------------------------------

    /**
     * 保存用户推送id
     */
    public static final String UPLOAD_PUSH_DEVICE_ID = "unauth/boot/pushdevice";


    //------------------------------------------------展示页相关------------------------------------------------
    /**
     * 展示页闭屏广告
     */
    public static final String CLOSURE = "basic/closure";
    /**
     * 展示页广告
     */
    public static final String SPLASH_AD = "basic/bootAd";
    /**
     * 游客token获取
     */
    public static final String TOURIST_TOKEN = "auth/tourist";
    /**
     * 直播间试听时长更新
     */
    public static String LIVE_TRIAL_UPDATE_TIME = "app/live/update/duration";
    /**
     * 获取时间戳
     */
    public static String CALLBACK_TIMESTAMP = "callback/timeStamp";
    /**
     * 上传极光ID（活跃用户）
     */
    public static final String UPLOAD_JPUSH_ID = "basic/jpushInfo";
    /**
     * 接口版本更新
     */
    public static final String UPDATE_APP = "unauth/app/update/apk";
    /**
     * 版本补丁
     */
    public static final String UPDATE_PATCH = "unauth/checkPatch/detail";
    /**
     * 上传签名图片
     */
    public static final String UPLOAD_SIGURATURE = "upload/sigurature/";
    /**
     * 加入用户反馈信息
     */
    public static final String ADD_PHONE_MSG = "basic/addPhoneMsg";



    /**
     * 沪深-股票-单支股票今日推荐
     */
    public static final String Recommend_stock_single = "recommendapp/listappRecommendClass";

    /**
     * 沪深-股票-所有股票今日推荐
     */
    public static final String Recommend_stock_all = "recommendapp/listappRecommend";

    //数据中心
    /**
     * 大宗交易详情接口
     */
    public static final String dataCenterBigTradeDetailList = "unauth/dataCenter/bigTradeDetail";

    /**
     * 融资融券接口
     */
    public static final String dataCenterMarginTradeDetailList = "unauth/dataCenter/marginTradingDetailsList";

    //个股选择器
    /**
     * 开始选股
     */
    public static final String stockSelectResult = "unauth/dataCenter/picker/getResult";

    /**
     * 选股条件
     */
    public static final String stockSelectConditition = "unauth/dataCenter/picker/getConditions";

    /**
     * 个股选股板块
     */
    public static final String stockSelectBlock = "unauth/dataCenter/picker/block/search";

}

/*
 * Server endpoint paths as String constants, grouped by area: login, games, information, friend
 * circle, gifts, user, shop, vouchers and orders. Each value starts with "/" and carries no scheme
 * or host. Most sit under "/buffzs/", while TEST_URL does not. Several point at static HTML pages
 * rather than calls. Some paths end in a number, such as register2, introduce2, findHomePage3,
 * ThirdLogin2 and ThirdLogin3, and some of these sit next to an unsuffixed sibling, as
 * GAME_DETAIL_URL does beside GAME_INTRODUCE_URL.
 */
package com.app.buffzs.common;

/**
 * Holds no instances or methods. Because each field is a static final String with a literal value,
 * Java inlines it into callers at compile time, so changing a path only takes effect in classes
 * that are recompiled.
 */
public class ApiConstant {
    // 测试接口
    public static final String TEST_URL = "/game/search";
    // 验证码
    public static final String CODE_URL = "/buffzs/user/sendsms";
    // 登陆
    public static final String LOGIN_URL = "/buffzs/user/register2";
    // 搜索游戏接口
    public static final String SEARCH_GAME_URL = "/buffzs/game/search";
    // 游戏详情接口
    public static final String GAME_DETAIL_URL = "/buffzs/game/introduce";
    // 游戏详情(新)接口
    public static final String GAME_INTRODUCE_URL = "/buffzs/game/introduce2";
    // 首页广告接口
    public static final String GET_AD_LIST_URL = "/buffzs/advert/findAll";
    // 资讯中心列表接口
    public static final String INFORMATION_CENTER_QUERY = "/buffzs/information/query";
    // 资讯评论详情接口
    public static final String INFORMATION_COMMENT_DETAIL = "/buffzs/information/findComment";
    // 游戏列表接口
    public static final String GAME_OPEN_LIST = "/buffzs/game/find";
    // 模块游戏接口
    public static final String GAME_MODULE_LIST = "/buffzs/game/findModuleGame";
    // 标签下的游戏接口
    public static final String GAME_FOR_LABEL_URL = "/buffzs/game/findGameByLabelId";
    // 首页游戏3.0接口
    public static final String HOME_GAME3_URL = "/buffzs/game/findHomePage3";
    // 游戏标签接口
    public static final String GAME_LABEL_URL = "/buffzs/game/findLabelAll";
    // 资讯详情接口
    public static final String GAME_INFORMATION_DETAIL_URL = "/buffzs/information/findContent";
    // 首页游戏更多接口
    public static final String HOT_GAME_URL = "/buffzs/game/selectHotGame";
    // 我的游戏接口
    public static final String MY_GAME = "/buffzs/game/selectMyGame";
    // 游戏中心精选数据
    public static final String RANDOM_GAME = "/buffzs/game/selectRandom";
    // 开服接口
    public static final String OPEN_SERVER_URL = "/buffzs/game/findService";
    // 游戏动态列表接口
    public static final String GAME_DYNAMIC_URL = "/buffzs/game/trends";
    // 游戏评价列表接口
    public static final String GAME_COMMENT_URL = "/buffzs/game/gameComment";
    // 游戏下载接口
    public static final String SAVE_GAME_DOWN_URL = "/buffzs/game/saveGameDown";
    // 上传头像，返回地址
    public static final String UPLOAD_IMAEG_URL = "/buffzs/upload/image";
    // 保存头像
    public static final String SAVE_HEAD = "/buffzs/user/uploadimg";
    // 修改个人信息接口
    public static final String SAVE_USER_URL = "/buffzs/user/update";
    // 评论详情接口
    public static final String COMMENT_DETAIL_URL = "/buffzs/comment/selectCommentDetail";
    // 游戏评论点赞接口
    public static final String ADD_PRAISE_URL = "/buffzs/comment/addPraise";
    // 保存游戏评论
    public static final String SAVE_COMMENT_URL = "/buffzs/comment/saveComment";
    // 查看首页广告接口
    public static final String FIND_BANNER_URL = "/buffzs/friend/findHomeBanner";
    // 游戏资讯（新）
    public static final String GAME_INFORMATION_URL = "/buffzs/information/findAll";
    // 查看好友圈接口
    public static final String FIND_FRIENDCIRCLE = "/buffzs/friend/findFriendCircle";
    // 好友圈查看详情接口
    public static final String FRIENDCIRCLE_DYNAMICDETAIL_URL = "/buffzs/friend/friendDetails";
    // 好友圈点赞接口
    public static final String FRIENDCIRCLE_PRAISE_URL = "/buffzs/friend/addPraise";
    // 通用评论接口
    public static final String SAVE_COMMENT_GENERAL_URL = "/buffzs/comment/save";
    // 第三方登陆(游客登陆)
    public static final String THIRD_LOGIN = "/buffzs/user/ThirdLogin2";
    // 第三方登陆(google play)
    public static final String THIRD_LOGIN3 = "/buffzs/user/ThirdLogin3";
    // 保存反馈内容
    public static final String SAVE_FEEDBACK_URL = "/buffzs/feedback/saveFeedback";
    // 外服游戏接口
    public static final String GAME_OVER_SEAS = "/buffzs/game/overseasGame";
    // VPN代理链接页面
    public static final String VPN_AGENT_LINK_URL = "/buffzs/static/index.html";
    // 用户信息必读
    public static final String USER_POLICY = "/buffzs/static/privacyPolicy.html";
    // 用户使用协议
    public static final String USER_AGREEMENT = "/buffzs/static/tpl/userTreaty.html";
    // 版本信息
    public static final String VERSION = "/buffzs/version/control2";
    // 保存上传设备硬件信息
    public static final String POST_DEVICE_INFO = "/buffzs/user/saveMobile2";
    // 外服游戏分类路由(接口)
    public static final String OVERSEAS_COUNTRY_URL = "/buffzs/game/findCountry";
    // 删除好友动态
    public static final String DELETE_DYNAMIC = "/buffzs/friend/delFriend";
    // 发布好友动态
    public static final String SAVE_DYNAMIC_URL = "/buffzs/friend/saveProblem";
    // 关注好友动态
    public static final String FOCUS_DYNAMIC_URL = "/buffzs/friend/focus";
    // 取消关注好友动态
    public static final String UNFOCUS_DYNAMIC_URL = "/buffzs/friend/unfollow";
    // 查看我的动态列表
    public static final String MY_DYNAMIC = "/buffzs/friend/findMyFriend";
    // 查看我关注的人的动态
    public static final String FOCUS_DYNAMIC_LIST_URL = "/buffzs/friend/findFocusFriendCircle";
    // 获取礼包列表
    public static final String GIFTCENTER_NUMBOX_URL = "/buffzs/gameGift/findGameGiftGetCode";
    // 获取最新礼包列表
    public static final String GIFTCENTER_NEWEST_URL = "/buffzs/gameGift/findGameGift";
    // 根据礼包id，查看详情
    public static final String GIFT_DETAIL_URL = "/buffzs/gameGift/gameGiftDetails";
    // 根据礼包id，领取礼包
    public static final String GET_GIFT_URL = "/buffzs/gameGift/saveGameGift";
    // 获取个人中心信息
    public static final String MINE = "/buffzs/user/home";
    // 关注某个人
    public static final String USER_FOUS = "/buffzs/user/focus";
    // 取消关注
    public static final String CANCEL_FOUS = "/buffzs/user/unfollow";
    // 粉丝列表
    public static final String FANS_LIST = "/buffzs/user/fansPeople";
    // 关注列表
    public static final String FOUS_LIST = "/buffzs/user/followPeople";
    // 用户支付跳转
    public static final String USER_PAY_ACTIVITY_URL = "/buffzs/user/recharge";
    // 获取商城列表
    public static final String GET_SHOP_INDEX_URL = "/buffzs/shop/index";
    // 获取商品详情
    public static final String GET_GOODS_DETAIL_URL = "/buffzs/shop/goodsDetail";
    // 获取所有月卡充值列表
    public static final String GET_ALL_RECHARGE_CARD_URL = "/buffzs/shop/allRechargeCard";
    // 获取所有礼包列表
    public static final String GET_ALL_GIFT_BAG_URL = "/buffzs/shop/allGiftBag";
    // 获取用户的所有代金券
    public static final String GET_USER_VOUCHERS_URL = "/buffzs/uservouchers/getUserVouchers";
    // 获取用户未使用的代金券
    public static final String GET_USED_VOUCHERS_URL = "/buffzs/uservouchers/getUserUsingVouchers";
    // 获取用户过期的代金券
    public static final String GET_INVALID_VOUCHERS_URL = "/buffzs/uservouchers/getUserOutTimeVouchers";
    // 谷歌安装器
    public static final String GET_GOOGLE_INSTALLER_URL = "/buffzs/version/plugin";
    // 用户支付订单
    public static final String GET_USER_PAY_URL = "/buffzs/wxpay/createOrder";
    // 商品搜索
    public static final String GET_SEARCH_GOODS_URL = "/buffzs/shop/search";
    // 获取订单Id
    public static final String GET_ORDER_ID_URL = "/buffzs/wxpay/checkOrder";
    // 获取创建成功的订单信息
    public static final String GET_ORDER_SUCCESS_DETAIL_URL = "/buffzs//storeOrder/checkPaySuccessOrder";
    // 创建订单
    public static final String CREATE_ORDER_URL = "/buffzs/storeOrder/createOrder";
    // 订单支付
    public static final String GET_ORDER_PAY_URL = "/buffzs/storeOrder/pay";
    // 获取创建的所有订单列表
    public static final String GET_CREATE_ORDER_LIST_URL = "/buffzs/storeOrder/getAllStoreOrder";
    // 获取创建的订单详情
    public static final String GET_ORDER_DETAIL_URL = "/buffzs/storeOrder/getOrderInformation";
    // 获取取消订单
    public static final String GET_CANCEL_ORDER_URL = "/buffzs/storeOrder/cancelOrder";
    // 删除订单
    public static final String GET_DELETE_ORDER_URL = "/buffzs/storeOrder/deleteOrder";

}

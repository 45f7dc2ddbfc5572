/*
 * Holds the app's shared codes: int type, status and request codes, string keys and messages,
 * boolean flags, and three compiled regular expressions for reading post text. Every field of an
 * interface is implicitly public, static and final, so none can be reassigned, even those declared
 * without final. Fields set from literals are compile-time constants that javac copies into each
 * caller, so changing one means rebuilding its callers. CATCH_DIR and the three Pattern fields are
 * instead computed once, at run time, when the interface is first initialized. Many groups reuse
 * the same small numbers, so a code is meaningful only within the group it was taken from.
 */
package co.vallerel.base;

import co.vallerel.R;

import com.blankj.utilcode.util.PathUtils;

import java.util.regex.Pattern;

public interface AppConstants {

    int REQUESTCODE = 0X0001;//开启页面请求码

    String TEST_FLAG_ONLINE = "test_flag_online";
    String TEST_SET_FLAG = "test_set_flag";//测试标记
    String TEST_SERVER_TEST = "test_server_test";//测试服务器
    String TEST_SERVER_H5 = "test_server_h5";//测试服务器

    /**
     * Football is 0 and basketball 1 here, in the Competition_ pair and in FOOTBALL/BASKETBALL
     * further down, so these three pairs hold equal values.
     */
    int LIVE_FOOTBALL = 0;   //直播中心的点击事件
    int LIVE_BASKETBALL = 1;   //直播中心的点击事件

    int Competition_FOOTBALL = 0; //比赛类型-足球
    int Competition_BASKETBALL = 1; //比赛类型-篮球

    int PLAYER = 0;     //球员
    int TEAM = 1;       //球队
    int MATCH = 2;
    int DYNAMIC = 5;    //动态
    int ASK_TYPE = 2;//问一问
    int CIRCLE_TYPE = 4;//小球圈类型
    int SINGLE = 6;//一对一

    int INFO_TYPE = 0;//信息
    int SPECIAL_TYPE = 1;//专家

    /**
     * Named aliases for true and false; comparing against them is the same as testing the boolean
     * itself.
     */
    boolean ISCLICK = true;//可点击
    boolean NOClick = false;//不可点击

    //当前页
    int CURRENT_PAGE = 0;
    int NEEDTYPE = 1;
    int PAGECOUNT = 15;
    int WIN = 200;
    int MAX_HEADERNUM = 1;
    int MAX_TIME = 15000;       //链接超时
    int SELEDOM_LENGTH = 30;
    int MAXTEAM = 16;

    int ROLL = 0X001;
    /**
     * Evaluates to 3000 and is a long, so arithmetic with it is done in long.
     */
    long ROLLTIME = 3 * 1000;
    /**
     * Animation phases come in pairs: verse k (one to four) starts at 2(k-1) and ends at 2(k-1)+1,
     * so verse three is 4 and 5, and the eight values 0 to 7 are each used once.
     */
    int VERSE_ONE_START = 0; //动画开始
    int VERSE_ONE_RESULTE = 1; //动画结束
    int VERSE_TWO_START = 2; //动画开始
    int VERSE_TWO_RESULTE = 3; //动画结束
    int VERSE_THREE_START = 4; //动画开始
    int VERSE_THREE_RESULTE = 5; //动画结束
    int VERSE_FOUR_START = 6; //动画开始
    int VERSE_FOUR_RESULTE = 7; //动画结束
    int CODE = 0X009;//验证码

    int TYPE = 8;
    /**
     * Six size steps from 22 to 32, each 2 apart.
     */
    int ContentSize_22 = 22; //内容大小
    int ContentSize_24 = 24; //内容大小
    int ContentSize_26 = 26; //内容大小
    int ContentSize_28 = 28; //内容大小
    int ContentSize_30 = 30; //内容大小
    int ContentSize_32 = 32; //内容大小
    int INPUTSIZE_1 = 1000; //是否输入了1000个字
    int FLAG = 1;//下拉刷新上拉加载标志
    int FLAG_NETWROK = 1;
    int FLAG_NOTWROK = 2;
    int LOGIN = 1;//是否登录
    int BIND_PHONE = 2;
    /**
     * Related-object codes: football uses 0, 2, 3 and 4, basketball uses 1, 5, 6 and 7, and the
     * circle is 0X0014, which is 20. All nine values differ, so one int identifies both the sport
     * and the kind.
     */
    int RELATED_FOOT_PLAYER = 0X0004;//足球球员
    int RELATED_FOOT_TEAM = 0X0003;//足球球队
    int RELATED_FOOT_MATCH = 0X0000;//足球比赛
    int RELATED_BASK_PLAYER = 7;//篮球球员
    int RELATED_BASK_TEAM = 6;//篮球球队
    int RELATED_BASK_MATCH = 1;//篮球比赛
    int RELATED_FOOT_EVENT = 0X0002;//足球赛事
    int RELATED_BASK_EVENT = 0X0005;//篮球赛事
    int RELATED_CIRCLE = 0X0014;//小球圈
    int DEFAULTE = 0;
    boolean OPERATE_ADD = false;//加
    boolean OPERATE_DEFAULTE = true;//初始化
    int NOLIKE = 0X000;//未点赞
    int ISLIKE = 0X001;//已点赞
    /**
     * This group numbers match state with living at 1 and not started at 2, while the
     * NOTSTART/UNDERWAY/FINISHED group further down uses 0 for not started and 2 for finished, so
     * a state value must be read against the group it came from.
     */
    int NOT_START_CODE = 2;//未开始
    int LIVING_CODE = 1;//进行中
    int END_CODE = 3;//已结束
    int UNKOWN_CODE = 4;//未知
    int REPORT = 1;
    int WITHOOUT = 2;//不举报

    int IS_RENZHENG = 1;//认证

    /**
     * Divisors named after their value, except DIVIDE_FIT, which is 5.
     */
    int DIVIDE_TWO = 2;//获得二的倍数
    int DIVIDE_FOUR = 4;//获得四的倍数
    int DIVIDE_TEN = 10;//获得十的倍数
    int DIVIDE_ELEVEN = 11;//获得十一的倍数
    int DIVIDE_TWELVE = 12;
    int DIVIDE_FIT = 5;//获得五的倍数

    /**
     * IMAGE_PLAYER and SYSTEM_IMAGE are both 3, and IMAGE_GUOJIA equals VIDEO_ANIMATION_VIDEO at
     * 4, so a switch over this group can hold only one case label for each pair.
     */
    int IMAGE_PLAYER = 3;//球员logo
    int IMAGE_TEAM = 2;//球队logo
    int IMAGE_COMPETITION = 1;//赛事logo
    int SYSTEM_IMAGE = 3;
    int VIDEO_ANIMATION_VIDEO = 4;//视频
    int IMAGE_GUOJIA = 0X0004;//国家
    int DATA_GOAL = 3;//射手榜

    int SHOWPLAYER = 2;
    int SHOWTEAM = 3;

    //跳转到最新列表
    int MY_NEWLIST = 0;
    int MY_ATTENTION = 2;

    //首页显示子控件
    int HOMECOMPETITION_DYNAMIC = 0X0000;
    /**
     * With HOMECOMPETITION_DYNAMIC at 0, the ten home section codes take each value from 0 to 9
     * exactly once, so a new section needs 10 or higher to stay distinct.
     */
    int HOMECOMPETITION_NEWS = 0X0006;
    int HOMECOMPETITION_COMPETITION = 0X0002;
    int HOMECOMPETITION_WALLOUT = 0X0003;
    int HOMECOMPETITION_DATA = 0X0004;
    int HOMECOMPETITION_PLAYER = 0X0005;
    int HOMECOMPETITION_CIRCLE = 0X0001;//小球圈
    int HOMECOMPETITION_PRESEBNTATION = 0X0007;//榜单
    int HOMECOMPETITION_SEASON = 0X0008;
    int HOMECOMPETITION_NLZ = 0X0009;
    int HOME_ISTEAM = 0X0001;//球队
    int HOMETEAM_ID = 0x00000000;//球队

    int VIDEO_TYPE = 0X0005;
    int ADVERTISE_TYPE = 0X0003;//广告
    int HUATI_SOURCE = -2;// 帖子的话题id

    int HOME_TEAM_FLAG = 0X0002;//来自首页的标志

    int USER_IDENT = 0x000004;

    //分享
    int SHARE_SINA = 0x00000000;
    /**
     * Share targets 0, 2, 3 and 4, with 1 being SHARE_KONGJIAN and 5 to 9 the other SHARE_ codes
     * further down, so together they cover 0 to 9 without repeats.
     */
    int SHARE_QQ = 0x00000002;
    int SHARE_WECHAT = 0x00000003;
    int SHARE_FRIEND = 0x00000004;
    /**
     * SHIEID_ARTICLE and GAME_STATS share 0x0C, so they cannot both be case labels in one switch
     * statement.
     */
    int SHIEID_AUTHORS = 0x0000000B;//屏蔽作者
    int SHIEID_ARTICLE = 0x0000000C;//屏蔽帖子
    int GAME_STATS = 0x0000000C;//赛况

    /**
     * Same 1 and 0 as ISLIKE and NOLIKE above.
     */
    int ISTHUMB = 0X0001;//已点赞
    int NOTTHUMB = 0X0000;//未点赞
    int IS_COSTOM = 0X0001;
    int NOT_COSTOM = 0X0002;
    String TEXT_THUMB = "你点赞过了。";

    String POST_COMMENT = "BBS";//论坛评论
    String CONTENT_COMMENT = "CMS";//内容评论

    String LIVE_RECEIVER = "com.leyu.customreceiver";//直播自定义通知

    int IS_VIP = 0X0001;//是vip用户
    int NO_VIP = 0X0000;//不是vip用户
    String CUSTOM_ALL = "";

    int tab_isTeam = 0;  //切换球员与球队身份的标签
    int tab_isPlayer = 1;  //切换球员与球队身份的标签

    int SPECIAL = 0x0003;

    String UP_ATTENTION = "mUpAattentionList";

    String DATATAB_NET = "HaveNet";//tab中的
    String DATANET_DATA = "getDataNetData";//数据中的
    String PUB_DATA = "circlePublishArticle";//发帖是否要刷新
    int DATA_ATTENT = 0X0001;//我的关注
    int DATA_NOTATTENT = 0X0000;//还没登录或者新页面
    int NO_LOGIN = 400;//没登陆的标志
    int DATA_ONEADAPTER = 0X0001;//数据类型adapter
    int DATA_COUPLEADAPTER = 0X0002;//数据类型adapter
    int DATA_PLAYER = 0X0001;//球员数据
    int DATA_TEAM = 0X0002;//球队数据
    int DATA_RANKING = 0X0000;//排行榜数据
    /**
     * Six top-type indexes, 0 to 5 in order.
     */
    int DATA_TOPTYPE_ONE = 0X0000;
    int DATA_TOPTYPE_TWO = 0X0001;
    int DATA_TOPTYPE_THREE = 0X0002;
    int DATA_TOPTYPE_FOUR = 0X0003;
    int DATA_TOPTYPE_FIT = 0X0004;
    int DATA_TOPTYPE_SIX = 0X0005;
    int JSON_DATA = 0X0003;//json数据
    /**
     * Both are 1, so a comparison against either also matches the other.
     */
    int NET_ISLOCAL = 0X0001;//本地的
    int NET_DATA = 0X0001;//网络的

    /**
     * Favourite types take 0 to 7, then 9 and 0X000a, which is 10; 8 is not assigned in this
     * group.
     */
    int FAV_TYPE_PLAYER = 0X0000;
    int FAV_TYPE_TEAM = 0X0001;
    int FAV_TYPE_HOST = 0X0002;
    int FAV_TYPE_ROOM = 0X0003;
    int FAV_TYPE_COMPETION = 0X0004;
    int FAV_TYPE_MATCH = 0X0005;
    int FAV_TYPE_CIRCLE = 0X0006;
    int FAV_TYPE_TOPIC = 0X0007;
    int FAV_TYPE_USER = 0X0009;
    int FAV_TYPE_INFO = 0X000a;
    /**
     * Subscribe and collect flags use 0 for not yet and 1 for done, the same values as the like
     * and thumb flags.
     */
    int NO_FLOW = 0X000;//还没订阅
    int FLOW = 0X001;
    int NO_COLLECTION = 0X000;//还没收藏
    int ALREADY_COLLECTION = 0X001;//已经收藏

    //收藏类型
    int COLLECT_TYPE_NEWS = 1;
    int COLLECT_TYPE_VIDEO = 2;
    int COLLECT_TYPE_POSTING = 3;

    //关注
    int CIRCLE_GZ = 0X000;//小球圈关注
    int CIRCLE_TJ = 0X001;//小球圈推荐
    int CIRCLE_HOT_CIRCLE = 1;

    int COMPETITION = 0X002;
    int COMPETITION_ALL = 0X000;//关注全部
    int COMPETITION_LIV = 0X001;
    int COMPETITION_RESULTE = 0X003;//结束
    int COMPETITION_FOLLOW = 4;

    int COMPETITIONITEM_SRCORE = 0;
    int COMPETITIONITEM_HALFSCORE = 1;
    int COMPETITIONITEM_HOMEREDCARD = 2;
    int COMPETITIONITEM_HOMEYELLOWCARD = 3;
    int COMPETITIONITEM_CORNERKICK = 4;

    int HOMETEAM = 0X001;//是否保存主队
    int NOTGROUP = 0X0000;//不是群组
    int ISGROUP = 0X0001;//是群组

    /**
     * Consecutive unfollow codes: 201, then 0X00CA is 202 and 0X00CB is 203.
     */
    int DELETE_ATTENTPRESON = 201;//取消关注个人
    int DELETE_ATTENTCIRCLE = 0X00CA;//取消关注圈子
    int DELETE_ATTENTHUATI = 0X00CB;//取消关注话题
    int HIDE_ATTENT = 0X001;//隐藏关注
    int SHOW_ATTENT = 0X005;//显示关注

    String START = "开始";
    String NOSTART = "未开始";
    String RESULTE = "已结束";
    String RESULTE_MATCH = "完场";
    String LIVING = "直播中";

    boolean REFRESH = true;//点击刷新
    boolean NOREFRESH = false;//点击刷新

    int isAttent = 0X001;//已经关注
    int notAttent = 0X000;//未关注

    String ISFRIST = "isFrist";//是否是第一次登陆

    /**
     * CHOOSE and FINISHED are both 2, as are LIVE_PROGRAM and LIVE_NOTSTART below, so each pair
     * allows only one switch case label.
     */
    int CHOOSE = 0X0002;//选择
    int FINISHED = 0X0002;//已完成
    int NOTSTART = 0X0000;//未开始
    int UNDERWAY = 0X0001;//进行中
    int OVERTIME = 0X0003;//延时
    int OVERTIME_FINISH = 0X0004;//延时完赛
    int NO_LIVE = 0;
    int LIVE_UNDERWAY = 0X0001;//直播中
    int LIVE_PROGRAM = 0X0002;//节目
    int LIVE_NOTSTART = 0X0002;//直播未开始
    int LIVE_RESULTE = 0X0003;//精彩回顾

    /**
     * Team tab codes use 0, 1, 2, 4, 5 and 6; 3 is unassigned.
     */
    int TEAM_CIRCLE = 0X0001;//队圈子
    int TEAM_MATCH = 0X0002;//队赛事
    int TEAM_ANDYMIC = 0X0000;//动态
    int TEAM_NEWS = 0X0004;//新闻
    int TEAM_PLAYER = 0X0005;//球员
    int TEAM_DATA = 0X0006;//数据

    int MY_POST = 0X0000;//我的帖子列表
    int MY_ARTICLE = 0X0001;
    //热门
    int HOT_POST = 0X0004;
    int HOT_POST_LIST = 0X0006;
    int SAVE_PHOTO = 0X000a;//保存
    //图片类型
    int TITLE_IMAGE = 0x0100;//标题
    //管理的类型
    int MANAGER_TEAM = 0X00007;//球队
    int MANAGER_MATCH = 0X0000D;//比赛

    //圈子类型
    int INTELLIGENCE = 0X0002;
    int HOT_CIRCLE = 0X0003;//热门
    int IS_ZHUANJIA = 0x0002;//是专家
    int EXPERT = 0x0004;//专家
    int USER_SPECAIL = 0X0002;//专家
    int USER_DEFEAT = 0X0001;//普通人

    int EXPERTYULIAO = 0X0006;

    //关注的圈子
    int ATTENT_CIRCLE = 0x0001;
    //关注的帖子
    int ATTENT_POST = 0x0002;

    //全部动态
    int ALL = 0x0000;

    int ATTENT_PRESON = 0x0000;

    int ATTENT_NO = 0x0000;
    int ATTENT_YES = 0x0001;
    int ATTENT_DOUBLE = 2;

    int T_DYNAMIC = 0x0001;

    int AUDIT = 0x0001;
    int NOAUDIT = 0x0000;

    // 广告数据字段
    String ADVERT_IMAGEURL = "广告图片";
    String ADVERT_DATAS = "广告数据";

    //个人中心
    int COLLECT = 0x0006;
    /**
     * FORGET_PASSWORD and TRANST are both 5.
     */
    int FORGET_PASSWORD = 0X00000005;
    int TRANST = 0X00000005;
    int COPY_LINK = 8;
    String SAVE_ALLLEFTTAB_FIND = "1";
    String SAVE_ALLLEFTTAB_MYATTENT = "2";

    //视频直播
    int VIDEO_LIVE = 0x00000002;
    int ANIMATION_LIVE = 0x00000003;
    int CHAT_LIVE = 0x00000001;


    //举报
    int AddReport_Pinglun = 0X0000001;
    /**
     * With AddReport_Pinglun at 1, report targets run from 1 to 5.
     */
    int AddReport_Wenzhang = 0X0000002;
    int AddReport_Yonghu = 0X0000003;
    int AddReport_Huati = 0X0000004;
    int AddReport_Live = 0X0000005;

    //菜单
    int MENU_LIVE = 0x00000009;
    /**
     * Menu codes run 9, 10 and 11 counting MENU_LIVE.
     */
    int MENU_TASK = 0x0000000A;
    int MENU_MSG = 0x0000000B;

    int CIRCLE_INDEX_DYNAMIC_ALL = 0X00;//动态tab全部
    int CIRCLE_INDEX_DYNAMIC_BEST = 0X01;//动态tab精华

    int CIRCLE_INDEX_TOP_INFO = 0X0B;

    int DISPLAYTYPE_ATTENME = 0;
    int DISPLAYTYPE_COMMENT = 1;

    // 默认动画时长
    long DEFAULTE_REFRESHTIME = 1500;//下拉刷新动画时间
    long DEFAULTE_SEMICOLON = 1000;

    /**
     * Paging here starts at 1, while CURRENT_PAGE above is 0.
     */
    int DEFAULTE_PAGER = 1;//默认页数
    /**
     * Android resource ids from the generated R class; DEFAULTE_ICON and DEFAULTE_USERICON name
     * the same drawable.
     */
    int DEFAULTE_ICON = R.mipmap.default_head;//默认的图标
    String DATA_RAW_DEFAULTE_ID = "99";
    int DEFAULTE_USERICON = R.mipmap.default_head;//默认的图标
    int DEFAULTE_IMAGE = R.mipmap.nodata;//默认的图标

    int DATAREFRESH = 1;
    int DATANOTREFRESH = 2;
    String TXT_ALL = "全部";
    String TXT_HOT = "热门";

    // 轮询
    int MSG_CACHE_MESSAGE = 0;
    /**
     * Cache slots 0 to 5 in order, counting MSG_CACHE_MESSAGE as 0.
     */
    int MSG_CACHE_SYSMSG = 1;
    int MSG_CACHE_ORDER = 2;
    int MSG_CACHE_SVCENTER = 3;
    int MSG_CACHE_ACTIVITYNATICE = 4;
    int MSG_CACHE_PUST = 5;

    // 圈子搜索
    int ALL_CIRCLE_LIST = 0X0007;
    int ALL_CIRCLE_TYPE = 0X0008;

    /**
     * The circle follow, join, own and manage codes take each value from 2 to 9 exactly once.
     */
    int CIRCLE_FOLLOW_MATCH = 3;
    int CIRCLE_FOLLOW_TEAM = 6;
    int CIRCLE_FOLLOW_EVENT = 9;
    int CIRCLE_JOIN_TEAM = 5;
    int CIRCLE_JOIN_EVENT = 8;
    int CIRCLE_MY_MATCH = 2;
    int CIRCLE_MGR_TEAM = 4;
    int CIRCLE_MGR_EVENT = 7;

    int SUBSCRPION_TYPE_SPECIAL = 11;

    //登录接口
    int HomeTeamActivityReq = 0x1000;
    int SELECT_HOME = 3002;//更改主队
    int SeleteHomeActivity = 1;

    int CACHE_DATA = 0X0002;//cache对象
    int REPORTXQM = 0X0005;

    int SHARE_REPORT_A = 0x000005;//举报
    int SHARE_KONGJIAN = 0x000001;//空间
    int SHARE_COLLECT = 6;
    int SHARE_NO_INS = 0x000007;
    int SHARE_SHIELD = 0x000008;//屏蔽帖子
    int SHARE_SHIELD_USER = 0x000009;

    //是否是主队
    String HOMETEAM_LIST = "homeList";//是否是主队
    String HOMETEAM_TYPE = "homeTeamId";

    // 赛程
    int FOOTBALLTYPE = 0x000000;

    int CAISHENGFU = 8;

    boolean WidthAndHeight = true;
    boolean NotWidthAndHeight = false;

    int isLocal = 1;
    int isWeb = 2;

    String NOT_INTERNET = "没有网络";
    String StartUpCacheTime = "startUpTime";

    int FOOTBALL = 0x000;
    int BASKETBALL = 0x0001;

    String CHAT_ROBOT = "item_robots";
    String CHAT_ROOM = "item_chatroom";
    String CUSTOMTYPE = "CUSTOMTYPE";

    String ATTENTION_CIRCLE = "ATTENTION_CIRCLE";

    String HEAD_IMAGE_URL = "headImageUrl";
    String REQUESTED_PERMISSION = "requested_permission";

    //Emoji正则表达式
    String EMOJI_PATTERN = "\\[[^\\[\\]]*\\]";
    public static final Pattern EmojiPattern = Pattern.compile(
            "\\[[^\\[\\]]*\\]", Pattern.CASE_INSENSITIVE);
    //AT@人
    public static final Pattern AitePattern = Pattern.compile(
            "\\@[\\S]+?\\s{1}", Pattern.CASE_INSENSITIVE);
    //##话题
    public static final Pattern HuatiPattern = Pattern.compile(
            "#([^#]+)#", Pattern.CASE_INSENSITIVE);

    /**
     * Same value, "password", as EXTRA_CONFERENCE_PASS further down.
     */
    String MSG_ATTR_CONF_PASS = "password";
    String MSG_ATTR_CONF_ID = "conferenceId";
    String MSG_ATTR_EXTENSION = "msg_extension";

    String CUSTOM_FOOT = "leray_1";
    String CUSTOM_BASKET = "leray_2";

    /**
     * Request codes 0xa0 to 0xa2, that is 160 to 162, kept apart from the small permission codes 3
     * and 4.
     */
    int CODE_GALLERY_REQUEST = 0xa0;
    int CODE_CAMERA_REQUEST = 0xa1;
    int CODE_RESULT_REQUEST = 0xa2;
    int STORAGE_PERMISSIONS_REQUEST_CODE = 4;

    int INDEX_LISTSHOW = 1;

    //消息发送类型
    String MESSAGE_TYPE_RECALL = "message_recall";
    String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    String MESSAGE_ATTR_AT_MSG = "em_at_list";
    String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
    String NEW_FRIENDS_USERNAME = "item_new_friends";
    String GROUP_USERNAME = "item_groups";
    String NOTIFICATION_YUYUE = "NOTIFICATION_YUYUE";
    /**
     * Not a constant expression: PathUtils is called when the interface is first initialized, and
     * the result is kept for the life of the process. The trailing slash lets a file name be
     * appended directly, as in CATCH_DIR + "a.jpg".
     */
    String CATCH_DIR = PathUtils.getExternalAppCachePath() + "/xqm_cache/";
    String floatingVideo = "floatingVideo";
    String canWifiPlayer = "canWifiPlayer";
    String AUTO_PLAY_TV = "AUTO_PLAY_TV";
    String HIDE_FLOAT_TV = "HIDE_FLOAT_TV";
    String checkBackActivityPermission = "checkBAP";

    String SESSIONID = "SESSIONID";

    //==========================================环信相关
    public static final String HX_CURRENT_USER_ID = "hx_current_user_id"; //当前用户id
    public static final String STARTUP_TYPE5_URL = "STARTUP_TYPE5_URL";
    public static final String notificationYuyue = "notificationYuyue";   //是否有预约赛事
    public static final String LYANDROID_CODE = "LYANDROD_ID";
    public static final String USER_ID = "userid";
    public static final String USER_NAME = "userName";
    public static final String USER_HEAD_IMG = "userHeadImg";
    /**
     * Declared without final, but as an interface field it is still public static final and cannot
     * be reassigned.
     */
    public static String SHIPPINGADDRESS = "暂未开放，尽请期待";
    public static String DIALOGTEXT = "加载中";
    public static String DeleteOnFailed = "删除失败";
    public static String DeleteOnWin = "删除成功";
    public static String NoNetData = "暂无更多数据";
    public static String NETWORK_NULLDATA = "暂无数据";

    //赛事推送
    public static final String PAYLOAD = "payload";

    int UNBIND_PHONE = 3;

    public static final String SCORE_LAST_TAB = "score_last_tab";   //足球比分，上一个点击列表

    //视频播放
    String SHOWGUIDE = "showGuide";

    //红包延时发送
    int RED_PACK_SEND_TIME_NORMAL = 0;
    int RED_PACK_SEND_TIME_DELAY = 1;

    //通知
    public static final String POP_NOTIFY_TIMES = "POP_NOTIFY_TIMES";
    public static final String POP_NOTIFY_LASTTIME = "POP_NOTIFY_LASTTIME";
    public static final String POP_NOTIFY_STARTHOUR = "POP_NOTIFY_STARTHOUR";
    public static final String POP_NOTIFY_STARTHOUR_TIME = "POP_NOTIFY_STARTHOUR_TIME";

    public static final String SIGNREMIND_STATE = "signremind_state";
    public static final String SIGNREMIND_LASTTIME = "sign_lasttime";
    /**
     * 100 * 1024 is 102400 and 20 * 1024 is 20480.
     */
    int DEL_SIZE = 100 * 1024;
    int TWO_SIZE = 20 * 1024;

    //红包
    public static final String intent_IdBean = "intent_IdBean";


    //设备唯一标示
    public static final String UNIQUE_CODE = "UNIQUE_CODE";

    //直播参数
    public static String EXTRA_CONFERENCE_PASS = "password";
    public static String EXTRA_USER_ID = "userId";
    public static String EXTRA_CHAT_TYPE = "chatType";
    // android 6.0 权限适配
    int CAMERA_PERMISSIONS_REQUEST_CODE = 3;

    //账号状态
    String ACCOUNT_REMOVED = "account_removed";

    String ACCOUNT_CONFLICT = "conflict";
    String ACCOUNT_FORBIDDEN = "user_forbidden";
}

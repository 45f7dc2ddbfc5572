package co.vallerel.base;

/**
 * 首页条目的类型
 */
public interface IndexItemType {
    //r如果type为none则不显示
    int NODISPLAY = -200;
    //顶部占位
    int MARGINTOP = -1;
    //头部
    int HEAD_VIEW = -100;
    //广场
    int SQUARE = -198;
    //纵向显示
    int VERTICAL = -199;
    //娱聊
    //娱聊所有tab(头部)
    int YULIAO_MIDTAB = -197;
    //娱聊空白占位
    int YULIAO_NULLVIEW = -196;
    //广告位
    int AVAD_VIEW = -300;
    //轮播图
    int ROLLIMG = 1;
    //菜单
    int MENU = 2;
    //视频
    int VIDEO = 3;
    //资讯
    int INFORMATION = 4;
    //banner 排除轮播图
    int BIGADVERTISEMENT = 5;
    //赛程
    int MATCHPIC = 6;
    //单图
    int SINGLEMAP = 7;
    //视频新闻
    int VIDEONEW = 8;
    //视频集锦
    int VIDEORESPECIMENS = 9;
    //大图视频
    int BIGPICVEIDEO = 10;
    //问答列表
    int Q_ALIST = 11;
    //问答
    int Q_A = 12;
    //专栏作家列表广场
    int SPECIALCOLUMNLIST_1 = 13;
    //官方账号
    int PERSON = 14;
    //专栏作家
    int SPECIALCOLUMN = 15;
    //视频专栏
    int VIDEOSPECIALCOLUMN = 16;
    //转播
    int EQUIPMENT = 17;
    //转播list
    int EQUIPMENTLIST = 18;
    // 新版赛程使用该type 上下两条利用dialogue 属性区分
    //直播小条
    int SMALLPIC = 19;
    //赛程轮播图使用该类型
    int MATCHPICAVER = 20;
    //图集
    int PIC = 21;


    //***视频tab
    int FUNCTION_MENU = 22;
    //动态
    int DYNAMIC = 23;
    //转会
    int TRANSFER = 24;
    //专题
    int SPECIAL = 25;
    //专题列表
    int SPECIALIST = 26;
    //专题封底
    int SPECIALSCEND = 27;
    //三个小菜单
    int ICON_MENU = 28;
    //圈子帖子(现在用话题)
    int POSTDETAIL = 29;
    //我的圈子在虎扑接口
    int MEATTENT = 30;
    //热门圈子
    int HOTCIRCLE = 31;
    //热门帖子
    int HOTPOST = 32;
    //找圈子（虎扑 没用了）
    int CIRCLEDYNAMIC = 33;
    //智能播放
    int INTELLI = 34;
    //快讯
    int FLASHNEWS = 36;
    //热搜话题
    int HOTTOPIC = 37;
    //专题标题
    int PLAYER_TEAM = 38;
    //话题条目
    int HUATI_ITEM = 40;
    //娱聊车手head
    int PROSPECT = 41;
    //娱聊行情
    int JIJIN = 42;
    //娱聊 专家头像
    int ZHUANJIATOUXIANG = 43;
    //娱聊赛事资讯 （现用这个）
    int MATCH_NEWS_ITEM = 44;
    //娱聊 我的关注
    int INDEX_MY_ATTENTION = 45;
    //娱聊list
    int YULIAO_LIST = 46;
    //专题列表
    int SPECIALCOLUMNLIST_2 = 47;
    //动图列表
    int INDEX_GIF_LIST = 48;
    //娱聊专家列表
    int YULIAO_EXPERT_LIST = 49;
    //焦点赛事
    int JIAODIAN_MATCH = 50;
    //推荐小视频
    int SMALLVIDEO = 51;
    //跳转lyh5
    int LYH5 = 58;
    //热门直播
    int HOTLIVE = 53;
    //直播大图
    int HOT_LIVE = 1003;
    //热门比赛
    int HOT_MATCH = 1002;
    //轮播图
    int ROLL_IMG = 1001;
    //直播大型HOST
    int HOT_LIVE_BIG = 55;
    //推荐小视频列表（横向滑动，有标题，直播角标）
    int SMALLVIDEOLIST = 54;
    //热门主播列表
    int TOP_ANCHOR_LIST = 56;
    //多图新闻
    int MULTIPIC_NEWS = 57;
    //热门队员(tab)
    int HOT_PLAYER = 1010;
    //热门球队（tab）
    int HOT_TEAM = 1009;
    //网格头像类型
    int GRID_MENU = 1008;
    //队员和球队头像以及一些其他头像
    int TOP_MATCH = 1106;
    //活动中心（各种分类）
    int TOP_EVENT = 1107;
    //热门赛事(tab)
    int HOT_HOST = 1004;
    //热门比赛直播角标
    int HOT_VIDEO = 1005;
    //我的赛区
    int MY_AREA = 1007;
    //热门用户（大头像增加昵称后的样子）
    int HOT_MAN = 1006;
    //新版赛程有关的几个type
    //正常新闻 带缩略图即可
    int NEWS_COMMON = 1011;
    //带多图的新闻
    int NEWS_IMAGES = 1012;
    //带全图的新闻
    int NEWS_BIGIMG = 1013;
    //带视频的新闻
    int NEWS_BIGIMG_VIDEO = 1014;
}

/*
 * Builds request descriptors for the app's HTTP API, one static factory method per server
 * endpoint. Each method creates a new LyRequest, sets its HTTP method, and fills an xUtils
 * RequestParams with a URL and that endpoint's form fields or JSON body. Most URLs are
 * Apiconst.INDEXBASE_URL plus a fixed path segment. The class has no fields, so calls share no
 * state and can be made in any order. Nothing is sent here: callers receive the filled LyRequest
 * and run it elsewhere. Some methods add a field only when its value is non-empty, or when a flag
 * or sentinel allows it, so the set of keys can change between calls to the same builder.
 */
package co.vallerel.net;

import android.text.TextUtils;
import android.util.Log;

import co.vallerel.bean.LyH5Data;
import co.vallerel.net.RequestService.LyRequest;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 接口请求构建工具类
 */
public class RequestBuilderUtil_2 {

       /*
       * 完善用户信息
       */
    public static LyRequest improveUserProfile(String userName, String passWord) {
        // A new LyRequest per call means a caller can change the returned params without affecting
        // other requests. userName goes out under the key nickname, and neither value is checked
        // for emptiness before it is added.
        LyRequest lyRequest = new LyRequest();
        // Every builder here uses POST except getVersionCode, getOtherVersion and checkVersion,
        // which use GET.
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        // The URL is the shared base from Apiconst joined to the endpoint path with no separator,
        // so INDEXBASE_URL must already end where the path can follow.
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserUpdatePerfect");
        params.addParameter("nickname", userName);
        params.addParameter("passWord", passWord);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 请求验证码
     *
     * @param PhoneNum 手机号
     */
    public static LyRequest getSmsCode(String PhoneNum, int type) {
        // PhoneNum is sent as Phoneno and type as the integer CodeType. codeValid reuses these two
        // keys and adds VerCode.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SendVerifyCode");
        params.addParameter("Phoneno", PhoneNum);
        params.addParameter("CodeType", type);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 验证手机验证码是否正确
     */
    public static LyRequest codeValid(int type, String smsCode, String PhoneNum) {
        // The argument order here (type, code, phone) differs from getSmsCode (phone, type).
        // smsCode and PhoneNum are both Strings, so swapping them still compiles and sends the
        // wrong values.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ValidPhoneCode");
        params.addParameter("Phoneno", PhoneNum);
        params.addParameter("VerCode", smsCode);
        params.addParameter("CodeType", type);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 注册
     */
    public static LyRequest UserReg(String userName, String code, String phone, String pwd) {
        // The arguments arrive as userName, code, phone, pwd but are added as UserName, Phone,
        // Code, Pwd. Four adjacent Strings means a mixed-up call still compiles, so check the
        // order at each call site.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserReg");
        params.addParameter("UserName", userName);
        params.addParameter("Phone", phone);
        params.addParameter("Code", code);
        params.addParameter("Pwd", pwd);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * Uses the same Phone, Code and Pwd keys as UserReg without UserName, but takes pwd first. A
     * caller that copies a UserReg call would shift every value by one position.
     */
    public static LyRequest resetPwd(String pwd, String phone, String code) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ResetPwd");
        params.addParameter("Phone", phone);
        params.addParameter("Code", code);
        params.addParameter("Pwd", pwd);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * The single argument is sent under customValue, the same key used by many of the tab and list
     * builders below.
     */
    public static LyRequest getStartUp(String code) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "StartUp");
        params.addParameter("customValue", code);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 首页总接口
     */
    public static LyRequest getIndexData(String tabId, String maxtime, String minTime, boolean isFresh, int resultCount, int page, String CustomValue) {
        // At most one time bound is sent, chosen by isFresh. For example, isFresh=true with
        // maxtime="100" and minTime="50" sends maxTime=100 and drops minTime. If the chosen bound
        // is empty, neither bound is sent.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "IndexData");
        params.addParameter("tabId", tabId);
        // On refresh, maxTime is added only when it is non-empty. An empty maxtime therefore
        // leaves the request with no upper bound.
        if (!TextUtils.isEmpty(maxtime) && isFresh) {
            params.addParameter("maxTime", maxtime);
        }
        // When paging older items, only a non-empty minTime is added. An empty minTime on a
        // non-refresh call sends no bound at all.
        if (!TextUtils.isEmpty(minTime) && !isFresh) {
            params.addParameter("minTime", minTime);
        }
        // isRefresh is always present, so the server gets the direction even when both bounds were
        // dropped. page, resultCount and customValue are also sent unconditionally.
        params.addParameter("isRefresh", isFresh);
        params.addParameter("page", page);
        params.addParameter("resultCount", resultCount);
        params.addParameter("customValue", CustomValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 发现
     */
    public static LyRequest getFindData(String CustomValue) {
        // Sends only customValue. Any emptiness handling of that value is left to the server.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "FindData");
        params.addParameter("customValue", CustomValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * @param type  0:关注 1：热门
     */
    public static LyRequest getCirlcleData(int type, String min_t, String max_t, String code) {
        // type picks the endpoint: 0 uses CirlcleDataAttention and 1 uses CirlcleData.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = null;
        switch (type) {
            case 0:
                params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleDataAttention");
                break;
            case 1:
                params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleData");
                break;
        }
        // All three fields are added after the switch, so both endpoints receive identical keys,
        // and min_t and max_t are sent even when empty.
        params.addParameter("minTime", min_t);
        params.addParameter("customValue", code);
        params.addParameter("maxTime", max_t);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * Builds a parameterless POST to GetAssumeRole. No image data or file is attached by this
     * method.
     */
    public static LyRequest uploadImage() {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "GetAssumeRole");
        lyRequest.params = params;
        return lyRequest;
    }

    public static LyRequest publishArticle(int artType, String circTitle, String circCont
            , String titelImage, int latedType, String latedTypeID) {
        // Title and Content are always sent. The cover image and the related-content pair are
        // optional and depend on the emptiness checks below.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "PublishArticle");
        params.addParameter("ArticleType", artType);
        params.addParameter("Title", circTitle);
        params.addParameter("Content", circCont);
        // TitleImg is added only for a non-empty value, so an article without a cover sends no
        // TitleImg key at all rather than an empty one.
        if (!TextUtils.isEmpty(titelImage))
            params.addParameter("TitleImg", titelImage);
        // Only latedTypeID is tested. latedType=3 with an empty id sends neither key, while any
        // non-empty id always carries latedType, even when it is 0.
        if (!TextUtils.isEmpty(latedTypeID)) {
            // 关联内容应为 有值状态下才会传递
            params.addParameter("RelatedType", latedType);
            params.addParameter("RelatedTypeID", latedTypeID);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    public static LyRequest getAskReplyData(String CommentID, String minTime) {
        // CommentID is sent under the lowercase key commentId. minTime is added without an
        // emptiness check, unlike several other list builders here.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CommentReplyList");
        params.addParameter("commentId", CommentID);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    public static LyRequest getIntelligenceTab(String CustomValue) {
        // Fetches tab definitions keyed only by customValue. GetIntelligenceList takes one of the
        // resulting tab ids.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "IntelligenceTab");
        params.addParameter("customValue", CustomValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 资讯(情报)tab下 列表数据
     */
    public static LyRequest GetIntelligenceList(String tabid, String minTime) {
        // The key is spelled tabid here, in lowercase, while most other builders use tabId. Keys
        // go out exactly as written.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Intelligence");
        params.addParameter("tabid", tabid);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 直播tab下数据
     */
    public static LyRequest getLiveData(String categoryId, String millinsecond, boolean isFuture, String deviceId) {
        // categoryId is sent as tabId and isFuture is always present. millinsecond and deviceId
        // are each dropped when empty, so a first load can pass empty strings for both.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveData");

        params.addParameter("tabId", categoryId);
        if (!TextUtils.isEmpty(millinsecond))
            params.addParameter("millinsecond", millinsecond);
        params.addParameter("isFuture", isFuture);
        if (!TextUtils.isEmpty(deviceId))
            params.addParameter("deviceId", deviceId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 直播间列表数据
     */
    public static LyRequest getLiveData(String categoryId, String millinsecond) {
        // Same LiveData endpoint as the four-argument overload, but millinsecond is sent
        // unconditionally and there is no isFuture or deviceId. Java selects the overload by
        // argument count.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveData");
        params.addParameter("tabId", categoryId);
        params.addParameter("millinsecond", millinsecond);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 个人主页内容数据
     */

    public static LyRequest getPublicData(int type, String minTime) {
        // getType is always sent. minTime is added only when non-empty, so an empty string
        // requests the first page.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserPost");
        params.addParameter("getType", type);
        if (!TextUtils.isEmpty(minTime))
            params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }


    public static LyRequest getMatchNewInfo(String MatchID, int sportType) {
        // Sends MatchID and sportType to LiveMatch. getMatchSources uses the same two keys on a
        // different endpoint.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveMatch");
        params.addParameter("MatchID", MatchID);
        params.addParameter("sportType", sportType);
        lyRequest.params = params;
        return lyRequest;
    }

    public static LyRequest getMatchSources(String MatchID, int sportType) {
        // Same parameter shape as getMatchNewInfo, sent to LiveSources.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveSources");
        params.addParameter("MatchID", MatchID);
        params.addParameter("sportType", sportType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 发现专家列表
     */

    public static LyRequest getExpertList(String maxTime, String minTime, boolean isRefresh, String customValue) {
        // Exactly one bound is sent, chosen by isRefresh, and it is sent whether or not it is
        // empty. Unlike getIndexData, isRefresh=false with minTime="" still sends minTime with an
        // empty value.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "FindExpert");
        if (isRefresh)
            params.addParameter("maxTime", maxTime);
        else
            params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("customValue", customValue);

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 专家内容
     * userId  专家ID
     * minTime 时间
     */

    public static LyRequest getExpertData(String userId, String minTime) {
        // userId goes out as UserId. minTime is optional, so an empty value fetches the newest
        // page.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Expert");
        params.addParameter("UserId", userId);
        if (!TextUtils.isEmpty(minTime))
            params.addParameter("minTime", minTime);

        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 专业分析tab下 球队精选  赛事精选 球员精选 数据
     */
    public static LyRequest getHomeTeamSelectTabs(String customValue) {
        // Sends only customValue. getHomeTeamTabs hits the related SelectTabsData endpoint with no
        // fields.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SelectTabs");
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 专业分析tab筛选中tab
     */
    public static LyRequest getHomeTeamTabs() {
        // A parameterless POST, so every call produces an identical request.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SelectTabsData");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 添加或取消收藏
     *
     * @param IsDel true 表示取消收藏
     */
    public static LyRequest sendUserFavouriteActionData(String FavoriteID, int FavoriteType
            , boolean IsDel, String PublishDate, int sportType) {
        // A single builder serves both add and remove. The endpoint is chosen before any field is
        // added, and the set of extra fields depends on FavoriteType.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserFavoriteCreate");
        // params is replaced before any addParameter call. Adding fields first and then swapping
        // the URL would lose them, so this order must be kept.
        if (IsDel)
            params = new RequestParams(Apiconst.INDEXBASE_URL + "UserFavoriteDelete");
        params.addParameter("FavoriteID", FavoriteID);    //FavoriteID
        params.addParameter("FavoriteType", FavoriteType);  //FavoriteType
        // FavoriteType 10 adds PublishDate, while 0, 1, 4 and 5 add SportType. Any other type adds
        // neither. For example, FavoriteType=4 with IsDel=true posts FavoriteID, FavoriteType=4
        // and SportType to UserFavoriteDelete.
        if (FavoriteType == 10) {
            params.addParameter("PublishDate", PublishDate);
        } else if (FavoriteType == 4 || FavoriteType == 5 || FavoriteType == 0 || FavoriteType == 1) {
            params.addParameter("SportType", sportType);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 球队下tab 列表数据
     * 此处把 Team 和 Player 合二为一
     *
     * @param EntityID   team 或则 player的ID
     * @param IsPlayer    是否是球员(0否，非0是)
     * @param channel     0:动态 1：圈子 2：赛程 4：战报(仅球员) 5：阵容 6：数据
     * @param code        社区对应tab的id 只有获取球队圈子的时候需要传递带参数
     * @param tabId       只有获取球员战报的时候需要传递
     */
    public static LyRequest getTeamTabList(String EntityID, int sportType, String max_t, String min_t
            , boolean IsRefresh, int resultCount, int IsPlayer, int channel, int getType, int orderType
            , String code, String tabId) {
        // One builder covers team and player tabs. IsPlayer picks the branch and channel picks the
        // endpoint. Each branch then appends its id key and sportType, so the parameters actually
        // used vary by channel.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = null;
        // Only 0 selects the team branch. Any non-zero IsPlayer, such as 1 or -1, takes the player
        // branch.
        if (IsPlayer == 0) {
            switch (channel) {
                case 0: //球队动态
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "TeamDynamic");
                    // Refresh sends max_t as maxTime and otherwise min_t as minTime, without
                    // emptiness checks. isRefresh and resultCount follow for dynamics.
                    if (IsRefresh)
                        params.addParameter("maxTime", max_t);
                    else
                        params.addParameter("minTime", min_t);
                    params.addParameter("isRefresh", IsRefresh);
                    params.addParameter("resultCount", resultCount);
                    break;
                case 1: //球队圈子
                    // The team circle sends code as communityId plus getType and orderType, but
                    // not isRefresh or resultCount. The player circle does the reverse for those
                    // two keys.
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleCont");
                    if (IsRefresh)
                        params.addParameter("maxTime", max_t);
                    else
                        params.addParameter("minTime", min_t);
                    params.addParameter("communityId", code);
                    params.addParameter("getType", getType);
                    params.addParameter("orderType", orderType);
                    break;
                case 2://球队赛程
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "TeamSchedule");
                    // isFuture is the inverse of IsRefresh, and getDate takes the matching bound.
                    // For example, IsRefresh=false with min_t="D" sends isFuture=true and
                    // getDate=D.
                    params.addParameter("isFuture", !IsRefresh);
                    if (IsRefresh)
                        params.addParameter("getDate", max_t);
                    else
                        params.addParameter("getDate", min_t);
                    break;
                case 5: //球队阵容
                    // Lineup and data channels add nothing of their own and rely on the teamId and
                    // sportType added after the switch.
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "TeamLineup");
                    break;
                case 6: //球队数据
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "TeamDatum");
                    break;
                // Any other channel, including 4 for a team, falls here and builds params without
                // the API base URL. teamId and sportType are still appended below.
                default:
                    params = new RequestParams("");
                    break;
            }
            // These two keys are added after the switch, so every team channel carries them,
            // including the default branch.
            params.addParameter("teamId", EntityID);
            params.addParameter("sportType", sportType);
        } else {
            switch (channel) {
                case 0: //球员动态
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "PlayerDynamic");
                    // The bound rule matches the team dynamics case: maxTime on refresh, minTime
                    // otherwise, sent as given.
                    if (IsRefresh)
                        params.addParameter("maxTime", max_t);
                    else
                        params.addParameter("minTime", min_t);
                    params.addParameter("isRefresh", IsRefresh);
                    params.addParameter("resultCount", resultCount);
                    break;
                case 1: //球员圈子
                    // Unlike the team circle, this sends isRefresh and resultCount and never sends
                    // code. The code argument is only read by the team branch.
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "PlayerCommunity");
                    if (IsRefresh)
                        params.addParameter("maxTime", max_t);
                    else
                        params.addParameter("minTime", min_t);
                    params.addParameter("isRefresh", IsRefresh);
                    params.addParameter("resultCount", resultCount);
                    params.addParameter("getType", getType);
                    params.addParameter("orderType", orderType);
                    break;
                case 2://球员赛程
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "PlayerSchedule");
                    // Same inversion as the team schedule: IsRefresh=true sends isFuture=false
                    // with getDate=max_t.
                    params.addParameter("isFuture", !IsRefresh);
                    if (IsRefresh)
                        params.addParameter("getDate", max_t);
                    else
                        params.addParameter("getDate", min_t);
                    break;
                case 4: //球员战报
                    // tabId is read only in this case, because the team branch has no channel 4.
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "PlayerMatchData");
                    params.addParameter("tabId", tabId);
                    break;
                case 5: //球员阵容
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "PlayerLineup");
                    break;
                case 6: //球员能力
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "PlayerDatum");
                    break;
                default:
                    params = new RequestParams("");
                    break;
            }
            // The player branch uses the key playerId where the team branch uses teamId, with the
            // same EntityID value.
            params.addParameter("playerId", EntityID);
            params.addParameter("sportType", sportType);
        }

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 全部圈子下tab数据
     */
    public static LyRequest getAllCircleTab(String code) {
        // Sends code as customValue to CircleTabs. getAllCircleList then takes a tab id from that
        // data.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CircleTabs");
        params.addParameter("customValue", code);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 全部圈子下的列表数据
     */
    public static LyRequest getAllCircleList(String types, String tabId, int pageSize) {
        // The pageSize argument is sent under the key page, and types goes out as typeKey.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CircleCommunity");
        params.addParameter("tabId", tabId);
        params.addParameter("typeKey", types);
        params.addParameter("page", pageSize);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 首页tab
     */

    public static LyRequest getIndexTab(String code) {
        // Sends the code as customValue. This is the same shape as getAllCircleTab, sent to
        // IndexTabs.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "IndexTabs");
        params.addParameter("customValue", code);
        lyRequest.params = params;
        return lyRequest;
    }

    public static LyRequest getmatchTabList(String customValue) {
        // Sends only customValue to LiveTabs.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveTabs");
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 直播比赛预约
     *
     * @param isDel   true 是删除预约状态  false 就是预约状态
     */
    public static LyRequest requestYSuYue(String MatchID, int sportType, boolean isDel) {
        // isDel is sent as isCancel, so true asks for a cancel and false for a booking. matchId
        // and sportType are always present.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveFav");
        params.addParameter("matchId", MatchID);
        params.addParameter("sportType", sportType);
        params.addParameter("isCancel", isDel);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 单独比赛下文字直播的数据
     */
    public static LyRequest getTextLive(String MatchID, String sportType, long time) {
        // time is sent as Sort unless it equals -1. That single value works as the "no position"
        // marker, so 0 is still sent.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LivingText");
        params.addParameter("matchId", MatchID);
        params.addParameter("sportType", sportType);
        if (time != -1) {
            params.addParameter("Sort", time);
        }
        // Logs the Sort value at error level on every call, including when -1 was left out of the
        // request.
        Log.e("Sort", time + "");

        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 比赛详情下
     */
    public static LyRequest getLiveDetailBottom(String matchID, int sportType, int type, String minTime) {
        // Same LiveDetail endpoint and keys as getLiveDetailDataForWarReport, plus minTime sent
        // unconditionally.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveDetail");
        params.addParameter("MatchID", matchID);
        params.addParameter("SportType", sportType);
        params.addParameter("ModeType", type);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取websock  key
     */
    public static LyRequest getWebSocketKey() {
        // A parameterless POST. The key comes back in the response, which this class does not
        // read.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "WebSocketKey");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 我的关注列表数据
     */
    public static LyRequest getMyAttentList(String minTime) {
        // FollowType is fixed at 2, so callers cannot request other follow types through this
        // builder.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MyFollow");
        params.addParameter("FollowType", 2);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 首页精选视频  下面的列表请求
     */
    public static LyRequest getIndexVideoList(String categoryId, String maxTime, String minTime, boolean isRefresh, int resultCount) {
        // Both bounds and isRefresh are always sent, even when empty. The server therefore gets
        // both values, unlike getIndexData, which drops one.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "IndexVideo");
        params.addParameter("categoryId", categoryId);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("resultCount", resultCount);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取发现专题页面推荐信息
     *
     * @param subId       专题id
     */
    public static LyRequest getSpecialTopicHomeInfo(String customValue, String subId, int page
    ) {
        // Sends page, subId and customValue with no emptiness checks.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Subject");
        params.addParameter("page", page);
        params.addParameter("subId", subId);
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取发现专题列表
     *
     * @param subjectType 专题类型
     */
    public static LyRequest getSpecialTopicInfo(String customValue, int page, int subjectType
    ) {
        // Lists topics filtered by subjectType, paged by page.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "FindSubject");
        params.addParameter("page", page);
        params.addParameter("customValue", customValue);
        params.addParameter("subjectType", subjectType);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 发表评论
     */
    public static LyRequest publishComment(String contentId, String PublishDate
            , String CommentCont, String CommentID) {
        // CommentID is added only when non-empty. Without it the request carries just the content
        // id, publish date and text.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ContentComment");
        if (!TextUtils.isEmpty(CommentID))
            params.addParameter("CommentID", CommentID);
        params.addParameter("contentId", contentId);
        params.addParameter("PublishDate", PublishDate);
        params.addParameter("CommentCont", CommentCont);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取协议地址
     */

    public static LyRequest getClauseUrl(int type) {
        // getType is the integer type argument. The response is expected to hold the address, but
        // nothing here reads it.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ClauseUrl");
        params.addParameter("getType", type);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 专家 全部接口
     */
    public static LyRequest getExpertAll(int page) {
        // Pages through the ExpertAll list with a single page field.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ExpertAll");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 首页点击条目进入的详情页；
     *
     * @param infoId 详情id
     */
    public static LyRequest getIndexDetailPage(int type, String infoId, String PublishDate, String minTime) {
        // All four fields are sent as given. PublishDate goes out under the lowercase key
        // publishDate.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DetailData");
        params.addParameter("type", type);
        params.addParameter("infoId", infoId);
        params.addParameter("publishDate", PublishDate);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 资料库tab接口
     */

    public static LyRequest getDataTabs(String customValue) {
        // Sends customValue. getDataTypeTabs takes one of the returned tab ids.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DataTabs");
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 资料库类型tab
     */
    public static LyRequest getDataTypeTabs(String tabId) {
        // Sends only tabId to DataType.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DataType");
        params.addParameter("tabId", tabId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 积分榜数据
     * CompetitionId  赛事ID
     * SeasonId  赛季ID
     */
    public static LyRequest getDataShow(int displayType, int type, String CompetitionId, int SeasonId) {
        // type goes out as sportType. getLeftTabs sends the same four keys to a different
        // endpoint.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DataScoreRank");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", type);
        params.addParameter("competitionId", CompetitionId);
        params.addParameter("seasonId", SeasonId);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 球队 球员排行左侧tabs接口
     */
    public static LyRequest getLeftTabs(int displayType, int type, String CompetitionId, int SeasonId) {
        // Identical fields to getDataShow, sent to DataTeamPlayerRank. getDataRightToPlayer adds
        // tabId to the same set.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DataTeamPlayerRank");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", type);
        params.addParameter("competitionId", CompetitionId);
        params.addParameter("seasonId", SeasonId);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 球队 球员排行数据
     * tabId      页签ID
     */
    public static LyRequest getDataRightToPlayer(int displayType, int type, String competitionId, int seasonId, String tabId) {
        // Same four ranking keys as getLeftTabs plus the tabId of the selected tab.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DataTeamPlayerRankData");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", type);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        params.addParameter("tabId", tabId);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 赛事 轮次 获取 接口
     */
    public static LyRequest getDataCompetition(String roundId,int sportType, String competitionId, int seasonId) {
        // roundId comes first, then the same sportType, competitionId and seasonId keys the
        // ranking builders use.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DataCompRound");
        params.addParameter("roundId", roundId);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 发送赞
     *
     * @param contentId   传递用户对内容点击赞
     * @param commentId   用户对评论赞(contentId 为空时使用)
     */
    public static LyRequest sendClickLike(String contentId, String publishDate, String commentId) {
        // contentId takes priority: when both ids are given, only UserLikeCont is built. commentId
        // is used only when contentId is empty, and is sent under the key id.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        // If both ids are empty, neither branch runs and the returned request keeps its params
        // field as LyRequest initialises it.
        if (!TextUtils.isEmpty(contentId)) {
            RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserLikeCont");
            params.addParameter("contentId", contentId);
            params.addParameter("PublishDate", publishDate);
            lyRequest.params = params;
        } else if (!TextUtils.isEmpty(commentId)) {
            RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserLikeComment");
            params.addParameter("id", commentId);
            params.addParameter("PublishDate", publishDate);
            lyRequest.params = params;
        }

        return lyRequest;
    }

    /**
     * 我的评论列表数据
     */
    public static LyRequest getCommemtData(String minTime, int type) {
        // minTime and type are always sent. The method name is spelled Commemt, matching the
        // endpoint.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MyCommemt");
        params.addParameter("minTime", minTime);
        params.addParameter("type", type);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 删除发布的文章
     */
    public static LyRequest deletePublish(String contentId, String PublishDate) {
        // Sends contentId and publishDate. Both are needed together, as in the other content
        // builders here.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DelContent");
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", PublishDate);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 我的订阅
     */
    public static LyRequest getMySubscribe(int page) {
        // Pages through the MySubscribe list.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MySubscribe");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 我的收藏
     */
    public static LyRequest getCollectionData(String minTime, int collectType) {
        // collectType filters the list and minTime pages it. Both are sent unconditionally.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MyCollect");
        params.addParameter("minTime", minTime);
        params.addParameter("collectType", collectType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 圈子主页数据
     */
    public static LyRequest getYuLecircleDatas(String communityId) {
        // Sends only communityId. getYuleCircleList uses the same id for the list below.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleHome");
        params.addParameter("communityId", communityId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 娱乐圈子下列表数据
     */
    public static LyRequest getYuleCircleList(String communityId, int getType, int orderType, String minTime, String maxTime) {
        // Hits the same CirlcleCont endpoint as the team-circle channel of getTeamTabList, but
        // always sends both bounds and no isRefresh.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleCont");
        params.addParameter("communityId", communityId);
        params.addParameter("getType", getType);
        params.addParameter("orderType", orderType);
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取 个人主页动态
     */

    public static LyRequest getPersonMainPageCommentData(String userId, String startTime, String endTime, boolean isFresh) {
        // startTime is sent as maxTime and endTime as minTime, all unconditionally along with
        // isRefresh.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "PersonPost");
        params.addParameter("userId", userId);
        params.addParameter("maxTime", startTime);
        params.addParameter("minTime", endTime);
        params.addParameter("isRefresh", isFresh);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 个人主页关注  粉丝
     */
    public static LyRequest getPersonAttent(String userId, int type, String minTime) {
        // type goes out as getType, and minTime is sent even when empty.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "PersonFlow");
        params.addParameter("userId", userId);
        params.addParameter("minTime", minTime);
        params.addParameter("getType", type);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取球队或者球员最顶部数据和简介
     *
     * @param entityType 实体类型(1球员)
     */
    public static LyRequest getDataTeamTop(int sportType, String teamId, int entityType) {
        // entityType 1 selects PlayerData and sends the teamId argument as playerId. Any other
        // value, such as 0 or 2, selects TeamData with teamId. sportType is added after the
        // branch.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params;
        if (entityType == 1) {
            params = new RequestParams(Apiconst.INDEXBASE_URL + "PlayerData");
            params.addParameter("playerId", teamId);
        } else {
            params = new RequestParams(Apiconst.INDEXBASE_URL + "TeamData");
            params.addParameter("teamId", teamId);
        }

        params.addParameter("sportType", sportType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 个人主页获取
     */

    public static LyRequest getPersonalMainPage(String id, String nickName) {
        // Either identifier may be empty: each is added only when non-empty, under the keys
        // persionId and persionName. Both may be sent together.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Person");
        if (!TextUtils.isEmpty(id))
            params.addParameter("persionId", id);
        if (!TextUtils.isEmpty(nickName))
            params.addParameter("persionName", nickName);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 系统通知
     */
    public static LyRequest getSysMessaage(String id, String minTime) {
        // Sends minTime and id with no emptiness checks.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SysMessaage");
        params.addParameter("minTime", minTime);
        params.addParameter("id", id);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 删除我的评论
     */
    public static LyRequest delMeCommemt(String id) {
        // The id is sent under the capitalised key Id.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DelComnment");
        params.addParameter("Id", id);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取城市列表
     */

    public static LyRequest getCity() {
        // A parameterless POST for the city list.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Citys");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 转会
     */
    public static LyRequest getTranstList(String minTime, String maxTime, boolean isRefresh, String customValue) {
        // Sends both bounds, isRefresh and customValue unconditionally.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "FindTransfer");
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 同步数据
     *
     * @param idList  本地列表数据
     */

    public static LyRequest synchronizationMatch(String idList, String matchId, String status, boolean isAdd) {
        // The isAdd argument is sent as isCancel exactly as passed. idList is one String, so any
        // joining of several ids happens before this call.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveFavUnify");
        params.addParameter("idList", idList);
        params.addParameter("matchID", matchId);
        params.addParameter("status", status);
        params.addParameter("isCancel", isAdd);
        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 上传聊天历史记录
     */
    public static LyRequest upHxHistory(String sid, String id, String nickName, String headUrl, String cont, String PublishDate, String MsgID) {
        // Argument-to-key mapping: sid becomes ChatRoomId, id becomes UserId, nickName becomes
        // HxUserId, headUrl becomes HxUserNickName, cont becomes ChatMsg, PublishDate becomes
        // SendTime and MsgID becomes MsgId. Positional order therefore matters more than the
        // argument names.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "AddChatMsg");
        params.addParameter("ChatRoomId", sid);
        params.addParameter("UserId", id);
        params.addParameter("HxUserId", nickName);
        params.addParameter("HxUserNickName", headUrl);
        params.addParameter("ChatMsg", cont);
        params.addParameter("SendTime", PublishDate);
        params.addParameter("MsgId", MsgID);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 弹幕
     *
     * @param roomId  房间号ID
     * @param content 内容
     */
    public static LyRequest liveRoomSendBarrage(String roomId, String content) {
        // content is sent under the short key cont.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ESLiveRoomSendBarrage");
        params.addParameter("roomId", roomId);
        params.addParameter("cont", content);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 聊天历史记录
     */
    public static LyRequest getHistoryList(String sid) {
        // Fetches stored messages for one chat room, using the same ChatRoomId key as upHxHistory.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ChatRoomMsg");
        params.addParameter("ChatRoomId", sid);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 账号登陆
     *
     * @param account  账号
     * @param password password
     */
    public static LyRequest accountLogin(String account, String password) {
        // account goes out as username and password as psw, as ordinary POST fields.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Login");
        params.addParameter("username", account);
        params.addParameter("psw", password);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 系统消息
     */

    public static LyRequest getMessageOrNoticeData(int page, int messageType) {
        // page and messageType are always sent.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SysNotice");
        params.addParameter("page", page);
        params.addParameter("messageType", messageType);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 搜索
     * words              搜索词
     * resultCount         返回结果数量
     */

    public static LyRequest getSearchResult(String words, String maxTime, String minTime, boolean isRefresh, int resultCount) {
        // Both bounds, isRefresh and resultCount are always sent, even when empty.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SearchResult");
        params.addParameter("words", words);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("resultCount", resultCount);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取比赛资料
     *
     * @param medid json 请求体
     */
    public static LyRequest getMatchDatas(String medid) {
        // The argument is used as the whole request body instead of form fields, and the params
        // are marked as JSON content. Callers must pass an already serialised JSON string.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MatchData");
        params.setBodyContent(medid);
        params.setAsJsonContent(true);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 搜索论坛
     */
    public static LyRequest getSearchBbs(String words, String maxTime, String minTime, boolean isRefresh) {
        // Same fields as getSearchResult minus resultCount.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SearchBbs");
        params.addParameter("words", words);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 搜索新闻
     */
    public static LyRequest getSearchNews(String words, String maxTime, String minTime, boolean isRefresh) {
        // The endpoint path is Searchnews with a lowercase n, while the sibling endpoints use
        // SearchBbs and SearchCircle.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Searchnews");
        params.addParameter("words", words);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 搜索圈子
     */
    public static LyRequest getSearchCircle(String words, int page) {
        // Search results are paged by page rather than by time bounds.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SearchCircle");
        params.addParameter("words", words);
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 搜索人物
     */
    public static LyRequest getSearchUsers(String words, int page) {
        // Same words and page shape as getSearchCircle, sent to SearchUser.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SearchUser");
        params.addParameter("words", words);
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 搜索球队 球员
     */

    public static LyRequest getSearchTeamOrPlayer(String words, int page) {
        // One endpoint returns teams and players together, with the same words and page fields.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SearchTp");
        params.addParameter("words", words);
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 比赛 下赔率
     */
    public static LyRequest getLiveDetailExponent(String matchId, int sportType, int sectionType) {
        // sectionType and sportType are sent together with matchId.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveMatchOdds");
        params.addParameter("matchId", matchId);
        params.addParameter("sectionType", sectionType);
        params.addParameter("sportType", sportType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 单独的一个赔率的数据接口
     * companyId 公司id
     */

    public static LyRequest getExponentRightData(String matchId, int type, int companyId, int SectionType, String minTime) {
        // type goes out as sportType, and SectionType keeps its capital S. companyId picks a
        // single provider's rows.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveOdds");
        params.addParameter("matchId", matchId);
        params.addParameter("sportType", type);
        params.addParameter("companyId", companyId);
        params.addParameter("SectionType", SectionType);
        params.addParameter("minTime", minTime);

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取app版本更新信息
     */

    public static LyRequest getVersionCode() {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_GET;
        // The millisecond timestamp makes every request URL distinct, so a cache keyed on URL
        // cannot hand back an earlier copy of the file. This is a plain GET to a fixed host, not to
        // the API base.
        RequestParams params = new RequestParams("https://resource.example/app/updateVersion.json?" + System.currentTimeMillis());
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取第三方版本信息
     */


    public static LyRequest getOtherVersion() {
        // Follows the same timestamped GET pattern as getVersionCode, for a second JSON file on
        // that host.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_GET;
        RequestParams params = new RequestParams("https://resource.example/app/otherVersion.json?" + System.currentTimeMillis());
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 手机号绑定
     */
    public static LyRequest bindPhone(String phone, String regcode) {
        // Sends phone and regcode. unBindPhone uses code rather than regcode for its verification
        // field.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "PhoneBind");
        params.addParameter("phone", phone);
        params.addParameter("regcode", regcode);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取私信列表
     */
    public static LyRequest getConversionList(int page) {
        // Pages through the conversation list.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MsgSpeakList");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 发送私信
     */

    public static LyRequest sendChatMsg(String toUserId, String msg) {
        // toUserId goes out as ToUserId and msg as Msg.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MsgSend");
        params.addParameter("ToUserId", toUserId);
        params.addParameter("Msg", msg);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取话题数据
     */

    public static LyRequest getTopicData(String searchKey, int page) {
        // searchKey is sent under the lowercase key searchkey.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CircleTopic");
        params.addParameter("searchkey", searchKey);
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 话题热门列表数据
     */
    public static LyRequest getTopicHot(int page, String customValue) {
        // page and customValue are always sent.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "TopicHot");
        params.addParameter("page", page);
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 话题列表头数据
     */

    public static LyRequest getPostHeaderData(String searchKey) {

        // searchKey is sent as topicName, the same key getTopicHome uses.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "TopicHead");
        params.addParameter("topicName", searchKey);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * * 话题列表数据
     */

    public static LyRequest getTopicHome(String key, int type, int orderType, String min_time, String max_time) {
        // type goes out as getType, and both bounds are sent unconditionally.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "TopicHome");
        params.addParameter("topicName", key);
        params.addParameter("getType", type);
        params.addParameter("orderType", orderType);
        params.addParameter("minTime", min_time);
        params.addParameter("maxTime", max_time);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取 @ 用户列表
     *
     * @param key 搜索关键字
     */

    public static LyRequest getAiteList(String key) {
        // The search text is sent under keyword.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserAt");
        params.addParameter("keyword", key);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 直播比赛列表数据
     */
    public static LyRequest getLiveScore(int type) {
        // Only sportType is sent. LiveScoreMatches narrows the request further by date and label.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveScore");
        params.addParameter("sportType", type);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 请求赛事列表数据
     * date       时间
     * LiveScoreType 赛事标签
     */
    public static LyRequest LiveScoreMatches(int type, String date, int LiveScoreType, String minTime) {
        // All four fields are sent without emptiness checks, and LiveScoreType keeps its
        // capitalised key.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveScoreMatches");
        params.addParameter("sportType", type);
        params.addParameter("date", date);
        params.addParameter("minTime", minTime);
        params.addParameter("LiveScoreType", LiveScoreType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 添加举报
     *
     * @param reportType 举报类型(5直播间)
     * @param reasonType 举报原因
     */
    public static LyRequest AddReport(int reportType, int reasonType, String reasonCont
            , String commentId, String contentId, String PublishDate, String ReportUserId) {
        // reportType, reasonType and reasonCont are always sent. Every id field after them is
        // optional.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "Report");
        params.addParameter("reportType", reportType);
        params.addParameter("reasonType", reasonType);
        params.addParameter("reasonCont", reasonCont);
        // Each optional field is added only when non-empty. A report with all ids empty carries
        // just the three base fields.
        if (!TextUtils.isEmpty(commentId)) {
            params.addParameter("commentId", commentId);
        }
        if (!TextUtils.isEmpty(PublishDate)) {
            params.addParameter("publishDate", PublishDate);
        }
        if (!TextUtils.isEmpty(contentId)) {
            // reportType 5 redirects contentId to the key liveRoomId. Any other type, for example
            // 2, sends it as contentId.
            if (reportType == 5) {
                params.addParameter("liveRoomId", contentId);
            } else {
                params.addParameter("contentId", contentId);
            }
        }
        if (!TextUtils.isEmpty(ReportUserId)) {
            params.addParameter("userId", ReportUserId);
        }
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 单独的比赛球路接口
     */
    public static LyRequest getReliData(String matchId) {
        // Sends matchId to LiveBallPath.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveBallPath");
        params.addParameter("matchId", matchId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 解绑手机
     *
     * @param code  验证码
     * @param phone 手机号
     */
    public static LyRequest unBindPhone(String code, String phone) {
        // code and phone are sent under lowercase keys, with phone listed first even though code
        // is the first argument.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "PhoneUnBind");
        params.addParameter("phone", phone);
        params.addParameter("code", code);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 拉取用户数据
     */
    public static LyRequest upUserDatas() {
        // A parameterless POST, so the server decides whose data to return.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "User");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 圈子(竞彩圈子)
     */

    public static LyRequest getCircleLottery(String min, String max) {
        // The upper bound is sent as maxtime, in lowercase, while minTime keeps the camel case.
        // Keys are sent exactly as spelled.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "JCCircle");
        params.addParameter("minTime", min);
        params.addParameter("maxtime", max);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * * 娱乐tab下的数据
     *
     * @param isFirste    是否第一次进入
     */

    public static LyRequest getYuliaoRecommendData(String tabId, boolean isFirste, boolean isRefresh, String maxtime, String minTime, String customValue) {
        // All six fields are always sent. maxtime uses the lowercase key here, unlike
        // getIndexData.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "RecommendData");
        params.addParameter("tabId", tabId);
        params.addParameter("isFirst", isFirste);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("minTime", minTime);
        params.addParameter("maxtime", maxtime);
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 比赛详情战报数据(不带 minTime)
     */
    public static LyRequest getLiveDetailDataForWarReport(String matchId, int sportType, int type) {
        // Same LiveDetail fields as getLiveDetailBottom except minTime, which is left out entirely
        // rather than sent empty.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveDetail");
        params.addParameter("MatchID", matchId);
        params.addParameter("SportType", sportType);
        params.addParameter("ModeType", type);
        lyRequest.params = params;
        return lyRequest;
    }



    /**
     * 刷新某一场比赛 进行刷新操作
     */
    public static LyRequest setMatchGuessUpdate(int sportType, int guessType, String matchId) {
        // matchId, sportType and guessType go out as MatchID, SportType and GuessType.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MatchGuessUpdate");
        params.addParameter("MatchID", matchId);
        params.addParameter("SportType", sportType);
        params.addParameter("GuessType", guessType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取图库列表
     */
    public static LyRequest getAlbumListData(String minTime, String maxTime, String customValue) {
        // All three fields are optional, so calling with three empty strings posts to AlbumList
        // with no fields.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "AlbumList");
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        if (!TextUtils.isEmpty(maxTime)) {
            params.addParameter("maxTime", maxTime);
        }
        if (!TextUtils.isEmpty(customValue)) {
            params.addParameter("customValue", customValue);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * * 圈子直播接口（上拉换页，分页）
     */
    public static LyRequest getCirlcleLiveData(int page) {
        // Pages the live list by page number.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleLive");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 圈子直播详情
     */
    public static LyRequest getCirlcleLiveDetailData(String id) {
        // Sends one id for the detail view.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleLiveDetail");
        params.addParameter("id", id);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 赞直播
     */
    public static LyRequest cirlcleLiveLike(String id) {
        // Same single id field as the detail call, sent to the like endpoint.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleLiveLike");
        params.addParameter("id", id);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取圈子 顶部 数据
     */
    public static LyRequest getCirlcleTopData(String customValue) {
        // Sends only customValue.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleTopData");
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 节目 预约 与取消
     */
    public static LyRequest requestProgramYuYue(String Id, int type, boolean isAdd) {
        // Only Id and isCancel are sent. The isAdd value goes out as isCancel unchanged, and type
        // is not added.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ProgramFav");
        params.addParameter("Id", Id);
        params.addParameter("isCancel", isAdd);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 圈子下 tab数据
     */

    public static LyRequest getCircleTabList(String customValue) {
        // Sends customValue to CircleTopTab.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CircleTopTab");
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 圈子我的收藏列表数据
     */
    public static LyRequest getCirlcleFavoriteData() {
        // A parameterless POST for the favourites list.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleFavoriteData");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 单独获取比赛对应的 betfair 数据
     */
    public static LyRequest getLiveMatchBetfair(String MatchID) {
        // Sends the match id as matchId to LiveMatchBetfair.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveMatchBetfair");
        params.addParameter("matchId", MatchID);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 加入聊天室
     */
    public static LyRequest joinChatRoom(String chatRoomId, String sessionId, int chatRoomType) {
        // chatRoomType is an integer and is always sent with both ids.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "JoinChatRoom");
        params.addParameter("chatRoomId", chatRoomId);
        params.addParameter("sessionId", sessionId);
        params.addParameter("chatRoomType", chatRoomType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 图库详情页相关的图库推荐
     */
    public static LyRequest getAlbumRecommend(String contentId) {
        // Sends the contentId of the album being viewed.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "AlbumRecommend");
        params.addParameter("contentId", contentId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 设置不感兴趣
     */

    public static LyRequest setUserNotInterest(String favID, int favType, String publishDate, boolean IsCancel) {
        // IsCancel is sent as isCancel, so true undoes the mark. All four fields are always
        // present.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserNotInterest");
        params.addParameter("FavID", favID);
        params.addParameter("FavType", favType);
        params.addParameter("isCancel", IsCancel);
        params.addParameter("publishDate", publishDate);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取底部评论及回复
     */
    public static LyRequest getDetailDataCommentsAndReply(String contentId, String PublishDate) {
        // contentId is sent under infoId, while other detail builders use contentId for the same
        // value.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DetailDataCommentsAndReply");
        params.addParameter("infoId", contentId);
        params.addParameter("publishDate", PublishDate);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 发布图片文章
     */
    public static LyRequest publishAlbumPost(String circTitle, String content, int latedType, String latedTypeID) {
        // Uses lowercase title and content keys, unlike publishArticle. The related pair follows
        // the same rule: both keys only when latedTypeID is non-empty.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "PublishAlbum");
        params.addParameter("title", circTitle);
        params.addParameter("content", content);
        if (!TextUtils.isEmpty(latedTypeID)) {
            params.addParameter("RelatedType", latedType);
            params.addParameter("RelatedTypeID", latedTypeID);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 直播推荐精彩热点
     *
     * @param page 页数
     */
    public static LyRequest getHotCircleLive(int page) {
        // Pages the live hot list by page number.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "HotCircleLive");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 短视频 相关推荐
     */
    public static LyRequest getSmallVideoListAbout(String topicName, String ESVideoId, String maxTime, String minTime) {
        // Every field is optional. ESVideoId goes out as ContentID and topicName as TopicName, and
        // empty values are simply left out.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SmallVideoList");
        if (!TextUtils.isEmpty(topicName))
            params.addParameter("TopicName", topicName);
        if (!TextUtils.isEmpty(ESVideoId))
            params.addParameter("ContentID", ESVideoId);
        if (!TextUtils.isEmpty(maxTime))
            params.addParameter("maxTime", maxTime);
        if (!TextUtils.isEmpty(minTime))
            params.addParameter("minTime", minTime);

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 刷新某个地址下的 视频源
     */
    public static LyRequest getMatchNewSource(List<String> url) {
        // The URL list is wrapped in PostAuthoUrl and serialised by Gson as the JSON body. For
        // example, ["a","b"] becomes {"urls":["a","b"]}.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveAuthRefresh");
        Gson gson = new Gson();
        PostAuthoUrl postAuthoUrl = new PostAuthoUrl();
        postAuthoUrl.setUrls(url);
        // A null list leaves urls null, and Gson's default settings omit null fields, so the body
        // would be {}.
        params.setBodyContent(gson.toJson(postAuthoUrl));
        params.setAsJsonContent(true);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * Exists only to give the JSON body its single urls field. Gson reads the private field
     * directly, so its name fixes the JSON key.
     */
    static class PostAuthoUrl implements Serializable {
        private List<String> urls;

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

    /**
     * 获取当前月 当前赛事 完整赛程
     */
    public static LyRequest getCalendarMonthNumber(String sportType, String time) {
        // time is sent as month and sportType as tabId, both as Strings.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MatchCalendar");
        params.addParameter("month", time);
        params.addParameter("tabId", sportType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 我关注的
     */
    public static LyRequest getFavTeamOrPlayers() {
        // A parameterless POST for followed teams and players.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "FavTeamOrPlayers");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * tab热门话题
     */
    public static LyRequest getHotCircleTopic() {
        // A parameterless POST for hot topics.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "HotCircleTopic");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 用户 批量 关注
     *
     * @param FavIDList 主要ID 为数组
     * @param IsCancel  true 删除  false 添加
     */
    public static LyRequest userFavMore(ArrayList<String> FavIDList, int FavType, boolean IsCancel) {
        // The whole ArrayList is passed as one parameter value under FavIDs, and xUtils decides
        // how it is encoded.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserFavMore");
        params.addParameter("FavIDs", FavIDList);
        params.addParameter("FavType", FavType);
        params.addParameter("isCancel", IsCancel);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 推荐接口
     */
    public static LyRequest tipsPond() {
        // A parameterless POST to TipsPond.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "TipsPond");
        lyRequest.params = params;
        return lyRequest;
    }

/**
 * 专家榜
 * @param rankType 榜单类型
 */
    public static LyRequest tipsExpertList(int rankType) {
        // rankType goes out as RankType.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "TipsExpertRank");
        params.addParameter("RankType", rankType);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * h5 动态请求
     * 地址为 INDEXBASE_URL 加 data 的 url，data 的数据非空时作为请求体
     */
    public static LyRequest h5Request(LyH5Data data) {
        // The path comes from the LyH5Data object, so INDEXBASE_URL + data.getUrl() can reach any
        // endpoint under the base.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + data.getUrl());
        // The body is set only when getData() is non-null and its toString() is non-empty.
        // Otherwise the request posts with no body or fields. data itself is dereferenced without
        // a check.
        if (data.getData() != null&&!TextUtils.isEmpty(data.getData().toString())) {
            params.setBodyContent(data.getData().toString());
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 金币充值
     *
     * @param payType     支付方式
     * @param goodsId     根据价格表
     * @param redPacketId 红包id
     */
    public static LyRequest requestCoinRechargePay(int payType, String goodsId, String redPacketId) {
        // goodsId and payType are always sent. redPacketId is added only when non-empty, so a
        // purchase without a red packet omits the key.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CoinRecharge");
        params.addParameter("goodsId", goodsId);
        params.addParameter("payType", payType);
        if (!TextUtils.isEmpty(redPacketId))
            params.addParameter("redPacketId", redPacketId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 自定义数量金币充值
     */

    public static LyRequest requestCoinRechargeCustom(int type, int coinType) {
        // coinType is sent as coinNumber and type as payType, so the first argument is the payment
        // method.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CoinRechargeCustom");
        params.addParameter("coinNumber", coinType);
        params.addParameter("payType", type);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 根据比赛获取 对应的推荐
     *
     * @param MatchID  比赛  id
     * @param sType    为 -1 时不传递 chargeParamType
     * @param tipsType 为 0 时不传递
     */
    public static LyRequest requestLiveMatchTips(String MatchID, int sportTye, int tipsType, String minTime, int sType) {
        // tipsType 0 and sType -1 each suppress their field. For example, tipsType=2 with sType=-1
        // sends matchId, sportType, tipsType=2 and minTime, with no chargeParamType.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveMatchTips");
        params.addParameter("matchId", MatchID);
        params.addParameter("sportType", sportTye);
        if (tipsType != 0)
            params.addParameter("tipsType", tipsType);
        params.addParameter("minTime", minTime);
        if (sType != -1) {
            params.addParameter("chargeParamType", sType);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 首页点击条目进入的详情页内容获取
     *
     * @param contentId   内容Id
     * @param PublishDate 发布日期
     */
    public static LyRequest requestDetailDataInfo(String contentId, String PublishDate) {
        // contentId and PublishDate are both sent. requestDetailDataRelatedNews uses the same
        // pair.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ContentDetail");
        params.addParameter("contentId", contentId);
        params.addParameter("PublishDate", PublishDate);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 详情页相关新闻
     */
    public static LyRequest requestDetailDataRelatedNews(String contentId, String PublishDate) {
        // Same two fields as requestDetailDataInfo, sent to ContentDetailNews.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ContentDetailNews");
        params.addParameter("contentId", contentId);
        params.addParameter("PublishDate", PublishDate);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 详情页评论列表获取
     */
    public static LyRequest requestDetailDataComnments(String contentId, String PublishDate, boolean isHot, String minTime) {
        // isHot and minTime are always sent along with the content pair.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ContentCommentList");
        params.addParameter("contentId", contentId);
        params.addParameter("PublishDate", PublishDate);
        params.addParameter("isHot", isHot);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * Uses the same SmallVideoList endpoint as getSmallVideoListAbout, but only with the two
     * optional time bounds.
     */
    public static LyRequest getSmallVideoList(String max, String mim, String id) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SmallVideoList");
        if (!TextUtils.isEmpty(max))
            params.addParameter("maxTime", max);
        if (!TextUtils.isEmpty(mim))
            params.addParameter("minTime", mim);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * Both fields are optional and left out when empty.
     */
    public static LyRequest visitSmallVideo(String contentId, String publishDate) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "VisitSmallVideo");
        if (!TextUtils.isEmpty(contentId))
            params.addParameter("contentId", contentId);
        if (!TextUtils.isEmpty(publishDate))
            params.addParameter("publishDate", publishDate);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * Only sportType is sent, taken from the int argument.
     */
    public static LyRequest getLiveSchedule(int type) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "LiveSchedule");
        params.addParameter("sportType", type);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * A parameterless POST to UserSign.
     */
    public static LyRequest userSign() {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserSign");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * id and sharePlatform are always sent. The sportsType argument goes out as shareType.
     */
    public static LyRequest shareSuccess(String id, int sportsType, int platform) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ShareSuccess");
        params.addParameter("id", id);
        // Any negative sportsType, such as -1, omits shareType, while 0 and above are sent.
        if (sportsType >= 0)
            params.addParameter("shareType", sportsType);
        params.addParameter("sharePlatform", platform);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * * 红包分享回调
     *
     * @param id       每一轮  获奖编号(红包)
     * @param platform 分享平台
     */
    public static LyRequest rewardLuckShare(String id, int platform) {
        // id is sent as roundId and platform as sharePlatform.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "RewardShareCallback");
        params.addParameter("roundId", id);
        params.addParameter("sharePlatform", platform);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * Sends the content pair with lowercase publishDate.
     */
    public static LyRequest visitCont(String contentId, String publishDate) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "VisitCont");
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", publishDate);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 判读我推荐是否存在接口
     */
    public static LyRequest tipsExpertExists() {
        // A parameterless POST. The answer comes in the response, which is not read here.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "TipsExpertExists");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取圈子直播主播列表
     */
    public static LyRequest cirlcleLiveAuthors(int page) {
        // Pages the author list by page.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirlcleLiveAuthors");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * * 独家推荐会员价格
     */
    public static LyRequest tipsPrice() {
        // A parameterless POST to TipsPrice.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "TipsPrice");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 视频播放量接口
     */
    public static LyRequest visitVideo(String esVideoId, String publishDate, int curtime) {
        // curtime goes out as the integer times, and esVideoId as contentId.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "VisitVideo");
        params.addParameter("contentId", esVideoId);
        params.addParameter("publishDate", publishDate);
        params.addParameter("times", curtime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 用户打赏
     */
    public static LyRequest userReward(String userId, String contentId, int num) {
        // userId, contentId and num are all sent. num is an int amount.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UserReward");
        params.addParameter("userId", userId);
        params.addParameter("contentId", contentId);
        params.addParameter("num", num);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取兑吧url
     *
     * @param goodId 为空时不传递 redirect
     */
    public static LyRequest duiBaUrl(String goodId) {
        // goodId is sent as redirect only when non-empty. An empty value posts with no fields.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "DuiBaUrl");
        if (!TextUtils.isEmpty(goodId))
            params.addParameter("redirect", goodId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 红包 详情
     */
    public static LyRequest getRedPackDetails(String stream, String redId) {
        // Sends stream and redId together.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "RedBagDetail");
        params.addParameter("stream", stream);
        params.addParameter("redId", redId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 红包 抢
     */
    public static LyRequest getRedPackRob(String redBagId) {
        // Sends the single redBagId.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "SnatchRedBag");
        params.addParameter("redBagId", redBagId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * A parameterless POST to ExchangeNotice.
     */
    public static LyRequest getExchangeNotice() {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "ExchangeNotice");
        lyRequest.params = params;
        return lyRequest;
    }

    public static LyRequest checkVersion() {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_GET;
        // Appending "?" plus the current milliseconds gives each call a distinct URL, as in
        // getVersionCode. For example, VERSION_URL + "?123" on one call and a larger number on the
        // next.
        RequestParams params = new RequestParams(Apiconst.VERSION_URL + "?" + System.currentTimeMillis());
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 圈子消息的发送
     */

    public static LyRequest circlePost(String circTitle, String circCont, int type, int latedType, String latedTypeID) {
        // title and content always go out. The related pair is added only for a non-empty
        // latedTypeID, then isTopic is added from type.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "CirclePost");
        params.addParameter("title", circTitle);
        params.addParameter("content", circCont);
        if (!TextUtils.isEmpty(latedTypeID)) {
            // 关联内容应为 有值状态下才会传递
            params.addParameter("RelatedType", latedType);
            params.addParameter("RelatedTypeID", latedTypeID);
        }
        // type is sent under isTopic as an int, after the optional related fields.
        params.addParameter("isTopic", type);//话题参数
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * A parameterless POST to UploadSignature.
     */
    public static LyRequest getUploadSignature() {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "UploadSignature");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 我关注的比赛
     *
     * @param displayDate 可选参数(可传空)
     */
    public static LyRequest getMyFollowMatch(String displayDate, boolean IsFuture) {
        // isFuture is tied to DisplayDate: both are sent for a non-empty date and both are omitted
        // otherwise, so IsFuture is ignored when the date is empty.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MatchList");
        if (!TextUtils.isEmpty(displayDate)) {
            params.addParameter("DisplayDate", displayDate);
            params.addParameter("isFuture", IsFuture);
        }
        // IsFavorite is always true here, so this builder never asks MatchList for the unfiltered
        // list.
        params.addParameter("IsFavorite", true); // 是否获取关注列表
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 我参与的比赛
     *
     * @param minTime 为空时不传递
     */
    public static LyRequest getMyJoinMatch(String minTime) {
        // An empty minTime sends no fields at all.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MyJoinMatch");
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 我的球队列表接口
     *
     * @param teamType 球队类型
     * @param page     页数
     */
    public static LyRequest getMyTeams(int teamType, int page) {
        // teamType and page are both always sent.
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "MyTeams");
        params.addParameter("teamType", teamType);
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * * 我的赛事   type     1我参与，2我关注，其他 全部
     */
    public static LyRequest getMyCompetition(int type, String minTime) {
        // The endpoint is chosen before the request is built. type 1 selects MyJoinCompetition, 2
        // selects MyFollowCompetition, and anything else, such as 0 or 3, keeps MyCompetition.
        String url = "MyCompetition";
        if (type == 1) {
            url = "MyJoinCompetition";
        } else if (type == 2) {
            url = "MyFollowCompetition";
        }
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + url);
        // minTime is optional for all three endpoints and is left out when empty.
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        lyRequest.params = params;
        return lyRequest;
    }

}

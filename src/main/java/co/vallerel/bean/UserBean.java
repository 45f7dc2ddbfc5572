/*
 * Holds a user's profile, tokens and counters as a mutable bean, with several getters filling gaps
 * instead of returning the raw field. The two nickname fields, nickName and nickname, are kept in
 * step by setNickName, and each getter falls back to the other when its own is empty; the
 * flowCount, beLikeCount and phone getters substitute "0" or "" for null or empty values. equals
 * and hashCode rest on five fields only, userName, id, nickName, nickname and unionid, so changing
 * tokens, counters or other profile fields never affects identity.
 */
package co.vallerel.bean;

import android.text.TextUtils;

import java.util.Objects;

/**
 * 用户实体
 */
public class UserBean extends LyBaseBean<UserBean> {
    /**
     * userName, id, nickName and unionid start as empty strings rather than null, and together
     * with nickname they are the fields equals and hashCode compare.
     */
    private String userName = "";
    //当前时间毫秒数
    private long currentTime;
    //token
    private String userToken;
    /**
     * accessToken and refreshToken are stored exactly as set; this class neither checks nor renews
     * them.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    private String refreshToken;
    //userid
    private String id = "";
    private String nickName = "";
    private String photo;
    //签名
    private String signaTure;
    private String flowTime;
    private String gender;
    private String introduce;
    //是否完善资料
    private boolean isPerfect;
    //未读消息总数
    private String noReadCount;
    private String fishAge;
    // 粉丝
    private String fansCount = "0";
    //推荐码
    private String recommendCode;
    private int authenticationSta;
    private boolean todaySign;

    //上次更新时间
    private String flowedTime;

    private String validTitle;
    /**
     * isMore is public and also reachable through isMore() and setMore(); both paths touch the
     * same field.
     */
    public boolean isMore;

    //环信
    private String hxUserId;

    //虎扑
    private int userType;

    //颜圈
    private String nickname = "";
    //第三方登录的标志位
    private String thirdPartToken = "";//第三方登陆
    /**
     * score, lerayCurrency, redPacket and the counters below are kept as Strings exactly as set,
     * with no numeric check.
     */
    private String score;//积分
    /**
     * 乐豆
     */
    private String lerayCurrency;//乐豆
    private String redPacket;//未抢红包数

    private String flowCount;//总阅读量
    private String beLikeCount;//获赞数

    private String commentCount;//品论数

    private int isFlow;

    private int bbsCount;

    private String phone;
    private String hobby;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private String city;

    private String province;

    private String isRealName;

    private String address;

    //是否更新过数值
    private int updateValStat;
    private String isFlag;
    private String unionid = "";

    public String getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(String noReadCount) {
        this.noReadCount = noReadCount;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public boolean isTodaySign() {
        return todaySign;
    }

    public void setTodaySign(boolean todaySign) {
        this.todaySign = todaySign;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLerayCurrency() {
        return lerayCurrency;
    }

    public void setLerayCurrency(String lerayCurrency) {
        this.lerayCurrency = lerayCurrency;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public String getFlowCount() {
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank read count comes back
        // as "0", e.g. null gives "0" and "12" gives "12".
        if (TextUtils.isEmpty(flowCount)) {
            return "0";
        } else {
            return flowCount;
        }

    }

    public void setFlowCount(String flowCount) {
        this.flowCount = flowCount;
    }

    public String getBeLikeCount() {
        // Same null-or-empty fallback to "0" as getFlowCount, applied to the like count.
        if (TextUtils.isEmpty(beLikeCount)) {
            return "0";
        } else {
            return beLikeCount;
        }
    }

    public void setBeLikeCount(String beLikeCount) {
        this.beLikeCount = beLikeCount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getNickname() {
        // Prefers nickname and falls back to nickName when nickname is null or empty, e.g.
        // nickname "" with nickName "abc" returns "abc"; if both are empty the result is nickName,
        // which may be null.
        if (TextUtils.isEmpty(nickname)) {
            return nickName;
        }
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getPhone() {
        // Never returns null: a missing or empty phone reads as "".
        if (TextUtils.isEmpty(phone)) {
            return "";
        }


        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getFlowedTime() {
        return flowedTime;
    }

    public void setFlowedTime(String flowedTime) {
        this.flowedTime = flowedTime;
    }

    public String getValidTitle() {
        return validTitle;
    }

    public void setValidTitle(String validTitle) {
        this.validTitle = validTitle;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * getUserId and getId both read the same id field, so setId changes what either returns.
     */
    public String getUserId() {
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Head image URL and photo are one field, so setHeadImageUrl and setPhoto overwrite each
     * other.
     */
    public String getHeadImageUrl() {
        return photo;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.photo = headImageUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        // Mirror of getNickname with the preference reversed: when exactly one field is non-empty
        // both getters return it, and when both are non-empty and unequal each returns its own
        // field.
        if (TextUtils.isEmpty(nickName)) {
            return nickname;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        // Writes both nickname fields so that both getters and equals see one value afterwards.
        this.nickName = nickName;
        this.nickname = nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Unlike flowCount and beLikeCount, this getter does no fallback; the "0" default applies only
     * until a setter stores something else.
     */
    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public int getBbsCount() {
        return bbsCount;
    }

    public void setBbsCount(int bbsCount) {
        this.bbsCount = bbsCount;
    }

    // 文章数
    private String articleCount;


    // 内容数
    private String contentCount;

    public String getContentCount() {
        return contentCount;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public int getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(int isFlow) {
        this.isFlow = isFlow;
    }

    public int getUpdateValStat() {
        return updateValStat;
    }

    public void setUpdateValStat(int updateValStat) {
        this.updateValStat = updateValStat;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

    /**
     * thirdPartToken starts as "" rather than null, so it is non-null until set to null
     * explicitly.
     */
    public String getThirdPartToken() {
        return thirdPartToken;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    // 注册时间
    private String regTime;

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    private String persondomain;

    public String getPersondomain() {
        return persondomain;
    }

    public void setPersondomain(String persondomain) {
        this.persondomain = persondomain;
    }

    public String getHxUserId() {
        return hxUserId;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    /**
     * unionid is one of the five fields equals and hashCode compare, so changing it changes the
     * bean's identity.
     */
    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getAuthenticationSta() {
        return authenticationSta;
    }

    public void setAuthenticationSta(int authenticationSta) {
        this.authenticationSta = authenticationSta;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses of UserBean.
        if (!(o instanceof UserBean)) {
            return false;
        }
        UserBean userBean = (UserBean) o;
        // Compares raw fields, not the fallback getters, so a bean with nickName "abc" and
        // nickname "" is unequal to one with both set to "abc", although both getters return "abc"
        // for each.
        return Objects.equals(userName, userBean.userName) &&
                Objects.equals(id, userBean.id) &&
                Objects.equals(nickName, userBean.nickName) &&
                Objects.equals(nickname, userBean.nickname) &&
                Objects.equals(unionid, userBean.unionid);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal beans always produce equal hash
        // codes.
        return Objects.hash(userName, id, nickName, nickname, unionid);
    }

    public String getFlowTime() {
        return flowTime;
    }

    public void setFlowTime(String flowTime) {
        this.flowTime = flowTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSignaTure() {
        return signaTure;
    }

    public void setSignaTure(String signaTure) {
        this.signaTure = signaTure;
    }

    public String getFishAge() {
        return fishAge;
    }

    public void setFishAge(String fishAge) {
        this.fishAge = fishAge;
    }

    /**
     * The boolean field isPerfect is read by isPerfect() and written by setPerfect(), and defaults
     * to false until set.
     */
    public boolean isPerfect() {
        return isPerfect;
    }

    public void setPerfect(boolean perfect) {
        this.isPerfect = perfect;
    }
}

/*
 * Plain holder for the outcome of a login attempt: a numeric code from the constants below, plus
 * token, request id, message, auth-page flag and a string code. It is filled through the two
 * constructors and the setters. The fields are package-private and have no getters, so code in the
 * same package reads them directly.
 */
package co.vallerel.login;

public class LoginResult
{
    public static final int CODE_OK = 0;
    public static final int CODE_CHECKFAILED = 1;
    public static final int CODE_SWITCH = 2;
    public static final int CODE_CANCEL = 3;
    public static final int CODE_ERROR = -1;


    int retCode;
    String token;
    String requestId;
    boolean authPage;
    String retCodeStr;
    String msg;



    /**
     * Used for outcomes that carry only a message; token and requestId stay null.
     */
    public LoginResult(int retCode, String msg)
    {
        this.retCode = retCode;
        this.msg = msg;
    }

    /**
     * Used for a token outcome; msg stays null unless setMsg is called later.
     */
    public LoginResult(int retCode, String token, String requestId)
    {
        this.retCode = retCode;
        this.token = token;
        this.requestId = requestId;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setRequestId(String requestId)
    {
        this.requestId = requestId;
    }

    public void setAuthPage(boolean authPage)
    {
        this.authPage = authPage;
    }

    public void setRetCodeStr(String retCodeStr) {
        this.retCodeStr = retCodeStr;
    }
}

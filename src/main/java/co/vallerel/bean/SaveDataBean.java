/*
 * Plain data holder that pairs a tab ID and page number with a raw JSON result string, a title and
 * a current-item marker, each read and written through an unchecked getter and setter.
 */
package co.vallerel.bean;

public class SaveDataBean extends LyBaseBean<SaveDataBean> {

    public static final String CIRCLE_LEFT = "CIRCLE_LEFT";

    /**
     * 标题
     */
    private String title;

    /**
     * 当前的条目标记
     */
    private String strCurrent;

    public String getTitle() {
        return title;
    }

    public String getStrCurrent() {
        return strCurrent;
    }

    public void setStrCurrent(String strCurrent) {
        this.strCurrent = strCurrent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTabID() {
        return tabID;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private String tabID;
    /**
     * Page starts at 0 until setPage is called.
     */
    private int page = 0;

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    /**
     * Holds the JSON text as a string; nothing here parses or validates it.
     */
    private String resultJson;
}

// Stand-in for ShareSDK (not served): a share target; ShareParams holds what is shared.
package cn.sharesdk.framework;

/**
 * This stub has no methods, unlike ShareSDK's Platform, which shares a ShareParams and reports
 * through an action listener.
 */
public abstract class Platform {

    public static class ShareParams {
        private String title;
        private String url;
        private String titleUrl;
        private String text;
        private String siteUrl;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

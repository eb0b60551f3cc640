// Stands in for the share service's web link content.
package com.umeng.socialize.media;

public class UMWeb {

    private String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ignored here, while the real class keeps it.
     */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

package com.fl.bhl.app.mode;

/**
 * The about text, HTML.
 */
public class About {
    private String content;

    public String getContent() {
        return content;
    }

}

package com.evvetia.servau.securityapi.shared.rest;

/**
 * A title and its subtitle, as a sensitive operation's summary gives them.
 */
public class Title {

    private String title;

    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}

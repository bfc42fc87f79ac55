/*
 * Mutable bean for one notification feature subscription: its bank entity, type, application code,
 * an activation flag and one flag per channel (mail, push, SMS). Each boolean flag has both an is
 * and a get accessor, and both read the same field, so either naming convention sees the same
 * value.
 */
package com.evvetia.mobile.component.push.model;

/**
 * A notification feature the customer subscribes to, with its channels. The get forms of the
 * flags name the properties that Kotlin callers set.
 */
public class Function {

    private String efs;
    private String type;
    private String applicationCode;
    /**
     * The four flags default to false until set, and the three strings default to null.
     */
    private boolean activated;
    private boolean mailActive;
    private boolean pushActive;
    private boolean smsActive;

    public String getEfs() {
        return efs;
    }

    public void setEfs(String efs) {
        this.efs = efs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    /**
     * Both the is and get forms read this field, so one call to setActivated changes what both
     * report.
     */
    public boolean isActivated() {
        return activated;
    }

    public boolean getActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isMailActive() {
        return mailActive;
    }

    public boolean getMailActive() {
        return mailActive;
    }

    public void setMailActive(boolean mailActive) {
        this.mailActive = mailActive;
    }

    public boolean isPushActive() {
        return pushActive;
    }

    public boolean getPushActive() {
        return pushActive;
    }

    public void setPushActive(boolean pushActive) {
        this.pushActive = pushActive;
    }

    public boolean isSmsActive() {
        return smsActive;
    }

    public boolean getSmsActive() {
        return smsActive;
    }

    public void setSmsActive(boolean smsActive) {
        this.smsActive = smsActive;
    }
}

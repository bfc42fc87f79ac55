package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * This request carries its own validity check in isValid, which callers are expected to apply.
 */
public class PasswordRecoveryJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * The user login/code access.
     */
    private String accesscode;

    /**
     * The user birthdate.
     */
    private long birthdate;

    /**
     * The channel used to send the recovery (SMS or POSTAL_MAIL).
     */
    private String channel;

    /**
     * The user efs.
     */
    private String efs;

    /**
     * The user espaceapplication.
     */
    private String espaceapplication;

    /**
     * The user si.
     */
    private String si;

    /**
     * Check if the object contains valid data.
     * 
     * @return true if valid.
     */
    public boolean isValid() {
        // Every string field must be non-blank, and channel must equal SMS or POSTAL_MAIL exactly,
        // with case mattering. Example: channel "sms" fails. birthdate is not checked, so an unset
        // value of 0 still passes.
        return StringUtils.isNotBlank(accesscode) && StringUtils.isNotBlank(channel)
                && ("SMS".equals(channel) || "POSTAL_MAIL".equals(channel)) && StringUtils.isNotBlank(efs)
                && StringUtils.isNotBlank(si) && StringUtils.isNotBlank(espaceapplication);
    }

    /**
     * Lists each field in declaration-like order, then appends the superclass toString after the
     * closing brace.
     */
    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder("PasswordRecoveryJsonRequest{");
        // A null string is written as the text null inside the quotes. Example: an unset
        // accesscode gives accesscode='null'.
        sb.append("accesscode='").append(accesscode).append('\'');
        sb.append(", birthdate=").append(birthdate);
        sb.append(", channel='").append(channel).append('\'');
        sb.append(", efs='").append(efs).append('\'');
        sb.append(", si='").append(si).append('\'');
        sb.append(", espaceapplication='").append(espaceapplication).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }

    /**
     * @return the accessCode
     */
    public String getAccesscode() {
        return accesscode;
    }

    /**
     * @return the birthdate
     */
    public long getBirthdate() {
        // Primitive long, so an unset birthdate reads 0 rather than null.
        return birthdate;
    }

    /**
     * @return the channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * The code acces for TrackableRequest comes from the accesscode field. Only the spelling of
     * the name differs.
     */
    @Override
    public String getCodeAcces() {
        return accesscode;
    }

    @Override
    public String getEfs() {
        return efs;
    }

    /**
     * @return the espaceapplication
     */
    public String getEspaceapplication() {
        return espaceapplication;
    }

    @Override
    public String getSi() {
        return si;
    }

    /**
     * @param accessCode the accessCode to set
     */
    public void setAccesscode(String accessCode) {
        this.accesscode = accessCode;
    }

    /**
     * @param aBirthdate the birthdate to set
     */
    public void setBirthdate(final long aBirthdate) {
        this.birthdate = aBirthdate;
    }

    /**
     * @param aChannel the channel to set
     */
    public void setChannel(final String aChannel) {
        this.channel = aChannel;
    }

    /**
     * @param aEfs the efs to set
     */
    public void setEfs(String aEfs) {
        this.efs = aEfs;
    }

    /**
     * @param espaceapplication the espaceapplication to set
     */
    public void setEspaceapplication(String espaceapplication) {
        this.espaceapplication = espaceapplication;
    }

    /**
     * @param aSi the si to set
     */
    public void setSi(String aSi) {
        this.si = aSi;
    }

}

package com.evvetia.mobile.component.http.model;

import java.io.Serializable;

/**
 * <p>
 * Representation of the token.
 * </p>
 *
 */
public class OauthToken implements Serializable {

    private static final long serialVersionUID = -1188228910534137905L;

    /**
     * <p>
     * Refresh token if exists.
     * </p>
     */
    private String refresh;

    /**
     * <p>
     * Type of the token.
     * </p>
     */
    private String type;

    /**
     * <p>
     * Token value.
     * </p>
     */
    private String value;

    /**
     * <p>
     * compare inner value.
     * </p>
     *
     * @param obj0
     *            first object
     * @param obj1
     *            second object
     *
     * @return Result of the comparison
     */
    private static final boolean eq(final Object obj0, final Object obj1) {
        // Null-safe equality: two nulls are equal, and null never equals a non-null value.
        return (obj0 == null) ? obj1 == null : obj0.equals(obj1);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }

        // Requires the exact class, so an instance of a subclass is never equal to an OauthToken.
        if (!obj.getClass().equals(OauthToken.class)) {
            return false;
        }

        final OauthToken other = (OauthToken) obj;
        // The refresh token is left out, so two tokens that differ only in refresh are equal.
        return eq(type, other.type) && eq(value, other.value);
    }

    /**
     *
     * @return refresh token if exists
     */
    public String getRefresh() {
        return refresh;
    }

    /**
     *
     * @return type of token
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @return The value of token
     */
    public String getValue() {
        return value;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Sums the type and value hashes, with null counting as 0. It matches equals by ignoring
        // refresh.
        int hc = type == null ? 0 : type.hashCode();
        hc += value == null ? 0 : value.hashCode();
        return hc;
    }

    /**
     * <p>
     * setter for refresh token.
     * </p>
     *
     * @param refresh
     *            The new refresh token
     */
    public void setRefresh(final String refresh) {
        this.refresh = refresh;
    }

    /**
     * <p>
     * setter for token type.
     * </p>
     *
     * @param type
     *            new type to set
     */
    public void setType(final String type) {
        this.type = type;
    }

    /**
     * <p>
     * setter for value.
     * </p>
     *
     * @param value
     *            new value to set
     */
    public void setValue(final String value) {
        // Rejects null, empty and whitespace-only values. Type and refresh accept anything,
        // including null.
        if ((value == null) || (value.trim()
                .isEmpty())) {
            throw new IllegalArgumentException("Invalid token value !");
        }
        this.value = value;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Single quotes become double quotes before formatting. Type "Bearer" and value "abc" give
        // {"type":"Bearer", "value":"abc"}. Refresh is never printed.
        return String.format("{'type':'%s', 'value':'%s'}"
                        .replace('\'', '"'), type, value);
    }

}

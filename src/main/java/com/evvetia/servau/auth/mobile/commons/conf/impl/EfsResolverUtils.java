package com.evvetia.servau.auth.mobile.commons.conf.impl;

import com.evvetia.servau.auth.mobile.commons.conf.PropertiesLoader;
import com.evvetia.servau.entite.thrift.data.Entite;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tool identifying valid configuration for EFS.
 */
public class EfsResolverUtils {

    private static final String HOST_HEADER = "host";
    public static final String X_EVVETIA_EFS = "X-EVVETIA-Efs";
    private static final String X_FORWARDED_HOST = "x-forwarded-host";
    private static final Logger LOG = LoggerFactory.getLogger(EfsResolverUtils.class);
    /**
     * Must be set through setEfsLoader before any host-based lookup is attempted.
     */
    private PropertiesLoader efsLoader;
    private Map<String, Entite> listEntiteByEfs;

    /**
     * Return the efs-id of the given HTTP request, looking throw the following headers, sorted by precedence order :
     * <ol>
     * <li>X-EVVETIA-Efs : in this case, the value of is the efs-id itself</li>
     * <li>x-forwarded-host : in this case, the value must be convert thanks to the efsLoader</li>
     * <li>host : same as x-forwarded-host</li>
     * <li>value witch will be return by getServerName : same as x-forwarded-host</li>
     * </ol>
     * 
     * @param httpRequest
     *            The request from which to try and extract the efs-id from headers
     * @return null if nothing could be determined, the efs-id otherwise
     */
    public String getCodeEFS(HttpServletRequest httpRequest) {
        String codeEFS;

        // 1: efs-header
        codeEFS = getEfsFromEfsEvvetiaHeader(httpRequest.getHeader(X_EVVETIA_EFS));
        // StringUtils.isEmpty treats null and "" alike, so a source that yields nothing hands over
        // to the next one.
        if (!StringUtils.isEmpty(codeEFS)) {

            return codeEFS;
        }

        // 2: Headers host
        codeEFS = getCodeEFS(httpRequest.getHeader(X_FORWARDED_HOST));
        if (!StringUtils.isEmpty(codeEFS)) {

            return codeEFS;
        }

        codeEFS = getCodeEFS(httpRequest.getHeader(HOST_HEADER));
        if (!StringUtils.isEmpty(codeEFS)) {

            return codeEFS;
        }

        // 3: server name of the request
        codeEFS = getCodeEFS(httpRequest.getServerName());
        if (!StringUtils.isEmpty(codeEFS)) {

            return codeEFS;
        }

        LOG.error("Couldn't found the EFS " + httpRequest.getHeader(X_FORWARDED_HOST) + " " + httpRequest.getHeader(HOST_HEADER));

        return codeEFS;
    }

    /**
     * Fixed table of accepted X-EVVETIA-Efs values; each map key is also passed as the second Entite
     * argument.
     */
    public EfsResolverUtils() {
        listEntiteByEfs = new HashMap<String, Entite>();
        listEntiteByEfs.put("01", new Entite("001", "01"));
        listEntiteByEfs.put("02", new Entite("002", "02"));
        listEntiteByEfs.put("03", new Entite("003", "03"));
        listEntiteByEfs.put("08", new Entite("008", "08"));
        listEntiteByEfs.put("13", new Entite("001", "13"));
        listEntiteByEfs.put("70", new Entite("070", "70"));
        listEntiteByEfs.put("B1", new Entite("0B1", "B1"));
        listEntiteByEfs.put("75", new Entite("001", "75"));
        listEntiteByEfs.put("57", new Entite("001", "57"));
        listEntiteByEfs.put("AB", new Entite("0AB", "AB"));
    }

    /**
     * A null host gives null; otherwise the host string must be a property key in efsLoader, and
     * an unknown host gives "".
     */
    private String getCodeEFS(String host) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Looking EFS Code with " + host);
        }
        return host != null ? efsLoader.getString(host, "") : null;
    }

    /**
     * The header is accepted only if it is a key of listEntiteByEfs; the match is exact and
     * case-sensitive, so "b1" is not found and null is returned.
     */
    private String getEfsFromEfsEvvetiaHeader(String evvetiaEfsHeader) {
        String codeEFS = null;
        if (LOG.isDebugEnabled()) {
            LOG.debug("Code efs X-EVVETIA-Efs: " + evvetiaEfsHeader);
        }
        if (evvetiaEfsHeader != null) {
            if (listEntiteByEfs.containsKey(evvetiaEfsHeader)) {
                codeEFS = listEntiteByEfs.get(evvetiaEfsHeader).getCodeEFS();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("CodeEFS found: " + codeEFS);
                }
            }
        }
        return codeEFS;
    }

    /**
     * @param efsLoader
     *            the efsLoader to set
     */
    public void setEfsLoader(PropertiesLoader efsLoader) {
        this.efsLoader = efsLoader;
    }
}

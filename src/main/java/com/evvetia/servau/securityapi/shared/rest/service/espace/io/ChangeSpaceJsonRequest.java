/*
 * Carries the data for moving an authenticated client to another space: the source client id,
 * destination space and contract number, a media value and a first flag. Unknown JSON properties
 * are ignored when reading, so extra fields in a body do not make deserialisation fail. All
 * accessors store and return values with no checks.
 */
package com.evvetia.servau.securityapi.shared.rest.service.espace.io;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeSpaceJsonRequest extends ApiRequest {

    /**
     * ClientId which is authenticated
     */
    private String clientIdSource;

    /**
     * Espace de destination
     */
    private String espaceDestination;

    /**
     * No check on this value; it is stored and returned as given.
     */
    private String media;

    /**
     * Num Contract de l'espace de destination
     */
    private String numContractDestination;

    /**
     * Whether this is the first change space
     */
    private boolean first = true;

    public String getClientIdSource() {
        return clientIdSource;
    }

    public String getEspaceDestination() {
        return espaceDestination;
    }

    public String getMedia() {
        return media;
    }

    public String getNumContractDestination() {
        return numContractDestination;
    }

    /**
     * The field starts as true, not the boolean default false, so a new object or a JSON body
     * without this property reads as true until setFirst(false) is called.
     */
    public boolean isFirst() {
        return first;
    }

    public void setClientIdSource(final String clientIdSource) {
        this.clientIdSource = clientIdSource;
    }

    public void setEspaceDestination(final String espaceDestination) {
        this.espaceDestination = espaceDestination;
    }

    /**
     * Only this setter can clear the flag set to true at creation.
     */
    public void setFirst(final boolean first) {
        this.first = first;
    }

    public void setMedia(final String media) {
        this.media = media;
    }

    public void setNumContractDestination(final String numContractDestination) {
        this.numContractDestination = numContractDestination;
    }
}

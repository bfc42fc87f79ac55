/*
 * Stand-in for RESTEasy's javax-namespace MultipartFormDataInput (resteasy-multipart-provider 3.x/4.x),
 * which is not served. The project names it only as the body type of a JAX-RS interface method, so the
 * stand-in is the bare type.
 */
package org.jboss.resteasy.plugins.providers.multipart;

public interface MultipartFormDataInput {
}

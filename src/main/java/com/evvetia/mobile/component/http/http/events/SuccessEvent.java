package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.http.Query;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * Evénement du succès d'une requête
 */
@SuppressWarnings("unchecked")
public class SuccessEvent<ResponseType> extends QueryEventBase {

    /**
     * La réponse Http associée
     */
    private Response response;

    /**
     * Réponse sous la forme d'un tableau d'octets
     */
    public byte [] payload = null;

    /**
     * Le status http de la réponse
     */
    private int httpStatus;

    /**
     * Le type de la réponse
     */
    private Class<ResponseType> responseType;

    /**
     * Constructeur
     * @param query la query associée
     * @param response la response associée
     * @param responseType la classe pour convertir la réponse
     */
    public SuccessEvent(Query query, Response response, Class<ResponseType> responseType) {
        super(query) ;
        this.response = response;
        this.responseType = responseType;
        // The response is dereferenced here, so it must be non-null when the event is built.
        this.httpStatus = response.code();
    }

    /**
     *
     * @param headerName le nom d'un en-tête de la réponse Http
     * @return la valeur de cet en-tête, ou une chaîne vide si aucune réponse n'est associée
     */
    public String getHeader(String headerName) {
        // Returns an empty string, not null, when no response is attached.
        return (response != null) ? response.header(headerName) : "";
    }

    /**
     *
     * @return la liste des en-têtes Http
     */
    public Headers getHeaders() {
        return (response != null) ? response.headers() : null;
    }

    /**
     * Permet de créer un objet d'une classe à partir du format Json de la réponse
     * @param objectClass classe de l'objet
     * @return un objet d'une classe donnée avec les informations de la réponse Http
     */
    public <T> T getJsonResponse(Class<T> objectClass) {
        // Any failure, whether reading the body or parsing JSON, is rethrown as RuntimeException.
        try {
            Gson gson = new Gson();
            byte[] byteArray = getResponse();
            InputStream inputStream = new ByteArrayInputStream(byteArray);
            // InputStreamReader without a charset decodes with the platform default charset.
            Reader reader = new InputStreamReader(inputStream);
            JsonReader in = new JsonReader(reader);
            in.setLenient(false);
            Object object = gson.fromJson(in, objectClass);
            if (object != null && in.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) throw new com.google.gson.JsonIOException("JSON document was not fully consumed.");
            return com.google.gson.internal.Primitives.wrap(objectClass).cast(object);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Permet de créer un objet d'une classe à partir du format Json de la réponse
     * @param type type de l'objet à retourner
     * @return un objet d'une classe donnée avec les informations de la réponse Http
     */
    public <T> T getJsonResponseForType(Type type) {
        try {
            Gson gson = new Gson();
            byte[] byteArray = getResponse();
            InputStream inputStream = new ByteArrayInputStream(byteArray);
            Reader reader = new InputStreamReader(inputStream);
            JsonReader in = new JsonReader(reader);
            in.setLenient(false);
            Object object = gson.fromJson(in, type);
            if (object != null && in.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) throw new com.google.gson.JsonIOException("JSON document was not fully consumed.");
            return (T) object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *
     * @return le contenu de la réponse sous la forme d'un tableau d'octets
     * @throws IOException dans le cas où une erreur se produit lors de la transformation
     */
    public byte[] getResponse() throws IOException {
        // The body is cached in payload because an OkHttp body can be consumed only once, while
        // the getters may be called repeatedly. A payload already set is returned without touching
        // response.
        if (payload == null) {
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            // A Java array cannot hold more than Integer.MAX_VALUE bytes, so larger declared
            // lengths are refused before reading.
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }

            byte[] bytes;
            BufferedSource source = body.source();
            try {
                bytes = source.readByteArray();
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(source, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(source, null);
            int len = bytes.length;
            // -1 means no length was declared, so the check is skipped. A declared 120 with 118
            // bytes read throws.
            if (contentLength != -1 && contentLength != len) {
                throw new IOException("Content-Length (" + contentLength + ") and stream length (" + len + ") disagree");
            }
            payload = bytes;
        }
        return payload;
    }

    /**
     *
     * @return le contenu de la réponse sous la forme d'une chaine de caractères
     */
    public String getStringResponse() {
        try {
            byte[] bytes = getResponse();
            // Decodes with the platform default charset, not a charset from the response headers.
            return (bytes != null) ? new String(bytes) : null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *
     * @return le contenu de la réponse sous la forme du type indiqué lors de la création de la requête
     */
    public ResponseType getTypedResponse() {
        try {
            if (getResponse() != null) {
                // Primitive and array types go through the Type-based parse, other classes through
                // the Class-based one.
                if (responseType.isPrimitive() || responseType.isArray()) {
                    return getJsonResponseForType(responseType);
                } else {
                    return getJsonResponse(responseType);
                }
            }
        } catch (IOException e) {
            // A read error is rethrown with its original cause.
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("expected response type is unknown");
    }

    /**
     *
     * @return le status Http de la réponse
     */
    public int getHttpStatus() {
        return this.httpStatus;
    }

    /**
     *
     * @return L'objet qui a servi à générer l'évenement
     */
    public Response getResponseObj() {
        return this.response;
    }

}

package com.evvetia.domi.commons.api.shared.configuration.messagebodyhandler.json;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

/**
 * JSON/Java converter based on Gson
 */
@Provider
@Produces(MediaType.APPLICATION_JSON)
public class JsonMessageBodyHandler implements MessageBodyWriter<Object>,
        MessageBodyReader<Object> {
    /**
     * Used for both reading and writing, so bodies are always decoded and encoded as UTF-8
     * whatever charset the request or media type declares.
     */
    private static final String CHARSET = "UTF-8";
    private final Gson jsonSerializer;

    /**
     * Constructor
     * 
     * @param jsonSerializer json serializer
     */
    public JsonMessageBodyHandler(final Gson jsonSerializer) {
        this.jsonSerializer = jsonSerializer;
    }

    /**
     * Every type is accepted; JSON that Gson cannot map to the target type fails inside readFrom,
     * not here.
     */
    @Override
    public boolean isReadable(final Class<?> type, final Type genericType,
            final Annotation[] annotations,
            final MediaType mediaType) {
        // parameter is always readable
        return true;
    }

    @Override
    public boolean isWriteable(final Class<?> aClass, final Type type,
            final Annotation[] annotations, final MediaType mediaType) {
        // result is always writeable
        return true;
    }

    @Override
    public long getSize(final Object param, final Class<?> paramClass,
            final Type paramType,
            final Annotation[] parameterAnnotations,
            final MediaType mediaType) {
        // -1 tells the JAX-RS runtime the length is not known in advance, so it works the length
        // out itself or streams the body.
        return -1;
    }

    @Override
    public Object readFrom(final Class<Object> type, final Type genericType,
            final Annotation[] annotations,
            final MediaType mediaType, final MultivaluedMap<String, String> httpHeaders,
            final InputStream entityStream) throws IOException {
        final Reader reader = new InputStreamReader(entityStream, CHARSET);
        try {
            final Type resultType = this.extractType(type, genericType);

            // Parse the body
            return jsonSerializer.fromJson(reader, resultType);
        } finally {
            // Closing the reader also closes the entity stream.
            reader.close();
        }
    }

    @Override
    public void writeTo(final Object result, final Class<?> type,
            final Type genericType,
            final Annotation[] annotations,
            final MediaType mediaType,
            final MultivaluedMap<String, Object> httpHeaders,
            final OutputStream entityStream) throws IOException, WebApplicationException {
        final Writer writer = new OutputStreamWriter(entityStream, CHARSET);
        try {
            // Extract result Type to write
            final Type resultType = this.extractType(type, genericType);

            // Generate body
            jsonSerializer.toJson(result, resultType, writer);
        } finally {
            // Closing flushes the characters buffered in the writer into the entity stream;
            // without it the body may be incomplete.
            writer.close();
        }
    }

    /**
     * Result type can be defined from type attribute or generic type
     * attribute. This method extract the type of the result
     * 
     * @param type
     *            Type of the result
     * @param genericType
     *            Generic type of the result
     * @return Extracted type of the result
     */
    private Type extractType(final Class<?> type, final Type genericType) {
        // For a List<String> body, type is List.class and genericType is List<String>, so
        // genericType is kept and Gson knows the element type; a null or raw genericType falls
        // back to the class.
        return type.equals(genericType) || genericType == null ? type
                : genericType;
    }
}

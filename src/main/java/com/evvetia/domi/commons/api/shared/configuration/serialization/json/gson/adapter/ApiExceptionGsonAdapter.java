/*
 * Converts APIException objects to and from a JSON object holding only type, code and message, so
 * the throwable fields inherited from the exception classes are neither written nor read. Reading
 * keeps type and message only, and picks the concrete subclass from the type number.
 */
package com.evvetia.domi.commons.api.shared.configuration.serialization.json.gson.adapter;

import com.evvetia.domi.commons.api.shared.beans.APIException;
import com.evvetia.domi.commons.api.shared.beans.APIFunctionnalException;
import com.evvetia.domi.commons.api.shared.beans.APITechnicalException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for APIException objects that only handles type, code and
 * message, skipping the fields inherited from the exception classes
 */
public class ApiExceptionGsonAdapter extends TypeAdapter<APIException> {

    @Override
    public APIException read(final JsonReader reader) throws IOException {
        // The technical type is the default, so an object with no "type" key is read back as an
        // APITechnicalException.
        int type = APIException.APIExceptionType.TECHNICAL_EXCEPTION.getValue();
        String message = null;

        reader.beginObject();
        while (reader.hasNext()) {
            final String key = reader.nextName();
            if ("type".equals(key)) {
                type = reader.nextInt();
            } else if ("message".equals(key)) {
                message = reader.nextString();
            } else {
                // Unknown keys, "code" among them, are skipped so the reader moves on to the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();

        if (APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION.getValue() == type) {
            // A functional exception always comes back with the SERVICE_ERROR code, whatever code
            // was written.
            return new APIFunctionnalException(APIException.APIExceptionCode.SERVICE_ERROR, message);
        } else {
            return new APITechnicalException(message);
        }
    }

    @Override
    public void write(final JsonWriter writer, final APIException apiException)
            throws IOException {
        if (apiException == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name("type").value(apiException.getType());
        writer.name("code").value(apiException.getCode());
        writer.name("message").value(apiException.getMessage());
        writer.endObject();
    }
}

/*
 * Turns each Date into a JSON string using the first pattern of DateDeserializer.FORMATS, so
 * reordering that array changes what is written.
 */
package br.com.telrador.portal.Utils.ServiceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes dates in the server's format, e.g. "2017-05-10T14:30:00-0300", which DateDeserializer
 * reads back.
 */
public class DateSerializer implements JsonSerializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // A new SimpleDateFormat per call, since that class is not thread-safe. Z writes the
        // default time zone's offset, such as -0300.
        return new JsonPrimitive(new SimpleDateFormat(DateDeserializer.FORMATS[0], Locale.US).format(src));
    }
}

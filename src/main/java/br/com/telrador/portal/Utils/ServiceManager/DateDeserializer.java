package br.com.telrador.portal.Utils.ServiceManager;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's dates: date and time with offset ("2017-05-10T14:30:00-0300") or a plain
 * date ("2017-05-10", read as midnight in the default time zone).
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"};

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String date = json.getAsString();
        for (String format : FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(date);
            } catch (ParseException e) {
                // tries the next format
            }
        }
        throw new JsonParseException("Unparseable date: " + date);
    }
}

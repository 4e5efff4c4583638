package com.app.buffzs.utils;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @ClassName: LongTypeAdapter
 * @Description: Long类型转换器
 */
public class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        try {
            // A null Long is written as 0.
            out.value(value == null ? Long.valueOf(0L) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        try {
            // Null, booleans and strings failing NumberUtil.isInt read as 0L, each logged.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0L;
            } else if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0L;
            } else if (in.peek() == JsonToken.STRING){
                String text = in.nextString();
                if (NumberUtil.isInt(text)) {
                    // Quoted digits are parsed as long; a parse failure falls through to the catch
                    // and returns 0L.
                    return Long.parseLong(text);
                } else {
                    Log.e("TypeAdapter", text + " is not a int number");
                    return 0L;
                }
            } else {
                // Non-integral numbers make nextLong throw, giving 0L.
                return Long.valueOf(in.nextLong());
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return 0L;
    }
}

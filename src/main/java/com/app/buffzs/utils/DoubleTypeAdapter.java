/*
 * Gson adapter that never fails on a Double: writing null emits 0.0, and reading turns null,
 * booleans, non-numeric strings and any parse error into 0.0 with a log entry. Numeric strings are
 * checked with NumberUtil.isFloat before parsing, so "3.5" reads as 3.5 while "abc" reads as 0.0.
 */
package com.app.buffzs.utils;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @ClassName: DoubleTypeAdapter
 * @Description: Double类型转换器
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        try {
            out.value(value == null ? Double.valueOf(0.0) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0.0;
            } else if (in.peek() == JsonToken.BOOLEAN) {
                // The boolean is consumed while building the log message, which moves the reader
                // past the bad token.
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0.0;
            } else if (in.peek() == JsonToken.STRING) {
                String text = in.nextString();
                if (NumberUtil.isFloat(text)) {
                    return Double.parseDouble(text);
                } else {
                    Log.e("TypeAdapter", text + " is not a number");
                    return 0.0;
                }
            } else {
                // A failure in nextDouble falls to the catch blocks and the method's final 0.0.
                return in.nextDouble();
            }
        } catch (NumberFormatException e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        }
        return 0.0;
    }
}

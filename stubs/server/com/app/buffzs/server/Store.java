package com.app.buffzs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * Its whole state, loaded from seed.json (tables of records plus the version answers) and changed
 * by the handlers; tests read and change it directly.
 */
public class Store {

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The self-update answer (code, version, aboutList, downurl, updateIfForce). */
    public Rec version;
    /** The Google-installer answer, same shape. */
    public Rec plugin;
    public Map<String, List<Rec>> tables = new LinkedHashMap<>();
    /** The last SMS code sent to each phone number. */
    public final transient Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by their path (/uploads/N.png). */
    public final transient Map<String, byte[]> uploads = new HashMap<>();

    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Store store = GSON.fromJson(in, Store.class);
            // Open-server dates are days from today, so "today" and "later" lists always have rows.
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            for (Rec open : store.t("openServers")) {
                String[] hm = open.s("time").split(":");
                open.put("timestamp", midnight.getTimeInMillis() + open.l("day") * DAY
                        + (Long.parseLong(hm[0]) * 60 + Long.parseLong(hm[1])) * 60000);
            }
            store.t("openServers").sort(Comparator.comparingLong(o -> o.l("timestamp")));
            return store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<Rec> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public Rec get(String table, long id) {
        return first(table, r -> r.l("id") == id);
    }

    public Rec first(String table, Predicate<Rec> test) {
        return t(table).stream().filter(test).findFirst().orElse(null);
    }

    public List<Rec> where(String table, Predicate<Rec> test) {
        return t(table).stream().filter(test).collect(Collectors.toList());
    }

    /** Adds the record with the next free id. */
    public Rec add(String table, Rec record) {
        long max = 0;
        for (Rec r : t(table)) {
            max = Math.max(max, r.l("id"));
        }
        t(table).add(record.with("id", max + 1));
        return record;
    }

    /** The user with this id (as the app sends it: a string, maybe empty), or null. */
    public Rec user(String id) {
        return id == null || !id.matches("\\d+") ? null : get("users", Long.parseLong(id));
    }

    public boolean follows(long userId, long focusId) {
        return first("follows", f -> f.l("userId") == userId && f.l("focusId") == focusId) != null;
    }

    public void follow(long userId, long focusId, boolean on) {
        t("follows").removeIf(f -> f.l("userId") == userId && f.l("focusId") == focusId);
        if (on) {
            t("follows").add(new Rec().with("userId", userId).with("focusId", focusId));
        }
    }

    static String now() {
        return minute(System.currentTimeMillis());
    }

    /** The time as the app shows it, e.g. 2025-03-01 10:00. */
    static String minute(long millis) {
        return time(millis, "yyyy-MM-dd HH:mm");
    }

    static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}

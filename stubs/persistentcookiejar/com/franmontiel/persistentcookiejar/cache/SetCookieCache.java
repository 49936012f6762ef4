// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, not served by any
// registry): the in-memory cookies, one per name + domain + path, the newest kept.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) cookies.put(key(c), c);
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}

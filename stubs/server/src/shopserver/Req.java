// Stand-in for the shop's server, used for runs and tests: one request, with the parameters of
// the query string and the urlencoded body together, the caller's token and helpers for answers.
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ApiError.when;

final class Req {
    final String method;
    /** This server's root as the caller reached it, e.g. http://127.0.0.1:8080/ */
    final String base;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final State st;

    Req(HttpExchange ex, State st) throws IOException {
        this.st = st;
        method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
        parse(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.size() > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
        }
    }

    private void parse(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    boolean has(String k) {
        return params.containsKey(k);
    }

    String str(String k) {
        return str(k, "");
    }

    String str(String k, String def) {
        List<String> v = params.get(k);
        return v == null || v.isEmpty() ? def : v.get(v.size() - 1).trim();
    }

    int num(String k, int def) {
        try {
            return Integer.parseInt(str(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that must not be empty. */
    String need(String k, String msg) {
        String v = str(k);
        when(v.isEmpty(), msg);
        return v;
    }

    /** A Base64 password field; it may come unencoded, so '+' may have turned into ' '. */
    String password(String k) {
        String v = str(k).replace(' ', '+').replaceAll("\\s", "");
        when(v.isEmpty(), "密码不能为空");
        try {
            return new String(Base64.getMimeDecoder().decode(v), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError("密码格式不正确");
        }
    }

    /** Parameters whose names start with prefix, keyed by the rest of the name. */
    Map<String, String> withPrefix(String prefix) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : params.keySet()) {
            if (k.startsWith(prefix)) {
                out.put(k.substring(prefix.length()), str(k));
            }
        }
        return out;
    }

    /** The caller, from any token parameter (query or form), or null. */
    State.User userOrNull() {
        for (String t : params.getOrDefault("token", new ArrayList<>())) {
            State.User u = st.byToken(t.trim());
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    State.User user() {
        State.User u = userOrNull();
        if (u == null) {
            throw new ApiError(401, has("token") ? "登录已失效，请重新登录" : "请先登录");
        }
        return u;
    }

    /** Absolute URL of an image file served by this server. */
    String img(String name) {
        return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : base + "images/" + name;
    }

    /** A page of a list, by the offset and size parameters (size 20 when absent). */
    <T> List<T> page(List<T> all) {
        int offset = Math.max(0, num("offset", 0));
        int size = num("size", 20);
        size = size <= 0 ? 20 : size;
        return offset >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + size)));
    }
}

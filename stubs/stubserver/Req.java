// Part of the stand-in for the app's server (see StubServer): one request, its parameters read from the query
// string and from a form or multipart body, and the session it carries.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Req {

    final StubServer s;
    final Map<String, String> p = new HashMap<>();
    final Map<String, byte[]> parts = new HashMap<>();
    /** "http://host:port/" as the client named this server: written in place of "{base}" in answers. */
    final String base;
    JSONObject user;
    String location;
    int status;

    Req(StubServer s, HttpExchange ex) throws IOException {
        this.s = s;
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        form(ex.getRequestURI().getRawQuery());
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void form(String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(key, bytes);
            p.put(key, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** A parameter, "" when absent or sent as "null". */
    String s(String k) {
        String v = p.get(k);
        return v == null || v.equals("null") ? "" : v;
    }

    /** A parameter the app URL-encodes twice (OkHttpNetManager encodes, the GetBuilder encodes again). */
    String dec(String k) {
        try {
            return URLDecoder.decode(s(k), "UTF-8");
        } catch (Exception e) {
            return s(k);
        }
    }

    int i(String k) {
        try {
            return Integer.parseInt(s(k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    long l(String k) {
        try {
            return Long.parseLong(s(k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double d(String k) {
        try {
            return Double.parseDouble(s(k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int uid() {
        return user.getIntValue("userid");
    }
}

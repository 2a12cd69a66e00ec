// Stand-in for the freight platform's backend: a small in-memory HTTP server on localhost.
package freight.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class FreightServer {
    interface Api {
        Object call(Req r) throws Exception;
    }

    static final Map<String, Api> API = new HashMap<>();
    private static String url;

    public static synchronized String start() {
        if (url != null) return url;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", FreightServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "freight-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            Accounts.register();
            Consignors.register();
            Carriers.register();
            url = "http://localhost:" + server.getAddress().getPort();
            System.setProperty("freight.baseHost", url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String lastSmsCode(String phone) {
        synchronized (Store.class) {
            return Store.SMS.get(phone);
        }
    }

    /** Test-only: marks paid the pending recharges of the user with this login token. */
    public static void markPaid(String token) {
        synchronized (Store.class) {
            String uid = Store.TOKENS.get(token);
            for (Rec p : Store.t("recharge")) {
                if (p.i("status") == 0 && p.s("uid").equals(uid)) Accounts.paid(p);
            }
        }
    }

    /** Test-only: a field of the user with this phone (e.g. jpush_id, longitude), "" when unset. */
    public static String userField(String phone, String key) {
        synchronized (Store.class) {
            return Store.first("user", "phone", phone).s(key);
        }
    }

    static void on(String path, Api api) {
        API.put(path, api);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "text/html; charset=utf-8";
        int status = 200;
        try {
            Req r = new Req(ex);
            synchronized (Store.class) {
                if (path.startsWith("/freight/api/") && API.containsKey(path.substring(13))) {
                    Object res = call(API.get(path.substring(13)), r);
                    if (res instanceof String) {
                        out = ((String) res).getBytes(StandardCharsets.UTF_8);
                    } else {
                        out = Store.GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
                        type = "application/json; charset=utf-8";
                    }
                } else if (path.startsWith("/freight/upload/") && Store.FILES.containsKey(path.substring(16))) {
                    out = Store.FILES.get(path.substring(16));
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                } else if (path.matches("/freight/news/\\d+\\.png")) {
                    out = png(Integer.parseInt(path.replaceAll("\\D", "")));
                    type = "image/png";
                } else if (path.matches("/freight/app/[\\d.]+\\.apk")) {
                    out = apk(path.substring(13, path.length() - 4));
                    type = "application/vnd.android.package-archive";
                } else if (path.endsWith(".html") && page(path, r) != null) {
                    out = page(path, r).getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Object call(Api api, Req r) throws Exception {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object res = api.call(r);
            if (res instanceof String) return res;
            env.put("code", 0);
            env.put("msg", "操作成功");
            if (res != null) env.putAll((Map<String, Object>) res);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
        }
        return env;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    static String page(String path, Req r) {
        String key = path.replaceFirst("^/freight/", "").replaceFirst("\\.html$", "");
        Map<String, String> pages = Store.json("site", "pages");
        if (key.equals("pdf/contract")) {
            Rec u = Store.get("user", Store.TOKENS.get(String.valueOf(r.token)));
            Rec c = Store.get("consignor", r.s("consignor_id"));
            return html(pages.get(key), "<p>托运方：" + (c == null ? "" : c.s("consignor_name")) + "</p><p>签约用户："
                    + (u == null ? "" : u.s("phone")) + "</p><p>双方按平台货单约定的运价、装卸费与途耗标准结算运费。</p>");
        }
        if (pages.containsKey(key)) return html(pages.get(key), "<p>" + pages.get(key) + "</p>");
        if (key.matches("news/\\d+")) {
            for (Map<String, String> n : Store.<List<Map<String, String>>>json("news", "news")) {
                if (n.get("id").equals(key.substring(5))) return html(n.get("title"), "<p>" + n.get("content") + "</p>");
            }
        }
        Rec pay = Store.first("recharge", "no", r.s("no"));
        if (key.equals("pay/recharge") && pay != null) {
            return html("在线支付", "<p>充值单号：" + pay.s("no") + "</p><p>金额：" + pay.s("amount") + "元</p><p>状态："
                    + (pay.i("status") == 1 ? "已支付" : "未支付") + "</p>");
        }
        return null;
    }

    /** The update package that version.do names: a zip holding its version. */
    static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(version.getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }

    static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 32; i++) img.setRGB(i % 64, i / 64, seed % 2 == 0 ? 0x2E7D32 : 0x1565C0);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> names = new HashMap<>();
        final String token;

        Req(HttpExchange ex) throws IOException {
            String t = ex.getRequestHeaders().getFirst("token");
            form(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
            }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.startsWith("multipart/") && m.find()) multipart(bos.toByteArray(), m.group(1));
            else form(new String(bos.toByteArray(), StandardCharsets.UTF_8));
            token = t != null && !t.isEmpty() ? t : p.get("token");
        }

        void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        void multipart(byte[] b, String boundary) {
            byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(b, d, 0);
            while (i >= 0 && i + d.length + 2 <= b.length && b[i + d.length] != '-') {
                int s = i + d.length + 2;
                int h = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s);
                int next = h < 0 ? -1 : indexOf(b, d, h + 4);
                if (next < 0) return;
                String head = new String(b, s, h - s, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(b, h + 4, Math.max(h + 4, next - 2));
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (file.find()) {
                        if (data.length > 0) files.put(name.group(1), data);
                        names.put(name.group(1), file.group(1));
                    } else {
                        p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
                i = next;
            }
        }

        static int indexOf(byte[] b, byte[] d, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
                for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String label) {
            if (s(k).isEmpty()) throw new Fail(2, "请填写" + label);
            return s(k);
        }

        /** Saves an uploaded file and answers its URL, or "" when none came. */
        String file(String k) {
            byte[] data = files.get(k);
            if (data == null) return "";
            String n = names.get(k) == null ? "" : names.get(k).toLowerCase();
            String name = Store.id() + (n.endsWith(".png") ? ".png" : ".jpg");
            Store.FILES.put(name, data);
            return start() + "/freight/upload/" + name;
        }

        Rec user() {
            Rec u = token == null ? null : Store.get("user", Store.TOKENS.get(token));
            if (u == null) throw new Fail(1, "登录已失效，请重新登录");
            return u;
        }

        Rec consignorUser() {
            Rec u = user();
            if (u.i("role") != 1 && u.i("role") != 2) throw new Fail(2, "请先选择货主角色");
            return u;
        }

        Rec carrierUser() {
            Rec u = user();
            if (u.i("role") < 3 || u.i("role") > 5) throw new Fail(2, "请先选择承运角色");
            return u;
        }
    }
}

/*
 * An OkHttp CookieJar that keeps cookies per host in memory and writes the persistent ones to a
 * file named after the host under dir. load fills a host's in-memory list from its file the first
 * time that host is seen. Saving and loading both work on that same list. Both public methods are
 * synchronized on the jar, which guards the shared cache. A cookie is sent when its host file
 * holds it, it has not expired and Cookie.matches accepts the URL.
 */
package cookie;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 保存在文件中的 cookie: 每个主机一个文件, 每行一个 cookie
 */
public class FileCookieJar implements CookieJar {
    private final File dir;
    private final Map<String, List<Cookie>> cache = new LinkedHashMap<>();

    public FileCookieJar(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = load(url);
        for (Cookie cookie : cookies) {
            // A new cookie replaces a stored one with the same name and path. One whose expiry has
            // passed only removes the old one, which is how a server deletes a cookie.
            stored.removeIf(c -> c.name().equals(cookie.name()) && c.path().equals(cookie.path()));
            if (cookie.expiresAt() > System.currentTimeMillis()) stored.add(cookie);
        }
        // Without a usable directory, the change stays in memory only.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) return;
        StringBuilder sb = new StringBuilder();
        // Session cookies stay in the in-memory list but are not written to disk. Each line is
        // Cookie.toString, which Cookie.parse can read back.
        for (Cookie c : stored) if (c.persistent()) sb.append(c).append('\n');
        // The whole host file is rewritten on every save. Write errors are dropped, and memory
        // stays updated.
        try (FileOutputStream out = new FileOutputStream(new File(dir, url.host()))) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Expired cookies are skipped here but are not removed from the cache.
        for (Cookie c : load(url)) if (c.expiresAt() > now && c.matches(url)) result.add(c);
        return result;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = cache.get(url.host());
        // Once a host is cached its file is never read again. An empty list is cached too.
        if (list != null) return list;
        list = new ArrayList<>();
        File file = dir == null ? null : new File(dir, url.host());
        if (file != null && file.isFile()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    // Lines that do not parse as a cookie for this URL are skipped.
                    Cookie c = Cookie.parse(url, line);
                    if (c != null) list.add(c);
                }
            } catch (IOException ignored) {
            }
        }
        cache.put(url.host(), list);
        return list;
    }
}

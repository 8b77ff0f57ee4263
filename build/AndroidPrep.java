// Build step run by Maven (exec-maven-plugin) before the compilers: it does what the Android Gradle plugin would.
// - copies src/main/java and stubs/sdk/java, less the files that build/excluded.txt keeps out, to target/generated-sources/app;
// - puts the classes of each AAR dependency on the class paths (rewriting android.support names to androidx where a jar still uses them);
// - copies each AAR's res/ and rewrites what Debian's aapt v1 cannot read;
// - builds a small "android" package with the platform resources newer than framework-res.apk (API 29);
// - runs aapt over the app's and the libraries' res: R classes and the resource apk that Robolectric reads.
// Usage: java -cp asm.jar:asm-commons.jar build/AndroidPrep.java <basedir> <android-all.jar>
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.w3c.dom.*;

public class AndroidPrep {
    /**
     * Set once by main from the first argument: base is the project directory, target its target/
     * directory, and android the scratch directory that holds copied res, rtxt files, the
     * extension apk, R.txt and resources.ap_.
     */
    static Path base, target, android;
    /**
     * Base platform resource table, passed to aapt with -I; frameworkExt also dumps it to learn
     * which android resources it already has.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Package of the app's R and the android_custom_package Robolectric reads; writeLibraryR also
     * treats it as done, so no second R is written for it.
     */
    static final String APP_PACKAGE = "com.torlador.kuaima";
    // the app's own library modules whose R classes the code imports: same resources as the app
    static final String EXTRA_PACKAGES = "com.dravador:com.briroza.library";

    /**
     * Expects args[0] as the project directory and args[1] as the android-all jar; args[1] is only
     * read after the stamp check fails.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        // Sources are synced on every run, even when the stamp below says the rest is up to date.
        copySources();
        List<Path> mainAars = readPaths(target.resolve("aar-main.txt"));
        List<Path> allAars = readPaths(target.resolve("aar-all.txt"));
        String stamp = fingerprint(mainAars, allAars);
        Path stampFile = android.resolve("stamp");
        // The stamp alone does not prove the outputs exist: the check also needs
        // target/classes/androidx and resources.ap_, so losing either forces a full rerun.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/androidx")) && Files.exists(android.resolve("resources.ap_"))) {
            System.out.println("[android-prep] resources up to date");
            return;
        }
        // libRes collects each main AAR's unpacked res directory in AAR order, libRtxt maps an AAR
        // name to its saved R.txt in insertion order, and macros is shared by all libraries.
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libRtxt = new LinkedHashMap<>();
        Map<String, String> macros = new HashMap<>();
        // Every AAR's jars are unpacked, main ones into target/classes and the rest into
        // target/test-classes; only main AARs contribute res and R.txt.
        for (Path aar : allAars) {
            boolean main = mainAars.contains(aar);
            Path dest = target.resolve(main ? "classes" : "test-classes");
            unpackAar(aar, dest, main, libRes, libRtxt, macros);
        }
        // Runs only after all AARs are unpacked, because a @macro/ reference in one library can be
        // resolved by a <macro> defined in another.
        for (Path dir : libRes) sanitizeRes(dir, macros);
        Path ext = frameworkExt(args[1]);
        // frameworkExt must run first because its apk goes to aapt as a second -I. writeLibraryR
        // must follow runAapt because it reads the R.txt that aapt writes.
        runAapt(libRes, ext);
        writeLibraryR(libRtxt);
        // Robolectric reads this properties file from the test class path to find the manifest,
        // the resource apk and the package of R.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // Written last: a run that throws earlier leaves the previous stamp, so the next run with
        // the same inputs does the work again.
        Files.writeString(stampFile, stamp);
        System.out.println("[android-prep] done");
    }

    // ---- sources -------------------------------------------------------------------------------------------------

    static void copySources() throws IOException {
        // Each line of build/excluded.txt is a path relative to the project directory, and #
        // starts a comment; an entry ending in / excludes everything below that directory, as
        // excludedDir checks.
        Set<String> excluded = new HashSet<>();
        for (String l : Files.readAllLines(base.resolve("build/excluded.txt"))) {
            l = l.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) excluded.add(l);
        }
        Path out = target.resolve("generated-sources/app");
        Set<Path> wanted = new HashSet<>();
        for (String root : new String[]{"src/main/java", "stubs/sdk/java"}) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // rel uses forward slashes so it matches the entries of excluded.txt on any
                    // platform.
                    String rel = base.relativize(p).toString().replace('\\', '/');
                    if (excluded.contains(rel) || excludedDir(excluded, rel)) continue;
                    Path d = out.resolve(r.relativize(p));
                    wanted.add(d);
                    // An identical copy is left untouched, so its modification time does not
                    // change between runs.
                    if (Files.exists(d) && Files.size(d) == Files.size(p) && Arrays.equals(Files.readAllBytes(d), Files.readAllBytes(p))) continue;
                    Files.createDirectories(d.getParent());
                    Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Any file in the output tree that this run did not produce came from a source now removed
        // or excluded; it is deleted, together with the classes compiled from it.
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                if (wanted.contains(p)) continue;
                Files.delete(p);
                deleteClasses(out.relativize(p).toString());
            }
        }
    }

    /** The classes compiled from a source that left the build would otherwise stay on the class path. */
    static void deleteClasses(String source) throws IOException {
        // For the source com/x/Foo.java this looks in target/classes/com/x and deletes Foo.class,
        // the nested classes Foo$..., and files starting with FooKt, the names Kotlin gives
        // file-level classes.
        Path dir = target.resolve("classes").resolve(source).getParent();
        String name = source.substring(source.lastIndexOf('/') + 1).replaceAll("\\.(java|kt)$", "");
        if (dir == null || !Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.list(dir)) {
            for (Path c : (Iterable<Path>) s::iterator) {
                String f = c.getFileName().toString();
                if (f.equals(name + ".class") || f.startsWith(name + "$") || f.startsWith(name + "Kt")) Files.delete(c);
            }
        }
    }

    /**
     * Checks every directory prefix of rel with its trailing slash. For src/main/java/a/B.java
     * these are src/, src/main/, src/main/java/ and src/main/java/a/, and any of them listed in
     * excluded.txt excludes the file.
     */
    static boolean excludedDir(Set<String> excluded, String rel) {
        for (int i = rel.indexOf('/'); i >= 0; i = rel.indexOf('/', i + 1)) if (excluded.contains(rel.substring(0, i + 1))) return true;
        return false;
    }

    /**
     * Reads one line of paths joined by the platform path separator; a missing file or blank
     * entries give an empty list rather than an error.
     */
    static List<Path> readPaths(Path f) throws IOException {
        String s = Files.exists(f) ? Files.readString(f).trim() : "";
        List<Path> l = new ArrayList<>();
        for (String p : s.split(File.pathSeparator)) if (!p.isBlank()) l.add(Paths.get(p));
        return l;
    }

    /**
     * Builds one string from each AAR's path, main flag and size, then from the path, size and
     * modification time of every file under src/main/res, the manifest and this script. Files are
     * walked in sorted order, so the same tree gives the same text. The result is the text's hex
     * hashCode followed by its length; AAR modification times are not part of it.
     */
    static String fingerprint(List<Path> main, List<Path> all) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : all) sb.append(p).append(main.contains(p)).append(Files.size(p)).append('\n');
        for (String f : new String[]{"src/main/res", "src/main/AndroidManifest.xml", "build/AndroidPrep.java"}) {
            Path p = base.resolve(f);
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path q : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator)
                    sb.append(q).append(Files.size(q)).append(Files.getLastModifiedTime(q).toMillis()).append('\n');
            }
        }
        return Integer.toHexString(sb.toString().hashCode()) + sb.length();
    }

    // ---- AARs ----------------------------------------------------------------------------------------------------

    static void unpackAar(Path aar, Path classesDir, boolean main, List<Path> libRes, Map<String, Path> libRtxt,
                          Map<String, String> macros) throws IOException {
        // name is the AAR file name without .aar and keys everything written for it: res/<name>,
        // rtxt/<name>.txt and rtxt/<name>.pkg.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resDir = android.resolve("res/" + name);
        // The res copy starts empty each time, so files dropped from a newer AAR don't linger.
        deleteTree(resDir);
        String pkg = null;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ are unpacked for every AAR, main or test.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unpackJar(in.readAllBytes(), classesDir); }
                } else if (main && n.startsWith("res/")) {
                    Path d = resDir.resolve(n.substring(4));
                    Files.createDirectories(d.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, d, StandardCopyOption.REPLACE_EXISTING); }
                } else if (main && n.equals("R.txt")) {
                    Path d = android.resolve("rtxt/" + name + ".txt");
                    Files.createDirectories(d.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, d, StandardCopyOption.REPLACE_EXISTING); }
                    libRtxt.put(name, d);
                } else if (n.equals("AndroidManifest.xml")) {
                    try (InputStream in = z.getInputStream(e)) {
                        // The package is taken from the manifest text with a regex, not an XML
                        // parser; the first package="..." found wins.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
        }
        // The .pkg file is written only for an AAR that has both an R.txt and a package;
        // writeLibraryR skips any AAR without one.
        if (libRtxt.containsKey(name) && pkg != null) {
            Path pf = android.resolve("rtxt/" + name + ".pkg");
            Files.writeString(pf, pkg);
        }
        // Only an AAR whose res/ held files gets a directory here; that directory joins the aapt
        // -S list and adds its macros to the shared map.
        if (Files.isDirectory(resDir)) {
            libRes.add(resDir);
            collectMacros(resDir, macros);
        }
    }

    /**
     * Prefix map from android.support internal names to androidx names, scanned in insertion order
     * with the first match winning. A specific class must therefore come before a package prefix
     * that would also match it: android/support/v4/view/ViewPager$OnPageChangeListener becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener, while
     * android/support/v4/view/ViewCompat falls through to androidx/core/view/ViewCompat.
     */
    static final Map<String, String> SUPPORT = new LinkedHashMap<>();
    static {
        String[][] m = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/util/", "androidx/collection/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/app/", "androidx/appcompat/app/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
            {"android/support/v7/widget/OrientationHelper", "androidx/recyclerview/widget/OrientationHelper"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
        };
        for (String[] p : m) SUPPORT.put(p[0], p[1]);
    }

    /**
     * Writes every kept entry of the jar under dest, so a file present in several jars ends up as
     * whichever was unpacked last.
     */
    static void unpackJar(byte[] jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // META-INF is dropped except Kotlin module files and service registrations, which
                // the Kotlin compiler and ServiceLoader read from the class path; module-info is
                // dropped too.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
                if (n.equals("module-info.class") || n.endsWith("/module-info.class")) continue;
                byte[] b = zin.readAllBytes();
                // A raw byte search for android/support/ picks the classes to rewrite. Internal
                // names sit in the constant pool as plain bytes, so a class without that sequence
                // has nothing to remap and is written as is.
                if (n.endsWith(".class") && indexOf(b, "android/support/".getBytes(StandardCharsets.UTF_8)) >= 0) b = jetify(b);
                Path d = dest.resolve(n);
                Files.createDirectories(d.getParent());
                Files.write(d, b);
            }
        }
    }

    /**
     * Passes the class through ASM's ClassRemapper with the SUPPORT prefixes, so every type
     * reference, descriptor and signature goes through map.
     */
    static byte[] jetify(byte[] cls) {
        Remapper r = new Remapper() {
            @Override public String map(String internalName) {
                for (Map.Entry<String, String> e : SUPPORT.entrySet())
                    if (internalName.startsWith(e.getKey())) return e.getValue() + internalName.substring(e.getKey().length());
                return internalName;
            }
        };
        ClassReader cr = new ClassReader(cls);
        // Flags 0: stack sizes and frames are carried over and remapped rather than recomputed,
        // since only names change and no other classes need loading.
        ClassWriter cw = new ClassWriter(0);
        cr.accept(new ClassRemapper(cw, r), 0);
        return cw.toByteArray();
    }

    /**
     * Plain nested search that returns the first offset of p in a, or -1; a pattern longer than a
     * gives -1 because the outer loop never runs.
     */
    static int indexOf(byte[] a, byte[] p) {
        outer:
        for (int i = 0; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- library res for aapt v1 ---------------------------------------------------------------------------------

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        // Only files in values* directories are read. Each <macro name="x">text</macro> maps x to
        // its trimmed text, and a later definition of the same name replaces an earlier one,
        // across all libraries in AAR order.
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /**
     * Returns every .xml file below dir in sorted path order, so processing and the inline counter
     * repeat the same way between runs.
     */
    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    /**
     * Matches an <item> that declares an id, with type either before or after name; the name lands
     * in group 1 or group 2.
     */
    static final Pattern ID_DECL = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");

    /**
     * Rewrites one library's res in place into forms aapt v1 accepts, then writes
     * values/aapt1_ids.xml declaring every id the XML references but no values file declares. A
     * file is written back only when its text changed.
     */
    static void sanitizeRes(Path res, Map<String, String> macros) throws Exception {
        Set<String> usedIds = new TreeSet<>(), declaredIds = new HashSet<>();
        // A one-slot array, so extractInline can advance one counter for inline resources across
        // all files of this directory.
        int[] inline = {0};
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are removed, and each @macro/x becomes the collected value of x,
            // or @null when no library defined it.
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            if (s.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (values) {
                // In values files only, <id name="x"/> and its empty open-close form become <item
                // type="id" name="x"/>. A percentage dimen such as <dimen name="w">50%p</dimen>
                // becomes <item name="w" type="dimen" format="fraction">50%p</item>; a number
                // without % is left alone.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                s = fixStyleables(s);
                // Declared ids are collected after the <id> rewrite, so ids written in either form
                // count.
                Matcher d = ID_DECL.matcher(s);
                while (d.find()) declaredIds.add(d.group(1) != null ? d.group(1) : d.group(2));
            }
            // References are taken from every file before inline extraction, while the text still
            // holds the inline children.
            Matcher u = ID_REF.matcher(s);
            while (u.find()) usedIds.add(u.group(1));
            if (s.contains("aapt:attr")) s = extractInline(f, s, inline);
            if (!s.equals(o)) Files.writeString(f, s);
        }
        // What remains are ids used but declared in no values file, kept sorted by the TreeSet.
        // For example, a layout with @+id/title and no matching item declaration gets one line for
        // title.
        usedIds.removeAll(declaredIds);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : usedIds) ids.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Path vals = res.resolve("values");
        Files.createDirectories(vals);
        // Written even when no id is missing, which gives an empty resources block.
        Files.writeString(vals.resolve("aapt1_ids.xml"), ids.append("</resources>\n"));
    }

    /**
     * Matches each declare-styleable element with its body across lines; the non-greedy match
     * keeps neighbouring blocks separate.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * Matches an <attr> with a name, either self-closing or with a body up to the next </attr>.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL);

    /**
     * Within each declare-styleable, keeps only the first <attr> of a given name and cuts any
     * android: attribute down to a bare reference, dropping its format and values. A block with
     * <attr name="a" format="color"/> twice and <attr name="android:text" format="string"/> comes
     * out with one a and <attr name="android:text"/>. Text outside the blocks passes through
     * unchanged.
     */
    static String fixStyleables(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Matcher a = ATTR.matcher(block);
            StringBuilder nb = new StringBuilder();
            Set<String> seen = new HashSet<>();
            while (a.find()) {
                String name = a.group(1);
                String rep;
                if (!seen.add(name)) rep = "";
                else if (name.startsWith("android:")) rep = "<attr name=\"" + name + "\"/>";
                else rep = a.group();
                a.appendReplacement(nb, Matcher.quoteReplacement(rep));
            }
            a.appendTail(nb);
            m.appendReplacement(sb, Matcher.quoteReplacement(nb.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Namespace of the aapt:attr element that wraps an inline child resource.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    static String extractInline(Path f, String text, int[] counter) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        // res is the directory above the file's type directory, for example res for
        // res/drawable/ic.xml.
        Path res = f.getParent().getParent();
        String stem = f.getFileName().toString().replace(".xml", "");
        while (true) {
            NodeList nl = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            if (nl.getLength() == 0) break;
            Element attr = null;
            // Picks the last aapt:attr in document order that contains no other aapt:attr, so
            // inner ones become references before their enclosing one is copied out.
            for (int i = nl.getLength() - 1; i >= 0 && attr == null; i--) {
                Element c = (Element) nl.item(i);
                if (c.getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) attr = c;
            }
            Element child = null;
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) { child = (Element) n; break; }
            Element parent = (Element) attr.getParentNode();
            String attrName = attr.getAttribute("name");
            parent.removeChild(attr);
            // An aapt:attr with no element child is simply removed, and no file is written.
            if (child == null) continue;
            String tag = child.getLocalName() == null ? child.getTagName() : child.getLocalName();
            // Animator tags go to animator/, pathInterpolator to interpolator/, and anything else
            // to drawable/.
            String type = Set.of("objectAnimator", "set", "animator", "propertyValuesHolder").contains(tag) ? "animator"
                    : tag.equals("pathInterpolator") ? "interpolator" : "drawable";
            String name = stem + "__aapt_inline_" + (counter[0]++);
            Document nd = dbf.newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(child, true);
            // The copy is now a root element, so it needs the android namespace declared again.
            copy.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
            nd.appendChild(copy);
            Path out = res.resolve(type + "/" + name + ".xml");
            Files.createDirectories(out.getParent());
            Files.writeString(out, serialize(nd));
            int colon = attrName.indexOf(':');
            // android: names are set in the android namespace so the parent keeps a real android
            // attribute; any other name is set as a plain attribute.
            if (colon > 0 && attrName.startsWith("android:")) parent.setAttributeNS("http://schemas.android.com/apk/res/android", attrName, "@" + type + "/" + name);
            else parent.setAttribute(attrName, "@" + type + "/" + name);
        }
        return serialize(doc);
    }

    static String serialize(Document d) throws Exception {
        // An identity Transformer writes the whole document out as a string.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    // ---- platform resources newer than framework-res.apk ---------------------------------------------------------

    static Path frameworkExt(String androidAll) throws Exception {
        // The apk is built once and reused on later runs, even when the stamp changed.
        Path dir = android.resolve("framework-ext");
        Path apk = dir.resolve("framework-ext.apk");
        if (Files.exists(apk)) return apk;
        Set<String> have = new HashSet<>();
        // Collects the type/name of each resource framework-res.apk already has, from the spec
        // lines of aapt's dump; the dump's exit code is not checked.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)").matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK), false));
        while (m.find()) have.add(m.group(1));
        StringBuilder pub = new StringBuilder(), vals = new StringBuilder();
        // android.R is loaded from android-all.jar with no parent loader, so nothing on the
        // running class path can stand in for it; forName with false leaves the class
        // uninitialized.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : new String[]{"attr", "color", "dimen", "string", "id", "integer", "bool", "drawable", "array", "fraction"}) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                Map<Integer, Integer> byType = new HashMap<>();
                Map<String, Integer> ids = new TreeMap<>();
                for (java.lang.reflect.Field fl : c.getFields()) {
                    if (fl.getType() != int.class) continue;
                    int v = fl.getInt(null);
                    ids.put(fl.getName(), v);
                    // Android resource ids have the form 0xPPTTEEEE, so bits 16-23 are the type
                    // byte; this counts how many fields carry each value.
                    byType.merge((v >> 16) & 0xff, 1, Integer::sum);
                }
                // The type byte shared by most fields of this R class is taken as the type's own.
                // Fields with a different byte are skipped below, as are names framework-res.apk
                // already has; a class with no int fields gives 0.
                int major = byType.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (Map.Entry<String, Integer> e : ids.entrySet()) {
                    int v = e.getValue();
                    if (((v >> 16) & 0xff) != major || have.contains(type + "/" + e.getKey())) continue;
                    // public.xml pins each missing resource to the exact id from android.R, so
                    // references to it resolve to the same numbers.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, e.getKey(), v));
                    String n = e.getKey();
                    // Each resource also needs a value before aapt accepts it; these are
                    // placeholders of the right type, and a string's text is its own name.
                    switch (type) {
                        case "attr": vals.append("<attr name=\"").append(n).append("\"/>\n"); break;
                        case "color": vals.append("<color name=\"").append(n).append("\">#ff808080</color>\n"); break;
                        case "dimen": vals.append("<dimen name=\"").append(n).append("\">0dp</dimen>\n"); break;
                        case "string": vals.append("<string name=\"").append(n).append("\">").append(n).append("</string>\n"); break;
                        case "id": vals.append("<item type=\"id\" name=\"").append(n).append("\"/>\n"); break;
                        case "integer": vals.append("<integer name=\"").append(n).append("\">0</integer>\n"); break;
                        case "bool": vals.append("<bool name=\"").append(n).append("\">false</bool>\n"); break;
                        case "drawable": vals.append("<drawable name=\"").append(n).append("\">#00000000</drawable>\n"); break;
                        case "array": vals.append("<array name=\"").append(n).append("\"></array>\n"); break;
                        case "fraction": vals.append("<item type=\"fraction\" name=\"").append(n).append("\">0%</item>\n"); break;
                    }
                }
            }
        }
        Path v = dir.resolve("res/values");
        Files.createDirectories(v);
        Files.writeString(v.resolve("public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(v.resolve("values.xml"), "<resources>\n" + vals + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-F", apk.toString()), true);
        return apk;
    }

    // ---- aapt ----------------------------------------------------------------------------------------------------

    static void runAapt(List<Path> libRes, Path ext) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        // The R source tree is rebuilt from nothing, so R classes of packages no longer involved
        // don't remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // One aapt call writes R.java for the app and, through --extra-packages, for each listed
        // package. It also writes the symbol file android/R.txt that writeLibraryR reads, and
        // resources.ap_. --auto-add-overlay lets the library -S directories add resources the
        // app's own res doesn't have.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", ext.toString(),
                "-J", rDir.toString(), "--output-text-symbols", android.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--extra-packages", EXTRA_PACKAGES));
        // The app's res and assets are optional; each library res directory follows as one more
        // -S, in AAR order.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        run(cmd, true);
        // the app's own com/torlador/kuaima/Manifest.java holds the same permission constant
        Files.deleteIfExists(rDir.resolve(APP_PACKAGE.replace('.', '/') + "/Manifest.java"));
    }

    static void writeLibraryR(Map<String, Path> libRtxt) throws IOException {
        // R.txt lines read "int id name 0x..." or "int[] styleable name { ... }"; finalIds keeps
        // the value and finalLines the Java type, both keyed by type/name.
        Map<String, String> finalIds = new HashMap<>();
        Map<String, String> finalLines = new HashMap<>();
        for (String l : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) { finalIds.put(p[1] + "/" + p[2], p[3]); finalLines.put(p[1] + "/" + p[2], p[0]); }
        }
        // Holds the packages that already have an R from aapt, plus each library package once
        // written, so two AARs with one package give one R, from whichever comes first.
        Set<String> done = new HashSet<>(Set.of(APP_PACKAGE));
        done.addAll(Arrays.asList(EXTRA_PACKAGES.split(":")));
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
            Path pf = android.resolve("rtxt/" + e.getKey() + ".pkg");
            if (!Files.exists(pf)) continue;
            String pkg = Files.readString(pf).trim();
            if (!done.add(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            // Only entries still present in the app's R.txt are written, each with the app's final
            // value, so library code and resources.ap_ agree on every id; entries aapt didn't keep
            // are dropped.
            for (String l : Files.readAllLines(e.getValue())) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String key = p[1] + "/" + p[2], v = finalIds.get(key);
                if (v == null) continue;
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(finalLines.get(key)).append(' ').append(p[2]).append(" = ").append(v).append(";\n");
            }
            // Inner classes come out sorted by type name through the TreeMap.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path out = target.resolve("generated-sources/r/" + pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
    }

    /**
     * Runs cmd with stderr merged into stdout and reads all output before waiting, so a full pipe
     * can't stall the child. With check false, the output is returned whatever the exit code. With
     * check true, lines holding the filtered texts are hidden, the rest are printed, and a nonzero
     * exit throws with the first three words of the command.
     */
    static String run(List<String> cmd, boolean check) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (check) {
            String shown = Arrays.stream(out.split("\n"))
                    .filter(l -> !l.contains("ResourceType") && !l.contains("Package not found for resource #01") && !l.isBlank())
                    .collect(Collectors.joining("\n"));
            if (!shown.isEmpty()) System.out.println(shown);
            if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd.subList(0, 3)));
        }
        return out;
    }

    /**
     * Deletes the deepest paths first by walking in reverse sorted order, so each directory is
     * already empty when its turn comes; a missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}

/*
 * Extracts each AAR under target/aar-files, rewrites library resources so aapt v1 accepts them,
 * runs aapt once, and writes Robolectric's test config. main walks the AARs in sorted order and
 * grows one aapt command as it goes: a library's -S is appended only after its res/ has been
 * extracted and passed through fixForAapt1. fixForAapt1 reads framework attr names through
 * frameworkAttrs, which runs aapt dump on the first call and caches the set in a static field for
 * the rest of the run. unjar and deleteTree are the file helpers.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin in generate-sources (java build/AndroidRes.java BASEDIR), after
 * maven-dependency-plugin copied every AAR to target/aar-files/:
 * <ol>
 *   <li>each AAR's classes.jar and libs/*.jar are unpacked into target/classes (so kotlinc, javac and
 *       surefire all see them: Maven itself puts no AAR on a class path);
 *   <li>each AAR's res/ goes to target/aars/NAME/res, rewritten where aapt v1 cannot read aapt2-era
 *       syntax (&lt;id&gt;, &lt;macro&gt;, android: attrs given a format in a declare-styleable);
 *   <li>aapt (v1) makes R.java for the app and, with --extra-packages, for every library with
 *       resources, plus target/app-res.apk;
 *   <li>target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
 * </ol>
 */
public class AndroidRes {
    /**
     * The framework apk is overridable with -Dframework. It is handed to aapt as -I and also
     * dumped for its attr names, so it should match FRAMEWORK_API.
     */
    static final String FRAMEWORK =
            System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");

    public static void main(String[] args) throws Exception {
        // Made absolute and normalized because these paths are written into the properties file,
        // which Robolectric reads from another working directory.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path t = base.resolve("target");
        Path aars = t.resolve("aars");
        Path classes = t.resolve("classes");
        Path gen = t.resolve("generated-sources/r");
        // Both trees are wiped so that resources or R classes of an AAR dropped since the last run
        // do not linger. target/classes is not wiped, so classes unpacked from a dropped AAR stay.
        deleteTree(aars);
        deleteTree(gen);
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        // -f overwrites outputs and -m puts R.java under package directories. Among several -S
        // directories, aapt lets the leftmost match win, so the app's own res comes first and
        // overrides the libraries. --auto-add-overlay lets later directories add resources that
        // the first lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // A sorted set makes --extra-packages deterministic and merges libraries that declare the
        // same package.
        TreeSet<String> pkgs = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(t.resolve("aar-files"))) {
            // Sorting fixes the order of the -S arguments and of class overwrites in
            // target/classes across runs.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            // Strips only a trailing .aar, e.g. core-1.9.0.aar becomes target/aars/core-1.9.0.
            Path d = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : java.util.Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Every jar is unpacked with REPLACE_EXISTING, so a class present in two AARs
                    // ends up as the copy from the later one in sorted order.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/")) {
                        hasRes = true;
                        // The entry name keeps its res/ prefix, so files land under d/res, the
                        // path handed to fixForAapt1 and -S.
                        Path out = d.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, REPLACE_EXISTING); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        try (InputStream in = z.getInputStream(e)) {
                            // The first package="..." in the manifest text is taken. With no
                            // match, pkg stays null: the library's resources are still merged, but
                            // it gets no R class of its own.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), UTF_8));
                            if (m.find()) pkg = m.group(1);
                        }
                    }
                }
            }
            // An AAR without res/ entries adds neither -S nor a package, even when its manifest
            // names one.
            if (hasRes) {
                fixForAapt1(d.resolve("res"));
                cmd.add("-S");
                cmd.add(d.resolve("res").toString());
                if (pkg != null) pkgs.add(pkg);
            }
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", t.resolve("app-res.apk").toString()));
        // Joined with ':', e.g. {a.b, c.d} gives "a.b:c.d".
        if (!pkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
        // inheritIO shows aapt's messages in the build log. On a non-zero exit the JVM exits with
        // the same code, so no properties file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }

        Path cfg = t.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // android_custom_package is empty when the app manifest has no package attribute (see
        // appPackage).
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + t.resolve("app-res.apk") + "\n"
                + "android_custom_package=" + appPackage(base) + "\n");
        System.out.println("AndroidRes: " + files.size() + " AARs, R classes for app + " + pkgs.size() + " libraries");
    }

    /**
     * Returns the first package attribute of the app manifest, or "" when there is none.
     */
    static String appPackage(Path base) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        return m.find() ? m.group(1) : "";
    }

    /**
     * Matches only a self-closing <id> whose single attribute is name.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * DOTALL lets a macro body span lines. The lazy body ends each macro at its first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Matches a dimen holding only a number with % or %p, such as 50%p, and captures the name and
     * the value.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%p?)</dimen>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    /** Resource folders for API levels above the framework-res.apk given to aapt (Debian's is API 29). */
    static final Pattern NEWER_API_DIR = Pattern.compile(".*-v(\\d+)$");
    /**
     * Overridable with -DframeworkApi. A directory ending in -vN is deleted when N is greater than
     * this value, e.g. values-v31 goes and values-v29 stays at the default.
     */
    static final int FRAMEWORK_API = Integer.getInteger("frameworkApi", 29);

    /**
     * Null until the first frameworkAttrs call, then shared by every library in this run.
     */
    static java.util.Set<String> frameworkAttrs;

    /** Names of the android: attrs that the framework-res.apk given to aapt defines. */
    static java.util.Set<String> frameworkAttrs() throws IOException, InterruptedException {
        if (frameworkAttrs == null) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            // The whole output is read before waitFor, so aapt cannot block on a full pipe. The
            // exit code is not checked: output without spec lines leaves the set empty, and then
            // every android: attr met is renamed.
            String out = new String(p.getInputStream().readAllBytes(), UTF_8);
            p.waitFor();
            frameworkAttrs = new java.util.HashSet<>();
            Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)").matcher(out);
            while (m.find()) frameworkAttrs.add(m.group(1));
        }
        return frameworkAttrs;
    }

    static final Pattern ANDROID_ATTR_NAME = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");

    /** Rewrites aapt2-only syntax of one library's res/ so that aapt v1 takes it. */
    static void fixForAapt1(Path res) throws IOException, InterruptedException {
        // Runs before any file is read, so XML in deleted API directories is neither rewritten nor
        // passed to aapt.
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.collect(Collectors.toList())) {
                Matcher m = NEWER_API_DIR.matcher(dir.getFileName().toString());
                if (m.matches() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) deleteTree(dir);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros from all values* files are collected before any file is rewritten, so a reference
        // in any file of this library can use a macro defined in any of them. text holds each file
        // with its macro definitions already removed.
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new HashMap<>();
        for (Path x : xmls) {
            String s = Files.readString(x, UTF_8);
            if (x.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                s = MACRO.matcher(s).replaceAll("");
            }
            text.put(x, s);
        }
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String s = e.getValue();
            String orig = s;
            // E.g. <id name="x"/> becomes <item type="id" name="x"/>.
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt2 takes a fraction in <dimen>; aapt v1 only as a typed <item>
            s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Up to five rounds resolve macros whose value is itself a macro reference, e.g.
            // @macro/a gives @macro/b in round one and b's value in round two. An unknown name is
            // left as written, and a chain longer than five keeps its @macro/ text.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = MACRO_REF.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    // quoteReplacement keeps $ and \ in a macro value literal.
                    m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
                }
                m.appendTail(sb);
                s = sb.toString();
            }
            // <attr name="android:x" format="..."/> inside a declare-styleable: aapt v1 takes it as a redefinition
            Matcher am = ATTR_TAG.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (am.find()) {
                String tag = am.group();
                Matcher an = ANDROID_ATTR_NAME.matcher(tag);
                if (an.find()) {
                    // ATTR_TAG matches every <attr> start tag in the file, so format is removed
                    // from any android: attr, inside a declare-styleable or not.
                    tag = FORMAT.matcher(tag).replaceAll("");
                    if (!frameworkAttrs().contains(an.group(1))) {
                        // an attr newer than the framework (android:lStar, API 31): a local attr named
                        // android_X keeps the styleable field Styleable_android_X that library code reads
                        tag = tag.replace("name=\"android:" + an.group(1) + "\"", "name=\"android_" + an.group(1)
                                + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"");
                    }
                }
                // Tags without an android: name are written back unchanged.
                am.appendReplacement(sb, Matcher.quoteReplacement(tag));
            }
            am.appendTail(sb);
            s = sb.toString();
            // aapt2 lets a layout use @id/x before x is declared with @+id/x; aapt v1 does not
            if (!e.getKey().getParent().getFileName().toString().startsWith("values")) {
                // Applied to layouts, menus, drawables and the other non-values files; each @id/
                // use becomes a declaration.
                s = ID_REF.matcher(s).replaceAll("\"@+id/");
            }
            // Whenever this library defines any macro, every XML file is rewritten, changed or
            // not.
            if (!s.equals(orig) || macros.size() > 0) Files.writeString(e.getKey(), s, UTF_8);
        }
    }

    /**
     * The ZipInputStream is left open; the caller's try block closes the underlying entry stream.
     */
    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests are skipped so they do not overwrite one another. Any
            // module-info.class, versioned ones included, is skipped so target/classes does not
            // become a named module.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path out = dest.resolve(n).normalize();
            // Entry names that climb out of dest with .. normalize to a path outside it and are
            // skipped.
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            // Copies only the current entry's bytes.
            Files.copy(z, out, REPLACE_EXISTING);
        }
    }

    /**
     * A missing path is a no-op. Reverse order deletes children before their parent directories,
     * which Files.delete needs to empty them first.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}

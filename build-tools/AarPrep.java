/*
 * Builds class folders, R sources and a resource apk from AAR files and the app's own res, then
 * writes the config Robolectric reads. Arguments arrive as key=value pairs in the shared map a. A
 * SHA-256 fingerprint of those arguments and of every input file decides whether anything runs at
 * all. The static log, frameworkAttrs and placeholderAttrs are shared state, so main's order
 * matters. Framework attribute names must be loaded and the log opened before copyRes calls clean,
 * and every AAR must be cleaned before the placeholder attrs file is written. The fingerprint is
 * stored only after aapt succeeds.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The project's Android build step (run by the pom in generate-sources, needs only the JDK, Debian's aapt and
 * android-framework-res):
 * unzips each AAR's classes.jar and libs/*.jar onto the class paths, cleans the AAR resources so that aapt v1
 * takes them, runs aapt once for the app and every AAR package (final-id R.java and the resources apk) and
 * writes Robolectric's test_config.properties.
 */
public class AarPrep {
    /**
     * Parsed arguments, key to value. Every key main and fingerprint read with get must be given,
     * including self, res and src. The keys assets, extraPackages, extraSrc, minSdk, targetSdk,
     * maxResApi and onlyReferencedR are optional.
     */
    static Map<String, String> a = new HashMap<>();
    /**
     * Opened by main before any resource is cleaned, because copyRes and clean write skip, drop
     * and placeholder notes here; closed in main's finally.
     */
    static PrintWriter log;
    /**
     * Attribute names the framework declares under android:attr/. loadFrameworkAttrs fills it, and
     * clean checks it to keep or rewrite each android: attribute.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Names of the form android_<name> that clean invents for styleable attributes the framework
     * lacks; being sorted, the generated attrs.xml lists them in a stable order.
     */
    static Set<String> placeholderAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) {
            // Splits at the first '=', so a value may itself contain '='. An argument without '='
            // makes substring throw, and a repeated key keeps its last value.
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        Path aapt = findAapt(a.get("aapt"));
        Path fw = Paths.get(a.get("frameworkRes"));
        if (aapt == null || !Files.exists(fw)) {
            throw new IllegalStateException("aapt or " + fw + " is missing: apt-get install -y aapt android-framework-res");
        }
        Path work = Paths.get(a.get("work"));
        Files.createDirectories(work);
        Path stamp = work.resolve("fingerprint.txt");
        String fp = fingerprint();
        Path apk = Paths.get(a.get("apk"));
        // Work is skipped only when the stored fingerprint matches and both the apk and the
        // classes folder still exist, so deleting either output forces a rerun.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fp) && Files.exists(apk)
                && Files.exists(Paths.get(a.get("classesDir")))) {
            System.out.println("AarPrep: up to date");
            return;
        }
        log = new PrintWriter(Files.newBufferedWriter(work.resolve("sanitize.log")));
        try {
        // Must run before copyRes, since clean decides per attribute name from frameworkAttrs.
        loadFrameworkAttrs(aapt, fw, work);
        Path classes = Paths.get(a.get("classesDir"));
        Path testClasses = Paths.get(a.get("testClassesDir"));
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Path resRoot = work.resolve("res");
        // The resource copies are rebuilt from scratch, so folders of AARs removed since the last
        // run never reach aapt.
        deleteTree(resRoot);
        Files.createDirectories(resRoot);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Set<String> referencedR = new TreeSet<>();
        Set<String> mainNames = new HashSet<>();
        // Main AARs feed classesDir, the -S folders, the package list and the bytecode R
        // references. list sorts them, so the -S order is stable from run to run.
        for (Path aar : list(Paths.get(a.get("aarsMain")))) {
            mainNames.add(aar.getFileName().toString());
            String pkg = unpackAar(aar, classes, referencedR);
            // The folder name is the file name minus .aar, e.g. foo-1.0.aar gives res/foo-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dst = resRoot.resolve(name);
            // Only an AAR with at least one kept res file gets a -S folder.
            if (copyRes(aar, dst)) resDirs.add(dst);
            if (pkg != null) packages.add(pkg);
        }
        for (Path aar : list(Paths.get(a.get("aarsTest")))) {
            // Test-only AARs go to testClassesDir, add no resources and have their R references
            // discarded. An AAR found in both folders is taken from main only.
            if (!mainNames.contains(aar.getFileName().toString())) unpackAar(aar, testClasses, new HashSet<>());
        }
        // Must follow the main loop, because clean adds to placeholderAttrs. The broad format list
        // lets any kind of value be given to these attributes.
        if (!placeholderAttrs.isEmpty()) {
            Path compat = resRoot.resolve("_aarprep_compat/values");
            Files.createDirectories(compat);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String n : placeholderAttrs) sb.append("  <attr name=\"").append(n).append("\" format=\"reference|color|dimension|float|integer|boolean|string|enum|flags\"/>\n");
            Files.writeString(compat.resolve("attrs.xml"), sb.append("</resources>\n"));
            resDirs.add(resRoot.resolve("_aarprep_compat"));
        }
        // R classes: the app's extra packages, and the AAR packages that bytecode or the sources name
        Set<String> wanted = new TreeSet<>();
        // Colon-separated, with blank entries skipped, e.g. "a.b::c.d" adds a.b and c.d.
        for (String p : a.getOrDefault("extraPackages", "").split(":")) if (!p.isBlank()) wanted.add(p);
        scanSourcesForR(Paths.get(a.get("src")), referencedR);
        for (String extra : a.getOrDefault("extraSrc", "").split(File.pathSeparator))
            if (!extra.isBlank()) scanSourcesForR(Paths.get(extra), referencedR);
        // Any value but "false" keeps only the AAR packages whose R some bytecode or source names;
        // "false" keeps every AAR package.
        boolean onlyReferenced = !"false".equals(a.get("onlyReferencedR"));
        for (String p : packages) if (!onlyReferenced || referencedR.contains(p)) wanted.add(p);
        String appPkg = manifestPackage(Paths.get(a.get("manifest")));
        // The app's own package is dropped here, since aapt already makes its R from the -M
        // manifest.
        wanted.remove(appPkg);
        Path gen = Paths.get(a.get("genDir"));
        // Emptied so that R.java files of packages no longer wanted disappear.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // -m writes R.java under package folders in -J, -F writes the resource apk and -I links
        // against the framework resources. --auto-add-overlay lets later -S folders add resources
        // the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(aapt.toString(), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", a.get("manifest"), "-I", fw.toString(), "-J", gen.toString(), "-F", apk.toString()));
        if (a.containsKey("minSdk")) cmd.addAll(List.of("--min-sdk-version", a.get("minSdk")));
        if (a.containsKey("targetSdk")) cmd.addAll(List.of("--target-sdk-version", a.get("targetSdk")));
        Path appRes = Paths.get(a.get("res"));
        // The app's res is passed before every AAR folder and the compat folder.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        Path assets = Paths.get(a.getOrDefault("assets", "none"));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // One --extra-packages list makes aapt write an R.java for each package, all with the same
        // ids.
        if (!wanted.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", wanted)));
        // Saved with shell line continuations, so the exact run can be repeated by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall aapt; stderr is
        // merged in.
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        Files.writeString(work.resolve("aapt-output.txt"), out);
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (" + rc + "), see " + work.resolve("aapt-output.txt"));
        }
        // Robolectric's configuration
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths keep the properties valid whatever directory the tests run from.
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
        // Written last, so any failure above keeps the old stamp and the next run starts over.
        Files.writeString(stamp, fp);
        System.out.println("AarPrep: " + resDirs.size() + " resource folders, R for " + appPkg + " and " + wanted.size() + " packages");
        } finally {
            log.close();
        }
    }

    static Path findAapt(String name) {
        Path p = Paths.get(name);
        // An absolute name is used only if it is executable. Otherwise the first executable match
        // along PATH wins, and null means none was found.
        if (p.isAbsolute()) return Files.isExecutable(p) ? p : null;
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            Path c = Paths.get(dir, name);
            if (Files.isExecutable(c)) return c;
        }
        return null;
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder counts as holding no AARs.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted, so each run and each fingerprint see the AARs in the same order.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String fingerprint() throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The TreeMap sorts the arguments, so their command-line order does not change the hash.
        md.update(new TreeMap<>(a).toString().getBytes(StandardCharsets.UTF_8));
        List<Path> inputs = new ArrayList<>();
        // The file named by self is hashed as well.
        inputs.add(Paths.get(a.get("self")));
        inputs.add(Paths.get(a.get("manifest")));
        inputs.addAll(list(Paths.get(a.get("aarsMain"))));
        inputs.addAll(list(Paths.get(a.get("aarsTest"))));
        List<String> dirs = new ArrayList<>();
        // A missing res, assets or src key becomes "none", which is skipped unless a folder of
        // that name exists.
        for (String k : new String[]{"res", "assets", "src"}) dirs.add(a.getOrDefault(k, "none"));
        for (String x : a.getOrDefault("extraSrc", "").split(File.pathSeparator)) if (!x.isBlank()) dirs.add(x);
        for (String dir : dirs) {
            Path d = Paths.get(dir);
            if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) {
                s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
            }
        }
        for (Path p : inputs) {
            // Paths that vanished between listing and hashing are skipped.
            if (!Files.exists(p)) continue;
            md.update(p.toString().getBytes(StandardCharsets.UTF_8));
            // .java files are hashed by path, modification time and size rather than content,
            // which keeps large source trees cheap to check. Every other file is hashed by its
            // full bytes.
            if (p.toString().endsWith(".java")) {
                md.update(Long.toString(Files.getLastModifiedTime(p).toMillis()).getBytes());
                md.update(Long.toString(Files.size(p)).getBytes());
            } else {
                md.update(Files.readAllBytes(p));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void loadFrameworkAttrs(Path aapt, Path fw, Path work) throws Exception {
        Path cache = work.resolve("framework-attrs.txt");
        // framework-attrs.txt in the work folder is a cache. Once it exists, aapt dump is not run
        // again; deleting the work folder rebuilds it.
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(aapt.toString(), "dump", "resources", fw.toString()).redirectErrorStream(true).start();
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            // Matches dump lines that declare an attr spec in the android package and keeps the
            // name after android:attr/.
            Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)");
            TreeSet<String> names = new TreeSet<>();
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = pat.matcher(line);
                if (m.find()) names.add(m.group(1));
            }
            // Waits only after reading every line, so the dump output cannot block. The exit code
            // is not checked.
            p.waitFor();
            Files.write(cache, names);
        }
        frameworkAttrs.addAll(Files.readAllLines(cache));
    }

    /** Unzips classes.jar and libs/*.jar into dst; returns the AAR's package and notes the R classes its bytecode uses. */
    static String unpackAar(Path aar, Path dst, Set<String> referencedR) throws IOException {
        // Stays null if the AAR has no AndroidManifest.xml or that file has no package attribute.
        // The first package="..." found in the text wins.
        String pkg = null;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (mm.find()) pkg = mm.group(1);
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(z.getInputStream(e), dst, referencedR);
                }
            }
        }
        return pkg;
    }

    /**
     * Finds internal names of R inner classes in class-file bytes, e.g. androidx/core/R$id gives
     * group androidx/core, which is stored as androidx.core.
     */
    static final Pattern R_REF = Pattern.compile("([a-zA-Z_][\\w/]*)/R\\$[a-z]+");

    static void unzipJar(InputStream in, Path dst, Set<String> referencedR) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Folders are created on demand, and META-INF entries such as jar manifests and
            // signatures stay out of the class folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dst.resolve(e.getName()).normalize();
            // An entry whose normalized path falls outside dst, e.g. ../x.class, is skipped.
            if (!out.startsWith(dst)) continue;
            Files.createDirectories(out.getParent());
            byte[] data = zin.readAllBytes();
            Files.write(out, data);
            if (e.getName().endsWith(".class")) {
                // ISO-8859-1 maps each byte to one char, so the ASCII class names in the constant
                // pool can be matched as text.
                Matcher m = R_REF.matcher(new String(data, StandardCharsets.ISO_8859_1));
                while (m.find()) referencedR.add(m.group(1).replace('/', '.'));
            }
        }
    }

    static void scanSourcesForR(Path src, Set<String> referencedR) throws IOException {
        if (!Files.isDirectory(src)) return;
        // Needs a lower-case dotted name of two or more parts before .R, e.g. com.foo.R.string
        // gives com.foo. An import of such an R class matches too.
        Pattern p = Pattern.compile("\\b((?:[a-z_][\\w]*\\.)+[a-z_][\\w]*)\\.R\\b");
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".java")).collect(Collectors.toList())) {
                Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) referencedR.add(m.group(1));
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** Copies the AAR's res/ to dst, cleaned for aapt v1. */
    static boolean copyRes(Path aar, Path dst) throws IOException {
        int maxApi = Integer.parseInt(a.getOrDefault("maxResApi", "29"));
        boolean any = false;
        Map<String, String> macros = new HashMap<>();
        // Files are held in memory first, because the macros from every values file must be known
        // before any XML is cleaned, whatever the zip order. LinkedHashMap keeps the zip order.
        Map<Path, String> texts = new LinkedHashMap<>();
        Map<Path, byte[]> binaries = new LinkedHashMap<>();
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (!n.startsWith("res/") || e.isDirectory()) continue;
                String[] parts = n.split("/");
                // Only files exactly one folder deep under res/ are used, e.g. res/layout/a.xml.
                if (parts.length != 3) continue;
                Matcher v = Pattern.compile("-v(\\d+)(?:-|$)").matcher(parts[1]);
                // e.g. values-v31 and values-night-v31 give 31 and are skipped with the default
                // maxResApi of 29, while drawable-v21 is kept.
                if (v.find() && Integer.parseInt(v.group(1)) > maxApi) {
                    log.println("skip " + aar.getFileName() + " " + n);
                    continue;
                }
                Path out = dst.resolve(parts[1]).resolve(parts[2]);
                byte[] data = z.getInputStream(e).readAllBytes();
                if (n.endsWith(".xml")) {
                    String t = new String(data, StandardCharsets.UTF_8);
                    if (parts[1].startsWith("values")) {
                        // Macros are collected only from values folders; a later definition of the
                        // same name replaces an earlier one.
                        Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(t);
                        while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                    }
                    texts.put(out, t);
                } else {
                    binaries.put(out, data);
                }
                any = true;
            }
        }
        for (Map.Entry<Path, byte[]> e : binaries.entrySet()) {
            Files.createDirectories(e.getKey().getParent());
            Files.write(e.getKey(), e.getValue());
        }
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            // True for values and any qualified form of it, such as values-night.
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            String t = clean(e.getValue(), values, macros, aar.getFileName() + "/" + e.getKey().getParent().getFileName() + "/" + e.getKey().getFileName());
            Files.createDirectories(e.getKey().getParent());
            Files.writeString(e.getKey(), t);
        }
        // Skipped files do not count, so an AAR whose res files were all skipped returns false.
        return any;
    }

    static String clean(String t, boolean values, Map<String, String> macros, String where) {
        // Macro definitions are removed first. Each @macro/name is then replaced by its trimmed
        // text, e.g. a macro m holding @string/x turns @macro/m into @string/x, and unknown names
        // stay as written.
        t = t.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        Matcher mr = Pattern.compile("@macro/([\\w.]+)").matcher(t);
        StringBuilder bm = new StringBuilder();
        while (mr.find()) mr.appendReplacement(bm, Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
        mr.appendTail(bm);
        t = bm.toString();
        if (values) {
            // Both spellings of an id become the item form, e.g. <id name="x"/> gives <item
            // type="id" name="x"/>.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A percent dimen becomes a fraction item, e.g. <dimen name="w">50%</dimen> gives an
            // item of type dimen, format fraction, with value 50%.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // declare-styleable children
            Matcher ds = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(t);
            StringBuilder sb = new StringBuilder();
            while (ds.find()) {
                String block = ds.group();
                // Inside each styleable, an android: attr the framework knows is cut down to a
                // bare reference, dropping any format or body. An unknown one is renamed
                // android_<name> and queued for the compat attrs.xml.
                Matcher at = Pattern.compile("(?s)<attr([^>]*?)name=\"android:(\\w+)\"([^>]*?)(/>|>(.*?)</attr>)").matcher(block);
                StringBuilder b2 = new StringBuilder();
                while (at.find()) {
                    String n = at.group(2);
                    String rep;
                    if (frameworkAttrs.contains(n)) {
                        rep = "<attr name=\"android:" + n + "\"/>";
                    } else {
                        placeholderAttrs.add("android_" + n);
                        log.println("placeholder android_" + n + " in " + where);
                        rep = "<attr name=\"android_" + n + "\"/>";
                    }
                    at.appendReplacement(b2, Matcher.quoteReplacement(rep));
                }
                at.appendTail(b2);
                ds.appendReplacement(sb, Matcher.quoteReplacement(b2.toString()));
            }
            ds.appendTail(sb);
            t = sb.toString();
            // style items naming unknown framework attrs
            Matcher it = Pattern.compile("(?s)<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)").matcher(t);
            StringBuilder b3 = new StringBuilder();
            while (it.find()) {
                if (frameworkAttrs.contains(it.group(1))) it.appendReplacement(b3, Matcher.quoteReplacement(it.group()));
                else {
                    log.println("drop item android:" + it.group(1) + " in " + where);
                    it.appendReplacement(b3, "");
                }
            }
            it.appendTail(b3);
            t = b3.toString();
        } else {
            // Outside values, @id references become @+id, so aapt creates ids that no values file
            // declares.
            t = t.replaceAll("\"@id/", "\"@+id/");
            // Any android: attribute the framework lacks is deleted along with its leading
            // whitespace; known ones stay as they were.
            Matcher at = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(t);
            StringBuilder b = new StringBuilder();
            while (at.find()) {
                if (frameworkAttrs.contains(at.group(1))) at.appendReplacement(b, Matcher.quoteReplacement(at.group()));
                else {
                    log.println("drop android:" + at.group(1) + " in " + where);
                    at.appendReplacement(b, "");
                }
            }
            at.appendTail(b);
            t = b.toString();
        }
        return t;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse sorted order puts every child ahead of its parent, e.g. res/a/b before
            // res/a, so each folder is already empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}

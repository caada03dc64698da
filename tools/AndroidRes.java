// Build step for an Android app built by Maven and tested with Robolectric.
// Run from Maven (exec-maven-plugin) as:  java tools/AndroidRes.java key=value ...
//
// 1. unpacks every AAR listed in aarsMain / aarsTest (files written by
//    maven-dependency-plugin:build-classpath with includeTypes=aar) into out/aar/<name>;
// 2. extracts their classes.jar (and libs/*.jar) into classesDir (main AARs) or
//    testClassesDir (AARs only the tests need), so javac, kotlinc and surefire see them;
// 3. copies the AARs' res/ into out/aar-res/<name>, patched so that aapt v1 against
//    API-29 framework-res accepts them (<id>, <macro>, duplicate styleable attrs,
//    android:lStar, resources for API > maxApi);
// 4. runs aapt v1: R.java for the app package + R.java for each library package
//    (only its own symbols, with the app's ids), and the resource APK (.ap_);
// 5. writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * Filled from the key=value arguments before anything else runs. Both o() and patchRes read
     * it, patchRes for the "patch" option.
     */
    static Map<String, String> opt = new LinkedHashMap<>();

    /**
     * Gives the value passed as k=value, or def when no argument named k.
     */
    static String o(String k, String def) { return opt.getOrDefault(k, def); }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Splits at the first '=', so a value may itself hold '=': "a=b=c" gives key "a" and
            // value "b=c". An argument without '=' makes i -1, and substring then throws.
            int i = a.indexOf('=');
            // When a key is passed twice, the later value replaces the earlier one.
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        // Manifest, res and assets resolve against basedir; classes, R sources and the apk resolve
        // against out. As with Path.resolve, an absolute option value replaces the base.
        Path base = Paths.get(o("basedir", ".")).toAbsolutePath().normalize();
        Path out = base.resolve(o("out", "target"));
        Path classes = out.resolve(o("classesDir", "classes"));
        Path testClasses = out.resolve(o("testClassesDir", "test-classes"));
        Path rDir = out.resolve(o("rDir", "generated-sources/r"));
        Path manifest = base.resolve(o("manifest", "src/main/AndroidManifest.xml"));
        Path res = base.resolve(o("res", "src/main/res"));
        Path assets = base.resolve(o("assets", "src/main/assets"));
        Path apk = out.resolve(o("apk", "resources.ap_"));
        Path rTmp = out.resolve("r-tmp");
        String aapt = o("aapt", "aapt");
        String framework = o("framework", "/usr/share/android-framework-res/framework-res.apk");
        int maxApi = Integer.parseInt(o("maxApi", "29"));

        List<Path> mainAars = readList(out.resolve(o("aarsMain", "aars-main.txt")));
        List<Path> allAars = readList(out.resolve(o("aarsTest", "aars-test.txt")));
        Set<Path> mainSet = new HashSet<>(mainAars);
        // Main AARs come first, then the test-only ones in aarsTest order. An AAR in both lists
        // counts as main, so its classes go to classesDir and its res is packaged.
        List<Path> ordered = new ArrayList<>(mainAars);
        for (Path p : allAars) if (!mainSet.contains(p)) ordered.add(p);

        // 1 + 2: unpack AARs, extract their classes
        Path aarDir = out.resolve("aar");
        Files.createDirectories(aarDir);
        Map<Path, Path> unpacked = new LinkedHashMap<>();
        Set<Path> keepMain = new HashSet<>(), keepTest = new HashSet<>();
        // Runs before any unpacking, so a missing aapt or framework-res.apk stops the build with
        // nothing half-written.
        checkTool(aapt, framework);
        Set<String> names = new HashSet<>();
        for (Path aar : ordered) {
            // Two AARs may share a file name. The second then takes the name of the folder three
            // levels up as a prefix: for .../g1/g2/art/1.0/art-1.0.aar that gives "g2-art-1.0".
            // The prefixed name is recorded too, so later AARs see it as taken.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            if (!names.add(name)) name = aar.getParent().getParent().getParent().getFileName() + "-" + name;
            names.add(name);
            Path dir = aarDir.resolve(name);
            Path stamp = dir.resolve(".unpacked");
            // The stamp is written only after unzip returns, so an interrupted unpack has none,
            // and its folder is wiped and unpacked again on the next run.
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                unzip(Files.newInputStream(aar), dir, n -> true);
                Files.writeString(stamp, aar.toString());
            }
            unpacked.put(aar, dir);
            Path dest = mainSet.contains(aar) ? classes : testClasses;
            // Each stamp records the source AAR path and then every extracted entry name. It goes
            // into keepMain or keepTest, and removeStale deletes stamps outside those sets
            // together with the files they list.
            Path classStamp = dest.resolve("META-INF/aar-classes/" + name);
            (dest == classes ? keepMain : keepTest).add(classStamp);
            // Extraction and jetify run only when the stamp is absent, so each class file is
            // rewritten once and not on every build.
            if (!Files.exists(classStamp)) {
                List<String> extracted = new ArrayList<>();
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        // Sorted, so the copy order is the same on every run. classes.jar goes
                        // first, and unzip replaces existing files, so a same-named class in a
                        // libs jar overwrites the one from classes.jar.
                        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                    }
                // Every jar carries META-INF/MANIFEST.MF, so copying it would just overwrite the
                // previous one. Multi-release entries under META-INF/versions are left out, and
                // only the base classes land in dest.
                for (Path jar : jars)
                    extracted.addAll(unzip(Files.newInputStream(jar), dest,
                            n -> !n.equals("META-INF/MANIFEST.MF") && !n.startsWith("META-INF/versions/")));
                for (String n : extracted)
                    if (n.endsWith(".class")) jetify(dest.resolve(n));
                Files.createDirectories(classStamp.getParent());
                // The source path becomes the stamp's first line. removeStale skips that line when
                // it deletes files and prints it in its message.
                extracted.add(0, aar.toString());
                Files.write(classStamp, extracted);
            }
        }
        // classes of AARs no longer depended on (version change): take them out again
        removeStale(classes, keepMain);
        removeStale(testClasses, keepTest);

        // 3: patched copies of the main AARs' res folders, in dependency order
        Path resDir = out.resolve("aar-res");
        // Unlike the unpacked AARs, the patched res copies are rebuilt every run, since their
        // content depends on maxApi and the patch options.
        deleteTree(resDir);
        // -m makes aapt write R.java under package folders in rTmp. --auto-add-overlay lets a
        // later -S folder add resources the earlier ones lack. --output-text-symbols puts the
        // app's R.txt into out, where the library R step reads it back.
        List<String> aaptArgs = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework,
                "-J", rTmp.toString(), "-F", apk.toString(), "--output-text-symbols", out.toString()));
        // R class of the app in another package than the manifest's (aapt --custom-package)
        if (opt.containsKey("rPackage")) { aaptArgs.add("--custom-package"); aaptArgs.add(opt.get("rPackage")); }
        if (Files.isDirectory(assets)) { aaptArgs.add("-A"); aaptArgs.add(assets.toString()); }
        Map<String, Path> libSymbols = new LinkedHashMap<>(); // package -> R.txt
        StringBuilder patchLog = new StringBuilder();
        if (Files.isDirectory(res)) { // the app's own res first: it overrides the libraries'
            Path appRes = res;
            // Any value other than "true" hands aapt the app's res folder as it is.
            if (o("patchApp", "true").equals("true")) { // forward @id refs, -v31 folders... as for AARs
                appRes = out.resolve("app-res");
                deleteTree(appRes);
                // patchRes clears and refills the static tally, so it is read right after each
                // call, before the next call overwrites it.
                patchRes(res, appRes, maxApi);
                if (!patched.isEmpty()) patchLog.append("app res: ").append(patched).append('\n');
            }
            aaptArgs.add("-S");
            aaptArgs.add(appRes.toString());
        }
        String appPackage = manifestPackage(manifest);
        for (Path aar : ordered) {
            Path dir = unpacked.get(aar);
            // Every AAR is read here, test-only ones too, so each must contain an
            // AndroidManifest.xml with a package attribute, or the step throws.
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            // putIfAbsent keeps the first AAR in order for a package. Two AARs that share a
            // package therefore yield one R class, built from the first one's R.txt. An AAR with
            // an R.txt but no res files still gets its R class.
            if (mainSet.contains(aar) && Files.exists(rtxt) && Files.size(rtxt) > 0 && !pkg.equals(appPackage))
                libSymbols.putIfAbsent(pkg, rtxt);
            Path libRes = dir.resolve("res");
            // Test-only AARs and AARs with no files under res add no -S folder, so their resources
            // are not in the resource APK.
            if (!mainSet.contains(aar) || !Files.isDirectory(libRes) || isEmptyTree(libRes)) continue;
            // The local variable shadows the static tally, which is why the next line names it
            // AndroidRes.patched. The folder reuses the unpacked folder's name, so names that were
            // prefixed to avoid a clash stay distinct.
            Path patched = resDir.resolve(dir.getFileName());
            patchRes(libRes, patched, maxApi);
            if (!AndroidRes.patched.isEmpty()) patchLog.append(dir.getFileName()).append(": ").append(AndroidRes.patched).append('\n');
            aaptArgs.add("-S");
            aaptArgs.add(patched.toString());
        }

        // Written on every run, empty when nothing was patched, so the log never shows an earlier
        // run's patches.
        Files.writeString(out.resolve("aar-res-patches.txt"), patchLog.toString());
        if (o("verbose", "false").equals("true")) System.out.print(patchLog);

        // 4: aapt
        deleteTree(rTmp);
        Files.createDirectories(rTmp);
        // Deleted first, so a failed aapt run leaves no older resource APK behind for Robolectric
        // to load.
        Files.deleteIfExists(apk);
        if (o("verbose", "false").equals("true")) System.out.println(String.join(" ", aaptArgs));
        Process pr = new ProcessBuilder(aaptArgs).redirectErrorStream(true).start();
        // stderr is merged into stdout, and all of it is read before waitFor, so aapt cannot stall
        // on a full output pipe.
        String log = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        // The command and its output are saved whether aapt succeeds or fails.
        Files.writeString(out.resolve("aapt.log"), String.join(" ", aaptArgs) + "\n" + log);
        if (rc != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed (" + rc + "), see " + out.resolve("aapt.log"));
        }
        // library R classes: each library's own symbols, with the ids aapt gave the app
        Map<String, String> appSyms = readSymbols(out.resolve("R.txt"));
        int missing = 0;
        // Library R sources go into rTmp beside the app's R.java, so the sync below treats both
        // sets alike.
        for (Map.Entry<String, Path> e : libSymbols.entrySet())
            missing += writeLibR(e.getKey(), e.getValue(), appSyms, rTmp);
        // The set gathers names across all libraries and the TreeSet sorts them. A symbol missing
        // from two libraries is listed once but adds 2 to the count printed below.
        Files.write(out.resolve("aar-res-missing.txt"), new TreeSet<>(missingSymbols));
        // Only changed files are copied into rDir, so unchanged R.java files keep their
        // modification times. R files that are no longer produced are deleted.
        syncTree(rTmp, rDir);
        if (missing > 0) System.out.println("AndroidRes: " + missing + " library R fields not in the app's resources (set to 0, see aar-res-missing.txt)");

        // 5: Robolectric's build-system config
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        // Independent of the rPackage option: moving the app's R class with rPackage does not
        // change what Robolectric is told unless customPackage is passed as well.
        p.setProperty("android_custom_package", o("customPackage", appPackage));
        // Properties.store adds a timestamp comment line, so this file differs on every run even
        // when the values do not.
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AndroidRes.java"); }
        System.out.printf("AndroidRes: %d AARs, %d library R classes, %s in %d ms%n",
                ordered.size(), libSymbols.size(), base.relativize(apk), System.currentTimeMillis() - t0);
    }

    // ---- resource patches for aapt v1 ----
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * The leading whitespace is part of the match, so removing a macro leaves no blank line
     * behind. DOTALL lets a value span lines, and the lazy .*? stops at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Group 1 is the opening tag, group 2 the body and group 3 the closing tag. The lazy body
     * makes each declare-styleable a separate match.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches only self-closing <attr .../>. An attr written with child enum or flag items and a
     * closing tag is never deduplicated.
     */
    static final Pattern ATTR_SELF = Pattern.compile("\\s*<attr\\s+[^>]*?name=\"([^\"]+)\"[^>]*?/>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Matches a value such as <dimen name="w">30%</dimen> or one ending in %p, with an optional
     * minus sign.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    static final Pattern LSTAR_ATTR = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");
    static final Pattern LSTAR_DECL = Pattern.compile("\\s*<attr\\s+name=\"android:lStar\"\\s*/>");
    /**
     * The digits must be followed by '-' or the end of the name: values-night-v31 yields 31, and
     * drawable-v24 yields 24.
     */
    static final Pattern API = Pattern.compile("-v(\\d+)(?=$|-)");

    /**
     * Maps each rule name to its match count. Cleared at the start of every patchRes call, so it
     * holds only the latest folder's tally.
     */
    static Map<String, Integer> patched = new TreeMap<>();

    /**
     * Only tallies matches for the log and hands the text back unchanged; the rewriting is done
     * separately in patchRes.
     */
    static String count(String rule, Pattern p, String text) {
        Matcher m = p.matcher(text);
        int n = 0;
        while (m.find()) n++;
        if (n > 0) patched.merge(rule, n, Integer::sum);
        return text;
    }

    /**
     * Two passes. The first collects every macro from values* files, including ones in folders
     * dropped later. The second copies each file, skipping folders above maxApi and patching XML.
     * Files.copy here does not replace, so the target folder must be empty, and main deletes it
     * first.
     */
    static void patchRes(Path from, Path to, int maxApi) throws IOException {
        patched.clear();
        // macros are declared in values*/ and used anywhere in the same library
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // Sorted, so the order is fixed. When two values files define the same macro, the one
        // later in path order wins.
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher api = API.matcher(folder);
            // Only the first -vN in a folder name counts. With maxApi 29, values-v31 is dropped
            // while values-v29 and drawable-v24 are kept.
            if (api.find() && Integer.parseInt(api.group(1)) > maxApi) { // needs a newer framework
                patched.merge("dropped -v" + api.group(1) + " files", 1, Integer::sum);
                continue;
            }
            Path dest = to.resolve(from.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
            String x = Files.readString(f);
            String y = x;
            // With patch=false, XML is copied verbatim, but folders above maxApi are still
            // dropped.
            if (o("patch", "true").equals("false")) { Files.writeString(dest, y); continue; }
            count("<id> tags", ID_TAG, y);
            count("<macro> defs", MACRO, y);
            count("@macro refs", MACRO_REF, y);
            count("android:lStar", LSTAR_ATTR, y);
            count("<attr android:lStar> in styleable", LSTAR_DECL, y);
            count("dimen as %", DIMEN_FRACTION, y);
            if (!folder.startsWith("values")) count("@id refs made @+id", ID_REF, y);
            if (folder.startsWith("values")) {
                String before = y;
                // For example <id name="x"/> becomes <item type="id" name="x"/>.
                y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
                y = MACRO.matcher(y).replaceAll("");
                y = LSTAR_DECL.matcher(y).replaceAll("");
                y = dedupeStyleables(y);
                // aapt2 takes "30%" as a dimen; aapt v1 wants it typed as a fraction
                y = DIMEN_FRACTION.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // The dedupe runs again on the unpatched text only to see whether it changes
                // anything. It counts once per file, however many attrs it touched.
                String deduped = dedupeStyleables(before);
                if (!deduped.equals(before)) patched.merge("styleable attr dedupe/format", 1, Integer::sum);
            }
            // Repeats so that a macro whose value refers to another macro resolves, up to five
            // levels deep: @macro/a becomes @macro/b in round one and b's value in round two. An
            // unknown macro is written back unchanged, so such text stays through all five rounds.
            for (int i = 0; i < 5 && y.contains("@macro/"); i++) {
                Matcher m = MACRO_REF.matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
                }
                m.appendTail(sb);
                y = sb.toString();
            }
            // Done after macro expansion, so an lStar attribute that came in from a macro value is
            // removed as well.
            y = LSTAR_ATTR.matcher(y).replaceAll("");
            // aapt v1 wants an id to exist before "@id/x" refers to it; "@+id/x" creates it
            if (!folder.startsWith("values")) y = ID_REF.matcher(y).replaceAll("\"@+id/");
            Files.writeString(dest, y);
        }
    }

    /**
     * Inside each declare-styleable it keeps the first self-closing attr of each name and drops
     * later ones. It then strips format from attrs named android:..., for example <attr
     * name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>. Text
     * outside styleables is kept.
     */
    static String dedupeStyleables(String x) {
        Matcher m = STYLEABLE.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // seen is created per styleable, so the same attr declared in two styleables stays in
            // both.
            Matcher a = ATTR_SELF.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(body);
            // a styleable may refer to android:x, not give it a format (aapt v1: "already defined")
            Matcher f = ANDROID_ATTR.matcher(body.toString());
            StringBuilder b2 = new StringBuilder();
            while (f.find()) f.appendReplacement(b2, Matcher.quoteReplacement(FORMAT.matcher(f.group()).replaceAll("")));
            f.appendTail(b2);
            body = b2;
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- R classes ----
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // R.txt lines read "int id title 0x7f0a0001" or "int[] styleable Foo { 0x1, 0x2 }".
            // The limit of 4 keeps an array value, spaces included, as one token. Shorter lines
            // are skipped.
            String[] t = line.split(" ", 4);
            if (t.length == 4) m.put(t[1] + " " + t[2], t[0] + " " + t[3]);
        }
        return m;
    }

    /**
     * Gathered over every writeLibR call of the run, then written out once at the end.
     */
    static Set<String> missingSymbols = new HashSet<>();

    /**
     * Declares exactly the symbols in the library's R.txt, with the library's Java type, but with
     * the value from the app's table. Types come out in alphabetical order and symbols within a
     * type in R.txt order. Returns how many symbols the app lacks; those become 0 or an empty
     * array.
     */
    static int writeLibR(String pkg, Path rtxt, Map<String, String> app, Path rDir) throws IOException {
        TreeMap<String, List<String>> byType = new TreeMap<>();
        int missing = 0;
        for (String line : Files.readAllLines(rtxt)) {
            String[] t = line.split(" ", 4);
            if (t.length < 4) continue;
            String v = app.get(t[1] + " " + t[2]);
            // android:lStar was taken out of the styleable (not in API-29 framework-res): read the
            // compat attr's index instead, never a wrong one (androidx.core ColorStateListInflaterCompat)
            if (v == null && t[1].equals("styleable") && t[2].endsWith("_android_lStar"))
                v = app.get("styleable " + t[2].replace("_android_lStar", "_lStar"));
            String value;
            if (v == null) {
                missing++;
                missingSymbols.add(t[1] + " " + t[2]);
                value = t[0].equals("int[]") ? "{ }" : "0";
            } else value = v.substring(v.indexOf(' ') + 1);
            String decl = "    public static final " + t[0] + " " + t[2] + " = " + value + ";";
            byType.computeIfAbsent(t[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("/* generated by tools/AndroidRes.java */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String d : e.getValue()) sb.append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The path follows the package: androidx.core gives androidx/core/R.java under rDir.
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        return missing;
    }

    // ---- helpers ----
    static String manifestPackage(Path manifest) throws IOException {
        // DOTALL and [^>]* let the attributes span lines inside the first <manifest tag. The \s
        // before package keeps an attribute merely ending in "package" from matching.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * A missing or blank file gives an empty list. Entries are split on the platform's path
     * separator, ':' or ';', as build-classpath joins them.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(Paths::get).collect(Collectors.toList());
    }

    interface NameFilter { boolean accept(String name); }

    // Old support-library names used by AARs built before AndroidX (SmartRefreshLayout 2.1.0),
    // mapped to their AndroidX classes, as Gradle's Jetifier does; longest prefix first.
    static final String[][] JETIFIER = {
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    /** Rewrites support-library class names in a class file's constant pool (UTF8 entries only). */
    static void jetify(Path f) throws IOException {
        byte[] b = Files.readAllBytes(f);
        // Decoding as ISO-8859-1 maps each byte to one char, so a class without the ASCII text
        // "android/support/" is left untouched.
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        // Copies the magic number, then the minor and major version as one int.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Pool entries are numbered from 1 to count-1, hence the loop bounds.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a class
                // file's UTF8 entry, so a renamed entry is written back with its new length.
                String v = in.readUTF();
                // Replacements run in table order, so ViewPager must precede
                // "android/support/v4/view/"; otherwise it would become
                // androidx/core/view/ViewPager.
                for (String[] m : JETIFIER) v = v.replace(m[0], m[1]);
                out.writeUTF(v);
                continue;
            }
            // The fixed byte sizes of the other entry kinds in the class-file format. An unknown
            // tag stops the rewrite before the file is written.
            int len = switch (tag) {
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                default -> throw new IOException("bad constant tag " + tag + " in " + f);
            };
            out.write(in.readNBytes(len));
            // Long and double entries take two pool slots, so the index skips one.
            if (tag == 5 || tag == 6) i++;
        }
        // The pool keeps its entry count and order, so every index in the rest of the file still
        // points to the same entry, and the remainder is copied as is.
        out.write(in.readAllBytes());
        Files.write(f, bos.toByteArray());
    }

    static List<String> unzip(InputStream in, Path dest, NameFilter filter) throws IOException {
        // Normalized, so the prefix check below compares like with like. An entry such as "../x"
        // resolves outside dest and is skipped.
        dest = dest.toAbsolutePath().normalize();
        List<String> names = new ArrayList<>();
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path f = dest.resolve(e.getName()).normalize();
                if (!f.startsWith(dest)) continue;
                Files.createDirectories(f.getParent());
                // Replaces existing files, so a later jar or entry wins. The returned names are
                // those of copied entries, as spelled in the archive.
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
                names.add(e.getName());
            }
        }
        return names;
    }

    /**
     * Each stamp not in keep has the files on its second and later lines deleted, relative to
     * dest, then the stamp itself. Empty folders remain.
     */
    static void removeStale(Path dest, Set<Path> keep) throws IOException {
        Path stamps = dest.resolve("META-INF/aar-classes");
        if (!Files.isDirectory(stamps)) return;
        try (Stream<Path> s = Files.list(stamps)) {
            for (Path stamp : s.collect(Collectors.toList())) {
                if (keep.contains(stamp)) continue;
                List<String> lines = Files.readAllLines(stamp);
                for (String n : lines.subList(1, lines.size())) Files.deleteIfExists(dest.resolve(n));
                Files.delete(stamp);
                System.out.println("AndroidRes: removed classes of " + lines.get(0));
            }
        }
    }

    /**
     * framework-res.apk must be a regular file. aapt is run with "v" only to see that it starts;
     * its output and exit code are ignored.
     */
    static void checkTool(String aapt, String framework) {
        String hint = " (Debian: apt-get install -y aapt android-framework-res)";
        if (!Files.isRegularFile(Paths.get(framework))) throw new IllegalStateException("missing " + framework + hint);
        try {
            Process p = new ProcessBuilder(aapt, "v").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot run " + aapt + hint, e);
        }
    }

    /** Makes {@code to} hold exactly the files of {@code from}, touching only those that changed. */
    static void syncTree(Path from, Path to) throws IOException {
        // Files are compared byte by byte and only the ones that differ are copied. Regular files
        // in to that from did not produce are deleted, and empty folders stay.
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = from.relativize(f), dest = to.resolve(rel.toString());
                keep.add(dest);
                if (Files.exists(dest) && Arrays.equals(Files.readAllBytes(f), Files.readAllBytes(dest))) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (Files.exists(to))
            try (Stream<Path> s = Files.walk(to)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
            }
    }

    /**
     * True when no regular file exists at any depth, such as a res folder holding only empty
     * subfolders.
     */
    static boolean isEmptyTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    /**
     * Reverse order puts children before their parents, so each folder is already empty when it is
     * deleted. A missing d is a no-op.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

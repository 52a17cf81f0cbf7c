/*
 * Prepares the Android inputs of the Maven build, each step reading what the one before left under
 * target. The list from unpackAars feeds two things: rewriteRes, whose output folders become
 * aapt's library resource dirs, and the scan of each AAR manifest, whose package set writeRClasses
 * turns into R classes. runAapt must run before writeRClasses, which reads the app R.java that
 * aapt writes. NEWER_FRAMEWORK_ATTRS ties three steps together: its attrs are renamed in
 * resources, declared locally for aapt, and aliased in R.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin before the compilers:
 * 1. copies src/main/java to target/src, less the files that README.md lists under "Files out of the build"
 *    (both compilers read target/src);
 * 2. merges each AAR's classes.jar and libs/*.jar (from target/aars) into target/classes;
 * 3. copies each AAR's res into target/aar-res, rewritten so that aapt v1 takes it;
 * 4. runs aapt: R.java for the app and target/resources.ap_ (for Robolectric's binary resources);
 * 5. makes the app R's inner classes open and writes an R for every library package that extends them;
 * 6. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
 * usage: java build/AndroidBuild.java BASEDIR AAPT FRAMEWORK_RES_APK
 */
public class AndroidBuild {
    /**
     * Only packages other than this one get a generated R, whose inner classes extend this
     * package's R.
     */
    static final String APP_PACKAGE = "com.ixvevel.indiatimes";
    /** R classes that the code imports for packages that are not libraries. */
    static final List<String> OWN_R_PACKAGES = List.of("in.slike.player.v3", "in.slike.player.ui", "in.slike.player.v3core");

    /**
     * Absolute project dir and its target dir, set first in main; every step resolves its paths
     * against them, so no step may run before main sets them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // Made absolute so the paths handed to aapt and written into the test config do not depend
        // on the working directory.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        filterSources();
        List<Path> aars = unpackAars();
        List<String> resDirs = new ArrayList<>();
        // TreeSet sorts and drops duplicates, so two AARs declaring one package yield a single R.
        Set<String> packages = new TreeSet<>(OWN_R_PACKAGES);
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (Files.isDirectory(res)) {
                // One output folder per AAR, named after its unpacked folder, so the res of two
                // AARs never mix.
                Path out = target.resolve("aar-res").resolve(aar.getFileName());
                rewriteRes(res, out);
                resDirs.add(out.toString());
            }
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package attribute in the manifest text is taken; a manifest
                // without one adds nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        packages.remove(APP_PACKAGE);
        runAapt(args[1], args[2], resDirs);
        // Must follow runAapt, because it rewrites the app R.java that aapt generated.
        writeRClasses(packages);
        writeTestConfig();
    }

    // 1. sources
    static void filterSources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("src");
        // Paths from the README list, relative to src/main/java and with '/' separators, matching
        // how rel is built below.
        Set<String> left = new HashSet<>();
        boolean inList = false;
        // A bullet such as - `a/B.java` yields a/B.java; text after the closing backtick is
        // ignored.
        Pattern item = Pattern.compile("^- `([^`]+)`");
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            // Each '## ' heading resets the flag, so bullets count only from the exact heading up
            // to the next level-two heading; a '### ' heading does not end the list.
            if (line.startsWith("## ")) inList = line.equals("## Files out of the build");
            Matcher m = item.matcher(line);
            if (inList && m.find()) left.add(m.group(1));
        }
        // Rebuilt from empty each run, so files deleted from src or newly listed in README do not
        // linger in target/src.
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators become '/' so the README names match on every platform.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (left.contains(rel)) continue;
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                // Without REPLACE_EXISTING this copy would fail on an existing file; the
                // deleteTree above keeps out empty.
                Files.copy(f, to);
            }
        }
    }

    // 2. classes
    static List<Path> unpackAars() throws IOException {
        Path aarDir = target.resolve("aars"), unpacked = target.resolve("aar"), classes = target.resolve("classes");
        List<Path> result = new ArrayList<>();
        // With no aars folder the list is empty, so there are no library res dirs or library
        // packages.
        if (!Files.isDirectory(aarDir)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted, so the merge order, and with it which jar wins when two carry the same
            // entry, is the same on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // The dir is returned even when its merge is skipped below, since main still reads its
            // res and manifest.
            result.add(dir);
            Path stamp = dir.resolve(".merged");
            // A merge is skipped only when both its stamp and target/classes exist; if classes was
            // wiped, every AAR is unpacked and merged again.
            if (Files.exists(stamp) && Files.exists(classes)) continue;
            // Clears any earlier unpack so that stale entries do not survive.
            deleteTree(dir);
            unzip(aar, dir, e -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            List<String> merged = new ArrayList<>();
            for (Path jar : jars) {
                unzip(jar, classes, e -> {
                    // META-INF entries are dropped, except .kotlin_module files, which the Kotlin
                    // compiler reads to find a library's top-level declarations.
                    boolean keep = !e.startsWith("META-INF/") || e.endsWith(".kotlin_module");
                    if (keep) merged.add(e);
                    return keep;
                });
            }
            // the stamp lists the merged files, so that tools can tell them from the compiled ones
            Files.write(stamp, merged);
        }
        return result;
    }

    interface EntryFilter { boolean keep(String entry); }

    /**
     * Extracts the entries that filter keeps into out, overwriting existing files; directory
     * entries are skipped because parents are created from the file paths.
     */
    static void unzip(Path zip, Path out, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path to = out.resolve(e.getName()).normalize();
                // An entry whose normalised path leaves out, such as ../x, is skipped, so files
                // are only written under out.
                if (!to.startsWith(out.normalize())) continue;
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // 3. resources: the rewrites that make aapt v1 (API 29) take modern AAR resources
    static final Pattern HIGH_API = Pattern.compile(".*-v(\\d+)(-.*)?$");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    static final Pattern ID_ELEMENT = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr [^>]*name=\"android:[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /** android: attributes that the API-29 framework lacks; they become local attrs. */
    static final List<String> NEWER_FRAMEWORK_ATTRS = List.of("lStar");

    static void rewriteRes(Path res, Path out) throws IOException {
        deleteTree(out);
        Map<String, String> macros = new HashMap<>();
        Set<String> fractions = new HashSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // The first pass reads every values XML, so the second pass can replace macro and fraction
        // references in files walked before their definitions.
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                Matcher d = PERCENT_DIMEN.matcher(Files.readString(f));
                while (d.find()) fractions.add(d.group(1));
            }
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher api = HIGH_API.matcher(folder);
            // For example, drawable-v30 and values-v31 are dropped, while values-v21 and plain
            // layout are kept.
            if (api.matches() && Integer.parseInt(api.group(1)) >= 30) continue;
            Path to = out.resolve(res.relativize(f).toString());
            Files.createDirectories(to.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, to);
                continue;
            }
            String text = Files.readString(f, StandardCharsets.UTF_8);
            // Macro definitions are removed; their uses are inlined next, as attribute values or
            // element text, so "@macro/m" becomes the trimmed body of m.
            text = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> m : macros.entrySet()) {
                text = text.replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"")
                        .replace(">@macro/" + m.getKey() + "<", ">" + m.getValue() + "<");
            }
            if (folder.startsWith("values")) {
                // For example, <dimen name="w">50%</dimen> becomes <item name="w"
                // type="fraction">50%</item>.
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"fraction\">$2</item>");
                text = ID_ELEMENT.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Strips format from attr declarations that reuse android: attrs; quoteReplacement
                // keeps any $ or \ in the matched text from being read as a group reference.
                text = ANDROID_ATTR.matcher(text).replaceAll(a -> Matcher.quoteReplacement(FORMAT.matcher(a.group()).replaceAll("")));
            } else {
                // Outside values, id references become id definitions, so aapt creates an id that
                // no values file declares.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // Uses of a converted dimen switch to @fraction, as element text or as a whole
            // attribute value; only this AAR's fractions are known here.
            for (String fraction : fractions) {
                text = text.replace("@dimen/" + fraction + "<", "@fraction/" + fraction + "<")
                        .replace("\"@dimen/" + fraction + "\"", "\"@fraction/" + fraction + "\"");
            }
            for (String attr : NEWER_FRAMEWORK_ATTRS) {
                // android:lStar becomes the local lStar that runAapt declares, both as an
                // attribute name and in ?android:attr/ theme references.
                text = text.replace("android:" + attr, attr).replace("?android:attr/" + attr, "?attr/" + attr);
            }
            Files.writeString(to, text, StandardCharsets.UTF_8);
        }
    }

    // 4. aapt
    static void runAapt(String aapt, String frameworkRes, List<String> libraryRes) throws Exception {
        // Cleared, so stale R files from earlier runs go and writeRClasses regenerates the library
        // ones.
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // local definitions of the framework attrs that API 29 lacks
        Path local = target.resolve("aar-res/local/values");
        Files.createDirectories(local);
        StringBuilder attrs = new StringBuilder("<resources>\n");
        // For lStar this writes <attr name="lStar" format="float"/>, the target of the renames in
        // rewriteRes.
        for (String attr : NEWER_FRAMEWORK_ATTRS) attrs.append("  <attr name=\"").append(attr).append("\" format=\"float\"/>\n");
        Files.writeString(local.resolve("attrs.xml"), attrs.append("</resources>\n"));
        // -m creates package folders under -J; -F also writes the resource APK that the test
        // config points at; --auto-add-overlay lets -S dirs after the first add new resources.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (String res : libraryRes) cmd.addAll(List.of("-S", res));
        // The parent of local/values is passed last, so the local attrs are always in the set.
        cmd.addAll(List.of("-S", local.getParent().toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot block aapt; it is
        // printed only on failure.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException("aapt failed");
        }
    }

    // 5. R classes
    static void writeRClasses(Set<String> packages) throws IOException {
        Path gen = target.resolve("generated-sources/r");
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        // Inner classes lose final, so the library R classes below can extend them.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        // Library code still reads the styleable indexes of the renamed framework attrs under their android: names.
        for (String attr : NEWER_FRAMEWORK_ATTRS) {
            // For example, public static final int ColorStateListItem_lStar = 3; gains a next line
            // that declares ColorStateListItem_android_lStar = 3.
            r = Pattern.compile("(public static final int (\\w+)_" + attr + "\\s*=\\s*(\\w+);)")
                    .matcher(r).replaceAll("$1\n        public static final int $2_android_" + attr + " = $3;");
        }
        Files.writeString(appR, r);
        List<String> inner = new ArrayList<>();
        // Reads the inner class names after final was removed, so this pattern finds all of them.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        for (String pkg : packages) {
            Path file = gen.resolve(pkg.replace('.', '/') + "/R.java");
            // A package that already has an R file, such as one aapt wrote, keeps it.
            if (Files.exists(file)) continue;
            StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
            for (String c : inner) {
                // Each library inner class inherits the app R's static fields, so lib.R.id.x
                // resolves to the app's constant.
                sb.append("    public static final class ").append(c).append(" extends ")
                        .append(APP_PACKAGE).append(".R.").append(c).append(" {\n    }\n");
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n").toString());
        }
    }

    // 6. Robolectric's resources
    static void writeTestConfig() throws IOException {
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        Properties p = new Properties();
        // The resource APK entry points at aapt's -F output, so runAapt must have run first.
        p.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        p.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        p.setProperty("android_merged_assets", base.resolve("src/main/assets").toString());
        p.setProperty("android_custom_package", APP_PACKAGE);
        try (Writer w = Files.newBufferedWriter(dir.resolve("test_config.properties"))) {
            // store escapes backslashes, so the paths survive on every platform.
            p.store(w, "written by build/AndroidBuild.java");
        }
    }

    /**
     * Deletes dir and everything below it; a missing dir is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each folder is empty when
            // deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}

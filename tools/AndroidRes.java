// Android resource + AAR step of the Maven build, run by exec-maven-plugin as a single-file
// Java program (JDK 11+):  java tools/AndroidRes.java BASEDIR BUILDDIR FRAMEWORK [AAPT]
//
//  1. unpacks target/aars/{main,test}/*.aar (copied there by maven-dependency-plugin) into
//     target/aars/{main,test}/<name>/ and extracts their classes.jar + libs/*.jar into
//     target/classes (main) or target/test-classes (test);
//  2. copies the AARs' res/ to target/aars/res/<name>/res, rewriting what Debian's aapt (v1) rejects
//     but aapt2 accepts: <macro> (expanded), <id name=".."/>, <dimen>N%</dimen>, android: attrs
//     redefined with a format (or twice) in a declare-styleable, forward "@id/x" references;
//  3. runs aapt: R.java for the app package into target/generated-sources/r, R.txt, and the
//     binary resources apk target/resources.ap_ (for Robolectric's android_resource_apk);
//  4. writes one R.java per AAR package holding only the symbols of that AAR's R.txt, with the
//     app's final ids (what AGP does), into target/generated-sources/r.
// FRAMEWORK is either an apk (e.g. /usr/share/android-framework-res/framework-res.apk) or a
// directory holding resources.arsc + AndroidManifest.xml (e.g. unpacked from android-all), which
// is zipped into target/android-framework.apk.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs four build stages in a fixed order over two shared static paths, base (the project) and
 * target (the build output), which main sets before any stage reads them.
 */
public class AndroidRes {
    static Path base, target;

    /**
     * The arguments are BASEDIR, BUILDDIR, FRAMEWORK and an optional aapt command that defaults to
     * "aapt" on the PATH. Only the main AARs feed resources and library R classes; test AARs are
     * unpacked just for their classes.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String framework = args[2];
        String aapt = args.length > 3 ? args[3] : "aapt";
        long t0 = System.currentTimeMillis();
        List<Path> mainAars = unpackAll(target.resolve("aars/main"), target.resolve("classes"));
        unpackAll(target.resolve("aars/test"), target.resolve("test-classes"));
        // Ordering comes before sanitizing and aapt because resDirs inherits this order, and aapt
        // takes the first -S that defines a resource.
        List<Path> ordered = order(mainAars);
        List<Path> resDirs = sanitizeAll(ordered);
        Path fw = frameworkApk(Paths.get(framework));
        runAapt(aapt, fw, resDirs, ordered);
        // Reads the aapt/R.txt that runAapt has just written, so it must run after it.
        writeLibraryRs(ordered);
        System.out.printf("[android-res] %d AARs, %d res dirs, %d ms%n", mainAars.size(), resDirs.size(),
                System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- 1. AARs
    static List<Path> unpackAll(Path dir, Path classesOut) throws IOException {
        // Returns the unpacked directory of each AAR in file-name order. A missing dir gives an
        // empty list, so a build without test AARs passes through.
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classesOut);
        for (Path aar : aars) {
            // Strips only a trailing ".aar": "core-1.0.aar" becomes "core-1.0", which names both
            // the unpack directory and the class stamp.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path d = dir.resolve(name);
            Path stamp = d.resolve(".unpacked");
            Path cstamp = classesOut.resolve("META-INF/aar-stamps/" + name);
            // Re-unpacks when the stamp is missing or older than the AAR, for example an AAR
            // copied in after the last unpack. An unchanged AAR keeps its tree.
            boolean fresh = !Files.exists(stamp)
                    || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0;
            if (fresh) {
                // Clearing the old tree first keeps files that a newer copy of the AAR no longer
                // holds from lingering.
                deleteTree(d);
                unzip(aar, d, n -> true);
                Files.write(stamp, new byte[0]);
            }
            // The class stamp lives under classesOut, so cleaning target/classes alone makes the
            // jars extract again even when the unpacked tree is current.
            if (fresh || !Files.exists(cstamp)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
                if (Files.isDirectory(d.resolve("libs")))
                    try (Stream<Path> s = Files.list(d.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                    }
                for (Path j : jars)
                    unzip(j, classesOut, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
                Files.createDirectories(cstamp.getParent());
                Files.write(cstamp, new byte[0]);
            }
            out.add(d);
        }
        return out;
    }

    /**
     * Decides from an entry's name whether unzip writes that entry.
     */
    interface NameFilter { boolean ok(String n); }

    static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            // Entries the filter rejects, or whose names contain "..", are skipped. Parent
            // directories are created for files because a zip need not list its directory entries.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (!f.ok(n) || n.contains("..")) continue;
                Path p = dest.resolve(n);
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Copies only the current entry, since ZipInputStream ends its stream at the end
                // of each entry.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse walk order puts children before their parents, so each directory is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Dependents before dependencies (aapt: the first -S wins), from tools/aar-order.txt if present. */
    static List<Path> order(List<Path> aars) throws IOException {
        // Each trimmed line is matched against the unpack directory names (the AAR file name
        // without ".aar"). Listed names come first, in file order, and the rest follow in sorted
        // order. Unknown names are ignored.
        Path f = base.resolve("tools/aar-order.txt");
        if (!Files.exists(f)) return aars;
        List<String> names = Files.readAllLines(f);
        List<Path> out = new ArrayList<>();
        for (String n : names)
            for (Path p : aars) if (p.getFileName().toString().equals(n.trim())) out.add(p);
        for (Path p : aars) if (!out.contains(p)) out.add(p);
        return out;
    }

    static String manifestPackage(Path aarDir) throws IOException {
        Path m = aarDir.resolve("AndroidManifest.xml");
        if (!Files.exists(m)) return null;
        // Takes the first package="..." in the manifest text by regex, without parsing the XML;
        // the result is null when there is no manifest or no match.
        Matcher mm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
        return mm.find() ? mm.group(1) : null;
    }

    // ---------------------------------------------------------------- 2. res sanitizer
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches a dimen whose whole value is a number with % or %p, such as "50%" or "-10%p", and
     * sanitizeAll rewrites it as an item.
     */
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Group 2 separates a self-closing attr ("/>") from one with children such as enum values;
     * fixStyleables changes only self-closing ones.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>)");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");

    static List<Path> sanitizeAll(List<Path> aars) throws IOException {
        Path outRoot = target.resolve("aars/res");
        // The signature lists each AAR's name and unpack-stamp time in order. A re-unpacked AAR,
        // or a change in order or membership, redoes the whole copy; an equal signature returns
        // the existing dirs.
        StringBuilder sig = new StringBuilder();
        for (Path a : aars) {
            Path st = a.resolve(".unpacked");
            sig.append(a.getFileName()).append(' ').append(Files.exists(st) ? Files.getLastModifiedTime(st).toMillis() : 0).append('\n');
        }
        Path sigFile = outRoot.resolve(".signature");
        List<Path> dirs = new ArrayList<>();
        // Built before the early return so that a cached run returns the same list, in the same
        // order, as a full run.
        for (Path a : aars) if (Files.isDirectory(a.resolve("res"))) dirs.add(outRoot.resolve(a.getFileName().toString()).resolve("res"));
        if (Files.exists(sigFile) && Files.readString(sigFile).equals(sig.toString())) return dirs;
        deleteTree(outRoot);
        // macros of all AARs (aapt2 expands them at compile time)
        Map<String, String> macros = new HashMap<>();
        // Macros from all AARs are gathered first because a file may use a macro another AAR
        // defines. On a duplicate name, the last AAR in order wins.
        for (Path a : aars) for (Path f : xmlFiles(a.resolve("res"), true)) {
            Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path a : aars) {
            Path res = a.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path dst = outRoot.resolve(a.getFileName().toString()).resolve("res");
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path q = dst.resolve(res.relativize(p).toString());
                    Files.createDirectories(q.getParent());
                    String dirName = p.getParent().getFileName().toString();
                    // Non-XML files such as images are copied byte for byte.
                    if (!p.toString().endsWith(".xml")) { Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING); continue; }
                    String x = Files.readString(p, StandardCharsets.UTF_8);
                    if (dirName.startsWith("values")) {
                        x = MACRO.matcher(x).replaceAll("");
                        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
                        x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
                        x = PCT_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                        x = fixStyleables(x);
                    } else {
                        // aapt2 resolves forward @id references, aapt (v1) only if the id is created here
                        x = x.replace("\"@id/", "\"@+id/");
                    }
                    // Macro expansion runs on every XML file, values or not, after the rewrites
                    // above.
                    x = expandMacros(x, macros);
                    Files.writeString(q, x, StandardCharsets.UTF_8);
                }
            }
        }
        Files.createDirectories(outRoot);
        Files.writeString(sigFile, sig.toString());
        return dirs;
    }

    static String expandMacros(String x, Map<String, String> macros) {
        // Repeats because a macro body may itself reference macros. It stops after ten passes, so
        // a self-referencing macro ends; unknown names stay as written through getOrDefault.
        for (int i = 0; i < 10 && x.contains("@macro/"); i++) {
            x = MACRO_REF.matcher(x).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
        }
        return x;
    }

    static String fixStyleables(String x) {
        // Each declare-styleable block is handled on its own, so the seen set resets per block and
        // the same attr in two styleables is kept in both.
        return STYLEABLE.matcher(x).replaceAll(sm -> {
            Set<String> seen = new HashSet<>();
            Matcher am = ATTR.matcher(sm.group());
            StringBuilder sb = new StringBuilder();
            while (am.find()) {
                String attrs = am.group(1);
                Matcher nm = NAME.matcher(attrs);
                String name = nm.find() ? nm.group(1) : null;
                String rep = am.group();
                // Only named, self-closing attrs change. A repeat within the block is removed, and
                // an android: one loses its format, e.g. <attr name="android:text"
                // format="string"/> becomes <attr name="android:text"/>.
                if (name != null && am.group(2).equals("/>")) {
                    if (!seen.add(name)) rep = "";                 // declared twice
                    else if (name.startsWith("android:")) rep = rep.replaceAll("\\s+format=\"[^\"]*\"", "");
                }
                // Quoting stops $ and \ in the text from being read as group references.
                am.appendReplacement(sb, Matcher.quoteReplacement(rep));
            }
            am.appendTail(sb);
            // The outer replaceAll also reads its result as a replacement string, so the rebuilt
            // block is quoted a second time.
            return Matcher.quoteReplacement(sb.toString());
        });
    }

    static List<Path> xmlFiles(Path res, boolean valuesOnly) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml"))
                    .filter(p -> !valuesOnly || p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList());
        }
    }

    // ---------------------------------------------------------------- 3. aapt
    static Path frameworkApk(Path fw) throws IOException {
        if (!Files.isDirectory(fw)) return fw;
        Path apk = target.resolve("android-framework.apk");
        // The zip is rebuilt only when it is absent or older than the directory's resources.arsc.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(fw.resolve("resources.arsc"))) >= 0)
            return apk;
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (String n : new String[]{"AndroidManifest.xml", "resources.arsc"}) {
                z.putNextEntry(new ZipEntry(n));
                Files.copy(fw.resolve(n), z);
                z.closeEntry();
            }
        }
        return apk;
    }

    static void runAapt(String aapt, Path fw, List<Path> resDirs, List<Path> aars) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Also removes last run's library R classes; writeLibraryRs writes them again afterwards.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("aapt");
        Files.createDirectories(symbols);
        // -m creates package directories under -J. --auto-add-overlay lets later -S dirs add new
        // resources, not only override existing ones. --output-text-symbols writes the R.txt that
        // writeLibraryRs reads.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", fw.toString(), "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // The app's own res goes first so its resources take precedence over every AAR's; the AARs
        // follow in the order from order().
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the build and
        // reports the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed: " + String.join(" ", cmd));
    }

    // ---------------------------------------------------------------- 4. R classes of the AARs
    static void writeLibraryRs(List<Path> aars) throws IOException {
        // R.txt lines are "kind type name value": "int string app_name 0x7f0b0001" maps "string
        // app_name" to "int 0x7f0b0001". The split limit of 4 keeps an array value such as "{ 0x1,
        // 0x2 }" in one piece.
        Map<String, String> ids = new HashMap<>();     // "type name" -> "int 0x7f..." / "int[] { ... }"
        for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        String appPkg = manifestPackage(base.resolve("src/main"));
        // Seeding with the app package stops an AAR that shares it from overwriting the app's R.
        // Later AARs whose package is already written are skipped too.
        Set<String> done = new HashSet<>(Collections.singleton(appPkg));
        int n = 0;
        for (Path a : aars) {
            String pkg = manifestPackage(a);
            Path rtxt = a.resolve("R.txt");
            if (pkg == null || !Files.exists(rtxt) || !done.add(pkg)) continue;
            // TreeMap writes the nested type classes in name order, so the output is the same from
            // run to run.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                // The AAR's own R.txt supplies only the names; values come from the app's table,
                // and names aapt did not emit are left out.
                if (f.length < 3) continue;
                String v = ids.get(f[1] + " " + f[2]);
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                StringBuilder sb = byType.computeIfAbsent(f[1], k -> new StringBuilder());
                sb.append("    public static final ").append(tv[0]).append(' ').append(f[2]).append(" = ")
                  .append(tv[0].equals("int[]") ? "{" + tv[1].replaceAll("^\\{|\\}$", "").trim() + "}" : tv[1]).append(";\n");
            }
            StringBuilder java = new StringBuilder("/* generated by tools/AndroidRes.java from the AAR's R.txt */\npackage ")
                    .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, StringBuilder> e : byType.entrySet())
                java.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
                    .append("() {}\n").append(e.getValue()).append("  }\n");
            java.append("}\n");
            Path out = target.resolve("generated-sources/r").resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.toString());
            n++;
        }
        System.out.println("[android-res] R classes for " + n + " AAR packages");
    }
}

/*
 * Turns a folder of AARs into class files and resources that a Maven build with aapt v1 can
 * compile, in two passes run at different build stages. The unpack pass walks every AAR in name
 * order, merging all classes into one tree and copying each AAR's res, R.txt and manifest into its
 * own folder, while gathering macro bodies and referenced ids from all of them. Only after every
 * AAR is read does it rewrite the XML, because the macro map is global and a reference in one AAR
 * may use a body from another. The rfix pass runs after aapt has generated R.java files and
 * patches them using the R.txt and manifest that unpack left in RESOUT.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for an Android app built with plain Maven and Debian's aapt.
 * unpack AARDIR CLASSES RESOUT PACKAGES: extract each AAR's classes.jar and libs/*.jar into CLASSES, copy its res/ into
 *   RESOUT/NAME/res with the rewrites aapt v1 needs, and write the packages of AARs that have resources to PACKAGES.
 * rfix GENDIR RESOUT: add to the generated R classes every field an AAR's R.txt names and aapt did not make.
 */
public class AarRes {
    /**
     * Any first word other than unpack runs rfix; for unpack a missing RESOUT or PACKAGES argument
     * becomes null, which turns off resource copying or the package file.
     */
    public static void main(String[] a) throws Exception {
        if (a[0].equals("unpack")) unpack(Path.of(a[1]), Path.of(a[2]), a.length > 3 ? Path.of(a[3]) : null, a.length > 4 ? Path.of(a[4]) : null);
        else rfix(Path.of(a[1]), Path.of(a[2]));
    }

    static void unpack(Path aars, Path classes, Path resOut, Path packages) throws Exception {
        Files.createDirectories(classes);
        List<String> pkgs = new ArrayList<>();
        // Macro name to trimmed body, gathered across all AARs; a later AAR's macro of the same
        // name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        // Every id referenced as a quoted "@id/name"; the TreeSet keeps them unique and sorted, so
        // ids.xml comes out the same on each run.
        Set<String> ids = new TreeSet<>();
        List<Path> aarList;
        // Sorting fixes the order: when two jars hold the same class file, or two AARs the same
        // macro, the one handled last wins, since copies replace existing files.
        try (Stream<Path> s = Files.list(aars)) { aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aarList) {
            // E.g. foo-1.0.aar gives foo-1.0, the name of this AAR's folder under RESOUT.
            String name = aar.getFileName().toString().replace(".aar", "");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // classes.jar and bundled jars under libs/ are unpacked, not copied, so all
                    // classes merge into one tree.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) { extractJar(in, classes); }
                    } else if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                        Path out = resOut.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (resOut != null && (n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Path out = resOut.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // Without RESOUT nothing more is gathered for this AAR.
            if (resOut == null) continue;
            Path dir = resOut.resolve(name);
            Path rtxt = dir.resolve("R.txt");
            // An AAR whose R.txt is missing or empty has no resources, so its package is not
            // listed; the package comes from the manifest's package attribute, and a manifest
            // without one adds nothing.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) pkgs.add(m.group(1));
            }
            Path res = dir.resolve("res");
            if (!Files.exists(res)) continue;
            // This first scan only collects; no file is changed until every AAR has been scanned.
            for (Path f : xmlFiles(res)) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                // E.g. <macro name="m"> @string/x </macro> records m as @string/x.
                Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(s);
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                // Only quoted plain references count; "@+id/x" and "@android:id/x" do not match.
                Matcher im = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"").matcher(s);
                while (im.find()) ids.add(im.group(1));
            }
        }
        // Without RESOUT, unpack stops after the classes: no ids.xml and no package file are
        // written.
        if (resOut == null) return;
        // Second pass over every folder now in RESOUT, including any left there before this run.
        for (Path aarDir : list(resOut)) {
            Path res = aarDir.resolve("res");
            if (!Files.exists(res)) continue;
            for (Path f : xmlFiles(res)) {
                // o keeps the text as read, so the file is written back only when some rule
                // changed it.
                String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
                // Both the self-closed and the valued <id> forms become <item type="id"
                // name="...">, and any text inside is dropped.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Macro definitions are deleted, then each @macro/name is replaced by the body
                // from the first pass; an unknown name stays as it is, since m.group() is its own
                // replacement, and quoteReplacement keeps a $ or backslash in a body from being
                // read as a group reference.
                s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                if (s.contains("@macro/")) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_]+)").matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    s = sb.toString();
                }
                // Drops format from a redeclared android: attr in either attribute order, e.g.
                // <attr format="color" name="android:textColor" becomes <attr
                // name="android:textColor"; the second form matches only when format directly
                // follows name.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // E.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
                // format="fraction">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // Only the self-closed declaration of android:lStar is removed.
                s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
            }
        }
        // Declaring every referenced id once in this extra values folder gives each "@id/name" a
        // definition even where no AAR defines it; the folder has no R.txt, so rfix passes it by.
        Path idsDir = resOut.resolve("zz-referenced-ids/res/values");
        Files.createDirectories(idsDir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("ids.xml"), sb.append("</resources>\n").toString());
        // LinkedHashSet drops repeated packages but keeps AAR order, e.g. a, b, a gives "a:b";
        // with no packages the file is written empty.
        if (packages != null) Files.writeString(packages, String.join(":", new LinkedHashSet<>(pkgs)));
    }

    /**
     * Every file entry of the nested jar lands under classes at its own path; entries whose names
     * start with META-INF are skipped, and a file already there is replaced.
     */
    static void extractJar(ZipInputStream in, Path classes) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF")) continue;
            // normalize folds any . or .. parts of the entry name.
            Path out = classes.resolve(e.getName()).normalize();
            Files.createDirectories(out.getParent());
            // Files.copy reads the ZipInputStream only up to the end of the current entry, so the
            // loop then moves to the next one.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Sorted, so folders are handled in name order.
     */
    static List<Path> list(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.sorted().collect(Collectors.toList()); }
    }

    /**
     * Recursive, and unlike list the result is not sorted.
     */
    static List<Path> xmlFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    /**
     * For each AAR folder with a non-empty R.txt, finds the R.java generated for the manifest's
     * package and adds what R.txt names but that file lacks; folders with no package attribute or
     * no generated R.java are skipped, and the file is rewritten in place.
     */
    static void rfix(Path gen, Path resOut) throws Exception {
        for (Path aarDir : list(resOut)) {
            Path rtxt = aarDir.resolve("R.txt"), man = aarDir.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            if (!m.find()) continue;
            // E.g. package com.x.y maps to GENDIR/com/x/y/R.java.
            Path r = gen.resolve(m.group(1).replace('.', '/')).resolve("R.java");
            if (!Files.exists(r)) continue;
            String src = Files.readString(r);
            // have maps each inner class to the field names it already declares; add collects new
            // declarations per class in the order first seen.
            Map<String, Set<String>> have = new HashMap<>();
            Map<String, StringBuilder> add = new LinkedHashMap<>();
            Matcher cm = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
            List<int[]> spans = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // Each span holds the offset just past that class header's opening brace.
            while (cm.find()) { names.add(cm.group(1)); spans.add(new int[]{cm.end()}); }
            for (int i = 0; i < names.size(); i++) {
                // A class body is taken to run up to the start of the next class header, or to the
                // end of the file, so fields are found by position rather than by brace matching.
                int start = spans.get(i)[0], end = i + 1 < names.size() ? src.lastIndexOf("public static final class", spans.get(i + 1)[0]) : src.length();
                Set<String> f = new HashSet<>();
                // Matches int and int[] fields alike, e.g. "public static final int[] View = ..."
                // records View.
                Matcher fm = Pattern.compile("public static final int(?:\\[\\])? (\\w+)").matcher(src.substring(start, end));
                while (fm.find()) f.add(fm.group(1));
                have.put(names.get(i), f);
            }
            // An R.txt line such as "int id title 0x7f0a0001" splits into type, class, field and
            // the rest; the value is not used, and lines with fewer than three words are skipped.
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String type = p[0], cls = p[1], field = p[2];
                // A class R.java lacks starts with an empty set, so all its fields are added and
                // the class itself is made below.
                Set<String> f = have.computeIfAbsent(cls, k -> new HashSet<>());
                if (f.contains(field)) continue;
                // Recording the field here stops a repeated R.txt line from adding it twice, and
                // lets later styleable lines alias to it.
                f.add(field);
                String decl;
                // Arrays get an empty array.
                if (type.equals("int[]")) decl = "public static final int[] " + field + " = new int[0];";
                else if (cls.equals("styleable")) {
                    // E.g. View_android_text becomes View_text; if that name is already declared
                    // or added it is used as the value, otherwise, and for every styleable index
                    // without _android_, the value is -1.
                    String alias = field.replace("_android_", "_");
                    decl = "public static final int " + field + " = " + (!alias.equals(field) && have.get(cls).contains(alias) ? "R.styleable." + alias : "-1") + ";";
                } else decl = "public static final int " + field + " = 0;";
                add.computeIfAbsent(cls, k -> new StringBuilder()).append("    ").append(decl).append('\n');
            }
            // R.java is left untouched when nothing is missing.
            if (add.isEmpty()) continue;
            StringBuilder out = new StringBuilder(src);
            for (Map.Entry<String, StringBuilder> e : add.entrySet()) {
                String head = "public static final class " + e.getKey() + " {";
                // The offset is looked up again in the growing buffer, so earlier insertions
                // cannot leave it stale; new fields go just after the class's opening brace, and a
                // class not found is added before the file's last closing brace.
                int at = out.indexOf(head);
                if (at < 0) {
                    int last = out.lastIndexOf("}");
                    out.insert(last, "  " + head + "\n" + e.getValue() + "  }\n");
                } else out.insert(at + head.length(), "\n" + e.getValue());
            }
            Files.writeString(r, out.toString());
        }
    }
}

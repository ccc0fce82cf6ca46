/*
 * Runs as a command whose first argument picks a mode. "unpack" reads the AAR lines of a Maven
 * dependency list, merges every AAR's jars into one classes directory, and extracts each library's
 * resources, assets, manifest and R.txt into a folder named after it, plus an index. "res" reads
 * that index and rewrites every res tree into a form aapt 1 accepts. It then merges the manifests,
 * builds a supplement package for android resources that framework-res lacks, runs aapt, and
 * writes library R sources and a Robolectric properties file. "override-r" rebuilds committed R
 * classes with the values from the linked R.txt. Res.opts and the Pin maps are static and filled
 * within one run, so Pin.verify relies on Pin.writePublicXml having run earlier in the same
 * process.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Build helper for an Android app built with Maven (no Android SDK), run as a single-file Java program
 * (java tools/AarTool.java MODE ...) from exec-maven-plugin.
 *
 * unpack LIST CLASSES_DIR AARS_DIR
 *   LIST: output of dependency:list -DincludeTypes=aar -DoutputAbsoluteArtifactFilename=true -Dsort=false
 *   merges classes.jar and libs/*.jar of every AAR into CLASSES_DIR (kotlin_module collisions renamed,
 *   META-INF/services concatenated); unpacks res/, assets/, AndroidManifest.xml, R.txt to AARS_DIR/NAME/;
 *   writes AARS_DIR/index.txt (NAME TAB PACKAGE, in dependency order).
 *
 * res (see ResBuilder below, in the same file)
 */
public class AarTool {
  /**
   * Every argument after the mode word is passed through unchanged; an unknown mode word throws,
   * and an empty argument array fails on args[0].
   */
  public static void main(String[] args) throws Exception {
    switch (args[0]) {
      case "unpack": unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3])); break;
      case "res": Res.run(Arrays.copyOfRange(args, 1, args.length)); break;
      case "override-r": OverrideR.run(Arrays.copyOfRange(args, 1, args.length)); break;
      default: throw new IllegalArgumentException("mode " + args[0]);
    }
  }

  /**
   * Groups are groupId, artifactId, version, lowercase scope and file path; the line must start
   * with whitespace, only aar entries match, and a trailing " -- ..." note is cut off by the lazy
   * path group. For example, "   g.x:lib-a:aar:V:compile:/repo/lib-a.aar" yields g.x, lib-a, V,
   * compile and /repo/lib-a.aar.
   */
  static final Pattern LIST_LINE = Pattern.compile("^\\s+([^:\\s]+):([^:\\s]+):aar:([^:\\s]+):([a-z]+):(.+?)(?: -- .*)?$");

  static void unpack(Path list, Path classesDir, Path aarsDir) throws IOException {
    // list.txt is a copy of the last list that was fully unpacked; the work is skipped only when
    // it equals the current list and the classes directory already holds an androidx tree.
    Path done = aarsDir.resolve("list.txt");
    if (Files.exists(done) && Files.exists(classesDir.resolve("androidx")) && Files.readString(done).equals(Files.readString(list))) {
      System.out.println("[AarTool] AARs already unpacked for this list");
      return;
    }
    Files.createDirectories(classesDir);
    // Only the AAR folder is wiped, so a library dropped from the list leaves no resource folder
    // behind; classesDir is kept, and entries from this run overwrite files of the same path
    // there.
    deleteTree(aarsDir);
    Files.createDirectories(aarsDir);
    StringBuilder index = new StringBuilder();
    // Maps a .kotlin_module entry path to the first library that wrote it, across all AARs of this
    // run.
    Map<String, String> kotlinModules = new HashMap<>();
    int n = 0;
    for (String line : Files.readAllLines(list)) {
      Matcher m = LIST_LINE.matcher(line);
      if (!m.matches()) continue;
      String g = m.group(1), a = m.group(2), v = m.group(3);
      // Group 5 is the absolute artifact file that -DoutputAbsoluteArtifactFilename adds; trim
      // drops trailing blanks.
      Path aar = Paths.get(m.group(5).trim());
      // groupId_artifactId names the folder and is the key that index.txt gives to Res.run.
      String name = g + "_" + a;
      Path dest = aarsDir.resolve(name);
      Files.createDirectories(dest);
      String pkg = null;
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String en1 = e.getName();
          if (e.isDirectory()) continue;
          if (en1.equals("classes.jar") || (en1.startsWith("libs/") && en1.endsWith(".jar"))) {
            try (InputStream in = zf.getInputStream(e)) { mergeJar(in, classesDir, name, kotlinModules); }
          } else if (en1.startsWith("res/") || en1.startsWith("assets/") || en1.equals("AndroidManifest.xml")
              || en1.equals("R.txt") || en1.equals("public.txt")) {
            // Resource files keep their path inside the AAR, so res/values/values.xml lands at
            // AARS_DIR/NAME/res/values/values.xml.
            Path out = dest.resolve(en1);
            Files.createDirectories(out.getParent());
            try (InputStream in = zf.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      Path mf = dest.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        // Reads the first package="..." in the manifest text with a regex instead of an XML
        // parser.
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
        if (pm.find()) pkg = pm.group(1);
      }
      // Each index line holds NAME, TAB, the package or "-", TAB, and g:a:v, in list order. That
      // order later sets the -S order for aapt, the first-wins manifest merge and which library
      // gets an R class when two share a package.
      index.append(name).append('\t').append(pkg == null ? "-" : pkg).append('\t').append(g + ":" + a + ":" + v).append('\n');
      n++;
    }
    Files.writeString(aarsDir.resolve("index.txt"), index.toString());
    // The marker is copied only after all AARs and the index are written, so an interrupted run is
    // redone next time.
    Files.copy(list, done, StandardCopyOption.REPLACE_EXISTING);
    System.out.println("[AarTool] unpacked " + n + " AARs into " + classesDir + " and " + aarsDir);
  }

  /**
   * Reads the nested jar with ZipInputStream over the caller's entry stream. Later jars overwrite
   * files of the same path, except service files (appended) and clashing .kotlin_module files
   * (renamed).
   */
  static void mergeJar(InputStream jarIn, Path classesDir, String owner, Map<String, String> kotlinModules) throws IOException {
    ZipInputStream zin = new ZipInputStream(jarIn);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      if (e.isDirectory()) continue;
      String n = e.getName();
      // These per-jar files would overwrite one another in the shared directory and signature
      // files would not match merged content, so they are left out.
      if (n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")
          || n.endsWith("module-info.class")) continue;
      byte[] data = zin.readAllBytes();
      if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
        // If two libraries both ship META-INF/main.kotlin_module, the first keeps the name and the
        // second is written as META-INF/<owner>_main.kotlin_module. A second jar of the same
        // library overwrites it, because prev equals owner.
        String prev = kotlinModules.putIfAbsent(n, owner);
        if (prev != null && !prev.equals(owner)) {
          n = "META-INF/" + owner + "_" + n.substring("META-INF/".length()); // kotlinc reads every META-INF/*.kotlin_module
        }
      }
      Path out = classesDir.resolve(n);
      Files.createDirectories(out.getParent());
      // A service file that already exists gets the new provider lines appended after a newline,
      // so providers from every jar stay listed.
      if (n.startsWith("META-INF/services/") && Files.exists(out)) {
        Files.write(out, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
      } else {
        Files.write(out, data);
      }
    }
  }

  /**
   * Reverse path order deletes children before their parent directory. File.delete reports failure
   * by returning false, so anything it cannot remove is left without an error.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }

  /**
   * res --manifest M --res DIR --aars DIR --framework APK --android-jar JAR --package P --application-id ID
   *     --gen DIR --out DIR --test-config FILE
   * 1. copies app and AAR res/ to OUT/res/NAME, sanitized for aapt 1 (Android 10): <id> -> <item type="id">,
   *    <macro> expanded, duplicate <attr> in a <declare-styleable> dropped, <overlayable>/<staging-public-group> dropped;
   * 2. builds OUT/framework-ext.apk: package "android" (id 0x01) holding the public android resources that the res use
   *    but framework-res (API 29) lacks (android:lStar, @android:color/system_*, ...), with the IDs of android.R in the
   *    android-all jar, so aapt links them with their real IDs (the runtime uses Robolectric's own framework);
   * 3. merges the manifests (app + <application> children and permissions of each AAR; ${applicationId} replaced);
   * 4. runs aapt package -> OUT/resources.ap_, R.java of the app package, OUT/R.txt;
   *    writes R.java for each AAR package with the symbols of its R.txt (values from OUT/R.txt);
   * 5. writes the Robolectric test_config.properties.
   */
  static class Res {
    /**
     * Holds "--key value" pairs without the leading dashes. Pin reads the same map for pin and
     * pin-swap.
     */
    static Map<String, String> opts = new HashMap<>();
    /**
     * Macro name to trimmed body, gathered from all res dirs before sanitizing; a later definition
     * with the same name replaces an earlier one.
     */
    static Map<String, String> macros = new LinkedHashMap<>();
    /**
     * Sorted set of android: resources referenced by any sanitized file or by the merged manifest,
     * as "attr/lStar" or "color/system_accent1_100"; buildFrameworkExt reads it.
     */
    static Set<String> androidRefs = new TreeSet<>(); // "type/name"

    static void run(String[] args) throws Exception {
      // Arguments are read strictly in pairs, so "--out DIR" becomes out=DIR; a flag without a
      // value makes args[i + 1] throw.
      for (int i = 0; i < args.length; i += 2) opts.put(args[i].substring(2), args[i + 1]);
      Path out = Paths.get(opts.get("out"));
      Path gen = Paths.get(opts.get("gen"));
      Path aarsDir = Paths.get(opts.get("aars"));
      // Only OUT/res and the gen tree are wiped; other files in OUT, such as resources.ap_, are
      // overwritten later.
      deleteTree(out.resolve("res"));
      deleteTree(gen);
      Files.createDirectories(out.resolve("res"));
      Files.createDirectories(gen);
      long t0 = System.currentTimeMillis();

      // ---- 1. sanitize
      List<String[]> libs = new ArrayList<>(); // name, pkg
      for (String line : Files.readAllLines(aarsDir.resolve("index.txt"))) {
        String[] f = line.split("\t");
        // f[1] is the library package or "-" when its manifest had none.
        libs.add(new String[] {f[0], f[1]});
      }
      // Index 0 is the app res; index k > 0 is libs[k - 1], and the sanitizing loop below relies
      // on this alignment.
      List<Path> resDirs = new ArrayList<>();
      resDirs.add(Paths.get(opts.get("res")));
      for (String[] l : libs) resDirs.add(aarsDir.resolve(l[0]).resolve("res"));
      // All macros are collected before any tree is sanitized, because a file may use a macro
      // defined in another library.
      for (Path d : resDirs) if (Files.isDirectory(d)) collectMacros(d);
      List<Path> sanitized = new ArrayList<>();
      int idx = 0;
      for (Path d : resDirs) {
        // idx still advances for a missing directory so it keeps matching libs; for example idx 3
        // maps to OUT/res/<libs[2] name>.
        if (!Files.isDirectory(d)) { idx++; continue; }
        Path dst = out.resolve("res").resolve(idx == 0 ? "app" : libs.get(idx - 1)[0]);
        sanitizeTree(d, dst);
        sanitized.add(dst);
        // public.xml is written into the sanitized app tree before aapt runs, so aapt reads it. It
        // also fills the Pin maps that Pin.verify reads after linking.
        if (idx == 0 && opts.containsKey("pin")) Pin.writePublicXml(dst, out);
        idx++;
      }

      // ---- 3. manifest
      Path merged = out.resolve("AndroidManifest.xml");
      // The manifest is merged and scanned before the framework supplement is built, because
      // manifest attributes also add to androidRefs.
      mergeManifests(Paths.get(opts.get("manifest")), libs, aarsDir, merged);
      scanAndroidRefs(merged);

      // ---- 2. framework supplement
      Path ext = buildFrameworkExt(out);

      // ---- 4. aapt
      List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
          "-M", merged.toString(), "-I", opts.get("framework")));
      // The supplement is a second include, so its android resources resolve next to
      // framework-res.
      if (ext != null) { cmd.add("-I"); cmd.add(ext.toString()); }
      // Resource dirs are passed in resDirs order: app first, then libraries in index order.
      for (Path s : sanitized) { cmd.add("-S"); cmd.add(s.toString()); }
      Path assetsOut = out.resolve("assets");
      deleteTree(assetsOut);
      Files.createDirectories(assetsOut);
      // App assets are expected next to the app res directory.
      Path appAssets = Paths.get(opts.get("res")).resolveSibling("assets");
      if (Files.isDirectory(appAssets)) copyTree(appAssets, assetsOut);
      // All assets are merged into one directory. Library assets are copied after the app's with
      // REPLACE_EXISTING, so a library file replaces an app file with the same path.
      for (String[] l : libs) { Path a = aarsDir.resolve(l[0]).resolve("assets"); if (Files.isDirectory(a)) copyTree(a, assetsOut); }
      cmd.addAll(List.of("-A", assetsOut.toString()));
      // The same extra packages are skipped in writeLibraryRs, since aapt writes their R classes
      // itself.
      if (opts.containsKey("extra-packages")) cmd.addAll(List.of("--extra-packages", opts.get("extra-packages")));
      cmd.addAll(List.of("--custom-package", opts.get("package"), "-J", gen.toString(),
          "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
      // The exact command line is saved so aapt can be rerun by hand.
      Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
      ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
      Process p = pb.start();
      // Output is read to the end before waitFor, so a full pipe cannot stall aapt.
      String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      int rc = p.waitFor();
      Files.writeString(out.resolve("aapt.log"), log);
      if (rc != 0) {
        // At most the first 20000 characters go to stderr; the full log stays in aapt.log.
        System.err.println(log.length() > 20000 ? log.substring(0, 20000) : log);
        throw new RuntimeException("aapt failed (" + rc + "), see " + out.resolve("aapt.log"));
      }
      // Works only on the Pin maps filled by writePublicXml above. If the app res directory did
      // not exist, those maps are empty and only the type id clash check can fail.
      if (opts.containsKey("pin")) Pin.verify(out.resolve("R.txt"), out);
      if ("committed".equals(opts.get("app-r"))) {
        // the app R is the committed one (compiled from src/main/java): drop aapt's copy
        Files.deleteIfExists(gen.resolve(opts.get("package").replace('.', '/')).resolve("R.java"));
      }
      // Library R classes take their values from the linked R.txt, so this must follow aapt.
      writeLibraryRs(out.resolve("R.txt"), libs, aarsDir, gen);

      // ---- 5. Robolectric config
      Path tc = Paths.get(opts.get("test-config"));
      Files.createDirectories(tc.getParent());
      Properties props = new Properties();
      // Absolute paths let the properties file work from any working directory.
      props.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
      props.setProperty("android_resource_apk", out.resolve("resources.ap_").toAbsolutePath().toString());
      props.setProperty("android_merged_assets", assetsOut.toAbsolutePath().toString());
      props.setProperty("android_custom_package", opts.get("package"));
      try (Writer w = Files.newBufferedWriter(tc)) { props.store(w, "generated by tools/AarTool.java res"); }
      System.out.println("[AarTool] resources: " + sanitized.size() + " res dirs, " + libs.size() + " AARs, "
          + (System.currentTimeMillis() - t0) + " ms -> " + out.resolve("resources.ap_"));
    }

    // ---------------- sanitizing
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Macro names may hold letters, digits, underscore and dot.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void collectMacros(Path resDir) throws IOException {
      try (var s = Files.list(resDir)) {
        for (Path d : (Iterable<Path>) s::iterator) {
          if (!d.getFileName().toString().startsWith("values")) continue;
          try (var f = Files.list(d)) {
            for (Path x : (Iterable<Path>) f::iterator) {
              if (!x.toString().endsWith(".xml")) continue;
              String t = Files.readString(x);
              if (!t.contains("<macro")) continue;
              Matcher m = MACRO.matcher(t);
              while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
          }
        }
      }
    }

    static String expandMacros(String t) {
      for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
        Matcher m = MACRO_REF.matcher(t);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
          String v = macros.get(m.group(1));
          if (v == null) throw new RuntimeException("unknown macro " + m.group(1));
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        t = sb.toString();
      }
      return t;
    }

    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /**
     * Qualifier suffix to graph names, such as "-land" to {main_graph}; it fills while one tree is
     * walked and is cleared at the end of sanitizeTree.
     */
    static Map<String, Set<String>> navAliases = new TreeMap<>();

    /**
     * Copies one res tree. It rewrites XML as it goes, records android: references and @+id names,
     * and finally writes the navigation alias files and a file declaring every collected id.
     */
    static void sanitizeTree(Path src, Path dst) throws Exception {
      Set<String> ids = new TreeSet<>();
      try (var s = Files.walk(src)) {
        for (Path x : (Iterable<Path>) s::iterator) {
          Path rel = src.relativize(x);
          Path o = dst.resolve(rel.toString());
          // The first path element is the resource directory, such as "values-v21" or
          // "navigation"; the walk root itself gives an empty path and top "".
          String top = rel.getNameCount() > 0 ? rel.getName(0).toString() : "";
          if (top.startsWith("navigation")) {
            // aapt 1 has no "navigation" resource type (a directory aapt2 only knows): the graph goes to xml<qual>/,
            // and values<qual>/aapt1_navigation.xml aliases it: <item type="navigation" name="g">@xml/g</item>
            String qual = top.substring("navigation".length());
            // The navigation directory itself only creates its xml counterpart: "navigation-land"
            // becomes "xml-land".
            if (rel.getNameCount() == 1) { Files.createDirectories(dst.resolve("xml" + qual)); continue; }
            String fn = rel.getFileName().toString();
            o = dst.resolve("xml" + qual).resolve(fn);
            // Checks both the output written so far and the source xml directory, which the walk
            // may reach only later, so neither file silently replaces the other.
            if (Files.exists(o) || Files.exists(src.resolve("xml" + qual).resolve(fn))) throw new RuntimeException("navigation graph " + rel + " clashes with an xml resource of the same name");
            // The alias name is the file name up to its first dot: "main_graph.xml" gives
            // "main_graph".
            navAliases.computeIfAbsent(qual, q -> new TreeSet<>()).add(fn.substring(0, fn.indexOf('.')));
          }
          // Files.walk visits a directory before its contents, so output directories exist before
          // their files are written.
          if (Files.isDirectory(x)) { Files.createDirectories(o); continue; }
          // Images and other non-XML files are copied byte for byte.
          if (!x.toString().endsWith(".xml")) { Files.copy(x, o, StandardCopyOption.REPLACE_EXISTING); continue; }
          String t = Files.readString(x);
          // Values files sit exactly one directory deep, as values-xx/file.xml.
          boolean values = rel.getNameCount() == 2 && rel.getName(0).toString().startsWith("values");
          // Macros are expanded in every XML file, including layouts, not only in values.
          if (t.contains("@macro/")) t = expandMacros(t);
          if (values) t = sanitizeValues(t, x);
          // Scanning after the rewrite counts references that only appear after macro expansion.
          scanAndroidRefsText(t);
          Matcher im = NEW_ID.matcher(t);
          while (im.find()) ids.add(im.group(1));
          Files.writeString(o, t);
        }
      }
      // Each qualifier gets its own alias file: a graph g in navigation-land gives
      // values-land/aapt1_navigation.xml with <item type="navigation" name="g">@xml/g</item>.
      for (var e : navAliases.entrySet()) {
        StringBuilder nb = new StringBuilder("<resources>\n");
        for (String g : e.getValue()) nb.append("  <item type=\"navigation\" name=\"").append(g).append("\">@xml/").append(g).append("</item>\n");
        Files.createDirectories(dst.resolve("values" + e.getKey()));
        Files.writeString(dst.resolve("values" + e.getKey()).resolve("aapt1_navigation.xml"), nb.append("</resources>\n").toString());
      }
      // Cleared so the next tree does not write this tree's aliases.
      navAliases.clear();
      // aapt 1 does not see an @+id declared later in a file (or in another file) when @id/x comes first
      if (!ids.isEmpty()) {
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(dst.resolve("values"));
        Files.writeString(dst.resolve("values/aapt1_declared_ids.xml"), sb.append("</resources>\n").toString());
      }
    }

    /**
     * Group 1 is the opening tag, group 2 the body and group 3 the closing tag. The lazy body
     * keeps each styleable separate.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches a self-closing <attr .../> as well as one with enum or flag children up to its
     * </attr>; group 1 is the attribute name.
     */
    static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);

    static String sanitizeValues(String t, Path file) {
      // Definitions are removed here because aapt 1 has no <macro> element; their values were
      // collected earlier.
      if (t.contains("<macro")) t = MACRO.matcher(t).replaceAll("");
      // <id name="x"/> (aapt2 only) -> <item type="id" name="x"/>
      t = t.replaceAll("<id(\\s+name=\"[^\"]+\")\\s*/>", "<item type=\"id\"$1/>");
      // The empty-element form is rewritten too: <id name="x"></id> becomes <item type="id"
      // name="x"/>.
      t = t.replaceAll("<id(\\s+name=\"[^\"]+\")\\s*>\\s*</id>", "<item type=\"id\"$1/>");
      // <font name="x">@font/y</font> (aapt2 takes <TYPE> for any type in values): aapt 1 wants <item type="font">
      t = t.replaceAll("(?s)<(font|layout|anim|animator|interpolator|menu|mipmap|raw|transition|xml|navigation)(\\s+name=\"[^\"]+\")\\s*>(.*?)</\\1>", "<item type=\"$1\"$2>$3</item>");
      // <dimen>30%</dimen>: aapt 2 stores a fraction, aapt 1 wants the explicit format
      t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // The whole <overlayable> block, with its children, is removed.
      t = t.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
      // Removes both the staging-public-group form and its -final form, together with their
      // contents.
      t = t.replaceAll("(?s)<staging-public-group(-final)?\\b.*?</staging-public-group(-final)?>", "");
      // Each styleable body is rebuilt: the first <attr> of a name is kept and later ones with
      // that name become empty. Text between attrs is kept by appendReplacement and appendTail.
      if (t.contains("<declare-styleable")) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
          Set<String> seen = new HashSet<>();
          Matcher a = ATTR_IN_STYLEABLE.matcher(m.group(2));
          StringBuffer body = new StringBuffer();
          while (a.find()) {
            String attr = a.group();
            // <attr name="android:x" format="float"/> re-declares a framework attribute: aapt 1 refuses it
            if (a.group(1).startsWith("android:")) attr = "<attr name=\"" + a.group(1) + "\"/>";
            // seen.add returns false for a repeated name, so <attr name="a" format="color"/><attr
            // name="a"/> keeps only the first.
            a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(attr) : "");
          }
          a.appendTail(body);
          m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        t = sb.toString();
      }
      return t;
    }

    // ---------------- android resources that framework-res (API 29) lacks
    static final Pattern A_XMLATTR = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*=");
    /**
     * Catches style items and attr declarations named android:x, such as <item
     * name="android:textColor">.
     */
    static final Pattern A_ITEM = Pattern.compile("<(?:item|attr)\\s+[^>]*?name=\"android:([A-Za-z0-9_]+)\"");
    static final Pattern A_REF = Pattern.compile("[@?]\\+?android:([a-z]+)/([A-Za-z0-9_.]+)");
    /**
     * Matches the short ?android:name attribute form. The lookahead rejects ?android:attr/x,
     * because "attr" is followed by "/" and every shorter prefix is followed by a letter.
     */
    static final Pattern A_ATTR_SHORT = Pattern.compile("\\?android:([A-Za-z0-9_]+)(?![A-Za-z0-9_/])");

    /**
     * Every android: hit becomes a "type/name" entry; the first three patterns and the short form
     * all record attributes as type attr.
     */
    static void scanAndroidRefsText(String t) {
      if (!t.contains("android:")) return;
      Matcher m = A_XMLATTR.matcher(t);
      while (m.find()) androidRefs.add("attr/" + m.group(1));
      m = A_ITEM.matcher(t);
      while (m.find()) androidRefs.add("attr/" + m.group(1));
      m = A_REF.matcher(t);
      while (m.find()) androidRefs.add(m.group(1) + "/" + m.group(2));
      m = A_ATTR_SHORT.matcher(t);
      while (m.find()) androidRefs.add("attr/" + m.group(1));
    }

    static void scanAndroidRefs(Path f) throws IOException { scanAndroidRefsText(Files.readString(f)); }

    /**
     * Only lStar gets a format in the supplement; every other missing attr is declared without
     * one.
     */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

    /**
     * Returns the supplement apk path, or null when every referenced android resource is already
     * public in framework-res.
     */
    static Path buildFrameworkExt(Path out) throws Exception {
      // public resources of framework-res.apk
      Process p = new ProcessBuilder("aapt", "dump", "resources", opts.get("framework")).redirectErrorStream(true).start();
      Set<String> have = new HashSet<>();
      // The dump prints one spec line per resource with its flags; bit 0x40000000 is the public
      // flag. For example, "spec resource 0x... android:color/foo: flags=0x40000000" adds
      // "color/foo" to have.
      Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String line; (line = r.readLine()) != null; ) {
          Matcher m = spec.matcher(line);
          if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) have.add(m.group(1) + "/" + m.group(2));
        }
      }
      // The dump output is read to the end before waiting, so the process cannot block on a full
      // pipe.
      p.waitFor();
      // A null parent keeps the lookup to the android-all jar plus the boot classes, so android.R
      // comes from that jar.
      URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(opts.get("android-jar")).toUri().toURL()}, null);
      StringBuilder values = new StringBuilder("<resources>\n");
      List<String> missing = new ArrayList<>(), unknown = new ArrayList<>();
      for (String ref : androidRefs) {
        if (have.contains(ref)) continue;
        String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
        Integer id = null;
        try {
          // R field names use underscores where resource names have dots, so style Theme.Material
          // is read from android.R$style.Theme_Material as a static int.
          id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
        } catch (ReflectiveOperationException e) { /* not public in the android-all either */ }
        // A reference with no public field in android-all is left for aapt to report; it is only
        // listed in framework-ext.txt.
        if (id == null) { unknown.add(ref); continue; }
        missing.add(ref);
        // Each supported type gets a placeholder value, since only the name and id are needed for
        // linking.
        switch (type) {
          case "attr":
            String fmt = ATTR_FORMATS.get(name);
            values.append("  <attr name=\"").append(name).append('"').append(fmt == null ? "" : " format=\"" + fmt + "\"").append("/>\n");
            break;
          case "color": values.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
          case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
          case "string": values.append("  <string name=\"").append(name).append("\">x</string>\n"); break;
          case "integer": values.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
          case "bool": values.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
          case "style": values.append("  <style name=\"").append(name).append("\"/>\n"); break;
          case "id": values.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
          case "drawable": values.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n"); break;
          // Types without a placeholder here, such as layout, are moved to unknown and skip the
          // <public> line.
          default: unknown.add(ref); missing.remove(ref); continue;
        }
        // The <public> entry makes aapt give the resource the id that android-all's android.R
        // uses.
        values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
      }
      cl.close();
      values.append("</resources>\n");
      // Written on every run, even when nothing is missing.
      Files.writeString(out.resolve("framework-ext.txt"), "added: " + missing + "\nnot in android-all either (left as is): " + unknown + "\n");
      if (missing.isEmpty()) return null;
      Path dir = out.resolve("framework-ext");
      deleteTree(dir);
      Files.createDirectories(dir.resolve("res/values"));
      // The package is "android", so the entries are android: resources.
      Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
      Files.writeString(dir.resolve("res/values/values.xml"), values.toString());
      Path apk = out.resolve("framework-ext.apk");
      // -x makes aapt assign package id 0x01 instead of the application id, matching the android
      // ids from android.R.
      Process q = new ProcessBuilder("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
          "-S", dir.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
      String log = new String(q.getInputStream().readAllBytes());
      if (q.waitFor() != 0) throw new RuntimeException("framework-ext: " + log);
      System.out.println("[AarTool] framework-ext.apk: " + missing.size() + " android resources newer than framework-res");
      return apk;
    }

    // ---------------- manifest merge (simple: app manifest + AAR application children / permissions)
    static void mergeManifests(Path appManifest, List<String[]> libs, Path aarsDir, Path out) throws Exception {
      var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      var db = dbf.newDocumentBuilder();
      String ANDROID = "http://schemas.android.com/apk/res/android";
      String appId = opts.get("application-id");
      String appText = Files.readString(appManifest);
      // The placeholder in the app manifest is replaced only when --application-id is given;
      // otherwise appId falls back to the package attribute below.
      if (appId != null) appText = appText.replace("${applicationId}", appId);
      org.w3c.dom.Document doc = db.parse(new ByteArrayInputStream(appText.getBytes(StandardCharsets.UTF_8)));
      org.w3c.dom.Element root = doc.getDocumentElement();
      String appPkg = root.getAttribute("package");
      if (appId == null) appId = appPkg;
      // Only the first <application> element takes merged children.
      org.w3c.dom.Element app = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
      // App names are qualified before the keys are taken, so they compare equal to the qualified
      // library names.
      qualifyNames(app, appPkg, ANDROID);
      Set<String> seen = new HashSet<>();
      for (org.w3c.dom.Node n = app.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof org.w3c.dom.Element) seen.add(((org.w3c.dom.Element) n).getTagName() + ":" + ((org.w3c.dom.Element) n).getAttributeNS(ANDROID, "name"));
      for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof org.w3c.dom.Element) seen.add(((org.w3c.dom.Element) n).getTagName() + ":" + ((org.w3c.dom.Element) n).getAttributeNS(ANDROID, "name"));
      for (String[] l : libs) {
        Path mf = aarsDir.resolve(l[0]).resolve("AndroidManifest.xml");
        if (!Files.exists(mf)) continue;
        // Library placeholders are always replaced, using the application id or the app package.
        String text = Files.readString(mf).replace("${applicationId}", appId);
        org.w3c.dom.Document ld = db.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        org.w3c.dom.Element lroot = ld.getDocumentElement();
        String lpkg = lroot.getAttribute("package");
        for (org.w3c.dom.Node n = lroot.getFirstChild(); n != null; n = n.getNextSibling()) {
          if (!(n instanceof org.w3c.dom.Element)) continue;
          org.w3c.dom.Element e = (org.w3c.dom.Element) n;
          String tag = e.getTagName();
          if (tag.equals("application")) {
            // A library's relative names are resolved against the library's own package: ".Foo" in
            // com.lib becomes com.lib.Foo.
            qualifyNames(e, lpkg, ANDROID);
            for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
              if (!(c instanceof org.w3c.dom.Element)) continue;
              org.w3c.dom.Element ce = (org.w3c.dom.Element) c;
              String key = ce.getTagName() + ":" + ce.getAttributeNS(ANDROID, "name");
              if (!seen.add(key)) continue; // first one wins (e.g. one androidx.startup provider; meta-data are not merged)
              // importNode with deep=true copies the whole child subtree into the app document.
              app.appendChild(doc.importNode(ce, true));
            }
          } else if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-feature")) {
            String key = tag + ":" + e.getAttributeNS(ANDROID, "name");
            // Permissions and features go before <application>; other top-level library elements,
            // such as uses-sdk, are not merged.
            if (seen.add(key)) root.insertBefore(doc.importNode(e, true), app);
          }
        }
      }
      // package is replaced only after all relative names were qualified against the manifest's
      // own package.
      root.setAttribute("package", appId);
      var tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      tf.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
      tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
    }

    /**
     * Qualifies class-name attributes on component elements: "Main" becomes pkg.Main, ".Main"
     * becomes pkg.Main, and a name with a dot elsewhere stays as it is.
     */
    static void qualifyNames(org.w3c.dom.Element app, String pkg, String ns) {
      String[] attrs = {"name", "targetActivity", "backupAgent", "manageSpaceActivity"};
      List<org.w3c.dom.Element> all = new ArrayList<>();
      all.add(app);
      // getElementsByTagName("*") returns all descendants in document order. Only component tags
      // are changed, so meta-data names stay untouched.
      var nl = app.getElementsByTagName("*");
      for (int i = 0; i < nl.getLength(); i++) all.add((org.w3c.dom.Element) nl.item(i));
      for (org.w3c.dom.Element e : all) {
        String tag = e.getTagName();
        if (!(tag.equals("application") || tag.equals("activity") || tag.equals("activity-alias") || tag.equals("service")
            || tag.equals("receiver") || tag.equals("provider"))) continue;
        for (String a : attrs) {
          String v = e.getAttributeNS(ns, a);
          if (v.startsWith(".")) e.setAttributeNS(ns, "android:" + a, pkg + v);
          else if (!v.isEmpty() && !v.contains(".")) e.setAttributeNS(ns, "android:" + a, pkg + "." + v);
        }
      }
    }

    // ---------------- R.java of each AAR package: its own symbols (from its R.txt), final values from OUT/R.txt
    static void writeLibraryRs(Path rtxt, List<String[]> libs, Path aarsDir, Path gen) throws IOException {
      Map<String, String> values = new LinkedHashMap<>(); // "type name" -> "javaType value"
      for (String line : Files.readAllLines(rtxt)) {
        // Splitting into at most four parts keeps a styleable array's brace list whole: "int
        // string app_name 0x7f0b0001" gives key "string app_name" and value "int 0x7f0b0001".
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
      }
      Set<String> done = new HashSet<>();
      done.add(opts.get("package"));
      // The app package and the extra packages are already written by aapt; adding each library
      // package to done also skips a second library with the same package.
      if (opts.containsKey("extra-packages")) done.addAll(Arrays.asList(opts.get("extra-packages").split(":")));
      int n = 0, missing = 0;
      for (String[] l : libs) {
        String pkg = l[1];
        if (pkg.equals("-") || !done.add(pkg)) continue;
        Path libR = aarsDir.resolve(l[0]).resolve("R.txt");
        Collection<String> keys;
        // With lib-r=all, every library that has an R.txt gets every linked symbol.
        if ("all".equals(opts.get("lib-r"))) {
          if (!Files.exists(libR)) continue;
          keys = values.keySet(); // transitive R, like aapt --extra-packages: every symbol in every library R
        } else if (Files.exists(libR)) {
          keys = new ArrayList<>();
          for (String line : Files.readAllLines(libR)) {
            String[] f = line.split(" ", 4);
            if (f.length >= 3) keys.add(f[1] + " " + f[2]);
          }
          // An R.txt with no symbols gives no class.
          if (keys.isEmpty()) continue;
        } else {
          continue; // no R.txt: the library has no resources of its own
        }
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String k : keys) {
          String v = values.get(k);
          if (v == null) { missing++; continue; } // symbols of older dependency versions listed in the AAR's R.txt
          String type = k.substring(0, k.indexOf(' ')), name = k.substring(k.indexOf(' ') + 1);
          String jt = v.substring(0, v.indexOf(' ')), val = v.substring(v.indexOf(' ') + 1);
          // An int[] line such as "int[] styleable Foo { 0x7f010001, 0x7f010002 }" becomes "final
          // int[] Foo = {0x7f010001, 0x7f010002};". Styleable index lines stay plain final ints.
          byType.computeIfAbsent(type, x -> new StringBuilder())
              .append("    public static ").append(jt.equals("int[]") ? "final int[] " : "final int ").append(name)
              .append(" = ").append(jt.equals("int[]") ? "{" + val.replaceAll("^\\{|\\}$", "").trim() + "}" : val).append(";\n");
        }
        // The int fields are compile-time constants, so javac copies their values into library
        // code compiled against them.
        StringBuilder src = new StringBuilder("/* generated by tools/AarTool.java */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        for (var e : byType.entrySet())
          src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
        src.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
        n++;
      }
      System.out.println("[AarTool] wrote R.java for " + n + " library packages (" + missing + " R.txt symbols not linked, left out)");
    }

    /**
     * Overwrites existing files; the walk creates each directory before copying its files.
     */
    static void copyTree(Path src, Path dst) throws IOException {
      try (var s = Files.walk(src)) {
        for (Path x : (Iterable<Path>) s::iterator) {
          Path o = dst.resolve(src.relativize(x).toString());
          if (Files.isDirectory(x)) Files.createDirectories(o);
          else Files.copy(x, o, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /**
   * ID pinning: --pin R1.java,R2.java (committed R classes). Writes values/public.xml into the sanitized app res
   * with a <public> for every resource that the app res defines AND a committed R names, so aapt 1 gives it the
   * committed id; after linking, verify() compares the linked R.txt with the committed R (ids and styleables).
   */
  static class Pin {
    /**
     * Filled from all committed R files except the styleable class; the same symbol in two files
     * must carry the same id.
     */
    static Map<String, Long> committed = new TreeMap<>();        // "type name" -> id
    /**
     * Keyed by array name only, such as "MyView", with the attr ids in array order.
     */
    static Map<String, List<Long>> committedStyleables = new TreeMap<>(); // name -> attr ids
    static Map<String, Integer> committedStyleableIdx = new TreeMap<>();  // Name_attr -> index
    /**
     * Keys use the R field form and values keep the resource name: style Theme.App is stored as
     * "style Theme_App" -> "Theme.App", because public.xml needs the dotted name.
     */
    static Map<String, String> defined = new TreeMap<>();        // "type rname" -> real name
    /**
     * Only nested "public static final class" lines match, so the outer R class line is skipped
     * and cur names the current inner class.
     */
    static final Pattern CLS = Pattern.compile("^\\s*public static final class (\\w+)");
    /**
     * Accepts final or non-final int fields with hex or decimal values; int[] lines do not match
     * because the type must be followed by a space.
     */
    static final Pattern FIELD = Pattern.compile("^\\s*public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    static final Pattern ARR = Pattern.compile("public static (?:final )?int\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}", Pattern.DOTALL);

    /**
     * Reads fields line by line under the current inner class. Styleable int fields are indexes
     * and go to their own map; arrays are parsed from the whole text, since they may span several
     * lines.
     */
    static void readCommitted() throws IOException {
      for (String f : Res.opts.get("pin").split(",")) {
        String text = Files.readString(Paths.get(f.trim()));
        String cur = null;
        for (String line : text.split("\n")) {
          Matcher m = CLS.matcher(line);
          if (m.find()) { cur = m.group(1); continue; }
          m = FIELD.matcher(line);
          if (m.find() && cur != null) {
            long v = Long.decode(m.group(2));
            if (cur.equals("styleable")) { committedStyleableIdx.put(m.group(1), (int) v); continue; }
            Long prev = committed.put(cur + " " + m.group(1), v);
            if (prev != null && prev != v) throw new RuntimeException("committed R files disagree on " + cur + "/" + m.group(1));
          }
        }
        Matcher a = ARR.matcher(text);
        while (a.find()) {
          List<Long> ids = new ArrayList<>();
          for (String x : a.group(2).split(",")) if (!x.isBlank()) ids.add(Long.decode(x.trim()));
          committedStyleables.put(a.group(1), ids);
        }
      }
    }

    /**
     * Maps values tags to resource types, with all three array tags giving "array"; a tag outside
     * this list, item and declare-styleable is not recorded.
     */
    static final Map<String, String> TAG_TYPE = Map.ofEntries(Map.entry("color", "color"), Map.entry("dimen", "dimen"),
        Map.entry("string", "string"), Map.entry("style", "style"), Map.entry("attr", "attr"), Map.entry("bool", "bool"),
        Map.entry("integer", "integer"), Map.entry("fraction", "fraction"), Map.entry("plurals", "plurals"),
        Map.entry("drawable", "drawable"), Map.entry("string-array", "array"), Map.entry("integer-array", "array"),
        Map.entry("array", "array"));

    /** type/name of every resource that the (sanitized) app res defines */
    static void scanDefined(Path res) throws Exception {
      // The parser is not namespace-aware, so tag and attribute names are read as written.
      var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      var db = dbf.newDocumentBuilder();
      try (var dirs = Files.list(res)) {
        for (Path d : (Iterable<Path>) dirs::iterator) {
          String dn = d.getFileName().toString();
          // The type is the directory name before its first dash: "drawable-hdpi" gives drawable
          // and "values-v21" gives values.
          String type = dn.contains("-") ? dn.substring(0, dn.indexOf('-')) : dn;
          try (var fs = Files.list(d)) {
            for (Path f : (Iterable<Path>) fs::iterator) {
              String fn = f.getFileName().toString();
              // A file resource is named up to its first dot: "ic_x.9.png" gives drawable ic_x.
              if (!type.equals("values")) { def(type, fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.'))); continue; }
              // public.xml is skipped because it declares ids, not resources.
              if (!fn.endsWith(".xml") || fn.equals("public.xml")) continue;
              org.w3c.dom.Element root = db.parse(f.toFile()).getDocumentElement();
              for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element)) continue;
                org.w3c.dom.Element e = (org.w3c.dom.Element) n;
                String tag = e.getTagName(), name = e.getAttribute("name");
                // This also picks up the sanitized <item type="id"> entries, so every @+id of the
                // app counts as defined.
                if (tag.equals("item")) { if (!e.getAttribute("type").isEmpty()) def(e.getAttribute("type"), name); }
                else if (tag.equals("declare-styleable")) {
                  var attrs = e.getElementsByTagName("attr");
                  for (int i = 0; i < attrs.getLength(); i++) {
                    String an = ((org.w3c.dom.Element) attrs.item(i)).getAttribute("name");
                    // Namespaced references such as android:textColor inside a styleable are not
                    // app resources.
                    if (!an.contains(":")) def("attr", an);
                  }
                } else if (TAG_TYPE.containsKey(tag)) def(TAG_TYPE.get(tag), name);
              }
            }
          }
        }
      }
    }

    /**
     * Type byte of attr in the committed R; 1 means no swap. writePublicXml sets it and swap reads
     * it there and in verify.
     */
    static int attrType = 1;
    /** the committed id with type ids 0x01 and attrType exchanged (an involution) */
    static long swap(long id) {
      // Example with attrType 4: 0x7f010005 becomes 0x7f040005, 0x7f040003 becomes 0x7f010003, and
      // 0x7f020001 stays as it is; the mask clears only the type byte.
      int t = (int) ((id >> 16) & 0xff);
      int nt = t == 1 ? attrType : t == attrType ? 1 : t;
      return (id & 0xff00ffffL) | ((long) nt << 16);
    }

    static void def(String type, String name) { defined.put(type + " " + name.replace('.', '_'), name); }

    /**
     * Must run after the app tree is sanitized, because scanDefined reads the sanitized files.
     */
    static void writePublicXml(Path appRes, Path out) throws Exception {
      readCommitted();
      scanDefined(appRes);
      // aapt 1 aborts with "First type is not attr!" unless attr is type 0x01 (ResourceTable::assignResourceIds).
      // If the committed R has attr elsewhere (AGP: anim 0x01 ... attr 0x04), swap those two type ids in public.xml.
      for (var e : committed.entrySet()) if (e.getKey().startsWith("attr ")) { attrType = (int) ((e.getValue() >> 16) & 0xff); break; }
      // pin-swap=off keeps the committed type ids unswapped in public.xml.
      if ("off".equals(Res.opts.get("pin-swap"))) attrType = 1;
      if (attrType != 1) System.out.println("[AarTool] pin: committed attr type 0x" + Integer.toHexString(attrType) + ": aapt 1 needs attr at 0x01, type ids 0x01 and 0x" + Integer.toHexString(attrType) + " swapped in public.xml");
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AarTool from the committed R classes: ids of the app's own resources -->\n<resources>\n");
      int n = 0;
      // Only resources that the app res defines and a committed R names get a <public>; all others
      // take free ids.
      for (var e : defined.entrySet()) {
        Long id = committed.get(e.getKey());
        if (id == null) continue;
        String type = e.getKey().substring(0, e.getKey().indexOf(' '));
        sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, e.getValue(), swap(id)));
        n++;
      }
      sb.append("</resources>\n");
      Files.createDirectories(appRes.resolve("values"));
      Files.writeString(appRes.resolve("values/public.xml"), sb.toString());
      // The same file is also written to OUT, outside the res tree.
      Files.writeString(out.resolve("public.xml"), sb.toString());
      System.out.println("[AarTool] pin: " + n + " public ids from " + committed.size() + " committed R symbols ("
          + defined.size() + " resources defined by the app res)");
    }

    /**
     * Reads the linked R.txt into plain ids, styleable arrays and styleable indexes. It also maps
     * each type byte to the resource types using it, and throws after writing pin-report.txt if
     * anything differs.
     */
    static void verify(Path rtxt, Path out) throws IOException {
      Map<String, Long> linked = new HashMap<>();
      Map<String, List<Long>> linkedStyleables = new HashMap<>();
      Map<String, Integer> linkedIdx = new HashMap<>();
      Map<Integer, Set<String>> typeIds = new TreeMap<>();
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        if (f[0].equals("int[]")) {
          List<Long> ids = new ArrayList<>();
          // Braces are removed before splitting, so "{ 0x1, 0x2 }" gives [1, 2] and "{ }" gives an
          // empty list.
          for (String x : f[3].replaceAll("[{}]", "").split(",")) if (!x.isBlank()) ids.add(Long.decode(x.trim()));
          linkedStyleables.put(f[2], ids);
        } else if (f[1].equals("styleable")) linkedIdx.put(f[2], Integer.decode(f[3]));
        else {
          long v = Long.decode(f[3]);
          linked.put(f[1] + " " + f[2], v);
          typeIds.computeIfAbsent((int) ((v >> 16) & 0xff), x -> new TreeSet<>()).add(f[1]);
        }
      }
      StringBuilder rep = new StringBuilder();
      List<String> bad = new ArrayList<>();
      int ok = 0, swapped = 0;
      // Only symbols the app defines are checked; an id equal to the swapped committed id is
      // counted apart, not as a mismatch.
      for (var e : committed.entrySet()) {
        if (!defined.containsKey(e.getKey())) continue;
        Long v = linked.get(e.getKey());
        if (v != null && v.longValue() == e.getValue()) ok++;
        else if (v != null && v.longValue() == swap(e.getValue())) swapped++;
        else bad.add(e.getKey() + " committed 0x" + Long.toHexString(e.getValue()) + " linked " + (v == null ? "-" : "0x" + Long.toHexString(v)));
      }
      int sok = 0;
      for (var e : committedStyleables.entrySet()) {
        List<Long> l = linkedStyleables.get(e.getKey());
        // A committed styleable that was not linked is only reported, not counted as a mismatch.
        if (l == null) { rep.append("styleable not linked (not in app res): ").append(e.getKey()).append('\n'); continue; }
        List<Long> sw = new ArrayList<>(); for (Long x : e.getValue()) sw.add(swap(x));
        // A styleable matches when the whole list is equal either as committed or with every
        // element swapped.
        if (l.equals(e.getValue()) || l.equals(sw)) sok++; else bad.add("styleable " + e.getKey() + " committed " + e.getValue() + " linked " + l);
      }
      for (var e : committedStyleableIdx.entrySet()) {
        Integer li = linkedIdx.get(e.getKey());
        // An index is compared only when the linked R.txt has it.
        if (li != null && !li.equals(e.getValue())) bad.add("styleable index " + e.getKey() + " committed " + e.getValue() + " linked " + li);
      }
      rep.append("type ids in the linked table:\n");
      for (var e : typeIds.entrySet()) {
        rep.append(String.format("  0x%02x %s%n", e.getKey(), e.getValue()));
        // A type byte shared by two resource types, such as anim and attr, is a mismatch.
        if (e.getValue().size() > 1) bad.add("type id clash 0x" + Integer.toHexString(e.getKey()) + " " + e.getValue());
      }
      List<String> unpinned = new ArrayList<>();
      // Unpinned and undefined symbols are reported for information only.
      for (String k : defined.keySet()) if (!committed.containsKey(k)) unpinned.add(k);
      long notDefined = committed.keySet().stream().filter(k -> !defined.containsKey(k)).count();
      rep.append("pinned ids equal to committed: ").append(ok).append("; equal but for the swapped type id (anim/attr): ").append(swapped).append("; styleables equal: ").append(sok).append('\n');
      rep.append("app resources not in the committed R (free ids): ").append(unpinned).append('\n');
      rep.append("committed R symbols the app res does not define: ").append(notDefined).append('\n');
      rep.append("MISMATCHES: ").append(bad.size()).append('\n');
      for (String b : bad) rep.append("  ").append(b).append('\n');
      Files.writeString(out.resolve("pin-report.txt"), rep.toString());
      System.out.println("[AarTool] pin check: " + ok + " ids equal, " + swapped + " equal but for the 0x01/attr type swap, " + sok + " styleables equal to the committed R, "
          + bad.size() + " mismatches (" + out.resolve("pin-report.txt") + ")");
      // The report is written first, so it exists when this throws.
      if (!bad.isEmpty()) throw new RuntimeException("pinned ids differ from the committed R: " + bad);
    }
  }

  /**
   * override-r --pin R1.java,R2.java --rtxt OUT/R.txt --src DIR --classes DIR  (phase process-classes)
   * The committed R classes were compiled from src (their field set is what the code compiles against; the fields
   * are non-final, so no value is inlined anywhere). This recompiles the same classes with the values aapt linked
   * (R.txt) over target/classes, so a value that aapt 1 could not pin (attr/anim type swap) is still consistent.
   */
  static class OverrideR {
    /**
     * Arguments are read in pairs like in Res.run: pin, rtxt, src and classes.
     */
    static void run(String[] args) throws Exception {
      Map<String, String> o = new HashMap<>();
      for (int i = 0; i < args.length; i += 2) o.put(args[i].substring(2), args[i + 1]);
      // Keeps the value text from R.txt as it is, such as "0x7f010001" or "{ 0x7f010001,
      // 0x7f010002 }", so it can be pasted into source.
      Map<String, String> linked = new HashMap<>(); // "type name" -> value text
      for (String line : Files.readAllLines(Paths.get(o.get("rtxt")))) {
        String[] f = line.split(" ", 4);
        if (f.length == 4) linked.put(f[1] + " " + f[2], f[3]);
      }
      Path src = Paths.get(o.get("src"));
      // The source output directory is wiped, so only the classes generated now are compiled.
      deleteTree(src);
      List<File> files = new ArrayList<>();
      int changed = 0, missing = 0;
      for (String rf : o.get("pin").split(",")) {
        String text = Files.readString(Paths.get(rf.trim()));
        // The package comes from the first package line of each committed file.
        Matcher pm = Pattern.compile("(?m)^package ([\\w.]+);").matcher(text);
        if (!pm.find()) throw new RuntimeException("no package in " + rf);
        String pkg = pm.group(1);
        StringBuilder out = new StringBuilder("/* generated by AarTool override-r from " + rf + " + R.txt */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        String cur = null;
        // The committed array bodies are the fallback for arrays that R.txt lacks.
        Matcher arr = Pattern.compile("public static (?:final )?int\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}", Pattern.DOTALL).matcher(text);
        Map<String, String> arrays = new HashMap<>();
        while (arr.find()) arrays.put(arr.group(1), arr.group(2));
        for (String line : text.split("\n")) {
          Matcher m = Pin.CLS.matcher(line);
          // A new inner class closes the previous one; every other line of the committed file is
          // dropped and the class is rebuilt from the matched fields.
          if (m.find()) {
            if (cur != null) out.append("  }\n");
            cur = m.group(1);
            out.append("  public static final class ").append(cur).append(" {\n    private ").append(cur).append("() {}\n");
            continue;
          }
          // Arrays are matched before plain ints; FIELD would not match an int[] line anyway.
          Matcher a = Pattern.compile("public static (?:final )?int\\[\\]\\s*(\\w+)").matcher(line);
          if (a.find() && cur != null) {
            String v = linked.get(cur + " " + a.group(1));
            if (v == null) { missing++; v = "{" + arrays.get(a.group(1)) + "}"; }
            // Fields are written non-final, so no value is inlined into code compiled against
            // them.
            out.append("    public static int[] ").append(a.group(1)).append(" = ").append(v).append(";\n");
            continue;
          }
          m = Pin.FIELD.matcher(line);
          if (m.find() && cur != null) {
            String v = linked.get(cur + " " + m.group(1));
            if (v == null) { missing++; v = m.group(2); }
            else if (Long.decode(v).longValue() != Long.decode(m.group(2)).longValue()) changed++;
            out.append("    public static int ").append(m.group(1)).append(" = ").append(v).append(";\n");
          }
        }
        if (cur != null) out.append("  }\n");
        out.append("}\n");
        Path f = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out.toString());
        files.add(f.toFile());
      }
      javax.tools.JavaCompiler jc = javax.tools.ToolProvider.getSystemJavaCompiler();
      try (var fm = jc.getStandardFileManager(null, null, null)) {
        // Class files go straight into the classes directory and replace the committed R classes
        // compiled there.
        boolean ok = jc.getTask(null, fm, null, List.of("-d", o.get("classes"), "--release", "17", "-nowarn"), null,
            fm.getJavaFileObjectsFromFiles(files)).call();
        if (!ok) throw new RuntimeException("override-r: javac failed");
      }
      System.out.println("[AarTool] override-r: " + files.size() + " committed R classes recompiled with linked values ("
          + changed + " values differ from the committed ones, " + missing + " symbols not linked, committed value kept)");
    }
  }
}

/*
 * main walks the arguments in pairs and passes each non-empty AAR path of a pair to unpack. unpack
 * copies the archive's jars out through explode. When the AAR has a manifest package and a
 * non-blank R.txt, unpack also writes an R.java built by rClass into a temporary folder. After
 * each pair, one in-process javac run compiles that pair's R sources into the same output folder.
 * rClass calls id for each plain resource, and id keeps its tables in static maps, so ids carry
 * over between AARs and pairs of one run.
 */
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

/**
 * Build step: Maven puts no AAR on a class path and AARs ship no R classes. For each pair of
 * arguments (an output folder, then the AAR files joined by the path separator), this explodes each
 * AAR's classes.jar and libs/*.jar into the folder and compiles there an R class for its package
 * from its R.txt. Every resource name of a type gets one id in the app range 0x7fTTNNNN, the same in
 * every package, as Android's merged R does.
 */
public class UnpackAars {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Maps "type/name" to its id. The map is static, so a name met again in a later AAR or
     * argument pair reuses its first id.
     */
    private static final Map<String, Integer> ids = new HashMap<>();
    /**
     * Counts, per type, the ids handed out so far. Insertion order fixes each type's index: the
     * first type ever seen is 1, the next 2, and so on.
     */
    private static final Map<String, Integer> typeCounts = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        // Arguments are taken two at a time, and a trailing unpaired argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            Path out = Path.of(args[i]);
            // Each pair gets its own source folder and list, so the javac call below compiles only
            // that pair's R files.
            Path sources = Files.createTempDirectory("r-sources");
            List<String> rFiles = new ArrayList<>();
            for (String aar : args[i + 1].split(File.pathSeparator)) {
                // Empty pieces, as from a doubled or trailing separator, are skipped.
                if (!aar.isEmpty()) {
                    unpack(Path.of(aar), out, sources, rFiles);
                }
            }
            // With no R sources, javac is not started at all.
            if (!rFiles.isEmpty()) {
                List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", out.toString()));
                javac.addAll(rFiles);
                // Null streams let javac use the process's standard streams, so its errors show in
                // the build output. Any non-zero result fails the whole step.
                if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
                    throw new IOException("R classes did not compile");
                }
            }
        }
    }

    private static void unpack(Path aar, Path out, Path sources, List<String> rFiles) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            String manifest = null;
            String rTxt = null;
            for (ZipEntry entry : zip.stream().toList()) {
                String name = entry.getName();
                // Jars are exploded as soon as they are met, so they land in the folder even when
                // the AAR turns out to have no usable R.txt.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    explode(zip.getInputStream(entry), out);
                } else if (name.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                } else if (name.equals("R.txt")) {
                    rTxt = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            // Without a manifest, or with a blank R.txt, there is nothing to build an R class
            // from. The jars are already written at this point.
            if (manifest == null || rTxt == null || rTxt.isBlank()) {
                return;
            }
            Matcher matcher = PACKAGE.matcher(manifest);
            // Only the first package attribute in the manifest text counts. With none, this AAR
            // gets no R class.
            if (matcher.find()) {
                String pkg = matcher.group(1);
                // The source goes under its package's folder path, e.g. com.example.lib becomes
                // com/example/lib/R.java.
                Path file = sources.resolve(pkg.replace('.', '/')).resolve("R.java");
                Files.createDirectories(file.getParent());
                Files.writeString(file, rClass(pkg, rTxt));
                rFiles.add(file.toString());
            }
        }
    }

    private static void explode(InputStream jar, Path out) throws IOException {
        // The entry stream of the outer ZipFile is read fully into memory and then reread as a
        // nested zip.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar.readAllBytes()))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                // Normalizing before the startsWith check drops entries whose resolved path falls
                // outside the output folder, such as one named ../x.
                Path target = out.resolve(entry.getName()).normalize();
                // Directory entries are skipped because createDirectories makes each needed
                // parent, and entries whose names start with META-INF/MANIFEST are not copied.
                // Files.write truncates an existing file, so when two jars hold the same name, the
                // later one wins.
                if (!entry.isDirectory() && target.startsWith(out) && !entry.getName().startsWith("META-INF/MANIFEST")) {
                    Files.createDirectories(target.getParent());
                    Files.write(target, in.readAllBytes());
                }
            }
        }
    }

    /** R.txt lines read "int type name value" or "int[] styleable name { values }". */
    private static String rClass(String pkg, String rTxt) {
        // A TreeMap, so the nested classes come out sorted by type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : rTxt.split("\n")) {
            // The limit of four keeps an array's whole value list, spaces included, in the last
            // part. Blank or shorter lines fall below four parts and are skipped.
            String[] parts = line.trim().split(" ", 4);
            if (parts.length < 4) {
                continue;
            }
            String value;
            if (parts[0].equals("int[]")) {
                // Array values are copied as written with their braces rebuilt: "{ 0x7f010001,
                // 0x7f010002 }" loses its braces, is trimmed to "0x7f010001, 0x7f010002", and is
                // wrapped again.
                value = "{ " + parts[3].replaceAll("[{}]", "").trim() + " }";
            } else if (parts[1].equals("styleable")) {
                // A plain int of the styleable type is an index into its array, so it is kept as
                // written rather than given an id.
                value = parts[3];
            } else {
                // Every other int gets the shared id for its type and name, printed as eight hex
                // digits.
                value = String.format("0x%08x", id(parts[1], parts[2]));
            }
            // Fields are grouped per type, and a type's builder is created with its first field.
            types.computeIfAbsent(parts[1], t -> new StringBuilder())
                    .append("    public static ").append(parts[0]).append(' ').append(parts[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, fields) -> java.append("  public static final class ").append(type)
                .append(" {\n").append(fields).append("  }\n"));
        return java.append("}\n").toString();
    }

    private static int id(String type, String name) {
        // computeIfAbsent runs the counter only for a new key, so each name gets exactly one id
        // and its type's count rises by one per new name.
        return ids.computeIfAbsent(type + "/" + name, key -> {
            int count = typeCounts.merge(type, 1, Integer::sum);
            // The index is the type's place in first-seen order plus one, so type numbers start at
            // 1.
            int typeIndex = new ArrayList<>(typeCounts.keySet()).indexOf(type) + 1;
            // The type index goes in bits 16 to 23 and the count in the low 16 bits. If string is
            // the first type seen and app_name its second name, the id is 0x7f000000 | 1 << 16 | 2
            // = 0x7f010002.
            return 0x7f000000 | typeIndex << 16 | count;
        });
    }
}

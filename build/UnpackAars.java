// Build step, run by Maven (antrun): puts each AAR's classes on the class path and links the
// resources with Debian's aapt.
// Arguments: <folder of copied AARs> <target folder> <framework-res.apk> <R source folder>.
// AARs under <folder>/main go to target/classes, those under <folder>/test to target/test-classes;
// their res/ and manifest go to target/aars/<name>/, then aapt makes R and target/resources.ap_.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Each scope sends classes into Maven's own output folder, so compiling and tests see them without
 * extra class-path entries. Only main AARs with a res/ folder become -S folders and R packages for
 * the single aapt run at the end.
 */
public class UnpackAars {
    /**
     * Takes the first package attribute in the AAR manifest; a manifest without one adds no extra
     * R package.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path aarFiles = Paths.get(args[0]), target = Paths.get(args[1]);
        // The app's own res is the first -S, and aapt lets the leftmost folder win a clash;
        // --auto-add-overlay lets later AAR folders add resources the app lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[2], "-S", "src/main/res"));
        // A TreeSet drops a package named twice and sorts the rest, so the --extra-packages list
        // comes out the same every run.
        Set<String> packages = new TreeSet<>();
        for (String scope : new String[] {"main", "test"}) {
            Path dir = aarFiles.resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            // Directory order is not defined, so the -S order among AARs can differ between file
            // systems.
            try (DirectoryStream<Path> aars = Files.newDirectoryStream(dir, "*.aar")) {
                for (Path aar : aars) {
                    // For example, foo-1.0.aar unpacks under target/aars/foo-1.0.
                    Path out = target.resolve("aars").resolve(aar.getFileName().toString().replace(".aar", ""));
                    // unpack runs for every AAR; the && only skips the resource step for test AARs
                    // and for those without res/.
                    if (unpack(aar, out, classes) && scope.equals("main")) {
                        command.addAll(List.of("-S", out.resolve("res").toString()));
                        // Reached only when res/ was found; a missing AndroidManifest.xml makes
                        // readString throw NoSuchFileException.
                        Matcher m = PACKAGE.matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
        }
        Files.createDirectories(Paths.get(args[3]));
        // Every extra package gets its own R with the same ids as the app's R; with no AAR
        // packages the joined list is an empty string.
        command.addAll(List.of("--custom-package", "com.tellerel.core", "--extra-packages",
                String.join(":", packages), "-J", args[3], "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A nonzero exit fails the build, and the message holds the full command.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);
    }

    /** Unpacks one AAR; returns whether it has resources. */
    static boolean unpack(Path aar, Path out, Path classes) throws IOException {
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                            Path file = classes.resolve(e.getName());
                            Files.createDirectories(file.getParent());
                            // Copies only the current entry from the stream; REPLACE_EXISTING lets
                            // a later jar overwrite a class file of the same name.
                            Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                    // Only res/ entries set the flag; an AAR with just a manifest still returns
                    // false.
                    hasRes |= name.startsWith("res/");
                    Path file = out.resolve(name);
                    Files.createDirectories(file.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // For example, <id name="x"/> becomes <item name="x" type="id"/>; the pattern
                    // only matches the self-closing form with name as the first attribute.
                    if (name.startsWith("res/values") && name.endsWith(".xml")) {
                        // aapt v1 does not read <id name="x"/> in values files
                        String xml = new String(data, "UTF-8").replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
                        data = xml.getBytes("UTF-8");
                    }
                    Files.write(file, data);
                }
            }
        }
        return hasRes;
    }
}

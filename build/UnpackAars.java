/*
 * Copies what a class path and aapt need out of Android library archives. Every .aar in the first
 * folder is opened as a zip. Its res/ entries may go to a folder of their own, and the entries of
 * its nested classes.jar are streamed straight into one shared class folder. copyRes runs before
 * the classes.jar lookup, so an archive without classes.jar still has its resources copied.
 */
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path, so this copies the classes of each AAR's inner
 * classes.jar into a class folder, and, given a resource folder, each AAR's res/ into a folder of
 * its own there (named as the AAR, less ".aar") for aapt.
 * Usage: java UnpackAars.java AAR_FOLDER CLASS_FOLDER [RES_FOLDER]
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Path res = args.length > 2 ? Paths.get(args[2]) : null;
        if (!Files.isDirectory(aars)) {
            // A missing AAR folder ends the run with nothing written and no error.
            return;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : files) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    if (res != null) {
                        String name = aar.getFileName().toString();
                        // For example, core.aar gives RES_FOLDER/core. Entries keep their res/
                        // prefix, so res/values/values.xml lands at
                        // RES_FOLDER/core/res/values/values.xml.
                        copyRes(zip, res.resolve(name.substring(0, name.length() - ".aar".length())));
                    }
                    ZipEntry jar = zip.getEntry("classes.jar");
                    if (jar == null) {
                        continue;
                    }
                    try (ZipInputStream classes = new ZipInputStream(zip.getInputStream(jar))) {
                        for (ZipEntry e; (e = classes.getNextEntry()) != null; ) {
                            // normalize folds .. segments, so an entry such as ../A.class resolves
                            // to a sibling of out, fails startsWith and is skipped.
                            Path target = out.resolve(e.getName()).normalize();
                            if (e.isDirectory() || !target.startsWith(out)) {
                                continue;
                            }
                            Files.createDirectories(target.getParent());
                            // Files.copy reads the ZipInputStream only to the end of the current
                            // entry. REPLACE_EXISTING lets a later archive overwrite a class of
                            // the same name, and the directory stream fixes no order between
                            // archives.
                            Files.copy(classes, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    private static void copyRes(ZipFile zip, Path out) throws IOException {
        for (ZipEntry e : Collections.list(zip.entries())) {
            Path target = out.resolve(e.getName()).normalize();
            if (e.isDirectory() || !e.getName().startsWith("res/") || !target.startsWith(out)) {
                continue;
            }
            Files.createDirectories(target.getParent());
            Files.copy(zip.getInputStream(e), target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

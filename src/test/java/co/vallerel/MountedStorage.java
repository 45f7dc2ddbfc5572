/*
 * Robolectric shadow of Environment that reports external storage as mounted and serves app cache
 * directories from one temporary directory made when the class loads. Every call to
 * buildExternalStorageAppCacheDirs resolves to the same per-package subdirectory under it, so the
 * path is stable across tests.
 */
package co.vallerel;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * External storage as on the phones the app runs on: mounted (Robolectric's default is removed),
 * with one app cache directory for the whole run (Robolectric's changes with each test), since
 * AppConstants.CATCH_DIR is read from it once, in whichever test touches it first. Registered
 * for every test in robolectric.properties.
 */
@Implements(Environment.class)
public class MountedStorage extends ShadowEnvironment {
    /**
     * Made once per class load, so every test in the JVM shares it. If it cannot be created, class
     * initialisation fails with the IllegalStateException below.
     */
    private static final File EXTERNAL_CACHE = createRunDirectory();

    private static File createRunDirectory() {
        try {
            File dir = Files.createTempDirectory("vallerel-external-cache").toFile();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
                    // Reverse order puts children before their parents (dir/a/b before dir/a
                    // before dir), so each File.delete meets an already emptied directory. Any
                    // failure is ignored at shutdown.
                    paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
                } catch (IOException ignored) {
                }
            }));
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }

    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        // The result of mkdirs is not checked. For package co.vallerel the directory is the run
        // directory plus co.vallerel-cache.
        File dir = new File(EXTERNAL_CACHE, packageName + "-cache");
        dir.mkdirs();
        return new File[]{dir};
    }
}

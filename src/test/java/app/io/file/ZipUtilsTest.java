package app.io.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void unzipKeepsTheArchiveFolders() throws IOException {
        File dest = tmp.newFolder("bg");
        ZipUtils.unzip(new ByteArrayInputStream(zip("assets/rain1/weather_bg.json", "{}")), dest);
        assertEquals("{}", new String(Files.readAllBytes(new File(dest, "assets/rain1/weather_bg.json").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void unzipRefusesEntriesOutsideTheTarget() throws IOException {
        File dest = tmp.newFolder("bg");
        try {
            ZipUtils.unzip(new ByteArrayInputStream(zip("../evil.txt", "x")), dest);
            fail("entry outside the target folder was written");
        } catch (IOException expected) {
            assertFalse(new File(dest.getParentFile(), "evil.txt").exists());
        }
    }
}

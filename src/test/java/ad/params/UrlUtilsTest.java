package ad.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class UrlUtilsTest {

    @Test
    public void signsSortedParamsWithHexMd5() {
        ArrayList<String> params = new ArrayList<>(Arrays.asList("c", "a", "b"));
        UrlUtils.sortParams(params);

        assertEquals(Arrays.asList("a", "b", "c"), params);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", UrlUtils.md5("abc"));
    }

    @Test
    public void tellsAdPositionLinksFromMiniProgramLinks() {
        String adLink = UrlUtils.DEEPLINK_PREFIX + "aishangtianqi_1";
        String miniProgram = UrlUtils.DEEPLINK_PREFIX + "pages/index::id=1";

        assertTrue(UrlUtils.isNewSdkLink(adLink));
        assertEquals("aishangtianqi_1", UrlUtils.parseDeeplink(adLink));
        assertFalse(UrlUtils.isNewSdkLink(miniProgram));
        assertFalse(UrlUtils.isDeeplink("https://example.com"));
    }
}

/*
 * Checks the second SDK entry point under Robolectric. Before each test, init is tried with an
 * arbitrary key and any LicenseException is kept. The tests check that init was refused with
 * LicenseKeyInvalid and left the SDK uninitialised, and that getExpiryDate without a licence
 * throws LicenseNotInitialized. They also check that two environment classes report one uuid, and
 * that exportCachedEvents gives null without events and otherwise a zip of the event files plus
 * chk.dat.
 */
package io.anyline2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.Base64;

import at.bravalia.anyline.core.exception_error_codes;
import io.anyline2.core.LicenseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnylineSdkTest {

    private Context context;
    private LicenseException refusal;

    @Before
    public void initWithAnyKey() {
        context = RuntimeEnvironment.getApplication();
        try {
            // The exception is kept rather than failing here, so every test runs after the same
            // refused init; only the first test inspects it.
            AnylineSdk.init("any-key", context);
        } catch (LicenseException e) {
            refusal = e;
        }
    }

    @Test
    public void initRefusesAnyKeyAndStaysUninitialised() {
        // The message shows when refusal is null, that is, when init returned normally.
        assertNotNull("the licence check passed", refusal);
        assertEquals(exception_error_codes.LicenseKeyInvalid.swigValue(), refusal.errorCode());
        assertEquals("LicenseKeyInvalid", refusal.reason());
        assertFalse(AnylineSdk.INSTANCE.isInitialized());
    }

    @Test
    public void expiryDateWithoutLicenceIsNotInitialised() {
        try {
            // This relies on the refused init, which runs before each test, having set no licence.
            AnylineSdk.getExpiryDate();
            fail("an expiry date without a licence");
        } catch (LicenseException e) {
            assertEquals(exception_error_codes.LicenseNotInitialized.swigValue(), e.errorCode());
            assertEquals("LicenseNotInitialized", e.reason());
        }
    }

    @Test
    public void environmentJsonKeepsOneUuidAcrossInstances() throws Exception {
        // io.anyline2.core.AppEnvironment and this package's AppEnvironment are different classes,
        // yet both must report the same uuid; 36 characters fits the usual hyphenated UUID text.
        String uuid = new JSONObject(io.anyline2.core.AppEnvironment.getJsonString()).getString("uuid");

        assertEquals(36, uuid.length());
        assertEquals(uuid, new JSONObject(AppEnvironment.getInstance().toJsonString()).getString("uuid"));
    }

    @Test
    public void exportsEventsZipWithChecksumsAndNothingWithoutEvents() throws Exception {
        // Export gives null before the events folder exists.
        assertNull(AnylineSdk.exportCachedEvents());
        File events = CachedEventsUtils.Companion.getOrCreateCachedEventsFolder(context);
        // It gives null again once the folder exists but is empty.
        assertNull(AnylineSdk.exportCachedEvents());

        byte[] first = "{\"event\":\"scan\"}".getBytes(StandardCharsets.UTF_8);
        byte[] second = "{\"event\":\"start\"}".getBytes(StandardCharsets.UTF_8);
        // Two event files with known bytes; the zip must hold each one unchanged.
        Files.write(new File(events, "1.json").toPath(), first);
        Files.write(new File(events, "2.json").toPath(), second);

        List<String> names = new ArrayList<>();
        String checksums = null;
        // exportCachedEvents returns a File here, which is opened as a zip and read entry by
        // entry.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(AnylineSdk.exportCachedEvents()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                names.add(entry.getName());
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // transferTo reads only to the end of the current entry, so bytes holds that entry
                // alone.
                zip.transferTo(bytes);
                if (entry.getName().equals("chk.dat")) {
                    // chk.dat holds Base64 text written back to front: the string is reversed
                    // first, then decoded to the checksum JSON.
                    String reversed = new StringBuilder(bytes.toString("UTF-8")).reverse().toString();
                    checksums = new String(Base64.decode(reversed, Base64.DEFAULT), StandardCharsets.UTF_8);
                } else {
                    assertArrayEquals(entry.getName().equals("1.json") ? first : second, bytes.toByteArray());
                }
            }
        }
        // Entry order is not fixed, so the names are sorted before comparing; a null comparator
        // sorts them in natural order.
        names.sort(null);
        assertEquals(Arrays.asList("1.json", "2.json", "chk.dat"), names);
        JSONObject md5s = new JSONObject(checksums);
        // Exactly one checksum per event file, and none for chk.dat itself.
        assertEquals(2, md5s.length());
        assertEquals(md5(first), md5s.getString("1.json"));
        assertEquals(md5(second), md5s.getString("2.json"));
    }

    private static String md5(byte[] bytes) throws Exception {
        // MD5 as 32 lowercase hex digits; signum 1 keeps the BigInteger positive, and %032x
        // restores leading zeros.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}

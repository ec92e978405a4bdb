/*
 * Checks the course-download path against the contents server: a version request and a course-list
 * request are posted as XML through NfcHttpRequester and read by NFCXmlParser, then the first
 * listed course's archive URL is fetched with a byte-range request. The single entry in that tar
 * archive is read and parsed as course XML. A second fetch starting at byte 1000 must return
 * exactly the tail of the first, which is how a broken download is resumed. StandIns.start() is
 * called before any request is made.
 */
package com.lg.apps.lglaundry.zh.nfc.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lg.apps.lglaundry.zh.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

import standin.StandIns;

/** A model's course list, version and course archives from the contents server, fetched and read as the course screens do. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {
    /**
     * Base path that each service name, such as ContentsVerSvc, is appended to.
     */
    private static final String SERVER = "https://appliance-server.example:46030/lgehadm/api/nfc/";

    /** The screens' request: "bytes=<what is already on disk>-". */
    private static byte[] download(String url, long from, int[] contentLength) throws Exception {
        // The Range header asks for every byte from the offset on; the reported length goes out
        // through the one-element array because the method already returns the body.
        URLConnection conn = new URL(url).openConnection();
        conn.setRequestProperty("Range", "bytes=" + from + "-");
        conn.connect();
        // URLConnection.getContentLength gives -1 when the server sends no length, which would
        // fail the length checks below.
        contentLength[0] = conn.getContentLength();
        try (InputStream in = conn.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void courseListVersionAndArchiveWithResume() throws Exception {
        StandIns.start();
        Context context = RuntimeEnvironment.getApplication();
        NFCXmlParser parser = new NFCXmlParser();
        assertEquals("20200101", parser.xmlVerParsing(NfcHttpRequester.connect(SERVER + "ContentsVerSvc",
                "<lgedmRoot><modelName>F14B3PDHK6</modelName><verType>COURSE</verType><countryCode>KR</countryCode></lgedmRoot>")));

        // The parser takes a Context because course names come back as app string resources, as
        // the assertion on courseName shows.
        NFCCourseItem list = parser.xmlParsing(context, NfcHttpRequester.connect(SERVER + "ContentsListReqSvc",
                "<lgedmRoot><modelName>F14B3PDHK6</modelName><countryCode>KR</countryCode></lgedmRoot>"));
        assertEquals("0000", list.returnCD);
        assertEquals(2, list.arr_item.size());
        CourseItem first = list.arr_item.get(0);
        assertEquals("course01", first.courseCd);
        assertEquals(context.getString(R.string.nfc_coursename_BabyCare), first.courseName);

        int[] length = new int[1];
        // From offset 0 the reported length must equal the whole body read.
        byte[] whole = download(first.courseDataUrl, 0, length);
        assertEquals(whole.length, length[0]);
        TarInputStream tar = new TarInputStream(new ByteArrayInputStream(whole));
        TarEntry entry = tar.getNextEntry();
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // TarInputStream.read returns -1 at the end of the current entry, so this copies only the
        // first entry's bytes.
        for (int n; (n = tar.read(buf, 0, buf.length)) != -1; ) {
            xml.write(buf, 0, n);
        }
        // Runs of tabs, newlines and carriage returns are removed and the text trimmed before
        // parsing, so the parser sees the XML on one line.
        NFCCourseData course = parser.xmlCourseDataParsing(xml.toString(StandardCharsets.UTF_8).replaceAll("[\\t\\n\\r]+", "").trim());
        assertEquals("course01.xml", entry.getName());
        assertEquals(12, course.courseNum);
        assertEquals(1, course.downloadCourseNum);
        assertEquals("Baby Care", course.courseName_EN);

        // resume: the rest from where a broken download stopped
        byte[] rest = download(first.courseDataUrl, 1000, length);
        // For a body of N bytes, a request from 1000 must report N - 1000 and return bytes 1000 to
        // N-1 of the first fetch.
        assertEquals(whole.length - 1000, length[0]);
        assertArrayEquals(Arrays.copyOfRange(whole, 1000, whole.length), rest);
    }
}

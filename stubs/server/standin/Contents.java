/*
 * Stands for the NFC contents server (ContentsListReqSvc, ContentsVerSvc, NfcDataUploadSvc and
 * the course archives they point at) and is also the course library the DM server offers for
 * Wi-Fi download. It serves what the data folder holds: data/contents/<model>/version.txt (its
 * first line that is not a # comment) and one tar archive per course, named <courseCd>.tar,
 * holding the course XML the course screens unpack (<VALUE>, <NAME><ZH><EN>, <DESCRIPTION>,
 * <IMAGE>, <ID>, options). Archives are served with Range. Uploaded tagging logs are stored one
 * file each in the uploads folder.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Contents {
    static final String API = "/lgehadm/api/nfc/";
    static final String ARCHIVES = "/lgehadm/contents/";

    static final class Course {
        final String courseCd;
        final String name;
        final String downloadId;
        final String file;

        Course(String courseCd, String name, String downloadId, String file) {
            this.courseCd = courseCd;
            this.name = name;
            this.downloadId = downloadId;
            this.file = file;
        }
    }

    private final Path dir;
    private final Path uploads;
    private final AtomicInteger uploaded = new AtomicInteger();

    Contents(Path data, Path uploads) {
        this.dir = data.resolve("contents");
        this.uploads = uploads;
    }

    /** The model's courses in file-name order; empty for a model the folder does not hold. */
    List<Course> courses(String model) throws IOException {
        List<Course> list = new ArrayList<>();
        Path m = modelDir(model);
        if (m == null) {
            return list;
        }
        String[] files = m.toFile().list((d, n) -> n.endsWith(".tar"));
        Arrays.sort(files);
        for (String f : files) {
            String xml = courseXml(Files.readAllBytes(m.resolve(f)));
            list.add(new Course(f.substring(0, f.length() - 4), find(xml, "<NAME>.*?<EN>(.*?)</EN>"), find(xml, "<ID>(.*?)</ID>"), f));
        }
        return list;
    }

    Net.Reply serve(Net.Request req) throws IOException {
        if (req.path.startsWith(ARCHIVES)) {
            return archive(req);
        }
        Map<String, String> f = Net.fields(req.bodyText());
        String name = req.path.substring(API.length());
        StringBuilder sb = new StringBuilder("<lgedmRoot>");
        switch (name) {
            case "ContentsListReqSvc": {
                List<Course> courses = courses(f.get("modelName"));
                result(sb, courses.isEmpty() ? "0010" : "0000");
                for (Course c : courses) {
                    sb.append("<item>");
                    Net.tag(sb, "courseCd", c.courseCd);
                    Net.tag(sb, "courseName", c.name);
                    Net.tag(sb, "courseDataUrl", "https://" + req.host() + ARCHIVES + f.get("modelName") + "/" + c.file);
                    sb.append("</item>");
                }
                break;
            }
            case "ContentsVerSvc": {
                Path m = modelDir(f.get("modelName"));
                Path ver = m == null ? null : m.resolve("version.txt");
                if ("COURSE".equals(f.get("verType")) && ver != null && Files.exists(ver)) {
                    result(sb, "0000");
                    for (String line : Files.readAllLines(ver, StandardCharsets.UTF_8)) {
                        if (!line.startsWith("#")) {
                            Net.tag(sb, "ver", line.trim());
                            break;
                        }
                    }
                } else {
                    result(sb, "0010");
                }
                break;
            }
            case "NfcDataUploadSvc": {
                Files.createDirectories(uploads);
                String file = String.format("%d-%03d.xml", System.currentTimeMillis(), uploaded.incrementAndGet());
                Files.write(uploads.resolve(file), req.body);
                result(sb, f.containsKey("function") ? "0000" : "0100");
                break;
            }
            default:
                return Net.Reply.status(404);
        }
        return Net.Reply.xml(sb.append("</lgedmRoot>").toString());
    }

    private static void result(StringBuilder sb, String code) {
        Net.tag(sb, "returnCd", code);
        Net.tag(sb, "returnMsg", "0000".equals(code) ? "OK" : "0010".equals(code) ? "NO DATA" : "FAIL");
    }

    /** GET of a course archive; "Range: bytes=N-" gives the rest from N. */
    private Net.Reply archive(Net.Request req) throws IOException {
        String[] p = req.path.substring(ARCHIVES.length()).split("/");
        Path m = p.length == 2 ? modelDir(p[0]) : null;
        Path file = m == null || !p[1].endsWith(".tar") ? null : m.resolve(p[1]).normalize();
        if (file == null || !file.getParent().equals(m) || !Files.isRegularFile(file)) {
            return Net.Reply.status(404);
        }
        byte[] all = Files.readAllBytes(file);
        Net.Reply r = new Net.Reply();
        r.type = "application/x-tar";
        r.headers.put("Accept-Ranges", "bytes");
        String range = req.header("Range");
        // Only a single range of the form bytes=N- or bytes=N-M matches. A suffix range
        // (bytes=-500) or a list of ranges does not match, and the whole archive goes back with
        // 200 and no Content-Range, as HTTP allows from a server that ignores Range.
        Matcher mr = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (mr == null || !mr.matches()) {
            r.body = all;
            return r;
        }
        long from = Long.parseLong(mr.group(1));
        long to = mr.group(2).isEmpty() ? all.length - 1 : Math.min(Long.parseLong(mr.group(2)), all.length - 1);
        if (from >= all.length || from > to) {
            Net.Reply bad = Net.Reply.status(416);
            bad.headers.put("Content-Range", "bytes */" + all.length);
            return bad;
        }
        r.status = 206;
        r.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        r.body = Arrays.copyOfRange(all, (int) from, (int) to + 1);
        return r;
    }

    private Path modelDir(String model) {
        if (model == null || model.isEmpty() || model.contains("/") || model.contains("\\") || model.startsWith(".")) {
            return null;
        }
        Path m = dir.resolve(model);
        return Files.isDirectory(m) ? m : null;
    }

    /** The first entry of a tar archive whose name holds ".xml", as text. */
    static String courseXml(byte[] tar) {
        int off = 0;
        while (off + 512 <= tar.length && tar[off] != 0) {
            String name = new String(tar, off, 100, StandardCharsets.US_ASCII).replaceAll("\0.*", "");
            int size = Integer.parseInt(new String(tar, off + 124, 12, StandardCharsets.US_ASCII).replaceAll("[\0 ]", "").trim(), 8);
            if (name.contains(".xml")) {
                return new String(tar, off + 512, size, StandardCharsets.UTF_8);
            }
            off += 512 + (size + 511) / 512 * 512;
        }
        return "";
    }

    private static String find(String xml, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }
}

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Pins every resource the project defines to the id that the hand-written R classes give it.
 *
 *   java tools/PublicXml.java SRC_JAVA RES OUT_PUBLIC_XML OUT_IDS_XML
 *
 * Reads com/priroria/calculator/R.java and androidx/cardview/R.java under SRC_JAVA, writes a
 * public.xml with one entry for each R field whose resource exists in RES (the cardview ones
 * always: they come from the cardview library), and an ids.xml declaring every R.id.
 */
public class PublicXml {
    static final Pattern CLASS = Pattern.compile("static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL);
    static final Pattern FIELD = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
    static final Pattern VALUE = Pattern.compile("<(string|color|style|dimen|attr|string-array|integer-array|array|item type=\"(\\w+)\")\\s+name=\"([^\"]+)\"");

    public static void main(String[] a) throws Exception {
        Path src = Path.of(a[0]), res = Path.of(a[1]);
        Set<String> defined = defined(res);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String[] f : fields(src.resolve("com/priroria/calculator/R.java"))) {
            if (f[0].equals("id")) ids.append("    <item type=\"id\" name=\"").append(f[1]).append("\"/>\n");
            else if (!defined.contains(f[0] + "/" + f[1])) continue;
            pub.append(entry(f));
        }
        for (String[] f : fields(src.resolve("androidx/cardview/R.java"))) pub.append(entry(f));
        Files.writeString(Path.of(a[2]), pub.append("</resources>\n").toString());
        Files.writeString(Path.of(a[3]), ids.append("</resources>\n").toString());
    }

    static String entry(String[] f) {
        String name = f[0].equals("style") ? f[1].replace('_', '.') : f[1];
        return String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", f[0], name, Long.decode(f[2]).intValue());
    }

    /** type, name and id of each int field of an R class, styleables left out. */
    static List<String[]> fields(Path r) throws Exception {
        List<String[]> out = new ArrayList<>();
        Matcher c = CLASS.matcher(Files.readString(r));
        while (c.find()) {
            if (c.group(1).equals("styleable")) continue;
            Matcher f = FIELD.matcher(c.group(2));
            while (f.find()) out.add(new String[]{c.group(1), f.group(1), f.group(2)});
        }
        return out;
    }

    /** "type/name" of every resource in RES: files by folder, values by tag. */
    static Set<String> defined(Path res) throws Exception {
        Set<String> out = new HashSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = p.getParent().getFileName().toString().split("-")[0], file = p.getFileName().toString();
                if (!dir.equals("values")) {
                    out.add(dir + "/" + file.substring(0, file.indexOf('.')));
                    continue;
                }
                Matcher m = VALUE.matcher(Files.readString(p));
                while (m.find()) {
                    String tag = m.group(2) != null ? m.group(2) : m.group(1).endsWith("array") ? "array" : m.group(1);
                    out.add(tag + "/" + m.group(3).replace('.', '_'));
                }
            }
        }
        return out;
    }
}

// Framework stand-in: Codename One's Resources (d.c.z.t1.e_2): reads the plain replacement of a .res file from the class path.
package d.c.z.t1;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * "/cihv3.res" (or "/cihv3") is the text description "/cihv3.ui"; the files it names (theme, translation
 * tables, images) live in the folder "/cihv3/". The description's format is explained at its top.
 */
public class e_2 {
    private static final Map<String, e_2> OPENED = new ConcurrentHashMap<>();

    /** One form, container or component line of the description. */
    static final class Node {
        String type;
        String name;
        String layout;
        String constraint;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Node> children = new ArrayList<>();
    }

    private final String folder;
    private final Map<String, Node> uis = new LinkedHashMap<>();
    private final Map<String, String> themeFiles = new LinkedHashMap<>();
    private final Map<String, String> l10nFiles = new HashMap<>();
    private final Map<String, String> imageFiles = new HashMap<>();
    private final Map<String, d.c.z.e0> images = new HashMap<>();

    private e_2(String base) throws IOException {
        folder = base + "/";
        parse(base + ".ui");
    }

    /** open(path): "/cihv3.res" and "/cihv3" are the same resource; parsed once, then shared. */
    public static e_2 D(String path) throws IOException {
        String base = path.endsWith(".res") ? path.substring(0, path.length() - 4) : path;
        if (!base.startsWith("/")) {
            base = "/" + base;
        }
        e_2 res = OPENED.get(base);
        if (res == null) {
            res = new e_2(base);
            OPENED.put(base, res);
        }
        return res;
    }

    /** getImage(name): the placeholder PNG, one Image per name; null for a name the file does not hold. */
    public d.c.z.e0 n(String name) {
        String file = imageFiles.get(name);
        if (file == null) {
            return null;
        }
        synchronized (images) {
            d.c.z.e0 img = images.get(name);
            if (img == null) {
                try (InputStream in = open(folder + file)) {
                    img = d.c.z.e0.k(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                images.put(name, img);
            }
            return img;
        }
    }

    /** getL10N(bundle, locale). */
    public Hashtable o(String bundle, String locale) {
        String file = l10nFiles.get(bundle + "/" + locale);
        return file == null ? null : table(file);
    }

    /** getTheme(name). */
    public Hashtable r(String name) {
        String file = themeFiles.get(name);
        return file == null ? null : table(file);
    }

    /** getThemeResourceNames(). */
    public String[] s() {
        return themeFiles.keySet().toArray(new String[0]);
    }

    /** The description of the form or container with this name, or null. */
    Node ui(String name) {
        return uis.get(name);
    }

    /**
     * Each getTheme or getL10N call reads its file again and returns a new Hashtable, so a change
     * to one result is not seen by the next call. A missing file fails here as
     * UncheckedIOException, not when the resource is opened. Codename One's Resources instead
     * hands back the same table it loaded with the resource.
     */
    private Hashtable table(String file) {
        Properties props = new Properties();
        try (Reader in = new InputStreamReader(open(folder + file), StandardCharsets.UTF_8)) {
            props.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Hashtable<Object, Object>(props);
    }

    private static InputStream open(String path) throws IOException {
        InputStream in = e_2.class.getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException("resource not on the class path: " + path);
        }
        return in;
    }

    private void parse(String path) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(path), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                lines.add(line);
            }
        }
        Deque<Node> stack = new ArrayDeque<>();
        Deque<Integer> indents = new ArrayDeque<>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            int indent = line.length() - line.stripLeading().length();
            List<String> t = tokens(trimmed);
            String where = path + ":" + (i + 1) + ": ";
            if (indent == 0) {
                stack.clear();
                indents.clear();
                switch (t.get(0)) {
                    case "theme":
                        need(t, 3, where);
                        themeFiles.put(t.get(1), t.get(2));
                        break;
                    case "l10n":
                        need(t, 4, where);
                        l10nFiles.put(t.get(1) + "/" + t.get(2), t.get(3));
                        break;
                    case "image": {
                        need(t, 3, where);
                        // the name is the rest of the line after the file: it may hold spaces ("Retour.png 3")
                        String rest = trimmed.substring("image".length()).trim();
                        imageFiles.put(rest.substring(t.get(1).length()).trim(), t.get(1));
                        break;
                    }
                    case "form":
                    case "container": {
                        need(t, 2, where);
                        Node root = node(t.get(0).equals("form") ? "Form" : "Container", t.subList(1, t.size()), where);
                        if (uis.put(root.name, root) != null) {
                            throw new IOException(where + "defined twice: " + root.name);
                        }
                        stack.push(root);
                        indents.push(0);
                        break;
                    }
                    default:
                        throw new IOException(where + "unknown entry " + t.get(0));
                }
                continue;
            }
            while (!indents.isEmpty() && indents.peek() >= indent) {
                indents.pop();
                stack.pop();
            }
            if (stack.isEmpty()) {
                throw new IOException(where + "component outside a form or container");
            }
            need(t, 2, where);
            Node n = node(t.get(0), t.subList(1, t.size()), where);
            stack.peek().children.add(n);
            stack.push(n);
            indents.push(indent);
        }
    }

    /** t = [name, layout?, @constraint?, key=value...]. */
    private static Node node(String type, List<String> t, String where) throws IOException {
        Node n = new Node();
        n.type = type;
        n.name = t.get(0);
        for (String tok : t.subList(1, t.size())) {
            int eq = tok.indexOf('=');
            if (tok.startsWith("@")) {
                n.constraint = tok.substring(1);
            } else if (eq > 0) {
                n.attrs.put(tok.substring(0, eq), tok.substring(eq + 1));
            } else if (n.layout == null) {
                n.layout = tok;
            } else {
                throw new IOException(where + "unexpected " + tok);
            }
        }
        return n;
    }

    private static void need(List<String> t, int count, String where) throws IOException {
        if (t.size() < count) {
            throw new IOException(where + "too few fields");
        }
    }

    /** Splits on blanks; a double-quoted part keeps its blanks; an unquoted '#' starts a comment. */
    private static List<String> tokens(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (!quoted && c == '#' && cur.length() == 0 && !any) {
                break;
            } else if (!quoted && Character.isWhitespace(c)) {
                if (any) {
                    out.add(cur.toString());
                    cur.setLength(0);
                    any = false;
                }
            } else {
                cur.append(c);
                any = true;
            }
        }
        if (any) {
            out.add(cur.toString());
        }
        return out;
    }
}

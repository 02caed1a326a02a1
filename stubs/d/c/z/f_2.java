// Framework stand-in: Codename One's BrowserComponent (d.c.z.f_2): keeps the page it is given; nothing is rendered.
package d.c.z;

public class f_2 extends s {
    private String page;

    public f_2() { x5("BrowserComponent"); }
    // setPage(html, baseUrl)
    public void t8(String page, String a1) { this.page = page; }

    /** The page last given, as it was given. */
    public String getPage() { return page; }
}

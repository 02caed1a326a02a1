// Framework stand-in: Codename One's scene Scene (d.c.z.p1.Scene): a container.
package d.c.z.p1;

public class Scene extends d.c.z.s {
}

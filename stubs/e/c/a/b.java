// Stand-in (stubs/) for the permission library's callback: not the library's code.
package e.c.a;

import java.util.List;

public interface b {
    /** Some permissions were not granted: they are listed. */
    void a(List<String> permissions, boolean all);

    /** Permissions granted; all is true when every one asked for is. */
    void b(List<String> permissions, boolean all);
}

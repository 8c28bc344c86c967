// Stand-in for Banner (com.youth.banner, listener obfuscated here as com.youth.banner.a.b). Written from this
// app's callers.
package com.youth.banner.a;

/** Banner click listener. */
public interface b {
    /** The image tapped, 0 .. count-1. */
    void a(int position);
}

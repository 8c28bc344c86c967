/*
 * Holds one global debug switch that starts off and that any code may change.
 */
package com.dalsalor.guardian.app.utils;

public class DebugFlags {

    public static boolean enabled = false;
}

package com.yy.mobile.util;

/**
 * Marks a class whose name the obfuscator must keep.
 */
public @interface DontProguardClass {
}

package com.normelor.colourmedia.ewifi;

/**
 * This is the only raw resource: type byte 0x05, entry 0.
 */
public final class R$raw {
    public static final int cmcc=0x7f050000;
}

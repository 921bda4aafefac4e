/*
 * Stand-in for the Umeng share SDK's Config (com.umeng.socialize), which no registry serves;
 * written from the project's ShareHelper, which sets the debug switch.
 */
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}

/*
 * Static, process-wide lists filled from the promo server and read by both adapters. They last as
 * long as the process, so tests clear them before each case.
 */
package com.ralviria.backgroundchanger.api;

import java.util.ArrayList;

/**
 * Promoted apps as the server lists them: the main lists feed the home screen, the back lists the
 * exit screen. Entries at one index of the three lists describe one app.
 */
public class AppData {

    public static ArrayList<String> mainIcons = new ArrayList<>();
    public static ArrayList<String> mainNames = new ArrayList<>();
    public static ArrayList<String> mainLinks = new ArrayList<>();

    public static ArrayList<String> backIcons = new ArrayList<>();
    public static ArrayList<String> backNames = new ArrayList<>();
    public static ArrayList<String> backLinks = new ArrayList<>();

    public static String deviceToken;
}

// Stand-in for the Kochava SDK log level the plug-in uses.
package com.kochava.tracker.log;

public enum LogLevel { DEBUG }

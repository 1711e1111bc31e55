/*
 * Builds ffmpeg arguments that read one input path and write one output path.
 */
package com.frank.ffmpeg.util;

public class CommandBuilder {

    public static String[] buildCommand(String sourcePath, String destPath) {
        return new String[]{"ffmpeg", "-i", sourcePath, destPath};

    }
}

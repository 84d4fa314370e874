package com.lorsaza.gphone.base.content;

import androidx.core.content.FileProvider;

/**
 * The app's file provider (authority "<package>.FileProvider", paths in xml/app_file_paths): it
 * shares files such as the log file of a report with other apps through content URIs.
 */
public class blFileProvider extends FileProvider {
}

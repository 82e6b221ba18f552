package com.lansalin.wifiheatmap2;

/**
 * Activity module of the file system viewer. Its code is not part of this program; other modules
 * only name it.
 */
public class fsysviewer {
}

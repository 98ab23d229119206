package com.gw.hmjcplaylet.free.ui.acitivty.read;

/**
 * ChapterService names FileUtil without an import, so it resolves in this package; the file
 * helpers themselves are the static members of utils.FileUtil, reached through this subclass.
 */
public class FileUtil extends com.gw.hmjcplaylet.free.utils.FileUtil {
}

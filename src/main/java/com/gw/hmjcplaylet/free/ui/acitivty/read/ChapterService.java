/*
 * Reads, writes, checks and deletes cached chapter text stored as one file per chapter under a
 * per-book base path. Every per-chapter method builds its file path through the same helper, so a
 * chapter saved with given book and chapter ids is found again by the read, check and delete
 * methods. Access goes through a single lazily created instance.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter;
import com.gw.hmjcplaylet.free.utils.AppUtils;
import com.gw.hmjcplaylet.free.utils.FileUtil;

import java.io.File;

/**
 * 章节缓存服务类
 *
 */
public class ChapterService {

    private static ChapterService service;

    //单例模式
    public static ChapterService getInstance(){
        // The instance is created on the first call, and later calls return that same object.
        if(service == null){
            service = new ChapterService();
        }

        return service;
    }

    public void saveChapter(String content, int bookId, int chapterId){
        // A null content returns early, so no file is created or overwritten.
        if(content == null) return;
        FileUtil.saveFile(getChapterPath(bookId,chapterId),content);
    }

    public Chapter getChapter(int bookId, int chapterId){
        // Reads the cached file's text and parses it as JSON into a Chapter.
        return (Chapter) JsonUtil.jsonToBean(FileUtil.readFromFile(getChapterPath(bookId,chapterId)),Chapter.class);
    }

    public void deleteBookCache(String bookId) {
        // Removes the files under the book's base path, which is where every chapter file of that
        // book is placed.
        FileUtil.deleteFileUnderDir(AppUtils.INSTANCE.getBasePath(bookId));
    }

    public void deleteChapterCache(int bookId, int chapterId) {
        String path = getChapterPath(bookId, chapterId);
        FileUtil.deleteFile(new File(path));
    }

    public boolean hasChapterCache(int bookId, int chapterId) {
        return FileUtil.fileIsExists(getChapterPath(bookId, chapterId));
    }

    private String getChapterPath(int bookId, int chapterId){
        // For example, bookId 12 and chapterId 3 give the base path for "12", then a separator,
        // then "3.txt".
        return AppUtils.INSTANCE.getBasePath(String.valueOf(bookId)) + File.separatorChar + chapterId + ".txt";
    }
}

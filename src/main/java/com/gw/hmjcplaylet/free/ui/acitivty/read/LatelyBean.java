/*
 * Data holder for a list of recent books: a payload wrapping a list of book entries, plus status
 * and message text kept as plain strings. It has no logic; the nested classes mirror the JSON
 * nesting from the outer object to the data object and then to each book item. When Gson fills it,
 * as JsonUtil.jsonToBean does, Gson reads and writes the fields directly by name, so field names,
 * not accessor names, decide which JSON keys are matched.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import java.util.List;

public class LatelyBean {

    /**
     * Stays null when the payload is absent. Callers must check it before reading the book list.
     */
    private DataBean data;
    /**
     * Kept as text; nothing in this class interprets status or msg.
     */
    private String status;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested classes, so Gson can create them without an instance of the enclosing class.
     */
    public static class DataBean {
        /**
         * Null when the key is missing, so check it before iterating.
         */
        private List<BookinfoarrayBean> bookinfoarray;

        public List<BookinfoarrayBean> getBookinfoarray() {
            return bookinfoarray;
        }

        public void setBookinfoarray(List<BookinfoarrayBean> bookinfoarray) {
            this.bookinfoarray = bookinfoarray;
        }

        public static class BookinfoarrayBean {

            /**
             * Every field is a String, including counts, flags and positions. Numeric use needs
             * parsing, and a key absent from the JSON leaves the field null.
             */
            private String id;
            private String bookpic_url;
            private String bookname;
            private String icon0;
            private String bookauthor;
            private String icon1;
            private String bookchapternum;
            private String jumptype;
            private String jump_parameter;
            private String note;
            private String announcer;
            private String txtoraudio;

            private String bookfeetype;
            private String progress;
            private String islock;
            private String chapterpos;
            private String userloginname;
            /**
             * Reached only through getChapter_num and setChapter_num. Gson maps by field name, so
             * the JSON key that fills it is number, not chapter_num.
             */
            private String number;

            public String getTxtoraudio() {
                return txtoraudio;
            }

            public void setTxtoraudio(String txtoraudio) {
                this.txtoraudio = txtoraudio;
            }

            public String getBookfeetype() {
                return bookfeetype;
            }

            public void setBookfeetype(String bookfeetype) {
                this.bookfeetype = bookfeetype;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            /**
             * Accessor named differently from its field: it returns number.
             */
            public String getChapter_num() {
                return number;
            }

            public void setChapter_num(String number) {
                this.number = number;
            }

            public String getIslock() {
                return islock;
            }

            public void setIslock(String islock) {
                this.islock = islock;
            }

            public String getChapterpos() {
                return chapterpos;
            }

            public void setChapterpos(String chapterpos) {
                this.chapterpos = chapterpos;
            }

            public String getUserloginname() {
                return userloginname;
            }

            public void setUserloginname(String userloginname) {
                this.userloginname = userloginname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBookpic_url() {
                return bookpic_url;
            }

            public void setBookpic_url(String bookpic_url) {
                this.bookpic_url = bookpic_url;
            }

            public String getBookname() {
                return bookname;
            }

            public void setBookname(String bookname) {
                this.bookname = bookname;
            }

            public String getIcon0() {
                return icon0;
            }

            public void setIcon0(String icon0) {
                this.icon0 = icon0;
            }

            public String getBookauthor() {
                return bookauthor;
            }

            public void setBookauthor(String bookauthor) {
                this.bookauthor = bookauthor;
            }

            public String getIcon1() {
                return icon1;
            }

            public void setIcon1(String icon1) {
                this.icon1 = icon1;
            }

            public String getBookchapternum() {
                return bookchapternum;
            }

            public void setBookchapternum(String bookchapternum) {
                this.bookchapternum = bookchapternum;
            }

            public String getJumptype() {
                return jumptype;
            }

            public void setJumptype(String jumptype) {
                this.jumptype = jumptype;
            }

            public String getJump_parameter() {
                return jump_parameter;
            }

            public void setJump_parameter(String jump_parameter) {
                this.jump_parameter = jump_parameter;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getAnnouncer() {
                return announcer;
            }

            public void setAnnouncer(String announcer) {
                this.announcer = announcer;
            }
        }
    }
}

/*
 * Holds integer codes for music playback events: time info, errors, loading, completion, next
 * track, pause or resume and its result, and seek time.
 */
package com.gw.hmjcplaylet.free.utils.play;

public class EventType {
    public final static int MUSIC_TIME_INFO = 0x1001;
    public final static int MUSIC_ERROR = 0x1002;
    public final static int MUSIC_LOAD = 0x1003;
    public final static int MUSIC_COMPLETE= 0x1004;
    public final static int MUSIC_NEXT= 0x1006;
    public final static int MUSIC_PAUSE_RESUME= 0x1005;
    public final static int MUSIC_PAUSE_RESUME_RESULT= 0x1007;
    public final static int MUSIC_SEEK_TIME= 0x1008;



}

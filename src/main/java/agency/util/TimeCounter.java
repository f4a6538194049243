/*
 * Holds a set name, a picture name and a caller-supplied file time, plus the wall-clock
 * milliseconds of creation or of the latest setTime call.
 */
package agency.util;

class TimeCounter {
    private long lastTime = 0;
    private long fileTime = 0;
    private String setname = null;
    private String picname = null;

    public TimeCounter(String setname, String picname, boolean isset, long milli) {
        this.setname = setname;
        this.picname = picname;
        setTime();
        this.fileTime = milli;
    }

    public void setTime() {
        lastTime = System.currentTimeMillis();
    }

    public long getLastTime() {
        return lastTime;
    }

    public long getFileTime() {
        return fileTime;
    }
}

package agency.message.fileadm.DataModle;

/**
 * 文件长度，作输出参数。
 */
public class LongHolder {

    private long size;

    public LongHolder(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

package agency.message.fileadm.DataModle;

/**
 * 文件版本号，既作输入也作输出参数。
 */
public class IntegerHolder {

    private int version;

    public IntegerHolder(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

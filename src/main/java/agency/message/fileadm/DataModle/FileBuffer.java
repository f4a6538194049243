package agency.message.fileadm.DataModle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件内容：上传时读取的输入流，或下载时写入的输出流。
 */
public class FileBuffer {

    private InputStream inputStream;

    private OutputStream outputStream;

    public FileBuffer(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public FileBuffer(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }
}
